package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's media metadata (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class aj implements g_2 {
    public final Bundle bundle;

    aj(Bundle bundle) {
        this.bundle = bundle;
    }

    public static aj c(Bundle bundle) {
        return new aj(bundle);
    }
}
