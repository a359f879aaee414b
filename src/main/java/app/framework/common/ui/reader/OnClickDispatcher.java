/*
 * Routes a click to one of many actions across reader, rewards, search, settings, web and dialog
 * screens. The action is chosen by the integer type given at construction, and target holds the
 * object that action works on. Each branch casts target to the class it expects, so a type paired
 * with the wrong target throws ClassCastException. Any type outside 0 to 15 reaches the default
 * branch. Every branch reports the click to the Sensors Data auto-tracker after its own action has
 * run.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.model.ActionDetail;

import app.framework.common.ui.activitycenter.ActivityCenterCallback;
import app.framework.common.ui.reader.dialog.end.RateDialog;
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem;
import app.framework.common.ui.rewards.epoxy.MissionAdItem;
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.account.UnbindConfirmDialog;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.share.ShareDialogFragment;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.ExternalWebFragment;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.Type1ActionDialog;
import app.framework.common.view.actiondialog.Type5ActionDialog;

import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.WebViewBinding;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.platform_api.PlatformCallback;

import app.model.User;

import util.ToastUtils;

public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; values other than 0 to 15, negatives included, go to the default
     * branch.
     */
    public final int type;
    /**
     * Cast separately in each branch; the bulk unlock branch does not use it.
     */
    public final Object target;

    public OnClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ReaderSettingView settingView = (ReaderSettingView) target;
                    ReaderSettingView.MenuEventListener listener = settingView.menuListener;
                    // With no menu listener attached, the click is only tracked.
                    if (listener != null) {
                        listener.onModeClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    AppEventsLogger logger = Analytics.mFbLogger;
                    // Bulk unlock clicks go to two analytics sinks, both read from static fields
                    // of Analytics: the Facebook event logger with no parameters, and the platform
                    // callback.
                    logger.logEvent("unlock_bulk_click", null);
                    PlatformCallback analytics = Analytics.mAnalytics;
                    analytics.onBulkUnlockClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    RateDialog dialog = (RateDialog) target;
                    // The chosen score is submitted before the dialog is dismissed.
                    dialog.mBinding.bookScore.submitScore();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    EndBookGiftShareItem item = (EndBookGiftShareItem) target;
                    // Passes the fixed value 20 to the item's listener.
                    item.getListener().invoke(20);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    MissionAdItem item = (MissionAdItem) target;
                    ActivityCenterCallback listener = item.adClickedListener;
                    if (listener != null) {
                        // When no ad listener is set, the click is only tracked.
                        listener.onWatchAd();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                {
                    MissionToActiveCenterItem item = (MissionToActiveCenterItem) target;
                    if (item.getToActiveCenterListener() != null) {
                        // The listener getter is read twice, once for the null test and once to
                        // invoke it.
                        item.getToActiveCenterListener().invoke();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    SearchResultFragment fragment = (SearchResultFragment) target;
                    // Runs the search again with the keyword stored on the fragment.
                    fragment.getViewModel().search(fragment.keyword);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 7:
                {
                    Fragment fragment = (SettingsFragment) target;
                    // A detached fragment has no activity; in that case nothing is navigated and
                    // the click is only tracked.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 8:
                {
                    AccountSettingFragment fragment = (AccountSettingFragment) target;
                    User user = fragment.mUser;
                    // A verified, non-empty e-mail can be changed; otherwise one has to be bound first
                    if (user.emailVerify && user.email.length() > 0) {
                        Context context = fragment.requireContext();
                        context.startActivity(new Intent(context, ChangeEmailActivity.class));
                    } else {
                        Context context = fragment.requireContext();
                        // The bind screen learns its mode from the type_key_code_type extra, which
                        // is set to bind.
                        Intent intent = new Intent(context, BindEmailOrForgotPwdActivity.class);
                        intent.putExtra("type_key_code_type", "bind");
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                {
                    UnbindConfirmDialog dialog = (UnbindConfirmDialog) target;
                    // Only closes the dialog; no unbind step is taken from this button.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 10:
                {
                    BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) target;
                    // The verify code request is sent first and then the resend countdown starts,
                    // on every click.
                    fragment.getViewModel().sendVerifyCode(fragment.email, fragment.type);
                    fragment.resendTimer.start();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 11:
                {
                    ResetPwdFragment fragment = (ResetPwdFragment) target;
                    Editable text = fragment.inputEmailRoot.editEmail.getText();
                    String input;
                    // A field with no text is treated as an empty string.
                    if (text == null || (input = text.toString()) == null) {
                        input = "";
                    }
                    // Only leading and trailing spaces are ignored; letter case must match the
                    // current email exactly.
                    if (kotlin.text.StringsKt.trim(input).toString().equals(fragment.getCurrentEmail())) {
                        View progress = fragment.inputEmailRoot.emailLoadingProgress;
                        // On a match the progress indicator is made visible, the send button stops
                        // taking clicks and the status line shows the sending text, all before the
                        // request is made with the fragment's resetType.
                        progress.setVisibility(0);
                        fragment.inputEmailRoot.btnSendCode.setClickable(false);
                        fragment.inputEmailRoot.sendStatus.setText(fragment.getString(R.string.email_sending_code));
                        fragment.getPresenter().sendVerifyCode(fragment.getCurrentEmail(), fragment.resetType);
                    } else {
                        // A mismatch only shows a toast and sends nothing.
                        ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.email_enter_email_incorrect));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 12:
                {
                    ShareDialogFragment dialog = (ShareDialogFragment) target;
                    // Closes the share dialog with no further action.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 13:
                {
                    // Reloads the page currently shown in the fragment's web view.
                    ExternalWebFragment fragment = (ExternalWebFragment) target;
                    ((WebViewBinding) fragment.binding).webView.reload();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 14:
                {
                    MenuDialog dialog = (MenuDialog) target;
                    if (dialog.onActionSelected != null) {
                        // The report entry is forwarded as Action.REPORT only when a selection
                        // callback is set.
                        dialog.onActionSelected.invoke(Action.REPORT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 15:
                {
                    AbstractActionDialog dialog = (Type1ActionDialog) target;
                    // The dialog's confirm handling runs first. The action dialog click is tracked
                    // only when actionDetail is set, with its id turned into a string and the
                    // fixed string 2 passed alongside.
                    dialog.onConfirmClicked(view);
                    ActionDetail detail = dialog.actionDetail;
                    if (detail != null) {
                        AnalyticsTracker.trackActionDialogClick(String.valueOf(detail.id), "2", detail.trackArg, detail.trackExt, detail.trackExtra);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    Type5ActionDialog dialog = (Type5ActionDialog) target;
                    // The dialog is dismissed before its confirm listener receives the same
                    // clicked view.
                    dialog.dismiss();
                    View.OnClickListener listener = dialog.getConfirmClickListener();
                    listener.onClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
