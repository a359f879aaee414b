package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's playback settings type (the SDK isn't served here): restored
 * from the Bundle it was saved to, which it keeps; only the members that the app's merged
 * callbacks use.
 */
public final class am implements g_2 {
    public final Bundle bundle;

    am(Bundle bundle) {
        this.bundle = bundle;
    }

    public static am b(Bundle bundle) {
        return new am(bundle);
    }
}
