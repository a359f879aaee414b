/*
 * Routes clicks from several unrelated screens through one View.OnClickListener, choosing the
 * behavior by an integer tag fixed at construction. onClick switches on the tag, casts the stored
 * target to the type that branch expects and acts on it. The branches reset a search filter, send
 * or check an email verification code, reset a password, share a link or image, go back, refresh
 * from a menu, or confirm an action dialog. Every branch except tag 0 reports the click to the
 * analytics auto-tracker after its work. Pairing a tag with a target of another type fails with a
 * ClassCastException.
 */
package app.framework.common.ui.search.result;

import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.framework.common.MultiCallback;
import app.framework.common.ads.TaggedCallback;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdErrorConsumer;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdStatusConsumer;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.share.ShareImageTarget;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.Type1ActionDialog;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.SetPwdBinding;
import app.ui.binding.VerifyCodeBinding;

import group.deny.app.analytics.AnalyticsTracker;

import com.bumptech.glide.Glide;

import io.reactivex.Completable;

import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.text.StringsKt;

import io.reactivex.Single;

import util.ToastUtils;

public final class ResultActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a specific branch; any other value falls to the default branch, which
     * expects a Type1ActionDialog.
     */
    public final int clickType;
    /**
     * The object the chosen branch acts on; its runtime type must match what the branch for
     * clickType casts to.
     */
    public final Object target;

    public ResultActionClickListener(Object obj, int clickType) {
        this.clickType = clickType;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        // Starts true and is cleared only by the share branch, when an image URL is present.
        boolean imgUrlEmpty = true;
        // Empty-string fallback for a null email text or share link, so the later trim and
        // Uri.parse calls never receive null.
        String str = "";
        switch (clickType) {
            case 0:
                // Delegates the filter reset and returns before the click tracking that every
                // other branch does.
                SearchFilterLayout.onResetClick((SearchFilterLayout) this.target, view);
                return;
            case 1:
                BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                // Throws if the target is null, before any view is touched.
                Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                Editable text = bindEmailOrForgotPwdFragment.getInputMailRoot().editEmail.getText();
                if (text != null) {
                    String textString = text.toString();
                    if (textString != null) {
                        str = textString;
                    }
                }
                // The input is trimmed before both the k0_2.F check and storing, so "  x " is
                // checked and saved as "x".
                if (k0_2.F(StringsKt.trim(str).toString())) {
                    bindEmailOrForgotPwdFragment.email = StringsKt.trim(str).toString();
                    View loadingView = bindEmailOrForgotPwdFragment.getInputMailRoot().emailLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "mInputEmailRoot.emailLoadingProgress");
                    // 0 is View.VISIBLE, which shows the progress indicator while the code is
                    // being sent.
                    loadingView.setVisibility(0);
                    bindEmailOrForgotPwdFragment.getInputMailRoot().sendStatus.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_sending_code));
                    // Disables the send button so repeated taps do not start more requests;
                    // nothing in this handler turns it back on.
                    bindEmailOrForgotPwdFragment.getInputMailRoot().btnSendCode.setClickable(false);
                    // The request carries the trimmed email just stored on the fragment, together
                    // with the fragment's type.
                    bindEmailOrForgotPwdFragment.getViewModel().sendVerifyCode(bindEmailOrForgotPwdFragment.email, bindEmailOrForgotPwdFragment.type);
                } else {
                    // When the input is rejected, no request is sent; the field gets the error
                    // background and a toast explains why.
                    bindEmailOrForgotPwdFragment.getInputMailRoot().editEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    ToastUtils.showToast(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_email_invalid));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                int changeEmailDefaultCount = ChangeEmailFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                VerifyCodeBinding verifyCodeBinding = changeEmailFragment.mVerifyCodeRoot;
                if (verifyCodeBinding == null) {
                    // Reached only when the binding is null. If Intrinsics.throwUninitializedPropertyAccessException returns normally, throw
                    // null ends the click with a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                // String.valueOf turns a null text into the string "null", so the stored code is
                // never null.
                changeEmailFragment.verifyCode = String.valueOf(verifyCodeBinding.editEmailCode.getText());
                VerifyCodeBinding verifyCodeBinding2 = changeEmailFragment.mVerifyCodeRoot;
                if (verifyCodeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                View continueLoadingView = verifyCodeBinding2.continueLoadingProgress;
                Intrinsics.checkNotNullExpressionValue(continueLoadingView, "mVerifyCodeRoot.continueLoadingProgress");
                continueLoadingView.setVisibility(0);
                VerifyCodeBinding verifyCodeBinding3 = changeEmailFragment.mVerifyCodeRoot;
                if (verifyCodeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                // The continue button is disabled so the code is not submitted again while it is
                // being verified.
                verifyCodeBinding3.btnContinue.setClickable(false);
                // Verify the code and keep the resulting subscription in the view model.
                ChangeEmailViewModel changeEmailViewModel = changeEmailFragment.getViewModel();
                String currentEmail = changeEmailFragment.currentEmail;
                String verifyCode = changeEmailFragment.verifyCode;
                // registerByPhone is the account service's change-email request (user.set_email): it checks
                // the code sent to the address being switched to and moves the account onto it.
                Single verifySingle = changeEmailViewModel.getRepository().registerByPhone(currentEmail, verifyCode);
                // The view model and a numeric tag are passed to each callback object; the tag
                // values are not interpreted here.
                MultiCallback multiCallback = new MultiCallback(changeEmailViewModel, 10);
                io.reactivex.internal.operators.single.SingleDoOnSuccess callbackSingle = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(verifySingle,
                        multiCallback);
                // Order matters here. The success callback runs first. The error callback sits
                // upstream of the flatMap, so it sees failures of the request and of the success
                // callback, but not of the flatMap stage.
                TaggedCallback taggedCallback = new TaggedCallback(changeEmailViewModel, 15);
                io.reactivex.internal.operators.single.SingleDoOnError taggedSingle = new io.reactivex.internal.operators.single.SingleDoOnError<>(callbackSingle,
                        taggedCallback);
                TaggedCallback flatMapper = new TaggedCallback(changeEmailViewModel, 19);
                SingleFlatMap flatMap = new SingleFlatMap(taggedSingle, flatMapper);
                // Converting to a Completable drops the flatMap result, leaving only completion or
                // failure.
                Completable verifyCompletable = new CompletableFromSingle<>(flatMap);
                // onErrorComplete turns any failure into completion, so subscribe() needs no error
                // handler and errors surface only through the callbacks above.
                Disposable verifyDisposable = verifyCompletable.onErrorComplete().subscribe();
                // Kept with the view model so this request can be disposed together with the
                // model's other subscriptions.
                changeEmailViewModel.disposables.add(verifyDisposable);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                int resetPwdMode = ResetPwdFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                // The binding is re-read and null-checked before each use; a null binding ends the
                // click with an exception.
                SetPwdBinding setPwdBinding = resetPwdFragment.setPwdRoot;
                if (setPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                    throw null;
                }
                // Read once and reused for both the k0_2.J check and the reset request; a null
                // text becomes "null".
                String password = String.valueOf(setPwdBinding.editPwd.getText());
                if (k0_2.J(password)) {
                    SetPwdBinding setPwdBinding2 = resetPwdFragment.setPwdRoot;
                    if (setPwdBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    View completeLoadingView = setPwdBinding2.completeLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(completeLoadingView, "mSetPwdRoot.completeLoadingProgress");
                    completeLoadingView.setVisibility(0);
                    SetPwdBinding setPwdBinding3 = resetPwdFragment.setPwdRoot;
                    if (setPwdBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    setPwdBinding3.btnComplete.setClickable(false);
                    // Reset the password and keep the resulting subscription in the presenter.
                    ResetPwdPresenter resetPwdPresenter = resetPwdFragment.getPresenter();
                    String email = resetPwdFragment.emailText;
                    String code = resetPwdFragment.verifyCode;
                    String type = resetPwdFragment.resetType;
                    Single resetSingle = resetPwdPresenter.getRepository().resetPassword(email, code, password, type);
                    // On success the ResetPwdErrorConsumer instance runs, and on failure the
                    // ResetPwdStatusConsumer instance; both receive the presenter.
                    ResetPwdErrorConsumer statusConsumer = new ResetPwdErrorConsumer(resetPwdPresenter, 1);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess statusSingle = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(resetSingle,
                            statusConsumer);
                    ResetPwdStatusConsumer errorConsumer = new ResetPwdStatusConsumer(resetPwdPresenter, 1);
                    io.reactivex.internal.operators.single.SingleDoOnError errorSingle = new io.reactivex.internal.operators.single.SingleDoOnError<>(statusSingle,
                            errorConsumer);
                    Completable resetCompletable = new CompletableFromSingle<>(errorSingle);
                    // Failures are swallowed after the error consumer has seen them, and the
                    // presenter holds the disposable.
                    Disposable resetDisposable = resetCompletable.onErrorComplete().subscribe();
                    resetPwdPresenter.disposables.add(resetDisposable);
                } else {
                    SetPwdBinding setPwdBinding4 = resetPwdFragment.setPwdRoot;
                    if (setPwdBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    // For an invalid password, no request is sent, the field gets the error
                    // background and a toast is shown; the click tracking below still runs.
                    setPwdBinding4.editPwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    ToastUtils.showToast(resetPwdFragment.requireContext(), resetPwdFragment.getString(R.string.email_pwd_invalid));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion companion2 = ShareDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                String linkUrl = shareDialogFragment.getLinkUrl();
                // Three outcomes are possible. A non-empty link is shared at once. With no link
                // but an image URL, the image is loaded first. With neither, an empty link is
                // shared.
                if ((linkUrl == null || linkUrl.length() == 0) == true) {
                    String imgUrl = shareDialogFragment.getImgUrl();
                    if (imgUrl != null && imgUrl.length() != 0) {
                        imgUrlEmpty = false;
                    }
                    if (imgUrlEmpty == false) {
                        String imgUrl2 = shareDialogFragment.getImgUrl();
                        // Re-asserts the URL read again from the fragment, which already passed
                        // the emptiness check above.
                        Intrinsics.checkNotNull(imgUrl2);
                        shareDialogFragment.getLoadingDialog().show();
                        // The dialog stays open behind a loading indicator, and the loaded bitmap
                        // goes to a ShareImageTarget built on the fragment.
                        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = Glide.with(shareDialogFragment).asBitmap().load(imgUrl2);
                        requestBuilder.into(new ShareImageTarget(shareDialogFragment));
                    } else {
                        // With the link null or empty, str stays "", so the share content gets
                        // Uri.parse("") as its URL.
                        shareDialogFragment.dismiss();
                        String titleText = shareDialogFragment.getTitleText();
                        Intrinsics.checkNotNullExpressionValue(titleText, "title");
                        String linkUrl2 = shareDialogFragment.getLinkUrl();
                        if (linkUrl2 != null) {
                            str = linkUrl2;
                        }
                        ShareLinkContent.Builder titleBuilder = new ShareLinkContent.Builder();
                        // The title becomes the share quote and the link becomes the content URL.
                        titleBuilder.setQuote(titleText);
                        titleBuilder.setContentUrl(Uri.parse(str));
                        ShareLinkContent titleContent = titleBuilder.build();
                        new ShareDialog(shareDialogFragment).show(titleContent);
                    }
                } else {
                    // This picker is dismissed before the share dialog is shown.
                    shareDialogFragment.dismiss();
                    String titleText2 = shareDialogFragment.getTitleText();
                    Intrinsics.checkNotNullExpressionValue(titleText2, "title");
                    String linkUrl3 = shareDialogFragment.getLinkUrl();
                    Intrinsics.checkNotNull(linkUrl3);
                    ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
                    linkBuilder.setQuote(titleText2);
                    linkBuilder.setContentUrl(Uri.parse(linkUrl3));
                    ShareLinkContent linkContent = linkBuilder.build();
                    new ShareDialog(shareDialogFragment).show(linkContent);
                    // The link is parsed again to test its path; String.valueOf makes a null path
                    // the string "null", which never equals the fixed path.
                    Uri shareUri = Uri.parse(shareDialogFragment.getLinkUrl());
                    if (Intrinsics.areEqual(String.valueOf(shareUri.getPath()), "//v1/h5/enjoy/novelcat_share_write.html")) {
                        String queryParameter = shareUri.getQueryParameter("author_user_id");
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) this.target;
                BatchSubscribeLogFragment.Companion companion3 = BatchSubscribeLogFragment.Companion;
                Intrinsics.checkNotNullParameter(batchSubscribeLogFragment, "this$0");
                ComponentActivity activity = batchSubscribeLogFragment.getActivity();
                if (activity != null) {
                    // Back is pressed only when the fragment is attached to an activity; otherwise
                    // the click is just tracked.
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
                int subscribeRecordZero = SubscribeRecordFragment.ZERO;
                Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
                ComponentActivity activity2 = subscribeRecordFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                MenuDialog menuDialog = (MenuDialog) this.target;
                int menuDefaultValue = MenuDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                Function1 onActionSelected = menuDialog.onActionSelected;
                if (onActionSelected != null) {
                    // The callback may be unset; the dialog is dismissed either way.
                    onActionSelected.invoke(Action.REFRESH);
                }
                menuDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any unlisted clickType lands here; the target is cast to Type1ActionDialog and
                // its confirm handler gets the clicked view.
                AbstractActionDialog abstractActionDialog = (Type1ActionDialog) this.target;
                Intrinsics.checkNotNullParameter(abstractActionDialog, "this$0");
                abstractActionDialog.onConfirmClicked(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
