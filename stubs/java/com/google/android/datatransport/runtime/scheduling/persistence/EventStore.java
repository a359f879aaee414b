package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google's data transport event store (the library isn't served here): only the
 * call that the app's merged critical section makes on it, under the name R8 gave it.
 */
public interface EventStore {

    Object h();
}
