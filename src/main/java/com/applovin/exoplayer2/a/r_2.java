/*
 * Holds two captured values used by three callback interfaces. The `then` continuation removes a
 * name from a session store's pending set and passes its task through. `execute` asks a drop
 * counter's store whether a transport context has pending events. `invoke` passes the fields on to
 * `a_2.u`.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import messaging.SessionStore;

import sync.TaskRunner;

import com.google.android.datatransport.runtime.TransportContext;

import upload.DropCounter;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, TaskRunner.Runner, Continuation {
    public final Object owner;
    public final Object name;

    @Override
    public final Object then(Task task) {
        SessionStore store = (SessionStore) this.owner;
        String name = (String) this.name;
        // Removal is done under the store's monitor, so it does not race with other code that
        // locks the store to change `pending`.
        synchronized (store) {
            store.pending.remove(name);
        }
        // Returning the incoming task unchanged keeps its result or failure for the next stage.
        return task;
    }

    public r_2(Object owner, Object name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object execute() {
        DropCounter dropCounter = (DropCounter) this.owner;
        TransportContext eventContext = (TransportContext) this.name;
        // Here `owner` is a `DropCounter` and `name` a `TransportContext`, and the store's answer
        // is returned as is.
        return dropCounter.store.hasPendingEvents(eventContext);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.u((b_2.a_2) this.owner, (an.a_2) this.name, (b_2) obj);
    }
}
