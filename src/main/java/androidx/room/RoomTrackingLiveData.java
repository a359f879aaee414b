/*
 * Keeps a LiveData value in step with a database query. The refresh runnable t recomputes the
 * value through the Callable on one of the database's executors. The invalidation runnable u,
 * which f0_2 runs when watched tables change, marks the value stale and schedules t again. Three
 * flags are shared across threads: q means the value is stale, r means a computation is in
 * progress, and s means the table observer has been handed to the tracker. h adds this instance to
 * the container's set and schedules t; i removes it again.
 */
package androidx.room;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomTrackingLiveData<T> extends LiveData<T> {

    @SuppressLint("RestrictedApi")
    public RoomTrackingLiveData(RoomDatabase database, p_2 container, Callable computeFunction, String[] tableNames) {
        // Starts stale so the first run of t computes a value even though no invalidation has
        // happened yet.
        q = new AtomicBoolean(true);
        r = new AtomicBoolean(false);
        s = new AtomicBoolean(false);
        t = new Runnable() {

            @Override
            public final void run() {
                // The table observer is registered only on the first run
                if (RoomTrackingLiveData.this.s.compareAndSet(false, true)) {
                    q_2 tracker = RoomTrackingLiveData.this.l.e;
                    f0_2 observer = RoomTrackingLiveData.this.p;
                    tracker.a(new q_2.e_2(tracker, observer));
                }
                // Recompute while invalidated, posting the last computed value
                boolean computed;
                do {
                    if (RoomTrackingLiveData.this.r.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            computed = false;
                            // Clearing q before each call means an invalidation that lands during
                            // call sets q again and forces another pass, so a change made while
                            // the query runs is not missed.
                            while (RoomTrackingLiveData.this.q.compareAndSet(true, false)) {
                                try {
                                    value = RoomTrackingLiveData.this.n.call();
                                    computed = true;
                                } catch (Exception exception) {
                                    throw new RuntimeException("Exception while computing database live data.", exception);
                                }
                            }
                            if (computed) {
                                RoomTrackingLiveData.this.j((T) value);
                            }
                        } finally {
                            // Released in finally so a query that throws does not leave r set and
                            // block every later refresh.
                            RoomTrackingLiveData.this.r.set(false);
                        }
                    } else {
                        // Another thread holds r, so this run stops; that thread's own loop picks
                        // up q.
                        computed = false;
                    }
                } while (computed && RoomTrackingLiveData.this.q.get());
            }

        };
        u = new Runnable() {

            @Override
            public final void run() {
                boolean active = RoomTrackingLiveData.this.e();
                // q is set even when the LiveData is not active, so the next h call, which
                // schedules t, finds the value stale and recomputes it.
                if (RoomTrackingLiveData.this.q.compareAndSet(false, true) && active) {
                    RoomTrackingLiveData<T> liveData = RoomTrackingLiveData.this;
                    (liveData.m ? liveData.l.c : liveData.l.b).execute(liveData.t);
                }
            }

        };
        l = database;
        m = true;
        n = computeFunction;
        o = container;
        p = new f0_2(this, tableNames);
    }

    @Override
    public final void h() {
        ((Set) o.c).add(this);
        (m ? l.c : l.b).execute(t);
    }

    @Override
    public final void i() {
        ((Set) o.c).remove(this);
    }

    public final AtomicBoolean q;
    public final AtomicBoolean r;
    public final AtomicBoolean s;
    public final Runnable t;
    public final Runnable u;
    public final RoomDatabase l;
    public final boolean m;
    public final Callable<T> n;
    public final p_2 o;
    public final f0_2 p;
}
