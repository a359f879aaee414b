package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The app's schedulers: the main thread, and the I/O pool that repositories and workers use. */
public final class AppSchedulers {

    public static final Scheduler IO = Schedulers.io();

    public static final Scheduler MAIN = AndroidSchedulers.mainThread();

    /** Library writes and other work started from a screen. */
    public static final Scheduler worker = Schedulers.io();

    private AppSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }
}
