package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's extractor factory (the SDK isn't served here), which R8 merged
 * into the app's shared callback classes: only the two members that they implement.
 */
public interface l_2 {

    h_2[] createExtractors();

    /** The extractors for one media address and its response headers. */
    h_2[] a(Uri uri, Map map);
}
