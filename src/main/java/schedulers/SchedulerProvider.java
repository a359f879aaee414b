package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the screens and repositories run their streams on: the main thread for the UI, the
 * I/O pool for network, database and file work.
 */
public final class SchedulerProvider {

    /** Background work started by the screens (database writes, cache clean-up). */
    public static final Scheduler BACKGROUND = Schedulers.io();

    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }
}
