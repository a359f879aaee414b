package kotlinx.coroutines;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's helpers that R8 moved into this package: the day check of cached data and the
 * announcement of a sign-in to the screens that wait for it.
 */
public final class d0_2 {

    private d0_2() {
    }

    /** Whether a saved time falls on today, so that data cached on an earlier day is refetched. */
    public static boolean e(long savedTime) {
        return DateUtils.isToday(savedTime);
    }

    /** Tells the open screens (the in-app web page) that the user has signed in. */
    public static void f(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("elritix.intent.action.USER_LOGIN"));
    }
}
