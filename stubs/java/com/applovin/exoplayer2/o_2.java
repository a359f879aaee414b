package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's playback exception (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class o_2 implements g_2 {
    public final Bundle bundle;

    o_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(bundle);
    }
}
