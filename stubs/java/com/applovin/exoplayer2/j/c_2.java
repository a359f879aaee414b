package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for one of the AppLovin SDK's player types (the SDK isn't served here): only its nested
 * part that the app's merged callbacks restore from a Bundle.
 */
public final class c_2 {

    private c_2() {
    }

    /** The nested part, restored as the Bundle it was saved to. */
    public static final class c_3 implements g_2 {
        public final Bundle bundle;

        c_3(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(bundle);
        }
    }
}
