package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google's data transport synchronization guard (the library isn't served here):
 * only the critical-section type that the app's merged callbacks implement.
 */
public interface SynchronizationGuard {

    /** Work that runs while the guard is held; returns its result. */
    interface CriticalSection<T> {
        T execute();
    }
}
