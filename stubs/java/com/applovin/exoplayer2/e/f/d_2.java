package com.applovin.exoplayer2.e.f;

/**
 * Stand-in for the AppLovin SDK's MP3 extractor (the SDK isn't served here): only the ID3 frame
 * filter that the app's merged callbacks call, which keeps the comment (COMM) and MPEG location
 * lookup (MLLT) frames; version 2 tags use three-character ids.
 */
public final class d_2 {
    private d_2() {
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
