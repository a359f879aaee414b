package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for an InMobi SDK ad view (the SDK isn't served here): only the two touch handlers that
 * the app's merged touch listeners forward to. No ad is shown, so neither consumes the touch.
 */
public final class u_2 {

    public static boolean c(u_2 target, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(u_2 target, View view, MotionEvent event) {
        return false;
    }
}
