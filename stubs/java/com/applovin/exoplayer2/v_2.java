package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's device information (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class v_2 implements g_2 {
    public final Bundle bundle;

    v_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static v_2 b(Bundle bundle) {
        return new v_2(bundle);
    }
}
