/*
 * Consumer that routes Resource events to a CommentFragment. Case 0 hands them to onIssueResult.
 * Any other case handles the result of an action whose data is a Triple with a Message as its
 * third element.
 */
package app.framework.common.ui.comment;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import kotlin.Triple;

import app.model.Message;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class CommentEventConsumer implements Consumer {

    public final  int caseIndex;

    public final  CommentFragment fragment;

    public CommentEventConsumer(CommentFragment commentFragment, int i10) {
        this.caseIndex = i10;
        this.fragment = commentFragment;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            case 0:
                this.fragment.onIssueResult((Resource) event);
                break;
            default:
                CommentFragment commentFragment = this.fragment;
                Resource resource = (Resource) event;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                ResourceStatus resourceStatus = resource.status;
                Triple triple = (Triple) resource.data;
                // A success that carries data reloads the list with the fragment's current
                // sortMode and then toasts the Message's desc text. A success without data is
                // ignored.
                if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                    if (triple != null) {
                        commentFragment.getViewModel().changeSortType(commentFragment.sortMode);
                        ToastUtils.showToast(commentFragment.requireContext(), ((Message) triple.getThird()).desc);
                        break;
                    } else {
                        return;
                    }
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    Context requireContext = commentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.showToast(commentFragment.getContext(), ErrorMessages.getMessage(requireContext, ((ResourceStatus.Error) resourceStatus).code, ((ResourceStatus.Error) resourceStatus).message));
                    break;
                } else {
                    return;
                }
        }
    }
}
