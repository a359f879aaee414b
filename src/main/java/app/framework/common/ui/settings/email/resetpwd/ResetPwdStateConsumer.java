/*
 * Drives the reset-password screen from RxJava events. Branch 0 handles e-mail text changes: it
 * shows the clear icon and enables Send Code when text is present. Any other branch handles an
 * error Message. It reads the presenter's current EmailState to pick which panel is active, stops
 * that panel's loading spinner, makes its action button clickable again and shows a toast with the
 * error text. The bindings for the panel in play must be assigned before the event arrives, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.framework.common.ui.settings.email.resetpwd;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.settings.email.EmailState;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.ui.binding.BindEmailBinding3;
import app.ui.binding.SetPwdBinding;
import app.ui.binding.VerifyCodeBinding;

import app.model.Message;

import io.reactivex.functions.Consumer;

import errors.ErrorMessages;
import util.ToastUtils;

public final class ResetPwdStateConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int branch;
    public final ResetPwdFragment fragment;

    public ResetPwdStateConsumer(ResetPwdFragment resetPwdFragment, int i) {
        this.branch = i;
        this.fragment = resetPwdFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                ResetPwdFragment resetPwdFragment = this.fragment;
                CharSequence charSequence = (CharSequence) obj;
                int i = ResetPwdFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                BindEmailBinding3 bindEmailBinding = resetPwdFragment.inputEmailRoot;
                if (bindEmailBinding != null) {
                    View view = bindEmailBinding.clearText;
                    Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.clearText");
                    Intrinsics.checkNotNullExpressionValue(charSequence, "email");
                    // Example: the text "x" shows the clear icon, and deleting it hides the icon
                    // with GONE, so the icon takes no layout space.
                    view.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                    BindEmailBinding3 bindEmailBinding2 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding2 != null) {
                        // Send Code follows the same non-empty rule as the clear icon, so both
                        // always change together.
                        bindEmailBinding2.btnSendCode.setEnabled(charSequence.length() > 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                return;
            }
            default: {
                ResetPwdFragment resetPwdFragment = this.fragment;
                Message message = (Message) obj;
                int i = ResetPwdFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(message, "it");
                // The state is read when the error arrives, not when the request started. The
                // error is therefore applied to whichever panel is active at that moment.
                EmailState emailState = resetPwdFragment.getPresenter().getState().getValue();
                // Null maps to -1 and each constant maps to its ordinal plus one. 1, 2 and 3 are
                // the first three EmailState constants. Any other value, or null, drops the
                // Message with no toast.
                int i2 = emailState == null ? -1 : emailState.ordinal() + 1;
                if (i2 != 1) {
                    if (i2 != 2) {
                        // Third state, the set-password panel: the spinner is hidden and Complete
                        // becomes clickable so the user can retry.
                        if (i2 == 3) {
                            SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                            if (setPwdBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                                throw null;
                            }
                            View view = setPwdBinding.completeLoadingProgress;
                            Intrinsics.checkNotNullExpressionValue(view, "mSetPwdRoot.completeLoadingProgress");
                            view.setVisibility(View.GONE);
                            SetPwdBinding setPwdBinding2 = resetPwdFragment.setPwdRoot;
                            if (setPwdBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                                throw null;
                            }
                            setPwdBinding2.btnComplete.setClickable(true);
                            Context context = resetPwdFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // ErrorMessages.getMessage builds the toast text from the context, the
                            // code and the description. The same call ends each of the three
                            // handled states.
                            String text = ErrorMessages.getMessage(context, message.code, message.desc);
                            ToastUtils.showToast(resetPwdFragment.requireContext(), text);
                        }
                    } else {
                        // Second state, the verify-code panel: its spinner is hidden and Continue
                        // becomes clickable again.
                        VerifyCodeBinding verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        View view = verifyCodeBinding.continueLoadingProgress;
                        Intrinsics.checkNotNullExpressionValue(view, "mVerifyCodeRoot.continueLoadingProgress");
                        view.setVisibility(View.GONE);
                        VerifyCodeBinding verifyCodeBinding2 = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        verifyCodeBinding2.btnContinue.setClickable(true);
                        // Only for code 9055 are the code field's highlight and text paint
                        // switched to colorAccent. Other codes leave the field's colours as they
                        // were.
                        if (message.code == 9055) {
                            VerifyCodeBinding verifyCodeBinding3 = resetPwdFragment.verifyCodeRoot;
                            if (verifyCodeBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                throw null;
                            }
                            verifyCodeBinding3.editEmailCode.setHighlightPaintColor(resetPwdFragment.getResources().getColor(R.color.colorAccent));
                            VerifyCodeBinding verifyCodeBinding4 = resetPwdFragment.verifyCodeRoot;
                            if (verifyCodeBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                throw null;
                            }
                            verifyCodeBinding4.editEmailCode.setTextPaintColor(resetPwdFragment.getResources().getColor(R.color.colorAccent));
                        }
                        Context context = resetPwdFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String text = ErrorMessages.getMessage(context, message.code, message.desc);
                        ToastUtils.showToast(resetPwdFragment.requireContext(), text);
                    }
                } else {
                    // First state, the e-mail input panel: its spinner is hidden, Send Code
                    // becomes clickable, and the status label is reset to the email_send_code
                    // string before the toast.
                    BindEmailBinding3 bindEmailBinding = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    View view = bindEmailBinding.emailLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.emailLoadingProgress");
                    view.setVisibility(View.GONE);
                    BindEmailBinding3 bindEmailBinding2 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    bindEmailBinding2.btnSendCode.setClickable(true);
                    BindEmailBinding3 bindEmailBinding3 = resetPwdFragment.inputEmailRoot;
                    if (bindEmailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    bindEmailBinding3.sendStatus.setText(resetPwdFragment.getString(R.string.email_send_code));
                    Context context = resetPwdFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String text = ErrorMessages.getMessage(context, message.code, message.desc);
                    ToastUtils.showToast(resetPwdFragment.requireContext(), text);
                }
                return;
            }
        }
    }
}
