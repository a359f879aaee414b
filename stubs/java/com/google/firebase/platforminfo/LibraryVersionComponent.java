package com.google.firebase.platforminfo;

/**
 * Stand-in for Firebase common's library version component (firebase-common isn't served here):
 * only the extractor interface that the app's shared callback classes implement.
 */
public final class LibraryVersionComponent {

    private LibraryVersionComponent() {
    }

    /** Reads one version value from a context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
