package com.facebook.appevents.codeless.internal;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * The app's time formatting that R8 moved into this package: dates of premium items and the age of
 * comments and gifts.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    /** The date of a time in milliseconds, in the user's date format. */
    public static String formatDate(Context context, long timeMillis) {
        return DateFormat.getDateFormat(context).format(new Date(timeMillis));
    }

    /** How long ago a time in milliseconds was, such as "5 minutes ago". */
    public static String formatAge(Context context, long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
