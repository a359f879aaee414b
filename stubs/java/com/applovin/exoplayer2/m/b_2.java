package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's video colour information (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class b_2 implements g_2 {
    public final Bundle bundle;

    b_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}
