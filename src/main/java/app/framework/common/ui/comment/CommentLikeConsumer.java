/*
 * Handles the outcome of a vote on one comment, holding that comment, its owning view model and a
 * Pair to pass back to observers. Case 0 is the success path for CommentViewModel. Any other case
 * is the failure path for CommentsViewModel.
 */
package app.framework.common.ui.comment;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader.dialog.comment.CommentsViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.comment.Comment;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import app.model.Message;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class CommentLikeConsumer implements Consumer {

    public final  int caseIndex;

    public final  Comment comment;

    public final  ViewModel owner;

    /**
     * Emitted unchanged inside a Resource; the subjects type it as an Integer paired with a
     * Comment.
     */
    public final  Pair pair;

    public CommentLikeConsumer(Comment comment, ViewModel j0_2Var, Pair pair, int i10) {
        this.caseIndex = i10;
        this.comment = comment;
        this.owner = j0_2Var;
        this.pair = pair;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            case 0:
                Comment comment = this.comment;
                CommentViewModel commentViewModel = (CommentViewModel) this.owner;
                Pair pair = this.pair;
                Message message = (Message) event;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                Intrinsics.checkNotNullParameter(commentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$pair");
                // selected is cleared on both paths before anything is emitted.
                comment.selected = false;
                // Toggles the local vote. A voted comment with 5 votes becomes unvoted with 4, and
                // an unvoted one with 5 becomes voted with 6; the received Message is not read.
                if (comment.isVoted()) {
                    comment.isVote = 0;
                    comment.voteNum--;
                } else {
                    comment.isVote = 1;
                    comment.voteNum++;
                }
                commentViewModel.likeSubject.onNext(new Resource<>(pair));
                return;
            default:
                Comment comment2 = this.comment;
                CommentsViewModel commentsViewModel = (CommentsViewModel) this.owner;
                Pair pair2 = this.pair;
                Throwable th2 = (Throwable) event;
                Intrinsics.checkNotNullParameter(comment2, "$comment");
                Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pair2, "$pair");
                comment2.selected = false;
                // On failure the vote counts stay unchanged. The pair is emitted first, then an
                // Error Resource built from the throwable's code and desc, so observers get two
                // events.
                commentsViewModel.stateSubject.onNext(new Resource<>(pair2));
                PublishSubject<Resource<Pair<Integer, Comment>>> stateSubject = commentsViewModel.stateSubject;
                int code = androidx.appcompat.widget.h_2.c(th2, "it", th2);
                String desc = androidx.appcompat.widget.j_2.e(th2, "desc");
                stateSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
        }
    }
}
