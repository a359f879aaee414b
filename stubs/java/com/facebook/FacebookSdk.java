package com.facebook;

/**
 * Stand-in for the Facebook SDK's global settings (the SDK isn't served here): it only keeps the
 * automatic app-event logging flag that the app sets at start, and the app id (none unless set).
 * Nothing is sent anywhere.
 */
public final class FacebookSdk {
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
