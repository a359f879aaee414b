package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's analytics collector (the SDK isn't served here): only the
 * dispatch step that the app's merged callbacks call. The stand-in player reports no events, so
 * the listener has nothing to be told.
 */
public final class a_2 {

    private a_2() {
    }

    /** Delivers one event, stamped with eventTime, to listener. */
    public static void I(b_2.a_2 eventTime, b_2 listener) {
    }

    /** Delivers another event kind, stamped with eventTime, to listener. */
    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }

    /** Delivers an event carrying a time value in milliseconds, stamped with eventTime, to listener. */
    public static void j(b_2.a_2 eventTime, long valueMs, b_2 listener) {
    }
}
