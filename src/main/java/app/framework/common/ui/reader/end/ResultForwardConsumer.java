/*
 * Pushes results into the end page view model. Variant 0 forwards a loaded Book to the book
 * subject. Any other variant converts a Throwable into an Error resource on the coupon subject.
 * SubjectForwardConsumer sends successes to that same coupon subject, so its observers see both
 * outcomes as Resource values.
 */
package app.framework.common.ui.reader.end;

import androidx.appcompat.widget.h_2;
import androidx.appcompat.widget.j_2;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;
import resource.ResourceStatus;

import app.model.Book;

public final class ResultForwardConsumer implements io.reactivex.functions.Consumer {

    public final int variant;
    public final EndPageViewModel owner;

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0:
                EndPageViewModel viewModel = this.owner;
                Book book = (Book) t;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.bookSubject.onNext(book);
                return;
            default:
                EndPageViewModel target = this.owner;
                Throwable it = (Throwable) t;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The code and description come from the throwable, and the stream stays open
                // because the error is sent with onNext.
                target.couponSubject.onNext(new Resource<>(new ResourceStatus.Error(h_2.c(it, "it", it), j_2.e(it, "desc"))));
                return;
        }
    }

    public ResultForwardConsumer(EndPageViewModel endPageViewModel, int i) {
        this.variant = i;
        this.owner = endPageViewModel;
    }
}
