/*
 * Table observer built by RoomTrackingLiveData for its table names. Any reported change runs that
 * LiveData's u runnable, directly when executor.o() holds and otherwise through executor.p.
 */
package androidx.room;

import java.util.Set;

public final class f0_2 extends q_2.c_2 {

    public f0_2(RoomTrackingLiveData liveData, String[] tableNames) {
        super(tableNames);
        b = liveData;
    }

    @Override
    public final void a(Set<String> tables) {
        // The invalidation runs on the main thread
        j.a_2 executor = j.a_2.n();
        Runnable invalidation = b.u;
        if (executor.o()) {
            invalidation.run();
        } else {
            executor.p(invalidation);
        }
    }

    public final RoomTrackingLiveData b;

}
