/*
 * Consumes comment vote events and error events for a BookDetailViewModel. Kind 0 receives a pair
 * whose second element is a Comment and starts a vote request. Any other kind receives a throwable
 * and reacts to only one error code.
 */
package app.framework.common.ui.bookdetail;

import java.util.Objects;

import kotlin.Pair;

import app.comment.Comment;

import util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;

public final class BookDetailPurchaseConsumer implements Consumer {
    public final int kind;
    public final BookDetailViewModel owner;

    public BookDetailPurchaseConsumer(BookDetailViewModel bookDetailViewModel, int i2) {
        this.kind = i2;
        this.owner = bookDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = this.owner;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                Comment comment = (Comment) pair.getSecond();
                // The request flips the current state: a comment already voted is sent false, and
                // an unvoted one is sent true.
                Single single = this$0.commentRepository.vote(comment.commentId, !comment.isVoted());
                // The success and error handlers both receive the comment, the view model and the
                // original pair.
                BookDetailActionConsumer voteResultConsumer = new BookDetailActionConsumer(comment, this$0, pair, 0);
                Objects.requireNonNull(single);
                io.reactivex.internal.operators.single.SingleDoOnSuccess d_2Var = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, voteResultConsumer);
                CommentErrorConsumer voteErrorConsumer = new CommentErrorConsumer(comment, this$0, pair);
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnError<>(d_2Var, voteErrorConsumer).subscribe();
                // Adding the subscription to the view model's disposables lets it be disposed
                // along with the view model's other work.
                this$0.disposables.add(disposable);
                return;
            default:
                BookDetailViewModel this$02 = this.owner;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Only code -3 pushes false onto the status subject, the same subject that
                // BookDetailTask kind 0 sets true; every other code is ignored.
                if (ToastUtils.parseError(it2).getCode() == -3) {
                    this$02.statusSubject.onNext(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
