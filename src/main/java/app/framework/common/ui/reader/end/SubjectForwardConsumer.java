/*
 * Forwards successful end page data into the view model. Variant 0 passes gift data unchanged to
 * the gift subject. Any other variant wraps share info in a Resource for the coupon subject, where
 * ResultForwardConsumer posts failures.
 */
package app.framework.common.ui.reader.end;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import app.model.DedicatedData;
import app.model.ShareInfo;

public final class SubjectForwardConsumer implements io.reactivex.functions.Consumer {

    public final int variant;
    public final EndPageViewModel owner;

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0:
                EndPageViewModel viewModel = this.owner;
                DedicatedData it = (DedicatedData) t;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.giftSubject.onNext(it);
                return;
            default:
                EndPageViewModel target = this.owner;
                ShareInfo shareInfo = (ShareInfo) t;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Wrapped so it matches the Resource type that failures on this subject use.
                target.couponSubject.onNext(new Resource<>(shareInfo));
                return;
        }
    }

    public SubjectForwardConsumer(EndPageViewModel endPageViewModel, int i) {
        this.variant = i;
        this.owner = endPageViewModel;
    }
}
