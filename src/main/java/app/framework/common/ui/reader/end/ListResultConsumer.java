/*
 * Feeds results into the end page view model's subjects. Variant 0 forwards last page book info to
 * its subject. Any other variant turns a Throwable into an Error resource on the recommended books
 * subject. Failures therefore reach recommendation observers as a value sent with onNext, and the
 * subject is not terminated.
 */
package app.framework.common.ui.reader.end;

import androidx.appcompat.widget.h_2;
import androidx.appcompat.widget.j_2;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;
import resource.ResourceStatus;

import app.model.LastPageBookInfo;

public final class ListResultConsumer implements io.reactivex.functions.Consumer {

    public final int variant;
    public final EndPageViewModel owner;

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0:
                EndPageViewModel viewModel = this.owner;
                LastPageBookInfo lastPageBookInfo = (LastPageBookInfo) t;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.lastPageBookSubject.onNext(lastPageBookInfo);
                return;
            default:
                EndPageViewModel target = this.owner;
                Throwable it = (Throwable) t;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Both the code and the description of the Error status are derived from the
                // throwable.
                target.recommendBooksSubject.onNext(new Resource<>(new ResourceStatus.Error(h_2.c(it, "it", it), j_2.e(it, "desc"))));
                return;
        }
    }

    public ListResultConsumer(EndPageViewModel endPageViewModel, int i) {
        this.variant = i;
        this.owner = endPageViewModel;
    }
}
