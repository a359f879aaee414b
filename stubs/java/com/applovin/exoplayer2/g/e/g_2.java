package com.applovin.exoplayer2.g.e;

/**
 * Stand-in for the AppLovin SDK's ID3 metadata decoder (the SDK isn't served here): only the frame
 * filter that R8 merged into the app's shared callback classes, and the filter that keeps no frame.
 */
public final class g_2 {
    private g_2() {
    }

    /** Tells whether an ID3 frame with this version and four-character id is decoded. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The filter that decodes no frame. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
