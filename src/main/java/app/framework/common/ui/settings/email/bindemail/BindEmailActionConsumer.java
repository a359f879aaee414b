/*
 * Reacts to two streams for the bind email or forgot password fragment. Kind 0 takes a Long tick
 * and moves focus to the email field with the soft keyboard raised. Any other kind takes a String
 * and closes the host activity. The cast items are never read, so only their arrival matters.
 */
package app.framework.common.ui.settings.email.bindemail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import group.deny.app.util.MarketUtils;

import io.reactivex.functions.Consumer;

public final class BindEmailActionConsumer implements Consumer {
    // 0: focus the email input, otherwise: close the screen
    public final int kind;
    public final BindEmailOrForgotPwdFragment fragment;

    public BindEmailActionConsumer(BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment, int i) {
        this.kind = i;
        this.fragment = bindEmailOrForgotPwdFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = this.fragment;
                Long l = (Long) obj;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // Focus is requested before the keyboard is shown so that typed input goes into
                // the email field.
                bindEmailOrForgotPwdFragment.getInputMailRoot().editEmail.requestFocus();
                MarketUtils.setSoftInputVisible(bindEmailOrForgotPwdFragment.getInputMailRoot().editEmail, true);
                return;
            default:
                Fragment fragment = this.fragment;
                String str = (String) obj;
                BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached, so a late item
                // after detachment surfaces as an exception.
                fragment.requireActivity().finish();
                return;
        }
    }
}
