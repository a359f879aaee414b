/*
 * Source for a Flowable that signals database changes. On subscribe it registers an observer for
 * the given tables and emits RxRoom.NOTHING once, then emits it again for every invalidation until
 * disposal removes the observer. The emitted value never says which tables changed.
 */
package androidx.room;

import java.util.Set;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public final class g0_2 implements FlowableOnSubscribe<Object> {

    public g0_2(String[] tableNames, RoomDatabase database) {
        c = tableNames;
        d = database;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Object> emitter) throws Exception {
        // Emits a signal whenever one of the observed tables changes
        final InvalidationTracker.Observer tableObserver = new InvalidationTracker.Observer(c) {
            @Override
            public final void onInvalidated(Set<String> tables) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(RxRoom.NOTHING);
                }
            }
        };
        // Skipped for an already cancelled emitter, so no observer is added that nothing would
        // remove.
        if (!emitter.isCancelled()) {
            d.getInvalidationTracker().addObserver(tableObserver);
            emitter.setDisposable(Disposables.fromAction(new Action() {
                @Override
                public final void run() throws Exception {
                    g0_2.this.d.getInvalidationTracker().removeObserver(tableObserver);
                }
            }));
        }
        // Initial signal so a subscriber reads once before any table changes.
        if (!emitter.isCancelled()) {
            emitter.onNext(RxRoom.NOTHING);
        }
    }

    public final String[] c;
    public final RoomDatabase d;
}
