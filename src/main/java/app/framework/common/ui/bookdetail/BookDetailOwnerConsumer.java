/*
 * Republishes stream results on BookDetailViewModel subjects. Kind 0 forwards a Pagination
 * unchanged, and any other kind wraps a list in a Resource for the items subject.
 */
package app.framework.common.ui.bookdetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import app.model.Pagination;

import app.resource.Resource;

public final class BookDetailOwnerConsumer implements Consumer {
    public final int kind;
    public final BookDetailViewModel owner;

    public BookDetailOwnerConsumer(BookDetailViewModel bookDetailViewModel, int i2) {
        this.kind = i2;
        this.owner = bookDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = this.owner;
                Pagination it = (Pagination) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.paginationSubject.onNext(it);
                return;
            default:
                BookDetailViewModel this$02 = this.owner;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Lists arrive here as success Resources on the same items subject that
                // BookDetailSubjectConsumer kind 2 fills with errors, so observers see both
                // outcomes in one stream.
                this$02.itemsSubject.onNext(new Resource(it2));
                return;
        }
    }
}
