package app.framework.common.ui.bookdetail;

import java.util.List;

import com.airbnb.epoxy.k0_2;

import functions.Consumer;

import app.model.ShareInfo;

import resource.Resource;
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
                k0_2.n(this$0, "this$0");
                // An empty list publishes false, and any other list publishes true.
                io.reactivex.subjects.a_2<Boolean> subject = this$0.hasItemsSubject;
                k0_2.m(it, "it");
                subject.onNext(Boolean.valueOf(!it.isEmpty()));
                return;
            case 1:
                BookDetailViewModel this$02 = this.owner;
                Throwable th = (Throwable) obj;
                k0_2.n(this$02, "this$0");
                // Book load errors share bookResourceSubject with the successful book resource.
                int code = androidx.appcompat.widget.h_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                this$02.bookResourceSubject.onNext(new Resource(new ResourceStatus.Error(code, desc)));
                return;
            default:
                BookDetailViewModel this$03 = this.owner;
                ShareInfo it2 = (ShareInfo) obj;
                k0_2.n(this$03, "this$0");
                this$03.shareSubject.onNext(new Resource(it2));
                return;
        }
    }
}
