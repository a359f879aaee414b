/*
 * Handles two kinds of values for the book end page, chosen by the variant. Variant 0 reacts to a
 * signal whose Unit value is ignored. When the page controller knows the next book's id, it opens
 * the reader on that book. Any other variant takes a Resource result. It either tells the
 * controller that the prize succeeded or shows the user a toast with an error message.
 */
package app.framework.common.ui.reader.end;

import android.content.Context;

import app.framework.common.ui.reader.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import kotlin.Unit;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

public final class ContinueReadingConsumer implements io.reactivex.functions.Consumer {

    /**
     * 0 selects the reader-opening branch, and any other number selects the result branch.
     */
    public final int variant;
    public final EndFragment fragment;

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0:
                EndFragment endFragment = this.fragment;
                Unit unit = (Unit) t;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(endFragment, "this$0");
                Number endPageBookId = endFragment.getController().getEndPageBookId();
                // With no end page book id there is nothing to open, so the signal is dropped.
                if (endPageBookId != null) {
                    int intValue = endPageBookId.intValue();
                    Integer continueChapterId = endFragment.getController().getContinueChapterId();
                    // A missing continue chapter falls back to 0; for example, null gives
                    // chapterId 0 and 12 gives 12.
                    int chapterId = continueChapterId == null ? 0 : continueChapterId.intValue();
                    ReaderActivity.Companion readerCompanion = ReaderActivity.Companion;
                    Context context = endFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The two trailing strings are passed unchanged to the reader intent builder.
                    context.startActivity(readerCompanion.createIntent(context, intValue, chapterId, "reader_end", "1"));
                    return;
                }
                return;
            default:
                EndFragment currentFragment = this.fragment;
                Resource resource = (Resource) t;
                EndFragment.Companion fragmentCompanion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                ResourceStatus resourceStatus = resource.status;
                if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                    currentFragment.getController().prizeSuccess();
                    return;
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    Context errorContext = currentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(errorContext, "requireContext()");
                    Object status = resource.status;
                    String message = ErrorMessages.getErrorMessage(errorContext, ((ResourceStatus.Error) status).code, ((ResourceStatus.Error) status).message);
                    Context toastContext = currentFragment.requireContext();
                    ToastUtils.showToast(toastContext, message);
                    return;
                } else {
                    return;
                }
        }
    }

    public ContinueReadingConsumer(EndFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }
}
