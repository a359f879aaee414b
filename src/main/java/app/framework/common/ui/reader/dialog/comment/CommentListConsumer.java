/*
 * Handles two result streams of the comment float fragment, chosen by which. Zero takes a
 * complaint result and toasts its description or a formatted error. Any other value takes a paged
 * comment list and drives two things: the fragment's state helper, which switches between content,
 * error and reset views, and the adapter's load-more footer. That branch also stores the total as
 * commentIndex and, for type 5, reports it to the comment listener. A state helper that was never
 * set throws UninitializedPropertyAccessException in every branch that needs it.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.framework.common.widgets.DefaultStateHelper;

import app.model.ComplaintChapter;

import app.model.Pagination;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import kotlin.jvm.functions.Function3;

import java.util.List;

import app.resource.Resource;

import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class CommentListConsumer implements Consumer {
    public final int which;
    public final CommentFloatFragment fragment;

    public CommentListConsumer(CommentFloatFragment commentFloatFragment, int which) {
        this.which = which;
        this.fragment = commentFloatFragment;
    }

    @Override
    public final void accept(Object it) {
        int which = this.which;
        // Stays null when a success carries no data, so the toast gets a null message.
        String message = null;
        if (which == 0) {
            Fragment fragment = this.fragment;
            Resource resource = (Resource) it;
            CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ResourceStatus resourceStatus = resource.status;
            if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                Context requireContext = fragment.requireContext();
                ComplaintChapter complaintChapter = (ComplaintChapter) resource.data;
                if (complaintChapter != null) {
                    message = complaintChapter.desc;
                }
                ToastUtils.show(requireContext, message);
            } else if (resourceStatus instanceof ResourceStatus.Error) {
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                ResourceStatus.Error error = (ResourceStatus.Error) resourceStatus;
                String errorMessage = ErrorMessages.format(requireContext2, error.code, error.message);
                ToastUtils.show(fragment.getContext(), errorMessage);
            }
        } else {
            CommentFloatFragment fragment = this.fragment;
            Resource resource2 = (Resource) it;
            CommentFloatFragment.Companion companion2 = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(resource2, "it");
            ResourceStatus resourceStatus2 = resource2.status;
            Pagination pagination = (Pagination) resource2.data;
            // Success, Loading and Empty are compared by equality with their singletons, while
            // Complete and Error use instanceof.
            if (Intrinsics.areEqual(resourceStatus2, ResourceStatus.SuccessStatus.INSTANCE)) {
                DefaultStateHelper defaultStateHelper = fragment.stateHelper;
                if (defaultStateHelper != null) {
                    defaultStateHelper.showContent();
                    // A success with no pagination shows the content view but leaves the list and
                    // footer as they were.
                    if (pagination != null) {
                        List comments = pagination.data;
                        int total = pagination.total;
                        // CommentEventConsumer reads this field when a comment is removed and
                        // passes it on less one, so it tracks the latest total.
                        fragment.commentIndex = total;
                        if (fragment.getType() == 5) {
                            Function3 commentListener = fragment.onCommentAction;
                            if (commentListener != null) {
                                commentListener.invoke(fragment.getChapterId(), fragment.getIndexOfParagraph(), total);
                            }
                        }
                        // A running load-more means this page follows the ones shown and is
                        // appended. Otherwise it replaces the list, as on a first load or refresh.
                        if (fragment.getAdapter().isLoading()) {
                            fragment.getAdapter().addData(comments);
                        } else {
                            fragment.getAdapter().setNewData(comments);
                        }
                        // The footer ends once the adapter holds at least total items. With total
                        // 25, 25 rows end it, while 20 rows mark the page done and allow another
                        // request.
                        if (total <= fragment.getAdapter().getData().size()) {
                            fragment.getAdapter().loadMoreEnd();
                        } else {
                            fragment.getAdapter().loadMoreComplete();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            } else if (resourceStatus2 instanceof ResourceStatus.Complete) {
                DefaultStateHelper defaultStateHelper2 = fragment.stateHelper;
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showContent();
                    fragment.getAdapter().loadMoreEnd();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            } else if (resourceStatus2 instanceof ResourceStatus.Error) {
                // Only an empty list switches to the full error view. With rows shown they stay,
                // and just the footer reports failure; the toast is shown either way.
                if (fragment.getAdapter().getData().isEmpty()) {
                    DefaultStateHelper defaultStateHelper3 = fragment.stateHelper;
                    if (defaultStateHelper3 != null) {
                        defaultStateHelper3.showError();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                }
                fragment.getAdapter().loadMoreFail();
                Context requireContext3 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                ResourceStatus.Error error2 = (ResourceStatus.Error) resourceStatus2;
                String errorMessage2 = ErrorMessages.format(requireContext3, error2.code, error2.message);
                ToastUtils.show(fragment.getContext(), errorMessage2);
            } else if (Intrinsics.areEqual(resourceStatus2, ResourceStatus.LoadingStatus.INSTANCE)) {
                DefaultStateHelper defaultStateHelper4 = fragment.stateHelper;
                if (defaultStateHelper4 != null) {
                    // Loading calls reset, the same call GuideClickListener makes before a reload.
                    defaultStateHelper4.reset();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            } else if (Intrinsics.areEqual(resourceStatus2, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                DefaultStateHelper defaultStateHelper5 = fragment.stateHelper;
                if (defaultStateHelper5 != null) {
                    // An empty result still shows the content view, not a separate empty view.
                    defaultStateHelper5.showContent();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
            }
        }
    }
}
