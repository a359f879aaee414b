package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's default for l_2.a (the SDK isn't served here): the address and
 * headers don't change the choice, so the factory's own extractors serve.
 */
public final class b0_2 {

    private b0_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
