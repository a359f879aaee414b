package n4;

/**
 * Stand-in for Google's data transport synchronization guard (the library isn't served here):
 * only the critical-section type that the app's merged callbacks implement.
 */
public interface a_2 {

    /** Work that runs while the guard is held; returns its result. */
    interface a_3<T> {
        T execute();
    }
}
