/*
 * Reacts to reset-password inputs on the fragment. Branch 0 takes the loaded User and fills the
 * e-mail fields and suffix label. Any other branch enables Complete while the password text is
 * non-empty.
 */
package app.framework.common.ui.settings.email.resetpwd;

import android.view.View;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BindEmailBinding3;
import app.ui.binding.SetPwdBinding;

import app.model.User;

import io.reactivex.functions.Consumer;

public final class ResetPwdInputConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int branch;
    public final ResetPwdFragment fragment;

    public ResetPwdInputConsumer(ResetPwdFragment resetPwdFragment, int i) {
        this.branch = i;
        this.fragment = resetPwdFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                ResetPwdFragment resetPwdFragment = this.fragment;
                User user = (User) obj;
                int i = ResetPwdFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(user, "it");
                // All three values come from user.email: the raw address is stored, and emailType
                // takes the result of k0_2.emailName. The suffix label shows the result of
                // k0_2.emailDomain.
                resetPwdFragment.emailText = user.email;
                resetPwdFragment.emailType = k0_2.emailName(user.email);
                BindEmailBinding3 bindEmailBinding = resetPwdFragment.inputEmailRoot;
                if (bindEmailBinding != null) {
                    bindEmailBinding.emailSuffix.setText(k0_2.emailDomain(user.email));
                } else {
                    // The input binding must be assigned before a User arrives. If it is not, this
                    // throws and the label is left unset, although emailText and emailType were
                    // already stored.
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                return;
            }
            default: {
                ResetPwdFragment resetPwdFragment = this.fragment;
                CharSequence charSequence = (CharSequence) obj;
                int i = ResetPwdFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                if (setPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                    throw null;
                }
                View view = setPwdBinding.btnComplete;
                Intrinsics.checkNotNullExpressionValue(charSequence, "pwd");
                // The password "" disables Complete, and "a" enables it. Only length is checked,
                // so whitespace counts as input.
                view.setEnabled(charSequence.length() > 0);
                return;
            }
        }
    }
}
