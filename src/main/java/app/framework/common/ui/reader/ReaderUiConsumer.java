/*
 * Consumer for three reader fragment streams, chosen by index. Index 0 passes pairs to the
 * fragment's handlePair. Index 1 opens the end-of-book activity for the current book. Any other
 * index drives the loading, error and library-prompt UI from a ResourceStatus. The last handler
 * also clears pendingLibraryPrompt after every status, so a prompt request only survives until the
 * next status arrives.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.framework.common.ui.reader.end.EndActivity;
import app.framework.common.ui.settings.CommonTwoDialog;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import errors.ErrorMessages;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import resource.ResourceStatus;
import util.ToastUtils;

public final class ReaderUiConsumer implements Consumer {
    public final int index;
    public final ReaderFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ReaderFragment readerFragment = this.fragment;
                Pair pair = (Pair) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                readerFragment.handlePair(pair);
                return;
            case 1:
                ReaderFragment readerFragment2 = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) obj;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment2, "this$0");
                EndActivity.Companion companion3 = EndActivity.Companion;
                Context context = readerFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                int bookId = readerFragment2.getBookId();
                Intent intent = new Intent(context, EndActivity.class);
                // The Unit carries no data; the only payload is the fragment's book id under the
                // "book_id" extra.
                intent.putExtra("book_id", bookId);
                context.startActivity(intent);
                return;
            default:
                ReaderFragment readerFragment3 = this.fragment;
                ResourceStatus status = (ResourceStatus) obj;
                ReaderFragment.Companion companion4 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(status, "it");
                if (status instanceof ResourceStatus.LoadingStatus) {
                    // Loading resets the state helper. If the helper was never set, the
                    // uninitialized-property exception for mStateHelper is thrown.
                    DefaultStateHelper defaultStateHelper = readerFragment3.stateHelper;
                    if (defaultStateHelper != null) {
                        defaultStateHelper.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (status instanceof ResourceStatus.Complete) {
                    readerFragment3.showLoading(false);
                    // libraryPromptShown is set before the library check, so once a pending prompt
                    // meets a Complete status, no later Complete offers the dialog again, even if
                    // this time the book was already in the library.
                    if (readerFragment3.pendingLibraryPrompt && !readerFragment3.libraryPromptShown) {
                        readerFragment3.libraryPromptShown = true;
                        if (!readerFragment3.getViewModel().getAddedToLibrary()) {
                            CommonTwoDialog.Companion companion5 = CommonTwoDialog.Companion;
                            CommonTwoDialog newInstance = companion5.newInstance(null, readerFragment3.getString(R.string.dialog_message_exit), readerFragment3.getString(R.string.no), readerFragment3.getString(R.string.add), R.drawable.bg_stroke_605c64_20);
                            // Only the right-hand "add" button has an action: it asks the view
                            // model to add the book. The left button just closes the dialog.
                            newInstance.setOnRightClick(() -> { readerFragment3.getViewModel().addToLibrary(); return kotlin.Unit.INSTANCE; });
                            newInstance.show(readerFragment3.getChildFragmentManager(), "AddToLibraryDialog");
                        }
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    ResourceStatus.Error error = (ResourceStatus.Error) status;
                    int i = error.code;
                    // Code 5002 shows the error state and a sign-in dialog. Code 6003 shows a
                    // dialog titled with the error's message. Every other code goes through the
                    // general path below.
                    if (i != 5002) {
                        if (i != 6003) {
                            readerFragment3.showLoading(false);
                            // The full error view replaces the page only when nothing is displayed
                            // yet. With content on screen, only the toast appears.
                            if (!readerFragment3.hasContent()) {
                                DefaultStateHelper defaultStateHelper2 = readerFragment3.stateHelper;
                                if (defaultStateHelper2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                defaultStateHelper2.showError();
                            }
                            Context context2 = readerFragment3.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                            // The toast text comes from ErrorMessages using the error's code and
                            // message.
                            ToastUtils.showToast(readerFragment3.requireContext(), ErrorMessages.getMessage(context2, error.code, error.message));
                        } else {
                            // Cancel, confirm and backing out of the dialog each get their own
                            // fragment-bound listener, so every way of closing it is handled.
                            AlertDialog.Builder builder = new AlertDialog.Builder(readerFragment3.requireContext());
                            String str = error.message;
                            builder.setTitle(str);
                            builder.setNegativeButton(readerFragment3.getString(R.string.cancel), new ReaderFragmentExitDialogListener(readerFragment3));
                            builder.setPositiveButton(readerFragment3.getString(R.string.confirm), new ReaderFragmentResetDialogListener(readerFragment3));
                            builder.setOnCancelListener(new ReaderCancelListener(readerFragment3));
                            builder.create().show();
                        }
                    } else {
                        DefaultStateHelper defaultStateHelper3 = readerFragment3.stateHelper;
                        if (defaultStateHelper3 != null) {
                            // The error state is shown before the dialog, so cancelling the dialog
                            // leaves the error view in place. Its sign-in button uses
                            // ReaderDialogClickListener with selector 0, and cancel has no
                            // listener.
                            defaultStateHelper3.showError();
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(readerFragment3.requireContext());
                            String string = readerFragment3.getString(R.string.dialog_title_login_expired);
                            builder2.setTitle(string);
                            builder2.setPositiveButton(R.string.text_sign_in, new ReaderDialogClickListener(readerFragment3, 0));
                            builder2.setNegativeButton(readerFragment3.getString(R.string.cancel), null);
                            builder2.create().show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                }
                // Cleared after every status, so a pending prompt is honoured only when this
                // status is Complete. A Loading or Error status drops it.
                readerFragment3.pendingLibraryPrompt = false;
                return;
        }
    }

    public ReaderUiConsumer(ReaderFragment readerFragment, int i) {
        this.index = i;
        this.fragment = readerFragment;
    }
}
