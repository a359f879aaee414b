package com.google.firebase.crashlytics.internal.analytics;

import analytics.BundleEventReceiver;

/**
 * Stand-in for Firebase Crashlytics' analytics event logger (Crashlytics isn't served here): the
 * member that the app's code calls, built around the receiver that hands its events to analytics.
 */
public final class BlockingAnalyticsEventLogger {
    private final BundleEventReceiver receiver;

    public BlockingAnalyticsEventLogger(BundleEventReceiver receiver) {
        this.receiver = receiver;
    }
}
