package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's media item (the SDK isn't served here): only the two parts of it
 * that the app's merged callbacks restore from a Bundle.
 */
public final class ab_2 {

    private ab_2() {
    }

    /** The clipping part, restored as the Bundle it was saved to. */
    public static final class c_2 implements g_2 {
        public final Bundle bundle;

        c_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }

    /** The live-playback part, restored as the Bundle it was saved to. */
    public static final class e_2 implements g_2 {
        public final Bundle bundle;

        e_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
