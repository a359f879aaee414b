package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's app-settings cache (the SDK isn't served here). Settings come
 * from Facebook's servers, which this build never calls, so no app has fetched settings (null).
 */
public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
