/*
 * Rx Consumer that forwards each received ChapterDetailNewModel to a Kotlin Function1 handler. The
 * type given at construction only chooses which null checks run before the call: type 0 also
 * checks the emitted value, while every other type checks only the handler.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.network.model.ChapterDetailNewModel;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class ChapterDetailConsumer implements Consumer {
    public final int type;
    public final Function1 handler;

    public ChapterDetailConsumer(Function1 handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void accept(Object o) {
        // Any type other than 0, negative or large, takes the default branch.
        switch (this.type) {
            case 0: {
                Function1 handler = this.handler;
                ChapterDetailNewModel model = (ChapterDetailNewModel) o;
                Intrinsics.checkNotNullParameter(handler, "$handleSuccess");
                // A null emission fails here with a NullPointerException before the handler is
                // invoked.
                Intrinsics.checkNotNullExpressionValue(model, "it");
                handler.invoke(model);
                break;
            }
            default: {
                Function1 handler = this.handler;
                ChapterDetailNewModel model = (ChapterDetailNewModel) o;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(model);
            }
        }
    }
}
