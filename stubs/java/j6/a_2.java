package j6;

/**
 * Stand-in for Crashlytics' breadcrumb handler (Crashlytics isn't served here): a receiver of
 * breadcrumbs, registered with a breadcrumb source.
 */
public interface a_2 {
}
