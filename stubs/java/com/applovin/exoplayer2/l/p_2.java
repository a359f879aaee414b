package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's listener set (the SDK isn't served here): only the two event
 * callbacks that R8 merged into the app's shared callback classes.
 */
public final class p_2 {

    private p_2() {
    }

    /** One event, delivered to one listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** Called after a round of events, with the flags of the events it held. */
    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
