/*
 * Dispatches a view click to one of many screen-specific actions, selected by the type code given
 * at construction and applied to a target of the matching class. Each branch casts target and acts
 * on it: it reloads data, invokes an item callback, dismisses a dialog, navigates, or starts
 * another screen, then reports the click to SensorsData auto-tracking. Types 8 and 14 instead pass
 * the view to a static handler on their target. Any unlisted type clears the reset-password email
 * field. If type and target class do not match, the first click throws ClassCastException.
 */
package app.framework.common.ui.activitycenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentAddItem;
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItem;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.epoxy_models.BookListLiteItem;
import app.framework.common.ui.home.tag.FilterLayout;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.payment.log.PaymentLogViewModel;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderMoreDialog;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.end.RateDialog;
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.reading_preference.ReadingPreferenceViewModel;
import app.framework.common.ui.rewards.epoxy.MissionPointStoreItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingActivity;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.BindEmailBinding3;
import app.ui.binding.ListScreenBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.checkin.ui.CheckInSuccessFragment;

import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import kotlin.Pair;
import kotlin.Unit;

import app.model.ExtendBookShelf;

import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBinding;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed for the listener's life, so one instance serves
     * one kind of button.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must be the class that branch casts
     * to.
     */
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivityCenterFragment fragment = (ActivityCenterFragment) this.target;
                DefaultStateHelper stateHelper = fragment.mStateHelper;
                // Loading is shown before the empty-query search starts, the same search a swipe
                // refresh issues for this fragment.
                stateHelper.showLoading();
                fragment.getViewModel().searchActivity("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                DetailCommentAddItem item = (DetailCommentAddItem) this.target;
                Function0<Unit> listener = item.getListener();
                // The item's listener may be unset, in which case the click is only tracked.
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                DetailRecommendBookItem item = (DetailRecommendBookItem) this.target;
                kotlin.jvm.functions.Function3 callback = item.getListener();
                if (callback != null) {
                    // Passes the item's book, recommendation data and sensor data to the
                    // three-argument callback when one is set.
                    callback.invoke(item.getBook(), item.getRecommend(), item.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                NormalDialog dialog = (NormalDialog) this.target;
                // getOnNegative is invoked with no null check and before dismiss, so the callback
                // runs while the dialog is still showing.
                dialog.getOnNegative().invoke();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                Fragment fragment = (DiscoverFragment) this.target;
                SearchActivity.Companion searchCompanion = SearchActivity.Companion;
                Context context = fragment.requireContext();
                // requireContext throws IllegalStateException if the fragment is not attached.
                searchCompanion.start(context);
                AppEventsLogger fbLogger = Analytics.mFbLogger;
                // Logs a Facebook search event tagged with position featured, then a platform
                // search-click event.
                fbLogger.logEvent("fb_mobile_search", BundleKt.bundleOf(new Pair<>("position", "featured")));
                PlatformCallback analytics = Analytics.mAnalytics;
                analytics.trackSearchClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                Fragment fragment = (ChapterDownloadManageFragment) this.target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and back navigation is
                // then skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                UserFeedBackFragment fragment = (UserFeedBackFragment) this.target;
                Context context = fragment.requireContext();
                // 100 is the request code passed along with the intent for the feedback submission
                // screen.
                fragment.launchForResult(100, new Intent(context, SubmitFeedBackActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                GenreMoreFragment fragment = (GenreMoreFragment) this.target;
                // A null parent means the filter panel is not yet in any view hierarchy, so on
                // first use it is added to the activity's content frame.
                if (fragment.getFilterLayout().getParent() == null) {
                    ((FrameLayout) ((ViewGroup) fragment.requireActivity().getWindow().getDecorView())
                            .findViewById(android.R.id.content)).addView(fragment.getFilterLayout());
                } else {
                    FilterLayout layout = fragment.getFilterLayout();
                    // Visibility 0 is View.VISIBLE.
                    layout.setVisibility(0);
                    // Restore the last applied filter selection
                    layout.tagSelection = layout.categorySelection;
                    layout.statusSelection = layout.statusFilter;
                    layout.sortSelection = layout.sortFilter;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8:
                // This branch does no tracking itself and gives the clicked view to the activity's
                // static handler.
                FeedBackActivity.onContactButtonClick((FeedBackActivity) this.target, view);
                return;
            case 9: {
                Fragment fragment = (HistoryFragment) this.target;
                // Finishes the hosting activity, running its exit transition where the platform
                // supports one.
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                DiscountFragment fragment = (DiscountFragment) this.target;
                // The load starts before the status layout switches to loading, and the cast below
                // requires this fragment's binding to be a ListScreenBinding.
                fragment.getViewModel().loadData();
                ViewBinding binding = fragment.binding;
                ((ListScreenBinding) binding).statusLayout.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                BookListLiteItem item = (BookListLiteItem) this.target;
                Function4 callback = item.getListener();
                if (callback != null) {
                    // Unlike type 2, this callback takes four arguments, with the fixed source
                    // label book_cover in third place.
                    callback.invoke(item.getBook(), item.getRecommend(), "book_cover", item.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                LibraryBookInfoDialog dialog = (LibraryBookInfoDialog) this.target;
                ExtendBookShelf book = dialog.item;
                // Without a shelf item the read-now callback is skipped, but the dialog still
                // closes.
                if (book != null) {
                    dialog.getReadNowListener().invoke(book);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                LibraryMoreDialog dialog = (LibraryMoreDialog) this.target;
                // onOpenDownLoad is called without a null check, before the dialog closes.
                dialog.onOpenDownLoad.invoke();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14:
                LoginFragment.onEmailChannelClick((LoginFragment) this.target, view);
                return;
            case 15: {
                LoginEmailVerifyCodeFragment fragment = (LoginEmailVerifyCodeFragment) this.target;
                // Sends a code to the current email value and starts the countdown at once,
                // without waiting for the request to finish.
                fragment.getViewModel().sendCode((String) fragment.email.getValue());
                fragment.countDownTimer.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 16: {
                PaymentLogFragment fragment = (PaymentLogFragment) this.target;
                DefaultStateHelper stateHelper = fragment.getStateHelper();
                stateHelper.showLoading();
                PaymentLogViewModel viewModel = fragment.getViewModel();
                // Disposes pending subscriptions before reloading page 0, the same sequence
                // SwipeRefreshListener uses for the chapter list.
                viewModel.disposables.clear();
                viewModel.loadPage(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 17: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                // Runtime permissions exist from API 23; on earlier versions they are granted at
                // install, so the granted path runs directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (fragment.hasPermissions()) {
                        fragment.onPermissionsGranted();
                    } else {
                        // Copies the permission collection into an array in iteration order; two
                        // entries fill indices 0 and 1, and request code 1 tags the request.
                        String[] permissions = new String[fragment.permissions.size()];
                        int i = 0;
                        for (Object permission : fragment.permissions) {
                            permissions[i] = (String) permission;
                            i++;
                        }
                        fragment.requestPermissions(permissions, 1);
                    }
                } else {
                    fragment.onPermissionsGranted();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 18: {
                BatchSubscribeFragment fragment = (BatchSubscribeFragment) this.target;
                // The clicked option is marked checked and the loading overlay shown before
                // selectRange is called with 100.
                fragment.updateCheckedState(view);
                ViewBinding binding = fragment.binding;
                ((BulkUnlockBinding) binding).bulkUnlockLoading.setVisibility(0);
                fragment.getViewModel().selectRange(100);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 19: {
                ReaderMoreDialog dialog = (ReaderMoreDialog) this.target;
                Function0<Unit> listener = dialog.onReportClick;
                // onReportClick may be null, and the dialog is dismissed either way.
                if (listener != null) {
                    listener.invoke();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 20: {
                Dialog dialog = (SubscribeDialog) this.target;
                Analytics analytics = Analytics.INSTANCE;
                // Sets the charge source to 0 before the payment screen opens, and a recharge
                // reader action is recorded after it starts.
                analytics.setChargeSource("0");
                Context context = dialog.getContext();
                // Builds the PayActivity intent from the dialog's context, passing true, the
                // source string reader and null for the other arguments.
                Intent intent = PayActivity.Companion.createIntent(context, true, null, "reader", null, null);
                dialog.getContext().startActivity(intent);
                analytics.trackReaderAction("recharge");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 21: {
                DialogFragment dialog = (RateDialog) this.target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 22: {
                EndBookGiftShareItem item = (EndBookGiftShareItem) this.target;
                // 19 is passed unchanged to the share callback, which is invoked without a null
                // check.
                item.getShareListener().invoke(19);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 23: {
                ReadingPreferenceFragment fragment = (ReadingPreferenceFragment) this.target;
                // Reloads preferences without showing any loading state from this branch.
                fragment.getViewModel().loadPreferences();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 24: {
                DialogFragment dialog = (CheckInSuccessFragment) this.target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 25: {
                MissionPointStoreItem item = (MissionPointStoreItem) this.target;
                Function0<Unit> listener = item.getPointStoreListener();
                // The point store listener may be unset, in which case only tracking happens.
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 26: {
                SearchActivity activity = (SearchActivity) this.target;
                activity.performSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 27: {
                Fragment fragment = (SettingsFragment) this.target;
                AccountSettingActivity.Companion accountCompanion = AccountSettingActivity.Companion;
                Context context = fragment.requireContext();
                accountCompanion.start(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 28: {
                Fragment fragment = (BindEmailOrForgotPwdFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is detached;
                // otherwise back navigation goes through the activity.
                fragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any type not matched above, including negatives and values past 28, lands here.
            default: {
                ResetPwdFragment fragment = (ResetPwdFragment) this.target;
                BindEmailBinding3 inputEmailRoot = fragment.inputEmailRoot;
                Editable text = inputEmailRoot.editEmail.getText();
                // getText can return null, so the email field is cleared only when an Editable
                // exists.
                if (text != null) {
                    text.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
