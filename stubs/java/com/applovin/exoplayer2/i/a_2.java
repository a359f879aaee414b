package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's text cue type saved to a Bundle (the SDK isn't served here):
 * restored from the Bundle it was saved to, which it keeps; only the restore call that the app's
 * merged callbacks make.
 */
public final class a_2 implements g_2 {
    public final Bundle bundle;

    a_2(Bundle bundle) {
        this.bundle = bundle;
    }

    // Spelled in full: inside this class the simple name a_2 is g_2's inherited a_2.
    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
