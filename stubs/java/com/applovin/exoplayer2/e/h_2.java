package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's media extractor type (the SDK isn't served here): the element
 * type of what an l_2 factory makes. No member is called.
 */
public interface h_2 {
}
