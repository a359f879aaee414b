package j6;

/**
 * Stand-in for Crashlytics' disabled breadcrumb source (Crashlytics isn't served here): the source
 * in place while analytics isn't connected; it sends no breadcrumbs, so registering does nothing.
 */
public final class c_2 implements b_2 {

    @Override
    public void b(a_2 handler) {
    }
}
