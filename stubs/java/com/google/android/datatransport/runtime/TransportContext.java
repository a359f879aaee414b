package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's data transport library (not served here): the context, a backend and its
 * settings, that stored events belong to. The app's code only hands it on.
 */
public final class TransportContext {
}
