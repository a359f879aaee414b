package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for one of the AppLovin SDK's player types that can be saved to a Bundle (the SDK isn't
 * served here): restored from the Bundle it was saved to, which it keeps; only the restore call that
 * the app's merged callbacks make.
 */
public final class d_2 implements g_2 {
    public final Bundle bundle;

    d_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static d_2 b(Bundle bundle) {
        return new d_2(bundle);
    }
}
