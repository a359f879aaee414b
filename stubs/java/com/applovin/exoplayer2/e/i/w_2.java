package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for one of the AppLovin SDK's extractor sets (the SDK isn't served here): the SDK's
 * media extractors aren't here, so the set is empty.
 */
public final class w_2 {

    private w_2() {
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
