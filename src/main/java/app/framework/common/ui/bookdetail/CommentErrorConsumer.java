/*
 * Error path for the comment vote request. It clears the comment's selection but leaves isVote and
 * voteNum untouched. It then emits the same comment pair, followed by an error status built from
 * the throwable, on the view model's comment subject.
 */
package app.framework.common.ui.bookdetail;

import app.comment.Comment;

import kotlin.Pair;

import app.resource.Resource;

import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class CommentErrorConsumer implements Consumer {
    public final Comment comment;

    public final BookDetailViewModel presenter;

    public final Pair pair;

    public CommentErrorConsumer(Comment comment, BookDetailViewModel bookDetailViewModel, Pair pair) {
        this.comment = comment;
        this.presenter = bookDetailViewModel;
        this.pair = pair;
    }

    @Override
    public final void accept(Object obj) {
        Comment comment = this.comment;
        BookDetailViewModel bookDetailViewModel = this.presenter;
        Pair pair = this.pair;
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$pair");
        comment.selected = false;
        // Two emissions in this order: first the pair, so observers can redraw the comment, then
        // the Error status. A subscriber that keeps only the latest value ends on the error.
        bookDetailViewModel.commentSubject.onNext(new Resource<>(pair));
        bookDetailViewModel.commentSubject.onNext(new Resource<>(new ResourceStatus.Error(androidx.appcompat.widget.h_2.c(error, "it", error), androidx.appcompat.widget.j_2.e(error, "desc"))));
    }
}
