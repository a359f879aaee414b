/*
 * Consumer that pushes upstream results into a CommentViewModel's subjects. Case 0 forwards a Book
 * to detailSubject; any other case forwards a comment-list Resource to commentsSubject and then
 * records the next page number.
 */
package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import app.model.Book;
import app.model.Pagination;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class CommentCountForwarder implements Consumer {

    public final int caseIndex;

    public final CommentViewModel owner;

    public CommentCountForwarder(CommentViewModel viewModel, int i10) {
        this.caseIndex = i10;
        this.owner = viewModel;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            case 0:
                CommentViewModel viewModel = this.owner;
                Book book = (Book) event;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.detailSubject.onNext(book);
                break;
            default:
                CommentViewModel viewModel2 = this.owner;
                Resource resource = (Resource) event;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // The Resource is emitted before page is updated, so a subscriber that reacts
                // synchronously still sees the old page.
                viewModel2.commentsSubject.onNext(resource);
                Pagination pagination = (Pagination) resource.data;
                // page becomes the pagination's next value, or 0 when the data or next is null;
                // for example, next 3 sets page to 3.
                int i10 = 0;
                if (pagination != null) {
                    Integer next = pagination.next;
                    if (next != null) {
                        i10 = next.intValue();
                    }
                }
                viewModel2.page = i10;
                break;
        }
    }
}
