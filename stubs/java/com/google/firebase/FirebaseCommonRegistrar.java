package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Stand-in for Firebase common's registrar (firebase-common isn't served here): only the two
 * helpers behind the version extractors that R8 merged into the app's shared callback classes.
 */
public final class FirebaseCommonRegistrar {

    private FirebaseCommonRegistrar() {
    }

    /** The app's target SDK version, or "" when the context has no application info. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /** A value made safe for a version header: spaces and slashes become underscores. */
    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
