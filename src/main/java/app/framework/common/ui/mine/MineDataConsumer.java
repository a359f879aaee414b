/*
 * Feeds results into a RatingViewModel's subjects. Kind 0 wraps an ActOperation in a new Resource
 * and emits it on errorSubject, and any other kind emits a List on ratingListSubject.
 */
package app.framework.common.ui.mine;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.model.ActOperation;

import app.resource.Resource;

public final class MineDataConsumer implements Consumer {
    public final RatingViewModel viewModel;
    /**
     * 0 for the ActOperation path, any other value for the list path.
     */
    public final int kind;

    public MineDataConsumer(RatingViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RatingViewModel ratingViewModel = this.viewModel;
                ActOperation actOperation = (ActOperation) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                // Each call builds a new Resource around the received ActOperation.
                ratingViewModel.errorSubject.onNext(new Resource(actOperation));
                return;
            default:
                RatingViewModel listViewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                // The list is forwarded as received, empty lists included.
                listViewModel.ratingListSubject.onNext(list);
                return;
        }
    }
}
