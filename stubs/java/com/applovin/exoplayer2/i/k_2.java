package com.applovin.exoplayer2.i;

/**
 * Stand-in for the AppLovin SDK's subtitle output buffer (the SDK isn't served here): a decoder
 * output buffer that goes back to its decoder's pool when released.
 */
public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
