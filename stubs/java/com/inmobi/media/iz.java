package com.inmobi.media;

/**
 * Stand-in for an InMobi SDK class (the SDK isn't served here): only the deferred task that the
 * app's merged Runnable (DetailDelayedAction) forwards to. No ad is shown, so there is nothing to run.
 */
public final class iz {

    public static void a(iz target) {
    }
}
