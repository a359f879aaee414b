/*
 * Stand-in for a part of the Sensors Analytics SDK, which no registry serves here: the hooks that its build
 * plugin calls from the app. Nothing is tracked or sent. Only the members that the app calls.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

/** Web view page-load hooks: each does nothing (the app loads the page itself). */
public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }
}
