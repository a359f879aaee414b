package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for one of the AppLovin SDK's player values that can be saved to a Bundle (the SDK isn't
 * served here): restored from the Bundle it was saved to, which it keeps; only the restore call that
 * the app's merged callbacks make.
 */
public final class aq implements g_2 {
    public final Bundle bundle;

    aq(Bundle bundle) {
        this.bundle = bundle;
    }

    public static aq b(Bundle bundle) {
        return new aq(bundle);
    }
}
