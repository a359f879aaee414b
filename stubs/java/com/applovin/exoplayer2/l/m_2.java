package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's set of event flags (the SDK isn't served here), which p_2.b_2
 * hands on with each event. No member is called.
 */
public final class m_2 {
}
