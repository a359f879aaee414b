package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for androidx.room:room-rxjava2's RxRoom, which no registry serves here: only the
 * members that the app's DAOs call. A Flowable that runs the query on the database's query
 * executor once on subscription and again after every change to one of the given tables
 * (the table signal comes from g0_2, the app's table observer).
 */
public final class RxRoom {
    /** The signal that a watched table changed; its value means nothing. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return Flowable.create(new g0_2(tableNames, database), BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(signal -> maybe);
    }
}
