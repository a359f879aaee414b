/*
 * Stand-in for a part of the Sensors Analytics SDK, which no registry serves here: the hooks that its build
 * plugin calls from the app. Nothing is tracked or sent. Only the members that the app calls.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

/** Click hooks: each does nothing. */
public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(Object view) {
    }

    public static void trackMenuItem(MenuItem item) {
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }
}
