package com.google.android.datatransport;

/**
 * Stand-in for Google's data transport library (not served here): the name of the encoding that
 * a transport's events are stored in, such as "proto".
 */
public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
