/*
 * Keeps the change-email screen's two panels in step with each EmailState value pushed to the
 * fragment. The first state shows the e-mail input panel and the second shows the
 * code-verification panel; any other value, or null, leaves the screen as it is. Each transition
 * slides one panel in and the other out, moves focus, resets the step's fields and installs fresh
 * click listeners. Every view it touches is reached through the fragment's mInputEmailRoot and
 * mVerifyCodeRoot bindings. Both must be assigned before the first state arrives, or the update
 * stops with an UninitializedPropertyAccessException.
 */
package app.framework.common.ui.settings.email.changeemail;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.search.DispatchingClickListener;
import app.framework.common.ui.search.result.ResultActionClickListener;
import app.framework.common.ui.settings.SettingsActionClickListener;
import app.framework.common.ui.settings.email.EmailState;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.VerifyCodeBinding;

/**
 * Holds only the fragment. Each step re-reads the binding fields from it instead of caching them,
 * so an update after the bindings are replaced uses the current views.
 */
public final class ChangeEmailStateObserver implements Observer {
    public final ChangeEmailFragment fragment;

    public ChangeEmailStateObserver(ChangeEmailFragment changeEmailFragment) {
        this.fragment = changeEmailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangeEmailFragment changeEmailFragment = this.fragment;
        EmailState emailState = (EmailState) obj;
        int i = ChangeEmailFragment.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
        // Null becomes -1 and each constant becomes its ordinal plus one. So 1 is the first
        // EmailState constant, handled by the else branch below, and 2 is the second. Any other
        // result matches neither test, and the method returns without changing a view.
        int i2 = emailState == null ? -1 : emailState.ordinal() + 1;
        if (i2 != 1) {
            if (i2 == 2) {
                // Every binding read below is null-checked. A null field reaches
                // Intrinsics.throwUninitializedPropertyAccessException, which throws an exception
                // naming the property, so the throw null after it never runs.
                VerifyCodeBinding verifyCodeBinding = changeEmailFragment.mVerifyCodeRoot;
                if (verifyCodeBinding != null) {
                    ConstraintLayout constraintLayout = verifyCodeBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mVerifyCodeRoot.root");
                    // The verify panel slides in from the right while the input panel slides out
                    // to the left. Unlike the first-state branch, this runs on every entry,
                    // whatever the panels' current visibility.
                    changeEmailFragment.slideInFromRight(constraintLayout);
                    BindEmailBinding changeEmailFragment2 = changeEmailFragment.mInputEmailRoot;
                    if (changeEmailFragment2 != null) {
                        ConstraintLayout constraintLayout2 = changeEmailFragment2.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mInputEmailRoot.root");
                        changeEmailFragment.slideOutToLeft(constraintLayout2);
                        VerifyCodeBinding verifyCodeBinding2 = changeEmailFragment.mVerifyCodeRoot;
                        if (verifyCodeBinding2 != null) {
                            // Focus goes to the code field and Continue is made clickable again,
                            // so a code can be submitted as soon as the panel appears.
                            verifyCodeBinding2.editEmailCode.requestFocus();
                            VerifyCodeBinding verifyCodeBinding3 = changeEmailFragment.mVerifyCodeRoot;
                            if (verifyCodeBinding3 != null) {
                                verifyCodeBinding3.btnContinue.setClickable(true);
                                VerifyCodeBinding verifyCodeBinding4 = changeEmailFragment.mVerifyCodeRoot;
                                if (verifyCodeBinding4 != null) {
                                    // Any code typed on an earlier visit is cleared. A null
                                    // Editable is skipped because there is nothing to clear.
                                    Editable text = verifyCodeBinding4.editEmailCode.getText();
                                    if (text != null) {
                                        text.clear();
                                    }
                                    VerifyCodeBinding verifyCodeBinding5 = changeEmailFragment.mVerifyCodeRoot;
                                    if (verifyCodeBinding5 != null) {
                                        // The highlight and the text paint are both set to the
                                        // same fixed colour parsed from a literal. Every entry to
                                        // this step resets any other colour the code field was
                                        // given.
                                        verifyCodeBinding5.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                                        VerifyCodeBinding verifyCodeBinding6 = changeEmailFragment.mVerifyCodeRoot;
                                        if (verifyCodeBinding6 != null) {
                                            verifyCodeBinding6.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"));
                                            VerifyCodeBinding verifyCodeBinding7 = changeEmailFragment.mVerifyCodeRoot;
                                            if (verifyCodeBinding7 != null) {
                                                // The description is the formatted string
                                                // email_verify_code_des, filled with the result of
                                                // k0_2.y applied to the fragment's currentEmail.
                                                verifyCodeBinding7.verifyCodeDes.setText(changeEmailFragment.getString(R.string.email_verify_code_des, k0_2.y(changeEmailFragment.currentEmail)));
                                                VerifyCodeBinding verifyCodeBinding8 = changeEmailFragment.mVerifyCodeRoot;
                                                if (verifyCodeBinding8 != null) {
                                                    // setOnClickListener replaces any earlier listener,
                                                    // so coming back to this step never stacks handlers
                                                    // on Continue.
                                                    verifyCodeBinding8.btnContinue.setOnClickListener(new ResultActionClickListener(changeEmailFragment, 2));
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
        } else {
            // First-state branch: the e-mail input step, reached on first display or when the flow
            // returns from verification.
            BindEmailBinding bindEmailBinding2 = changeEmailFragment.mInputEmailRoot;
            if (bindEmailBinding2 != null) {
                View view = bindEmailBinding2.rootView;
                Intrinsics.checkNotNullExpressionValue(view, "mInputEmailRoot.root");
                // 8 is View.GONE. The panels are slid (input in from the left, verify out to the
                // right) only when the input panel is hidden. If the input panel is already on
                // screen, no animation runs and only the field and button setup below happens.
                if (view.getVisibility() == 8) {
                    BindEmailBinding bindEmailBinding3 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding3 != null) {
                        ConstraintLayout constraintLayout3 = bindEmailBinding3.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mInputEmailRoot.root");
                        changeEmailFragment.slideInFromLeft(constraintLayout3);
                        VerifyCodeBinding verifyCodeBinding9 = changeEmailFragment.mVerifyCodeRoot;
                        if (verifyCodeBinding9 != null) {
                            ConstraintLayout constraintLayout4 = verifyCodeBinding9.rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mVerifyCodeRoot.root");
                            changeEmailFragment.slideOutToRight(constraintLayout4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                }
                BindEmailBinding bindEmailBinding4 = changeEmailFragment.mInputEmailRoot;
                if (bindEmailBinding4 != null) {
                    // Focus and Send Code clickability are restored every time this state arrives,
                    // whether or not the panels were animated.
                    bindEmailBinding4.editCurrentEmail.requestFocus();
                    BindEmailBinding bindEmailBinding5 = changeEmailFragment.mInputEmailRoot;
                    if (bindEmailBinding5 != null) {
                        bindEmailBinding5.btnSendCode.setClickable(true);
                        BindEmailBinding bindEmailBinding6 = changeEmailFragment.mInputEmailRoot;
                        if (bindEmailBinding6 != null) {
                            View button = bindEmailBinding6.btnSendCode;
                            // Enabled only when both e-mail fields are filled in.
                            boolean z = false;
                            if (String.valueOf(bindEmailBinding6.editNewEmail.getText()).length() > 0) {
                                BindEmailBinding bindEmailBinding7 = changeEmailFragment.mInputEmailRoot;
                                if (bindEmailBinding7 != null) {
                                    if (String.valueOf(bindEmailBinding7.editCurrentEmail.getText()).length() > 0) {
                                        z = true;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                    throw null;
                                }
                            }
                            button.setEnabled(z);
                            BindEmailBinding bindEmailBinding8 = changeEmailFragment.mInputEmailRoot;
                            if (bindEmailBinding8 != null) {
                                // Both listeners are reinstalled on each entry, replacing earlier
                                // ones. The number passed to each constructor is handed to that
                                // listener as given.
                                bindEmailBinding8.clearEmail.setOnClickListener(new SettingsActionClickListener(changeEmailFragment, 4));
                                BindEmailBinding bindEmailBinding9 = changeEmailFragment.mInputEmailRoot;
                                if (bindEmailBinding9 != null) {
                                    bindEmailBinding9.btnSendCode.setOnClickListener(new DispatchingClickListener(changeEmailFragment, 6));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
        }
    }
}
