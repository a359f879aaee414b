package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for one of the AppLovin SDK's extractor sets (the SDK isn't served here): the SDK's
 * media extractors aren't here, so the set is empty.
 */
public final class b_2 {

    private b_2() {
    }

    public static h_2[] d() {
        return new h_2[0];
    }
}
