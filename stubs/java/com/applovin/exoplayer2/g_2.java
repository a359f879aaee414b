package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's player type that can be saved to a Bundle (the SDK isn't served
 * here). R8 merged the SDK's restore callbacks into the app's shared callback classes, which
 * implement a_2; only that member.
 */
public interface g_2 {

    /** Restores an instance from the Bundle it was saved to. */
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
