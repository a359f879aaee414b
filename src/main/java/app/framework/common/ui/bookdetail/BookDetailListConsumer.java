/*
 * Consumes values from RxJava streams for a BookDetailViewModel and republishes them on its
 * subjects. Kind 0 reduces a list to whether it has items. Kind 1 turns a failure into an error
 * Resource for the book stream. Any other kind wraps share info in a Resource for the share
 * stream.
 */
package app.framework.common.ui.bookdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import app.model.ShareInfo;

import app.resource.Resource;
import resource.ResourceStatus;

public final class BookDetailListConsumer implements Consumer {
    public final int kind;
    public final BookDetailViewModel owner;

    public BookDetailListConsumer(BookDetailViewModel bookDetailViewModel, int i2) {
        this.kind = i2;
        this.owner = bookDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = this.owner;
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                io.reactivex.subjects.BehaviorSubject<Boolean> subject = this$0.hasItemsSubject;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // An empty list publishes false and a list of three items publishes true; the list
                // itself is not forwarded.
                subject.onNext(Boolean.valueOf(!it.isEmpty()));
                return;
            case 1:
                BookDetailViewModel this$02 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The code and the description are both derived from the throwable and become a
                // ResourceStatus.Error, so book observers receive the failure as an ordinary
                // Resource value.
                int code = androidx.appcompat.widget.h_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                this$02.bookResourceSubject.onNext(new Resource(new ResourceStatus.Error(code, desc)));
                return;
            default:
                BookDetailViewModel this$03 = this.owner;
                ShareInfo it2 = (ShareInfo) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.shareSubject.onNext(new Resource(it2));
                return;
        }
    }
}
