package com.elritix.data;

import com.airbnb.epoxy.k0_2;
import com.elritix.data.network.model.ChapterDetailNewModel;

import callback.ItemClickCallback;
import functions.Consumer;

/**
 * Both types hand the chapter model to the handler unchanged.
 */
public final class ChapterDetailConsumer implements Consumer {
    public final int type;
    public final ItemClickCallback handler;

    public ChapterDetailConsumer(ItemClickCallback handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0: {
                ItemClickCallback handler = this.handler;
                ChapterDetailNewModel model = (ChapterDetailNewModel) o;
                k0_2.n(handler, "$handleSuccess");
                k0_2.m(model, "it");
                handler.invoke(model);
                break;
            }
            default: {
                ItemClickCallback handler = this.handler;
                ChapterDetailNewModel model = (ChapterDetailNewModel) o;
                k0_2.n(handler, "$tmp0");
                // Unlike type 0, this path does not check the model before invoking the handler.
                handler.invoke(model);
            }
        }
    }
}
