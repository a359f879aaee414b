/*
 * Handles four book-detail event streams for the owning BookDetailFragment, with kind choosing the
 * branch: 0 is a click that needs sign-in, 1 delivers top-fan data, 2 is the result of adding the
 * book to the library, and any other value is a Resource carrying a Message. Each branch either
 * updates the fragment's controller, binding or inLibrary flag, or shows a toast.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.ui.binding.BookDetailBinding;
import errors.ErrorMessages;
import app.model.Message;
import app.model.RewardTopThree;
import app.resource.Resource;
import resource.ResourceStatus;
import util.ToastUtils;
import androidx.viewbinding.ViewBinding;

// 事件流订阅
public final class BookDetailEventConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final BookDetailFragment fragment;

    @Override
    public final void accept(Object item) {
        // Stays null and is the toast text when the Message payload is missing.
        String str = null;
        switch (this.kind) {
            case 0:
                BookDetailFragment this$0 = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) item;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Passes 665 and "details" together with a listener built on the fragment, which
                // receives control when the login step allows it.
                this$0.startLoginIfNeededWithDefaults(665, "details",
                        new BookDetailFragmentEnsureListenerSend11(this$0));
                break;
            case 1:
                BookDetailFragment this$02 = this.fragment;
                RewardTopThree it = (RewardTopThree) item;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DetailController detailController = this$02.controller;
                if (detailController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The controller must already be set; the fan data is forwarded unchanged.
                detailController.setTopFans(it);
                break;
            case 2:
                BookDetailFragment this$03 = this.fragment;
                Boolean it2 = (Boolean) item;
                BookDetailFragment.Companion companion3 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // true changes the add button icon and sets inLibrary, so the next tap handled by
                // BookDetailStateConsumer takes the in-library path; false only shows the
                // library-full message and leaves inLibrary as it was.
                if (it2.booleanValue()) {
                    ViewBinding viewBinding = this$03.binding;
                    // The binding exists only while the fragment's view does, so this fails if the
                    // result arrives after the view is gone.
                    Intrinsics.checkNotNull(viewBinding);
                    ((BookDetailBinding) viewBinding).addButton.setImageResource(R.drawable.ic_book_detail_in_library);
                    this$03.inLibrary = true;
                    ToastUtils.show(this$03.getContext(), this$03.getString(R.string.added_to_library));
                    break;
                } else {
                    ToastUtils.show(this$03.requireContext(), this$03.getString(R.string.library_book_full));
                    break;
                }
            default:
                BookDetailFragment this$04 = (BookDetailFragment) this.fragment;
                Resource resource = (Resource) item;
                BookDetailFragment.Companion companion4 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ResourceStatus resourceStatus = resource.status;
                if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                    // On success the Message's desc is toasted, and a null payload passes null
                    // (str).
                    ToastUtils.show(this$04.requireContext(),resource.data != null ? ((Message) resource.data).desc : str);
                    return;
                }
                if (resourceStatus instanceof ResourceStatus.Error) {
                    Context requireContext = this$04.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.show(this$04.getContext(), ErrorMessages.getErrorMessage(requireContext,((ResourceStatus.Error) resourceStatus).code, ((ResourceStatus.Error) resourceStatus).message));
                    return;
                }
                return;
        }
    }

    /**
     * kind picks one of the four branches in accept.
     */
    public BookDetailEventConsumer(BookDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
