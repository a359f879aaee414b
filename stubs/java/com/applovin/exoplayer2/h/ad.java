package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's group of media tracks (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class ad implements g_2 {
    public final Bundle bundle;

    ad(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ad b(Bundle bundle) {
        return new ad(bundle);
    }
}
