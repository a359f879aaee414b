/*
 * Dispatches a click to one of several unrelated screens and dialogs, chosen by the integer
 * clickType given at construction. The target object owns the behaviour and is cast to the type
 * that clickType expects. Cases 0 and 8 close dialogs and forward to their stored callbacks, 1
 * opens a web page, 2 links or unlinks an account, 3 and 5 submit a verification code through a
 * hand-built RxJava chain, 4 clears an email field, 6 goes back and 7 cancels an action dialog.
 * Each of cases 0 to 8 reports the click to the analytics auto-track helper after its work.
 */
package app.framework.common.ui.settings;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.room.a0_2;

import app.framework.common.MultiCallback;
import app.framework.common.ui.activitycenter.ActionDispatcher;
import app.framework.common.ui.payment.ResultDispatcher;
import app.framework.common.ui.profile.nickname.SwitchConsumer;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ActionDispatchConsumer;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdResponseConsumer;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdStatusConsumer;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.DialogType6;
import app.framework.common.view.actiondialog.Type2ActionDialog;

import app.dialog.LoadingDialog;
import app.ui.binding.BindAccountBinding;
import app.ui.binding.BindEmailBinding;
import app.ui.binding.VerifyCodeBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.highlight.HighlightImpl;
import group.deny.snsauth.AuthType;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import io.reactivex.Single;

import app.model.ActionDetail;

