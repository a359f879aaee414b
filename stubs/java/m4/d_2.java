package m4;

/**
 * Stand-in for Google's data transport event store (the library isn't served here): only the
 * call that the app's merged critical section makes on it.
 */
public interface d_2 {

    Object h();
}
