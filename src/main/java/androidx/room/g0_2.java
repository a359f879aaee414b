package androidx.room;

import java.util.Set;

public final class g0_2 implements sa.g_2<Object> {

    public g0_2(String[] tableNames, RoomDatabase database) {
        c = tableNames;
        d = database;
    }

    @Override
    public final void a(final sa.f_2<Object> emitter) throws Exception {
        // Emits a signal whenever one of the observed tables changes
        final q_2.c_2 tableObserver = new q_2.c_2(c) {
            @Override
            public final void a(Set<String> tables) {
                // Signals after cancellation are dropped rather than sent to a finished emitter.
                if (!emitter.isCancelled()) {
                    emitter.onNext(i0_2.a);
                }
            }
        };
        // The observer is added only while still subscribed. The disposable removes that same
        // observer on cancel, so each subscription adds and removes exactly one.
        if (!emitter.isCancelled()) {
            d.e.a(tableObserver);
            emitter.setDisposable(io.reactivex.disposables.c_2.b(new wa.a_2() {
                @Override
                public final void run() throws Exception {
                    g0_2.this.d.e.e(tableObserver);
                }
            }));
        }
        // One signal goes out straight after subscribing, so consumers run a first query without
        // waiting for a table change.
        if (!emitter.isCancelled()) {
            emitter.onNext(i0_2.a);
        }
    }

    public final String[] c;
    public final RoomDatabase d;
}
