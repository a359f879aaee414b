/*
 * An Rx consumer that ignores its emitted value and runs a cleanup on target chosen by kind, so
 * target must match that kind's type.
 */
package group.deny.app.data.worker;

import app.model.Message;
import app.data.reading.ReadingRecordStore;
import app.remote.BookApi;

import io.reactivex.functions.Consumer;

public final class WorkerConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public WorkerConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ReadingRecordStore) this.target).saveItems(java.util.Collections.emptyList());
                return;
            default:
                ((BookApi) this.target).clearBookCache();
                return;
        }
    }
}
