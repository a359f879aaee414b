/*
 * Drives the three-step page flow of the bind email or reset password fragment from EmailState
 * changes. The state's ordinal plus one picks the step: 1 is the email input page, 2 the verify
 * code page and 3 the set password page. Null maps to -1 and, like any other value, changes
 * nothing. Each step slides its page in, slides out or hides the others, resets its inputs and
 * installs fresh click listeners, so entering a step again leaves its page in a known state. Texts
 * depend on whether the fragment's type equals "bind".
 */
package app.framework.common.ui.settings.email.bindemail;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.reader.dialog.comment.ClickRouter;
import app.framework.common.ui.search.DispatchingClickListener;
import app.framework.common.ui.search.result.ResultActionClickListener;
import app.framework.common.ui.search.result.ResultClickHandler;
import app.framework.common.ui.settings.SettingsActionClickListener;
import app.framework.common.ui.settings.email.EmailState;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

public final class BindEmailStateObserver implements Observer {
    public final BindEmailOrForgotPwdFragment fragment;

    public BindEmailStateObserver(BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment) {
        this.fragment = bindEmailOrForgotPwdFragment;
    }

    // Switches between the input email, verify code and set password pages.
    @Override
    public final void onChanged(Object obj) {
        ConstraintLayout constraintLayout;
        BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = this.fragment;
        EmailState emailState = (EmailState) obj;
        BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
        Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
        // For example, the second constant has ordinal 1, which gives i = 2 and selects the verify
        // code branch at the bottom.
        int i = emailState == null ? -1 : emailState.ordinal() + 1;
        if (i == 1) {
            View view = bindEmailOrForgotPwdFragment.getInputMailRoot().rootView;
            Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.root");
            // The slide runs only when the email page is GONE, that is, when coming back from a
            // later step. On first entry the page is already visible and nothing animates.
            if (view.getVisibility() == 8) {
                ConstraintLayout constraintLayout2 = bindEmailOrForgotPwdFragment.getInputMailRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mInputEmailRoot.root");
                bindEmailOrForgotPwdFragment.slideInFromLeft(constraintLayout2);
                View view2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(view2, "mVerifyCodeRoot.root");
                // The page slid out is the verify code page if it is VISIBLE; otherwise the set
                // password page is taken to be the one showing.
                if (view2.getVisibility() == 0) {
                    constraintLayout = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                } else {
                    constraintLayout = bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
                }
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "if (mVerifyCodeRoot.root…oot else mSetPwdRoot.root");
                bindEmailOrForgotPwdFragment.slideOutToRight(constraintLayout);
            }
            // Only the exact type "bind" gets the bind description. Any other type, including
            // null, which areEqual accepts, gets the reset password text.
            if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.type, "bind")) {
                bindEmailOrForgotPwdFragment.getInputMailRoot().bindEmailDes.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_enter_your_email_des));
            } else {
                bindEmailOrForgotPwdFragment.getInputMailRoot().bindEmailDes.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_enter_your_email_des_reset_pwd));
            }
            // Listeners are set again on every entry to this step, replacing earlier ones. The
            // number passed picks the action inside each dispatching listener class.
            bindEmailOrForgotPwdFragment.getInputMailRoot().clearText.setOnClickListener(new DispatchingClickListener(bindEmailOrForgotPwdFragment, 5));
            View sendCodeView = bindEmailOrForgotPwdFragment.getInputMailRoot().btnSendCode;
            CharSequence emailText = bindEmailOrForgotPwdFragment.getInputMailRoot().editEmail.getText();
            // A null or empty field leaves the send code button disabled, for example on first
            // entry with nothing typed.
            boolean z = false;
            if (emailText != null) {
                if (emailText.length() > 0) {
                    z = true;
                }
            }
            sendCodeView.setEnabled(z);
            bindEmailOrForgotPwdFragment.getInputMailRoot().btnSendCode.setOnClickListener(new ResultActionClickListener(bindEmailOrForgotPwdFragment, 1));
        } else if (i != 2) {
            if (i == 3) {
                ConstraintLayout constraintLayout3 = bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mSetPwdRoot.root");
                bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout3);
                ConstraintLayout constraintLayout4 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mVerifyCodeRoot.root");
                bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout4);
                View view3 = bindEmailOrForgotPwdFragment.getInputMailRoot().rootView;
                Intrinsics.checkNotNullExpressionValue(view3, "mInputEmailRoot.root");
                // The email page is hidden outright rather than animated, so only the verify code
                // page slides left as the set password page enters.
                view3.setVisibility(8);
                // The complete button is made clickable again on each entry, so a new attempt is
                // possible after an earlier submit.
                bindEmailOrForgotPwdFragment.getSetPwdRoot().btnComplete.setClickable(true);
                if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.type, "bind")) {
                    View view4 = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdDes;
                    Intrinsics.checkNotNullExpressionValue(view4, "mSetPwdRoot.setPwdDes");
                    view4.setVisibility(0);
                    bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdTitle.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_pwd));
                } else {
                    View view5 = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdDes;
                    Intrinsics.checkNotNullExpressionValue(view5, "mSetPwdRoot.setPwdDes");
                    view5.setVisibility(8);
                    bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdTitle.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_new_pwd));
                }
                // The password field is focused, cleared, masked and paired with the hide icon on
                // every entry, so earlier input or a revealed password does not carry over.
                bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.requestFocus();
                Editable text = bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.getText();
                if (text != null) {
                    text.clear();
                }
                bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                bindEmailOrForgotPwdFragment.getSetPwdRoot().pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                bindEmailOrForgotPwdFragment.getSetPwdRoot().pwdSwitch.setOnClickListener(new ResultClickHandler(bindEmailOrForgotPwdFragment, 3));
                bindEmailOrForgotPwdFragment.getSetPwdRoot().btnComplete.setOnClickListener(new ClickRouter(bindEmailOrForgotPwdFragment, 8));
            }
        } else {
            // Verify code step: this page enters from the right while the email page leaves to the
            // left.
            ConstraintLayout constraintLayout5 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "mVerifyCodeRoot.root");
            bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout5);
            ConstraintLayout constraintLayout6 = bindEmailOrForgotPwdFragment.getInputMailRoot().rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout6, "mInputEmailRoot.root");
            bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout6);
            View view6 = bindEmailOrForgotPwdFragment.getSetPwdRoot().rootView;
            Intrinsics.checkNotNullExpressionValue(view6, "mSetPwdRoot.root");
            // The set password page is hidden directly, so only the incoming and outgoing pages
            // animate.
            view6.setVisibility(8);
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().btnContinue.setClickable(true);
            // The code field is focused and cleared, and both paint colors are reset, undoing any
            // error coloring from a previous attempt.
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().editEmailCode.requestFocus();
            Editable text2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().editEmailCode.getText();
            if (text2 != null) {
                text2.clear();
            }
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"));
            // The description is formatted with a value derived from the fragment's email field.
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().verifyCodeDes.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_verify_code_des, k0_2.y(bindEmailOrForgotPwdFragment.email)));
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().btnContinue.setOnClickListener(new SettingsActionClickListener(bindEmailOrForgotPwdFragment, 3));
        }
    }
}
