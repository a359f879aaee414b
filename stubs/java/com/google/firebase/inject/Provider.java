package com.google.firebase.inject;

/**
 * Stand-in for Firebase's component provider (Firebase isn't served here): hands out an instance
 * of a component.
 */
public interface Provider<T> {

    T get();
}
