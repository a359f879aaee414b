/*
 * Handles book detail stream results by kind. Kind 0 forwards the top three rewards, kind 1
 * publishes a loaded book, and any other kind reports a failure on the share stream.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import app.model.Book;
import app.model.RewardTopThree;

import app.resource.Resource;
import resource.ResourceStatus;

public final class BookDetailPublishConsumer implements Consumer {
    public final int kind;
    public final BookDetailViewModel owner;

    public BookDetailPublishConsumer(BookDetailViewModel bookDetailViewModel, int i2) {
        this.kind = i2;
        this.owner = bookDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = this.owner;
                RewardTopThree it = (RewardTopThree) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.rewardTopThreeSubject.onNext(it);
                return;
            case 1:
                BookDetailViewModel this$02 = this.owner;
                Book it2 = (Book) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The book is published twice, first wrapped as a Resource for state observers and
                // then raw on the book subject, in that order.
                this$02.bookResourceSubject.onNext(new Resource(it2));
                this$02.bookSubject.onNext(it2);
                return;
            default:
                BookDetailViewModel this$03 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int code = androidx.appcompat.widget.h_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                // The failure goes to the share subject, the same one that BookDetailListConsumer
                // fills with successful ShareInfo.
                this$03.shareSubject.onNext(new Resource(new ResourceStatus.Error(code, desc)));
                return;
        }
    }
}
