package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's crash shield (the SDK isn't served here): an object whose code
 * threw once is marked, and shielded code skips it from then on.
 */
public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        if (o != null) {
            crashingObjects.add(o);
        }
    }
}
