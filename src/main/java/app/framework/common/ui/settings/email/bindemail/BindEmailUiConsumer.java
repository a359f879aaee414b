/*
 * Updates the bind email fragment's widgets from two streams. Kind 0 receives the email text as it
 * changes: the clear button shows only for non-empty text, and the send code button's enabled flag
 * comes from a check on that text. Any other kind receives an error Message. It reads the view
 * model's current EmailState, not anything in the message, to pick the page. On that page it hides
 * the loading indicator, makes the button clickable again and shows a toast built from the code
 * and description.
 */
package app.framework.common.ui.settings.email.bindemail;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.settings.email.EmailState;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import errors.ErrorMessages;

import app.model.Message;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class BindEmailUiConsumer implements Consumer {
    // 0: email text changes, otherwise: request errors for the current page
    public final int kind;
    public final BindEmailOrForgotPwdFragment fragment;

    public BindEmailUiConsumer(BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment, int i) {
        this.kind = i;
        this.fragment = bindEmailOrForgotPwdFragment;
    }

    @Override
    public final void accept(Object obj) {
        // z starts true and is cleared only for empty text in kind 0; the error branch never reads
        // it.
        boolean z = true;
        switch (this.kind) {
            case 0:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = this.fragment;
                CharSequence charSequence = (CharSequence) obj;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                View view = bindEmailOrForgotPwdFragment.getInputMailRoot().clearText;
                Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.clearText");
                Intrinsics.checkNotNullExpressionValue(charSequence, "email");
                // For example, "" has length 0, so the clear button becomes GONE (8), while "a"
                // makes it VISIBLE (0).
                if (charSequence.length() <= 0) {
                    z = false;
                }
                view.setVisibility(z ? 0 : 8);
                bindEmailOrForgotPwdFragment.getInputMailRoot().btnSendCode.setEnabled(k0_2.F(charSequence));
                return;
            default:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment2 = this.fragment;
                Message message = (Message) obj;
                BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(message, "it");
                // The step is read when the error arrives, so an error from an earlier request
                // that lands after a step change is shown on the newer page.
                EmailState d = bindEmailOrForgotPwdFragment2.getViewModel().emailState.getValue();
                int i = d == null ? -1 : d.ordinal() + 1;
                // This uses the same ordinal-plus-one mapping as the state observer. A null state
                // gives -1, and it and any unknown value produce no UI change and no toast.
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            View view2 = bindEmailOrForgotPwdFragment2.getSetPwdRoot().completeLoadingProgress;
                            Intrinsics.checkNotNullExpressionValue(view2, "mSetPwdRoot.completeLoadingProgress");
                            view2.setVisibility(8);
                            // Hiding the progress and restoring clicks together lets the user
                            // retry from the set password page.
                            bindEmailOrForgotPwdFragment2.getSetPwdRoot().btnComplete.setClickable(true);
                            Context requireContext = bindEmailOrForgotPwdFragment2.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // The toast text is built from the message's code and description,
                            // with the context passed so that text can be produced.
                            String g = ErrorMessages.getErrorMessage(requireContext, message.code, message.desc);
                            ToastUtils.showToast(bindEmailOrForgotPwdFragment2.requireContext(), g);
                        }
                    } else {
                        View view3 = bindEmailOrForgotPwdFragment2.getVerifyCodeRoot().continueLoadingProgress;
                        Intrinsics.checkNotNullExpressionValue(view3, "mVerifyCodeRoot.continueLoadingProgress");
                        view3.setVisibility(8);
                        bindEmailOrForgotPwdFragment2.getVerifyCodeRoot().btnContinue.setClickable(true);
                        int i2 = message.code;
                        // Only codes 9055 and 9064 also recolor the code field's highlight and
                        // text with R.color.color_FF4242. Other codes keep the colors set when the
                        // page was entered.
                        if (i2 == 9055 || i2 == 9064) {
                            bindEmailOrForgotPwdFragment2.getVerifyCodeRoot().editEmailCode.setHighlightPaintColor(bindEmailOrForgotPwdFragment2.getResources().getColor(R.color.color_FF4242));
                            bindEmailOrForgotPwdFragment2.getVerifyCodeRoot().editEmailCode.setTextPaintColor(bindEmailOrForgotPwdFragment2.getResources().getColor(R.color.color_FF4242));
                        }
                        Context requireContext2 = bindEmailOrForgotPwdFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        String g2 = ErrorMessages.getErrorMessage(requireContext2, message.code, message.desc);
                        ToastUtils.showToast(bindEmailOrForgotPwdFragment2.requireContext(), g2);
                    }
                } else {
                    View view4 = bindEmailOrForgotPwdFragment2.getInputMailRoot().emailLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(view4, "mInputEmailRoot.emailLoadingProgress");
                    view4.setVisibility(8);
                    // On the email page, the status label is reset to the send code text and the
                    // button is made clickable again, so sending can be retried.
                    bindEmailOrForgotPwdFragment2.getInputMailRoot().sendStatus.setText(bindEmailOrForgotPwdFragment2.getString(R.string.email_send_code));
                    bindEmailOrForgotPwdFragment2.getInputMailRoot().btnSendCode.setClickable(true);
                    Context requireContext3 = bindEmailOrForgotPwdFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    String g3 = ErrorMessages.getErrorMessage(requireContext3, message.code, message.desc);
                    ToastUtils.showToast(bindEmailOrForgotPwdFragment2.requireContext(), g3);
                }
                return;
        }
    }
}
