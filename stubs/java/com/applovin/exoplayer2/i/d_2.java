package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/**
 * Stand-in for the AppLovin SDK's subtitle decoder (the SDK isn't served here): it keeps the pool
 * of free output buffers; only the release call that the app's merged callbacks make.
 */
public class d_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    /** Puts a released output buffer back in the pool, ready to be filled again. */
    public void a(k_2 outputBuffer) {
        synchronized (availableOutputBuffers) {
            availableOutputBuffers.addLast(outputBuffer);
        }
    }
}
