/*
 * Stand-in for play-services-base's GoogleApiAvailability, which is not served here: only the members that
 * the app calls. The check itself is play-services-basement's (served), which looks for Play services on
 * the device.
 */
package com.google.android.gms.common;

/** Tells whether Google Play services can be used on this device. */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
