package j6;

/**
 * Stand-in for Crashlytics' breadcrumb source (Crashlytics isn't served here): breadcrumb handlers
 * register with it.
 */
public interface b_2 {

    void b(a_2 handler);
}
