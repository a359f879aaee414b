/*
 * Observes LiveData values for two kinds of owner. Kind 0 watches a WorkManager job for a
 * BaseActivity and shows a rewards dialog built from the job's output string. Every other kind
 * drives the three-step password-reset flow of a ResetPwdFragment. Each EmailState value brings
 * one page (email entry, verification code or new password) into view with slide animations. It
 * also hides a page that isn't part of the move, resets the shown page's inputs and installs its
 * click listeners. The fragment's three binding fields must be set before any state arrives, or
 * the first access throws UninitializedPropertyAccessException.
 */
package app.framework.common;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.framework.common.ui.activitycenter.SwitchClickListener;
import app.framework.common.ui.reader.OnClickDispatcher;
import app.framework.common.ui.rewards.RewardsDialogFragment;
import app.framework.common.ui.search.DispatchingClickListener;
import app.framework.common.ui.search.result.ResultActionClickListener;
import app.framework.common.ui.settings.SettingsActionClickListener;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;

import app.ui.binding.BindEmailBinding3;
import app.ui.binding.SetPwdBinding;
import app.ui.binding.VerifyCodeBinding;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import java.util.List;

public final class UiStateObserver
implements Observer {
    /**
     * Kind 0 expects a BaseActivity owner and WorkInfo values. Any other kind expects a
     * ResetPwdFragment owner and EmailState values.
     */
    public final int kind;
    public final Object owner;

    public UiStateObserver(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity)this.owner;
                WorkInfo workInfo = (WorkInfo)object;
                int n = BaseActivity.NONE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // A null WorkInfo, or any state other than SUCCEEDED, is ignored, so running,
                // failed or cancelled work shows nothing.
                if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    // The key must match the one the worker writes into its output Data. getString
                    // returns null when the key is absent, and then nothing is shown.
                    String output = workInfo.getOutputData().getString("OUTPUT_STR");
                    if (output != null) {
                        // Kotlin's split with limit 0 keeps empty parts, so "5,30," yields three
                        // parts: "5", "30" and "".
                        List list = kotlin.text.StringsKt.split(output, new String[]{","}, false, 0);
                        // The output needs more than two parts, and the first part must not be
                        // "0". For example, "5,30,x" shows a dialog, while "5,30" and "0,30,x"
                        // show nothing.
                        if (list.size() > 2 && !Intrinsics.areEqual("0", list.get(0))) {
                            // Only the first two parts reach the dialog. It is shown through the
                            // activity's fragment manager under a fixed tag.
                            new RewardsDialogFragment((String)list.get(0), (String)list.get(1))
                                    .show(baseActivity.getSupportFragmentManager(), "VipRewardsDialog");
                        }
                    }
                }
                return;
            }
            default: {
                // The owner must be a ResetPwdFragment and each value an EmailState, or these
                // casts throw ClassCastException.
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment)this.owner;
                EmailState emailState = (EmailState)object;
                int n = ResetPwdFragment.NONE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // A null state maps to -1 and falls to the default branch, as does any state
                // without a case (ordinal + 1 gives 1 to 3). Cases 1, 2 and 3 show the email, verify-code
                // and set-password pages.
                switch (emailState == null ? -1 : emailState.ordinal() + 1) {
                    // New-password step: this page slides in from the right while the code page
                    // slides out to the left, and the email page is set to GONE.
                    case 3: {
                        SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            // Each binding is read again from the fragment before use. A null
                            // field throws UninitializedPropertyAccessException naming the
                            // property, so throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        ConstraintLayout setPwdView = setPwdBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(setPwdView, "mSetPwdRoot.root");
                        resetPwdFragment.slideInFromRight(setPwdView);
                        VerifyCodeBinding verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        ConstraintLayout verifyCodeView = verifyCodeBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(verifyCodeView, "mVerifyCodeRoot.root");
                        // The code page leaves to the left, the same direction the email page took
                        // in step 2.
                        resetPwdFragment.slideOutToLeft(verifyCodeView);
                        BindEmailBinding3 inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        View view = inputEmailBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.root");
                        // GONE (8) takes the email page out of layout, and step 1 tests for
                        // exactly this value to decide whether to animate back in. If state 3
                        // follows state 1 directly, the email page is only hidden, with no
                        // animation, while slideOutToLeft is still called on the code page.
                        view.setVisibility(8);
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        // Each time this step is reached, the complete button is made clickable
                        // and the password field takes focus.
                        setPwdBinding.btnComplete.setClickable(true);
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        setPwdBinding.editPwd.requestFocus();
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        // Any earlier password text is cleared. A null Editable is skipped.
                        Editable pwdText = setPwdBinding.editPwd.getText();
                        if (pwdText != null) {
                            pwdText.clear();
                        }
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        // Masking is reset to PasswordTransformationMethod, and the switch icon is
                        // set to ic_email_input_hide_pwd at the same time, so both start from the
                        // same state on each arrival.
                        setPwdBinding.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        setPwdBinding.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        // Both listeners are set again on each arrival. setOnClickListener
                        // replaces the listener set earlier, so repeated states don't stack
                        // handlers.
                        setPwdBinding.pwdSwitch.setOnClickListener(new DispatchingClickListener(resetPwdFragment, 7));
                        setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        setPwdBinding.btnComplete.setOnClickListener(new ResultActionClickListener(resetPwdFragment, 3));
                        break;
                    }
                    // Verification-code step: this page slides in from the right, the email page
                    // slides out to the left, and the new-password page is set to GONE.
                    case 2: {
                        VerifyCodeBinding verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        ConstraintLayout verifyCodeView = verifyCodeBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(verifyCodeView, "mVerifyCodeRoot.root");
                        resetPwdFragment.slideInFromRight(verifyCodeView);
                        BindEmailBinding3 inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        ConstraintLayout inputEmailView = inputEmailBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(inputEmailView, "mInputEmailRoot.root");
                        resetPwdFragment.slideOutToLeft(inputEmailView);
                        SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                        if (setPwdBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                            throw null;
                        }
                        View view = setPwdBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(view, "mSetPwdRoot.root");
                        view.setVisibility(8);
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // The continue button is made clickable, and the code field takes focus
                        // and has its text cleared, so each arrival starts with an empty code.
                        verifyCodeBinding.btnContinue.setClickable(true);
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        verifyCodeBinding.editEmailCode.requestFocus();
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        Editable codeText = verifyCodeBinding.editEmailCode.getText();
                        if (codeText != null) {
                            codeText.clear();
                        }
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // The highlight paint and the text paint of the code field get the same
                        // color, parsed from an ARGB hex string.
                        verifyCodeBinding.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        verifyCodeBinding.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"));
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // The description is the email_verify_code_des string formatted with the
                        // value k0_2.y returns for the fragment's emailText at the time this state
                        // arrives.
                        verifyCodeBinding.verifyCodeDes.setText(resetPwdFragment.getString(R.string.email_verify_code_des, k0_2.y(resetPwdFragment.emailText)));
                        verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                        if (verifyCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        // The continue listener is replaced on each arrival, like the listeners of
                        // the other steps.
                        verifyCodeBinding.btnContinue.setOnClickListener(new SettingsActionClickListener(resetPwdFragment, 5));
                        break;
                    }
                    // Email step: when the email page is not GONE, no animation runs, and only
                    // focus, buttons and listeners are set.
                    case 1: {
                        BindEmailBinding3 inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        View inputEmailView = inputEmailBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(inputEmailView, "mInputEmailRoot.root");
                        // Coming back from a later step: slide the email page in and the visible page out.
                        if (inputEmailView.getVisibility() == 8) {
                            inputEmailBinding = resetPwdFragment.inputEmailRoot;
                            if (inputEmailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                throw null;
                            }
                            ConstraintLayout inputEmailLayout = inputEmailBinding.rootView;
                            Intrinsics.checkNotNullExpressionValue(inputEmailLayout, "mInputEmailRoot.root");
                            // The email page returns from the left, the side step 2 sent it out
                            // to.
                            resetPwdFragment.slideInFromLeft(inputEmailLayout);
                            VerifyCodeBinding verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                            if (verifyCodeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                throw null;
                            }
                            View verifyCodeView = verifyCodeBinding.rootView;
                            Intrinsics.checkNotNullExpressionValue(verifyCodeView, "mVerifyCodeRoot.root");
                            ConstraintLayout visibleLayout;
                            // Visibility 0 is VISIBLE. If the code page is showing, it slides out.
                            // Otherwise the new-password page slides out, without its own
                            // visibility being checked.
                            if (verifyCodeView.getVisibility() == 0) {
                                verifyCodeBinding = resetPwdFragment.verifyCodeRoot;
                                if (verifyCodeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                    throw null;
                                }
                                visibleLayout = verifyCodeBinding.rootView;
                            } else {
                                SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                                if (setPwdBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                                    throw null;
                                }
                                visibleLayout = setPwdBinding.rootView;
                            }
                            Intrinsics.checkNotNullExpressionValue(visibleLayout, "if (mVerifyCodeRoot.root\u2026oot else mSetPwdRoot.root");
                            // The outgoing page leaves to the right, the reverse of the direction
                            // used by steps 2 and 3.
                            resetPwdFragment.slideOutToRight(visibleLayout);
                        }
                        inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        inputEmailBinding.editEmail.requestFocus();
                        inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        // The send-code button is made clickable on every arrival but enabled only
                        // when the email field holds text. An empty or null text disables it,
                        // while "a" enables it.
                        inputEmailBinding.btnSendCode.setClickable(true);
                        inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        View sendCode = inputEmailBinding.btnSendCode;
                        CharSequence emailText = inputEmailBinding.editEmail.getText();
                        sendCode.setEnabled(emailText != null && emailText.length() > 0);
                        inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        // The clear-text and send-code listeners are installed here as in the
                        // other steps, replacing earlier ones.
                        inputEmailBinding.clearText.setOnClickListener(new SwitchClickListener(resetPwdFragment, 29));
                        inputEmailBinding = resetPwdFragment.inputEmailRoot;
                        if (inputEmailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        inputEmailBinding.btnSendCode.setOnClickListener(new OnClickDispatcher(resetPwdFragment, 11));
                        break;
                    }
                    // States with no case, and null, change nothing on screen.
                    default: {
                        break;
                    }
                }
                return;
            }
        }
    }
}
