package com.google.firebase.inject;

/**
 * Stand-in for Firebase's deferred component (Firebase isn't served here): a component that may
 * become available later; a handler is called with its provider once it is.
 */
public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
