/*
 * Handles values emitted to the book-detail fragment by reactive streams, and the kind code
 * decides how each value is read. Kind 0 takes a Resource wrapping a Triple. On success with data
 * it refreshes the view model and toasts the description of the triple's third element; on error
 * it toasts a message built from the error code and text. Every other kind treats the value as a
 * Recommend, stores it on the fragment and passes it to the detail controller.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;

import app.model.Message;
import app.model.Recommend;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;
import resource.ResourceStatus;

import errors.ErrorMessages;

import kotlin.Triple;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class BookDetailResultConsumer implements Consumer {

    public final  int kind;
    public final BookDetailFragment fragment;

    public BookDetailResultConsumer(BookDetailFragment fragment, int i) {
      this.kind=i;
        this.fragment = fragment;
    }

    @Override
    public final  void accept(Object t) {
        switch (this.kind) {
            case 0:
                BookDetailFragment bookDetailFragment = this.fragment;
                Resource resource = (Resource) t;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
                ResourceStatus status = resource.status;
                Triple triple = (Triple) resource.data;
                // Only success and error statuses act; any other status leaves the screen
                // unchanged, and a success whose data is null is ignored.
                if (status instanceof ResourceStatus.SuccessStatus) {
                    if (triple != null) {
                        bookDetailFragment.getViewModel().refresh();
                        ToastUtils.showToast(bookDetailFragment.requireContext(), ((Message) triple.getThird()).desc);
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    Context requireContext = bookDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) status;
                    // The error code and raw message are turned into display text through the
                    // fragment's context before the toast is shown.
                    String message = ErrorMessages.getMessage(requireContext, error.code, error.message);
                    ToastUtils.showToast(bookDetailFragment.getContext(), message);
                }
                break;
            default:
                BookDetailFragment bookDetailFragment2 = this.fragment;
                Recommend recommend = (Recommend) t;
                bookDetailFragment2.setRecommendGroup(recommend);

                DetailController detailController = bookDetailFragment2.controller;
                // The controller must exist before a recommendation arrives. Otherwise an
                // uninitialized-property exception is thrown, after the group was already stored
                // on the fragment.
                if (detailController != null) {
                    detailController.setRecommend(recommend);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
        }
    }
}
