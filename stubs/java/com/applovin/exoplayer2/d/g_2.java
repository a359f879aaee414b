package com.applovin.exoplayer2.d;

/**
 * Stand-in for the AppLovin SDK's DRM session events (the SDK isn't served here): only the
 * listener that the app's merged callbacks notify.
 */
public final class g_2 {

    private g_2() {
    }

    /** A listener told of a DRM session's events; a and c are the two events the callbacks send. */
    public interface a_2 {
        void a();

        void c();
    }
}
