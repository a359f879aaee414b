package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's per-app settings (the SDK isn't served here): only the
 * restrictive-data rules (a JSON object text keyed by event name) that the app reads.
 */
public final class FetchedAppSettings {
    private final String restrictiveDataSetting;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}
