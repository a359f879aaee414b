package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for one of the AppLovin SDK's extractor sets (the SDK isn't served here): the SDK's
 * media extractors aren't here, so the set is empty.
 */
public final class ac_2 {
    private ac_2() {
    }

    public static h_2[] e() {
        return new h_2[0];
    }
}
