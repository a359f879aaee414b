package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's feature switches (the SDK isn't served here): only the members
 * that the app calls.
 */
public final class FeatureManager {

    private FeatureManager() {
    }

    /** Told whether a feature is enabled once its setting is known. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
