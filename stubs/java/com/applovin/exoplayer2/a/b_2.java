package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's player analytics listener (the SDK isn't served here). Its
 * player never plays in this build, so a listener is told of no event.
 */
public interface b_2 {

    /** When an event happened: the time the listener is told with it. */
    final class a_2 {
    }
}
