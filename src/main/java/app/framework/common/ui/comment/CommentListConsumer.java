/*
 * Consumer that keeps a CommentFragment's list screen in step with comment-list Resources (case 0)
 * and with a refresh trigger (any other case). Case 0 updates the total-count label, chooses
 * whether to append to or replace the adapter data, sets the load-more footer and picks the
 * content, empty or error state from the status. The refresh case reloads with the current
 * sortMode and sets autoRefresh, so the next successful page replaces the list and scrolls to the
 * top. That page clears the flag again. The spinner is stopped after every status except a success
 * without pagination, which breaks out early.
 */
package app.framework.common.ui.comment;

import android.content.Context;
import android.widget.TextView;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.ui.binding.BookCommentListBinding;

import errors.ErrorMessages;

import java.util.Arrays;
import java.util.List;

import app.model.Pagination;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class CommentListConsumer implements Consumer {

    public final  int caseIndex;

    public final  CommentFragment fragment;

    public CommentListConsumer(CommentFragment commentFragment, int i10) {
        this.caseIndex = i10;
        this.fragment = commentFragment;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            case 0:
                CommentFragment commentFragment = this.fragment;
                Resource resource = (Resource) event;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                // The label is first rewritten with the previously stored total, before the status
                // is examined. For example, a lastPosition of 42 fills the template with "42".
                TextView textView = ((BookCommentListBinding) commentFragment.binding).commentsSize;
                String string = commentFragment.getString(R.string.dialog_comment_total_des);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_comment_total_des)");
                String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(commentFragment.lastPosition)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                ResourceStatus resourceStatus = resource.status;
                Pagination pagination = (Pagination) resource.data;
                // Every branch that touches stateHelper needs it initialized; otherwise Kotlin's
                // uninitialized-property exception is thrown.
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper =  commentFragment.stateHelper;
                    if (defaultStateHelper != null) {
                        defaultStateHelper.showContent();
                        // A success without pagination only shows content, and break skips the
                        // final setRefreshing(false).
                        if (pagination == null) {
                            break;
                        }
                        List list = pagination.data;
                        int i10 = pagination.total;
                        // The new total is stored and the label is rendered again, so it shows
                        // this page's count, such as 57.
                        commentFragment.lastPosition = i10;
                        TextView textView2 = ((BookCommentListBinding) commentFragment.binding).commentsSize;
                        String string2 = commentFragment.getString(R.string.dialog_comment_total_des);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_comment_total_des)");
                        String format2 = String.format(string2, Arrays.copyOf(new Object[]{String.valueOf(commentFragment.lastPosition)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        textView2.setText(format2);
                        // Rows are appended only during a load-more that is not an auto refresh;
                        // in every other case the adapter data is replaced.
                        if (commentFragment.getCommentAdapter().isLoading() && !commentFragment.autoRefresh) {
                            commentFragment.getCommentAdapter().addData(list);
                        } else {
                            commentFragment.getCommentAdapter().setNewData(list);
                        }
                        // After an auto refresh the list jumps to the top and the flag is cleared,
                        // so later load-more pages append again.
                        if (commentFragment.autoRefresh) {
                            ((BookCommentListBinding) commentFragment.binding).commentListRv.scrollToPosition(0);
                            commentFragment.autoRefresh = false;
                        }
                        // Load-more ends once the held rows reach the total. With a total of 57,
                        // holding 57 rows ends it, while holding 40 leaves the footer ready for
                        // another page.
                        if (i10 <= commentFragment.getCommentAdapter().getData().size()) {
                            commentFragment.getCommentAdapter().loadMoreEnd();
                        } else {
                            commentFragment.getCommentAdapter().loadMoreComplete();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (resourceStatus instanceof ResourceStatus.Complete) {
                    // Complete always ends load-more. The state view depends only on whether any
                    // rows are held.
                    if (commentFragment.getCommentAdapter().getData().size() == 0) {
                        DefaultStateHelper defaultStateHelper2 = commentFragment.stateHelper;
                        if (defaultStateHelper2 != null) {
                            defaultStateHelper2.showEmpty();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else {
                        DefaultStateHelper defaultStateHelper3 = commentFragment.stateHelper;
                        if (defaultStateHelper3 != null) {
                            defaultStateHelper3.showContent();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                    commentFragment.getCommentAdapter().loadMoreEnd();
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    // The error state replaces the rows only when none are held or an auto refresh
                    // was pending; otherwise the visible rows stay. autoRefresh is not cleared
                    // here, and the toast appears for every error.
                    if (commentFragment.getCommentAdapter().getData().isEmpty() || commentFragment.autoRefresh) {
                        DefaultStateHelper defaultStateHelper4 = commentFragment.stateHelper;
                        if (defaultStateHelper4 != null) {
                            defaultStateHelper4.showError();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                    Context requireContext = commentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.showToast(commentFragment.getContext(), ErrorMessages.getMessage(requireContext, ((ResourceStatus.Error) resourceStatus).code, ((ResourceStatus.Error) resourceStatus).message));
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
                    // Loading switches to the content view only over an empty list; an existing
                    // list is left as it is.
                    if (commentFragment.getCommentAdapter().getData().isEmpty()) {
                        DefaultStateHelper defaultStateHelper5 = commentFragment.stateHelper;
                        if (defaultStateHelper5 != null) {
                            defaultStateHelper5.showContent();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper6 = commentFragment.stateHelper;
                    if (defaultStateHelper6 != null) {
                        defaultStateHelper6.showEmpty();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                }
                ((BookCommentListBinding) commentFragment.binding).commentListRefresh.setRefreshing(false);
                break;
            default:
                CommentFragment commentFragment2 = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) event;
                CommentFragment.Companion companion2 = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment2, "this$0");
                // Refresh trigger: the view model reloads with the current sortMode, and
                // autoRefresh is set so the resulting page replaces the list and scrolls to the
                // top.
                commentFragment2.getViewModel().changeSortType(commentFragment2.sortMode);
                commentFragment2.autoRefresh = true;
                break;
        }
    }
}
