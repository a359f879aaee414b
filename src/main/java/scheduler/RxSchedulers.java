package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler that dialog records and deferred calls are read and written on. */
public final class RxSchedulers {

    public static final Scheduler background = Schedulers.io();

    private RxSchedulers() {
    }
}
