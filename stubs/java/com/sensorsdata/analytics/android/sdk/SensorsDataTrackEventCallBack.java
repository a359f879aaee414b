/*
 * Stand-in for a part of the Sensors Analytics SDK, which no registry serves here: the hooks that its build
 * plugin calls from the app. Nothing is tracked or sent. Only the members that the app calls.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/** Sees each event before it is tracked; false drops it. */
public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
