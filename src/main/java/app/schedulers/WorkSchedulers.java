package app.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The schedulers that shelf migration and recommendation loading run on. */
public final class WorkSchedulers {

    public static final Scheduler IO = Schedulers.io();

    public static final Scheduler BACKGROUND = Schedulers.io();

    private WorkSchedulers() {
    }
}
