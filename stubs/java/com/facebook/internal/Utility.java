package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.CookieManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's internal helpers (the SDK isn't served here): only the members
 * that the app calls.
 */
public final class Utility {

    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    private Utility() {
    }

    /** Each key of the object with its value as text. */
    public static Map<String, String> convertJSONObjectToStringMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** Whether the app has limited what may be processed; this stand-in sets no such option. */
    public static boolean isDataProcessingRestricted() {
        return false;
    }

    public static void runOnNonUiThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** The app's label from its manifest, or "" when it has none. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        int labelRes = info.labelRes;
        if (labelRes != 0) {
            return context.getString(labelRes);
        }
        return info.nonLocalizedLabel == null ? "" : info.nonLocalizedLabel.toString();
    }

    /** Drops the cookies that an earlier sign-in page left for the sign-in service. */
    public static void clearFacebookCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (String domain : new String[]{"facebook.com", ".facebook.com", "https://facebook.com", "https://.facebook.com"}) {
            String cookies = cookieManager.getCookie(domain);
            if (cookies == null) {
                continue;
            }
            for (String cookie : cookies.split(";")) {
                String[] parts = cookie.split("=");
                if (parts.length > 0) {
                    cookieManager.setCookie(domain, parts[0].trim() + "=;expires=Sat, 1 Jan 2000 00:00:01 UTC;");
                }
            }
        }
        cookieManager.removeExpiredCookie();
    }
}
