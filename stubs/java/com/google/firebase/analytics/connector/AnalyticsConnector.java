package com.google.firebase.analytics.connector;

import android.os.Bundle;

/**
 * Stand-in for Firebase's analytics connector (Firebase isn't served here): the one member that
 * the app's code calls, logging an event from an origin such as "clx" (crash reports).
 */
public interface AnalyticsConnector {

    void logEvent(String origin, String name, Bundle params);
}
