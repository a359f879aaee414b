package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's track group array (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class ac_2 implements g_2 {
    public final Bundle bundle;

    ac_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ac_2 b(Bundle bundle) {
        return new ac_2(bundle);
    }
}
