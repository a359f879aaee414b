package com.applovin.exoplayer2.c;

/**
 * Stand-in for the AppLovin SDK's decoder output buffer (the SDK isn't served here): only the
 * owner callback that the app's merged callbacks implement, which takes a used buffer back.
 */
public abstract class i_2 {

    /** Takes back an output buffer that its user is done with. */
    public interface a_2<S extends i_2> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
