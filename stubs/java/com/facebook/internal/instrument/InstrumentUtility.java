/*
 * Stand-in for part of the Facebook Android SDK (instrumentation reports), which is not rebuilt
 * here: only the members that the app calls. Reports are kept as files in the app's cache folder;
 * sending them goes through the GraphRequest stand-in, which never reaches the Graph API.
 */
package com.facebook.internal.instrument;

import app.core.AppInfo;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Where instrumentation reports are kept, and how they are sent. */
public final class InstrumentUtility {
    static final String ANR_REPORT_PREFIX = "anr_log_";
    static final String REPORT_SUFFIX = ".json";
    private static final String INSTRUMENT_DIR = "instrument";

    private InstrumentUtility() {
    }

    /** The folder that holds the reports (made on first use), or null when it can't be made. */
    public static File getInstrumentReportDir() {
        File dir = new File(AppInfo.getApplicationContext().getCacheDir(), INSTRUMENT_DIR);
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    /** True when a frame of the thread's stack runs the Facebook SDK's code. */
    public static boolean isSDKRelatedThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        for (StackTraceElement element : thread.getStackTrace()) {
            if (element.getClassName().startsWith("com.facebook.")) {
                return true;
            }
        }
        return false;
    }

    /** Posts the reports under key to the app's instruments edge; nothing is sent without an app id. */
    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        String appId = FacebookSdk.getApplicationId();
        if (reports.length() == 0 || appId == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(key, reports.toString());
        } catch (JSONException e) {
            return;
        }
        GraphRequest.newPostRequest(null, appId + "/instruments", params, callback).executeAsync();
    }
}
