package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's playback timeline (the SDK isn't served here): only the two
 * restore calls that the app's merged callbacks make, each keeping the Bundle it was saved to.
 */
public final class ba implements g_2 {
    public final Bundle bundle;

    ba(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ba b(Bundle bundle) {
        return new ba(bundle);
    }

    /** One period of the timeline, restored as the Bundle it was saved to. */
    public static final class c_2 implements g_2 {
        public final Bundle bundle;

        c_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }
}
