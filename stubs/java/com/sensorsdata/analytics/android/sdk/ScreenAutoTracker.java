/*
 * Stand-in for a part of the Sensors Analytics SDK, which no registry serves here: the hooks that its build
 * plugin calls from the app. Nothing is tracked or sent. Only the members that the app calls.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/** A screen that names itself and its properties for screen-view events. */
public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties();
}
