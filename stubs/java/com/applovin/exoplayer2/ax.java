package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for one of the AppLovin SDK's player types saved to a Bundle (the SDK isn't served
 * here): restored from the Bundle it was saved to, which it keeps; only the restore call that the
 * app's merged callbacks make.
 */
public final class ax implements g_2 {
    public final Bundle bundle;

    ax(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ax c(Bundle bundle) {
        return new ax(bundle);
    }
}
