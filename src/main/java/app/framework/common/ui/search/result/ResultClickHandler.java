/*
 * Dispatches clicks from several screens by an integer tag given at construction, casting the
 * stored target to the type each branch expects. The branches open or refresh the search filter
 * panel, link or unlink a social account, and confirm dialogs. Others toggle password visibility,
 * go back, accept the privacy agreement and launch home, or log an action dialog's event and
 * forward its cancel. The whole switch runs inside a try whose catch rethrows any Throwable
 * through sneakyThrow, so the checked exception from JSONObject.put needs no declaration. Every
 * branch but the default reports the click to the analytics auto-tracker.
 */
package app.framework.common.ui.search.result;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.account.UnbindConfirmDialog;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.PrivacyAgreementFragment;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.Type5ActionDialog;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.ui.binding.BindAccountBinding;

import app.dialog.ExitDialogFragment;
import app.dialog.LoadingDialog;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.highlight.HighlightImpl;
import group.deny.snsauth.AuthType;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import app.di.ServiceLocator;

import app.model.ActionDetail;

import org.json.JSONObject;

public final class ResultClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 9 pick a branch; anything else goes to the HighlightImpl default.
     */
    public final int clickType;
    /**
     * Must be of the type the chosen branch casts to, or the cast throws.
     */
    public final Object target;

    public ResultClickHandler(Object obj, int clickType) {
        this.clickType = clickType;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The click tracker call at the end of each branch is inside the try, so its
            // exceptions are rethrown the same way.
            int clickType = this.clickType;
            switch (clickType) {
                case 0:
                    SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                    SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                    Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                    // A panel with no parent has never been added, so it is attached full-screen
                    // (-1 is MATCH_PARENT) to the activity's content frame.
                    if (searchResultFragment.getFilterLayout().getParent() == null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                        // The content view is cast to FrameLayout; any other view type there
                        // throws ClassCastException.
                        ViewGroup viewGroup = (ViewGroup) searchResultFragment.requireActivity().getWindow().getDecorView();
                        int contentId = android.R.id.content;
                        ((FrameLayout) viewGroup.findViewById(contentId)).addView(searchResultFragment.getFilterLayout(), layoutParams);
                    } else {
                        SearchFilterLayout filterLayout = searchResultFragment.getFilterLayout();
                        // On later opens the panel is shown again, and its selections are reset to
                        // the tag, status and sort filters it currently holds.
                        filterLayout.setVisibility(0);
                        filterLayout.setSelectedTag(filterLayout.getTagFilter());
                        filterLayout.setSelectedStatus(filterLayout.getStatusFilter());
                        filterLayout.setSelectedSort(filterLayout.getSortFilter());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 1:
                    AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                    int accountDefaultCode = AccountSettingFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(accountSettingFragment, "this$0");
                    ViewBinding viewBinding = accountSettingFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // When the switch is checked, the click leads to the unbind dialog; otherwise
                    // a loading dialog appears and the Facebook login starts.
                    if (((BindAccountBinding) viewBinding).facebookSwitch.isChecked()) {
                        accountSettingFragment.showUnbindDialog("facebook");
                    } else {
                        LoadingDialog loadingDialog = accountSettingFragment.mLoadingDialog;
                        if (loadingDialog == null) {
                            // A loading dialog that was never assigned ends the click with an
                            // exception before anything is shown.
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        String string = accountSettingFragment.getString(R.string.account_linking);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_linking)");
                        loadingDialog.pendingMessage = string;
                        LoadingDialog loadingDialog2 = accountSettingFragment.mLoadingDialog;
                        if (loadingDialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        loadingDialog2.show();
                        // Linking continues in the auth manager; this handler only starts it.
                        accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_FACEBOOK);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 2:
                    UnbindConfirmDialog unbindConfirmDialog = (UnbindConfirmDialog) this.target;
                    int unbindDefaultCode = UnbindConfirmDialog.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(unbindConfirmDialog, "this$0");
                    // The confirm listener runs only when the cancel option is not hidden; the
                    // dialog is dismissed in both cases.
                    if (!unbindConfirmDialog.getHideCancel()) {
                        UnbindConfirmDialog.OnConfirmListener unbindListener = unbindConfirmDialog.getListener();
                        if (unbindListener != null) {
                            unbindListener.onConfirm();
                        }
                    }
                    unbindConfirmDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 3:
                    BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) this.target;
                    BindEmailOrForgotPwdFragment.Companion companion2 = BindEmailOrForgotPwdFragment.Companion;
                    Intrinsics.checkNotNullParameter(bindEmailOrForgotPwdFragment, "this$0");
                    // Toggles between masked and plain text by comparing against the shared
                    // PasswordTransformationMethod instance, and swaps the eye icon to match.
                    if (Intrinsics.areEqual(bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // Puts the cursor after the last character; for "abc" the selection index
                        // is 3.
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.setSelection(String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.getText()).length());
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
                    } else {
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.setSelection(String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().editPwd.getText()).length());
                        bindEmailOrForgotPwdFragment.getSetPwdRoot().pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 4:
                    ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.target;
                    int changeEmailDefaultCount = ChangeEmailFragment.DEFAULT_COUNT;
                    Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                    ComponentActivity activity = changeEmailFragment.getActivity();
                    // Back is pressed only if the fragment is attached; case 5 uses
                    // requireActivity instead, which throws when detached.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 5:
                    ResetPwdFragment resetPwdFragment = (ResetPwdFragment) this.target;
                    int resetPwdMode = ResetPwdFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(resetPwdFragment, "this$0");
                    resetPwdFragment.requireActivity().onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 6:
                    PrivacyAgreementFragment privacyAgreementFragment = (PrivacyAgreementFragment) this.target;
                    int privacyDefaultCode = PrivacyAgreementFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(privacyAgreementFragment, "this$0");
                    // The steps run in this order: the agreement page is popped, acceptance is
                    // saved, the first language is recorded, then home is launched with the
                    // fragment's context.
                    privacyAgreementFragment.getParentFragmentManager().popBackStack();
                    MainActivity.HomeLauncher homeLauncher = MainActivity.HomeLauncher;
                    ((MainViewModel) privacyAgreementFragment.mainViewModel.getValue()).getDataSource().acceptPrivacy();
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    String language = ServiceLocator.getLanguageTag();
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Intrinsics.checkNotNullParameter(language, "language");
                    // JSONObject.put can throw a checked JSONException; the surrounding catch
                    // rethrows it.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("app_first_language", language);
                    SensorsDataAPI sensorsApi = AnalyticsTracker.sensorsDataApi;
                    // Recorded as a set-once profile property, so later launches do not overwrite
                    // the first language; skipped when the analytics API is not initialised.
                    if (sensorsApi != null) {
                        sensorsApi.profileSetOnce(jSONObject);
                    }
                    // The language is also saved through AnalyticsTracker.saveLanguage, whether or
                    // not the profile call ran.
                    AnalyticsTracker.saveLanguage(language);
                    Context requireContext = privacyAgreementFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    homeLauncher.launch(requireContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 7:
                    MenuDialog menuDialog = (MenuDialog) this.target;
                    int menuDefaultValue = MenuDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                    // Only closes the menu, unlike the refresh branch of
                    // ResultActionClickListener, which first reports an action.
                    menuDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 8:
                    ExitDialogFragment exitDialogFragment = (ExitDialogFragment) this.target;
                    int exitDefaultCode = ExitDialogFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
                    ExitDialogFragment.ConfirmListener confirmListener = exitDialogFragment.getListener();
                    if (confirmListener != null) {
                        // The listener gets true before the dialog closes; with no listener the
                        // dialog just closes.
                        confirmListener.onConfirm(true);
                    }
                    exitDialogFragment.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 9:
                    Type5ActionDialog type5ActionDialog = (Type5ActionDialog) this.target;
                    int dialogDefaultFlags = Type5ActionDialog.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(type5ActionDialog, "this$0");
                    // The dialog is dismissed first. The event is logged only when the dialog has
                    // data, and the cancel listener runs in every case, throwing if it was never
                    // set.
                    type5ActionDialog.dismiss();
                    ActionDetail data = type5ActionDialog.data;
                    if (data != null) {
                        String str = type5ActionDialog.page;
                        // data.id is turned into text for both the logger and the tracker; an
                        // unset logger throws before either is called.
                        String eventId = String.valueOf(data.id);
                        Intrinsics.checkNotNullParameter(str, "position");
                        Intrinsics.checkNotNullParameter(eventId, "eventId");
                        AppEventsLogger fbLogger = Analytics.mFbLogger;
                        if (fbLogger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                            throw null;
                        }
                        // Logs the page position and the event id under the event_dialog_click
                        // name.
                        fbLogger.logEvent("event_dialog_click", BundleKt.bundleOf(new Pair<>("position", str), new Pair<>("event_id", eventId)));
                        // The fixed "2" and the data's track fields go to the click tracker along
                        // with the same id.
                        AnalyticsTracker.trackClick(String.valueOf(data.id), "2", data.trackArg, data.trackExt, data.trackExtra);
                    }
                    View.OnClickListener onClickListener = type5ActionDialog.mCancelClickListener;
                    Intrinsics.checkNotNull(onClickListener);
                    onClickListener.onClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    // The default branch does not call the click tracker.
                    HighlightImpl.handleClick((HighlightImpl) this.target);
                    return;
            }
        } catch (Throwable thrown) {
            // Unchecked exceptions pass through unchanged too; because sneakyThrow always throws,
            // the outer throw is never reached and only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original Throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