/**
 * One instance serves a single clickType for its whole life. Whoever constructs it must pair
 * clickType with a target of the matching type, or the first click fails with a
 * ClassCastException.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 select a named case; any other value falls to the default highlight handler.
     */
    public final int clickType;
    /**
     * Untyped so that one listener class can serve fragments and dialogs alike; each case casts it
     * to its own type.
     */
    public final Object target;

    public SettingsActionClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                CommonTwoDialog commonTwoDialog = (CommonTwoDialog) this.target;
                CommonTwoDialog.Companion dialogCompanion = CommonTwoDialog.Companion;
                // Kotlin's null check on the captured owner: a null target throws here before any
                // UI work.
                Intrinsics.checkNotNullParameter(commonTwoDialog, "this$0");
                // The right-button action is optional, and a missing callback still lets the
                // dialog close.
                Function0<Unit> actionListener = commonTwoDialog.getOnRightClick();
                if (actionListener != null) {
                    actionListener.invoke();
                }
                // Dismissal comes after the callback, so an exception thrown by the callback
                // leaves the dialog open.
                commonTwoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int settingsMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ExternalWebActivity.launcher launcher = ExternalWebActivity.launcher;
                Context requireContext = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Opens the privacy agreement page in the in-app web activity. requireContext
                // throws if the fragment is no longer attached.
                launcher.start(requireContext, "https://books.example/v1/main/privacy_agreement");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                int accountMarker = AccountSettingFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(accountSettingFragment, "this$0");
                ViewBinding viewBinding = accountSettingFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // A checked switch leads to the unbind dialog for "line". An unchecked switch
                // starts a new link instead.
                if (((BindAccountBinding) viewBinding).lineSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("line");
                } else {
                    // mLoadingDialog is a lateinit field, so the fragment must create it before
                    // this listener can fire; otherwise reading it throws.
                    LoadingDialog loadingDialog = accountSettingFragment.mLoadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    String string = accountSettingFragment.getString(R.string.account_linking);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_linking)");
                    // The message is set before show() so the dialog opens with the linking text.
                    loadingDialog.pendingMessage = string;
                    LoadingDialog linkingDialog = accountSettingFragment.mLoadingDialog;
                    if (linkingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    linkingDialog.show();
                    // This branch only starts the AUTH_TYPE_LINE login with the loading dialog up;
                    // the login result is handled elsewhere, through the auth manager.
                    accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_LINE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                BindEmailOrForgotPwdFragment.Companion bindEmailCompanion = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                // The entered code is copied into the fragment's verifyCode field first.
                // String.valueOf turns a null Editable into the text "null" instead of failing.
                bindEmailOrForgotPwdFragment.verifyCode = String.valueOf(bindEmailOrForgotPwdFragment.getVerifyCodeRoot().editEmailCode.getText());
                View progressView = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().continueLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(progressView, "mVerifyCodeRoot.continueLoadingProgress");
                // Visibility 0 is View.VISIBLE. The spinner and the unclickable Continue button
                // stop a second submit while the request runs.
                progressView.setVisibility(0);
                bindEmailOrForgotPwdFragment.getVerifyCodeRoot().btnContinue.setClickable(false);
                BindEmailViewModel viewModel = bindEmailOrForgotPwdFragment.getViewModel();
                String bindEmail = bindEmailOrForgotPwdFragment.email;
                String bindType = bindEmailOrForgotPwdFragment.type;
                String bindCode = bindEmailOrForgotPwdFragment.verifyCode;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(bindEmail, "email");
                Intrinsics.checkNotNullParameter(bindType, "type");
                Intrinsics.checkNotNullParameter(bindCode, "code");
                // Email, type and code are each null-checked first, so an unset email or type
                // throws before any request. The argument order passed to loginByPassword is
                // email, code, type.
                Single source = viewModel.getAccountRepository().loginByPassword(bindEmail, bindCode, bindType);
                // The chain runs MultiCallback on an error from the source, then ActionDispatcher
                // as the flat-map step, then SwitchConsumer on success of the mapped result.
                MultiCallback multiCallback = new MultiCallback(viewModel, 8);
                Objects.requireNonNull(source);
                io.reactivex.internal.operators.single.SingleDoOnError withCallback = new io.reactivex.internal.operators.single.SingleDoOnError<>(source,
                        multiCallback);
                io.reactivex.functions.Function actionDispatcher = new ActionDispatcher(viewModel, 20);
                SingleFlatMap map = new SingleFlatMap<>(withCallback, actionDispatcher);
                SwitchConsumer switchConsumer = new SwitchConsumer(viewModel, 13);
                io.reactivex.internal.operators.single.SingleDoOnSuccess withConsumer = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(map,
                        switchConsumer);
                // Turning the Single into a Completable drops the value, and onErrorComplete
                // swallows any error. The side-effect consumers above are therefore the only
                // outcome handlers, and subscribe() needs no callbacks.
                io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(withConsumer);
                io.reactivex.disposables.Disposable disposable = completable.onErrorComplete().subscribe();
                // The subscription handle is kept in the view model's disposables instead of being
                // dropped.
                viewModel.disposables.add(disposable);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                int changeEmailMarker = ChangeEmailFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                BindEmailBinding inputEmailRoot = changeEmailFragment.mInputEmailRoot;
                if (inputEmailRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                // getText may return null, and an absent Editable is simply skipped.
                Editable text = inputEmailRoot.editNewEmail.getText();
                if (text != null) {
                    text.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                int resetPwdMarker = ResetPwdFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                VerifyCodeBinding verifyCodeRoot = resetPwdFragment.verifyCodeRoot;
                if (verifyCodeRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                // verifyCodeRoot is read again and null-checked before each use. A missing binding
                // throws at the first read, before verifyCode or the UI changes.
                resetPwdFragment.verifyCode = String.valueOf(verifyCodeRoot.editEmailCode.getText());
                VerifyCodeBinding progressRoot = resetPwdFragment.verifyCodeRoot;
                if (progressRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                View resetProgressView = progressRoot.continueLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(resetProgressView, "mVerifyCodeRoot.continueLoadingProgress");
                // As in case 3, the visible spinner and the unclickable Continue button block a
                // repeated submit.
                resetProgressView.setVisibility(0);
                VerifyCodeBinding continueRoot = resetPwdFragment.verifyCodeRoot;
                if (continueRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                continueRoot.btnContinue.setClickable(false);
                // Intrinsics.areEqual is null-safe. A null resetType therefore takes the else
                // branch, where the "type" null check then throws.
                if (Intrinsics.areEqual(resetPwdFragment.resetType, "reset_email")) {
                    ResetPwdPresenter presenter = resetPwdFragment.getPresenter();
                    String resetEmail = resetPwdFragment.emailText;
                    String resetCode = resetPwdFragment.verifyCode;
                    Objects.requireNonNull(presenter);
                    Intrinsics.checkNotNullParameter(resetEmail, "email");
                    Intrinsics.checkNotNullParameter(resetCode, "code");
                    // For "reset_email" the email and code go to registerByPhone.
                    // ResetPwdStatusConsumer sees success, ResultDispatcher sees errors, and f_2
                    // is the flat-map step.
                    Single resetSource = presenter.getRepository().registerByPhone(resetEmail, resetCode);
                    ResetPwdStatusConsumer statusConsumer = new ResetPwdStatusConsumer(presenter, 0);
                    Objects.requireNonNull(resetSource);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess resetWithStatus = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(resetSource,
                            statusConsumer);
                    ResultDispatcher resultDispatcher = new ResultDispatcher(presenter, 14);
                    io.reactivex.internal.operators.single.SingleDoOnError resetWithResult = new io.reactivex.internal.operators.single.SingleDoOnError<>(resetWithStatus,
                            resultDispatcher);
                    androidx.room.f_2 roomCallback = new androidx.room.f_2(presenter, 14);
                    SingleFlatMap resetMap = new SingleFlatMap<>(resetWithResult, roomCallback);
                    io.reactivex.internal.operators.completable.CompletableFromSingle resetCompletable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(resetMap);
                    io.reactivex.disposables.Disposable resetDisposable = resetCompletable.onErrorComplete().subscribe();
                    presenter.disposables.add(resetDisposable);
                } else {
                    ResetPwdPresenter presenter = resetPwdFragment.getPresenter();
                    String resetEmail = resetPwdFragment.emailText;
                    String resetType = resetPwdFragment.resetType;
                    String resetCode = resetPwdFragment.verifyCode;
                    Objects.requireNonNull(presenter);
                    Intrinsics.checkNotNullParameter(resetEmail, "email");
                    Intrinsics.checkNotNullParameter(resetType, "type");
                    Intrinsics.checkNotNullParameter(resetCode, "code");
                    // Other reset types call loginByThirdParty with email, type and code. Here
                    // doOnError wraps doOnSuccess, so in RxJava an exception thrown by the
                    // MultiCallback success consumer also reaches ResetPwdResponseConsumer. a0_2
                    // is the flat-map step.
                    Single resetSource = presenter.getRepository().loginByThirdParty(resetEmail, resetType, resetCode);
                    io.reactivex.functions.Consumer dispatchConsumer = new MultiCallback(presenter, 12);
                    Objects.requireNonNull(resetSource);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess resetWithStatus = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(resetSource,
                            dispatchConsumer);
                    ResetPwdResponseConsumer responseConsumer = new ResetPwdResponseConsumer(presenter, 1);
                    io.reactivex.internal.operators.single.SingleDoOnError resetWithResult = new io.reactivex.internal.operators.single.SingleDoOnError<>(resetWithStatus,
                            responseConsumer);
                    a0_2 roomMapper = new a0_2(presenter, 18);
                    SingleFlatMap resetMap = new SingleFlatMap<>(resetWithResult, roomMapper);
                    io.reactivex.internal.operators.completable.CompletableFromSingle resetCompletable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(resetMap);
                    io.reactivex.disposables.Disposable resetDisposable = resetCompletable.onErrorComplete().subscribe();
                    // As in case 3, the Completable conversion and onErrorComplete leave the
                    // consumers as the only outcome handlers, and the handle is kept in the
                    // presenter's disposables.
                    presenter.disposables.add(resetDisposable);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                WalletFragment walletFragment = (WalletFragment) this.target;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                // The control acts as the back button of the hosting activity. requireActivity
                // throws if the fragment is detached.
                walletFragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                AbstractActionDialog type2ActionDialog = (Type2ActionDialog) this.target;
                Intrinsics.checkNotNullParameter(type2ActionDialog, "this$0");
                // The dialog's own cancel handling runs first. The analytics event is sent only
                // when an actionDetail is set; it carries the action id as text, the literal "2"
                // and the detail's three tracking fields.
                type2ActionDialog.onCancelClicked(view);
                ActionDetail actionDetail = type2ActionDialog.actionDetail;
                if (actionDetail != null) {
                    AnalyticsTracker.trackActionEvent(String.valueOf(actionDetail.id), "2", actionDetail.trackArg, actionDetail.trackExt, actionDetail.trackExtra);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                DialogType6 dialogType6 = (DialogType6) this.target;
                Intrinsics.checkNotNullParameter(dialogType6, "this$0");
                // The order is the reverse of case 0: the dialog is dismissed before the confirm
                // listener runs, and the listener receives the same clicked view.
                dialogType6.dismiss();
                View.OnClickListener onClickListener = dialogType6.getConfirmClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any other clickType treats target as a HighlightImpl, and this path does not
                // report to the click tracker.
                HighlightImpl.handleClick((HighlightImpl) this.target);
                return;
        }
    }
}
