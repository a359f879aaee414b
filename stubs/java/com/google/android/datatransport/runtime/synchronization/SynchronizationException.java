package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google's data transport library (not served here): the failure thrown when the
 * event store's database can't be opened or locked in time.
 */
public class SynchronizationException extends RuntimeException {

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
