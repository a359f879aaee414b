/*
 * Bridges stream results into BookDetailViewModel subjects by kind. Kind 0 forwards a Resource as
 * it is and kind 1 forwards a NewBook. Kind 2 turns a failure into an error Resource on the items
 * subject, and any other kind forwards a Recommend.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import app.model.NewBook;
import app.model.Recommend;

import app.resource.Resource;
import resource.ResourceStatus;

public final class BookDetailSubjectConsumer implements Consumer {
    public final int kind;
    public final BookDetailViewModel owner;

    public BookDetailSubjectConsumer(BookDetailViewModel bookDetailViewModel, int i2) {
        this.kind = i2;
        this.owner = bookDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = this.owner;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The Resource is forwarded without rewrapping, so its status, whether success,
                // error or complete, reaches result observers unchanged.
                this$0.resultSubject.onNext(it);
                return;
            case 1:
                BookDetailViewModel this$02 = this.owner;
                NewBook it2 = (NewBook) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.newBookSubject.onNext(it2);
                return;
            case 2:
                BookDetailViewModel this$03 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The code and the description come from the throwable and become a
                // ResourceStatus.Error. Because it is sent with onNext, a failed load replaces the
                // items state without terminating the subject.
                int code = androidx.appcompat.widget.h_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                this$03.itemsSubject.onNext(new Resource(new ResourceStatus.Error(code, desc)));
                return;
            default:
                BookDetailViewModel this$04 = this.owner;
                Recommend it3 = (Recommend) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.recommendSubject.onNext(it3);
                return;
        }
    }
}
