package g6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' deferred analytics proxy (Crashlytics isn't served here): the current
 * breadcrumb source, disabled until analytics connects, and the handlers registered meanwhile,
 * which a connecting source takes over.
 */
public final class a_2 {
    public volatile j6.b_2 b = new j6.c_2();
    public final List<j6.a_2> c = new ArrayList<>();
}
