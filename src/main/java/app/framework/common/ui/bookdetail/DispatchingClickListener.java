/*
 * Routes one View click to one of twenty-nine screen actions, chosen by the integer kind fixed at
 * construction. The stored target is cast to the type that kind expects, and the action is carried
 * out through that object's own members. Most branches do one of four things: dismiss a dialog, go
 * back, reset a state helper and refresh a view model, or pass data to an optional listener held
 * by a list item. Each branch reports the click to SensorsDataAutoTrackHelper.trackViewOnClick
 * after its action and then returns. Only callers decide which kind goes with which target type,
 * and a mismatch throws ClassCastException at the cast, before any action or tracking.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import app.framework.common.ads.SwitchedCallback;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItem;
import app.framework.common.ui.dialog.AppUpdateDialog;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.exchange.ExchangeFragment;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.exclusive.ExclusiveViewModel;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.genre.epoxy_models.GenreTopItem;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.FilterLayout;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItem;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.rewards.RewardsDialogFragment;
import app.framework.common.ui.rewards.epoxy.MissionCheckInItem;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.widgets.DefaultStateHelper;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.LibraryDeleteDialogBinding;
import app.ui.binding.SubscribeDialogBinding;
import app.ui.binding.UnlockBookDialogBinding;

import app.dialog.LoadingDialog;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;
import group.deny.snsauth.AuthType;

import kotlin.Pair;

import app.model.ExtendBookShelf;

/**
 * Click listener shared by several screens; {@code kind} selects the action performed on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selector for the action. Values 0 to 28 have explicit cases. Any other value, including a
     * negative one, falls to the default branch, which treats the target as a MissionCheckInItem.
     */
    public final int kind;
    /**
     * Screen, dialog, view or list item the action works on. It is held as Object, so its real
     * type is checked only by the cast in the chosen branch of onClick.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, and checks neither. Both fields are final, so
     * one instance can stay attached to a view for its whole life.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads this.target on every click and casts it inside the matching case. A failing cast or
     * action throws before the tracking call, so only completed actions are reported.
     */
    @Override
    public final void onClick(View view) {
        // Set only by the filter branch (kind 12), which must assign it on both paths before
        // handing it to the submit listener.
        boolean dataChanged;
        switch (this.kind) {
            case 0:
                // Dismisses the report dialog without further work.
                BookInfringementReportDialog reportDialog = (BookInfringementReportDialog) this.target;
                reportDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                UnlockBookDialog unlockBookDialog = (UnlockBookDialog) this.target;
                // The loading view's visibility also guards against repeat requests. The value 0
                // is View.VISIBLE.
                View loadingIndicator = ((UnlockBookDialogBinding) unlockBookDialog.binding).loadingView;
                // A request is already running: ignore the click.
                if (loadingIndicator.getVisibility() == 0) {
                    // A click ignored during loading is still reported to tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // Only an exact balance of zero opens the payment screen. Any other balance
                    // goes straight to the unlock request.
                    if (unlockBookDialog.getBalance() == 0) {
                        Context payContext = unlockBookDialog.requireContext();
                        // The required coin count is passed as a decimal string, so 30 coins
                        // becomes "30".
                        unlockBookDialog.startActivity(PayActivity.Companion.createIntent(payContext, true,
                                String.valueOf(unlockBookDialog.getRequiredCoins()), "other", null, null));
                    } else {
                        // The loading view is shown before the request starts, so a second tap
                        // while the request runs hits the visibility guard above.
                        unlockBookDialog.showLoading(true);
                        unlockBookDialog.getViewModel().unlockBook();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            case 2:
                DetailCopyRightItem copyRightItem = (DetailCopyRightItem) this.target;
                // The report listener may be null, and then the click is only tracked.
                Function0<kotlin.Unit> copyRightListener = copyRightItem.getListenerReport();
                if (copyRightListener != null) {
                    copyRightListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                AppUpdateDialog appUpdateDialog = (AppUpdateDialog) this.target;
                // The positive callback always runs first. The dialog closes only when
                // getShouldDismiss returns true, so it can stay open after the callback.
                appUpdateDialog.getOnPositiveCallback().invoke();
                if (appUpdateDialog.getShouldDismiss()) {
                    appUpdateDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                // Opens search from the fragment's context. It then records the same search twice:
                // a Facebook fb_mobile_search event with position "featured", and the platform
                // callback's trackSearch.
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                SearchActivity.Companion starter = SearchActivity.Companion;
                Context searchContext = discoverFragment.requireContext();
                starter.start(searchContext);
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                appEventsLogger.logEvent("fb_mobile_search", BundleKt.bundleOf(new Pair("position", "featured")));
                PlatformCallback platformCallback = Analytics.mAnalytics;
                platformCallback.trackSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                ExchangeFragment exchangeFragment = (ExchangeFragment) this.target;
                // getActivity can return null when the fragment is detached, and then nothing but
                // tracking happens.
                ComponentActivity exchangeActivity = exchangeFragment.getActivity();
                if (exchangeActivity != null) {
                    exchangeActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                ExclusiveFragment exclusiveFragment = (ExclusiveFragment) this.target;
                // Retry from the error state. The state helper is reset and paging is re-enabled
                // with setHasMoreData(true) before the reload, so the load-more listener can ask
                // for later pages again. onCleared runs before loadBooks(true), so the view model
                // is cleared before the new load starts.
                DefaultStateHelper defaultStateHelper = exclusiveFragment.mStateHelper;
                defaultStateHelper.reset();
                LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = exclusiveFragment.loadMoreListener;
                loadMoreRecyclerViewScrollListener.setHasMoreData(true);
                ExclusiveViewModel exclusiveViewModel = exclusiveFragment.getViewModel();
                exclusiveViewModel.onCleared();
                exclusiveViewModel.loadBooks(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.target;
                // Retry: resets the state helper to its default view, then asks the view model to
                // refresh.
                DefaultStateHelper defaultStateHelper2 = feedBackDetailFragment.stateHelper;
                defaultStateHelper2.reset();
                feedBackDetailFragment.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 8:
                GenreTopItem genreTopItem = (GenreTopItem) this.target;
                Function2 groupClickListener = genreTopItem.getListener();
                if (groupClickListener != null) {
                    groupClickListener.invoke(genreTopItem.getGroup(), Integer.valueOf(genreTopItem.realPos));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                feedBackActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                // Same retry order as the feedback detail screen: reset the state helper, then
                // refresh.
                DefaultStateHelper defaultStateHelper3 = historyFragment.stateHelper;
                defaultStateHelper3.reset();
                historyFragment.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                SubRecommendFragment subRecommendFragment = (SubRecommendFragment) this.target;
                // requireActivity throws if the fragment is not attached. finishAfterTransition
                // closes the host activity and plays any exit transition.
                ActivityCompat.finishAfterTransition(subRecommendFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                // Hides the filter panel first (8 is View.GONE), then applies the pending choices.
                FilterLayout filterLayout = (FilterLayout) this.target;
                filterLayout.setVisibility(8);
                if (kotlin.jvm.internal.Intrinsics.areEqual(filterLayout.categorySelection, filterLayout.tagSelection)
                        && kotlin.jvm.internal.Intrinsics.areEqual(filterLayout.statusFilter, filterLayout.statusSelection)
                        && kotlin.jvm.internal.Intrinsics.areEqual(filterLayout.sortFilter, filterLayout.sortSelection)) {
                    // dataChanged is true when any of the three committed/pending pairs fails
                    // Intrinsics.areEqual, e.g. only the sort choice differing still counts as changed.
                    dataChanged = false;
                } else {
                    dataChanged = true;
                }
                // The committed fields are overwritten only after the comparison above has read
                // them. For example, with categorySelection "A" and tagSelection "B", dataChanged
                // is true, categorySelection becomes "B" and tagSelection becomes null. Clearing
                // the pending fields means the next opening starts with no pending choice.
                filterLayout.categorySelection = filterLayout.tagSelection;
                filterLayout.statusFilter = filterLayout.statusSelection;
                filterLayout.sortFilter = filterLayout.sortSelection;
                filterLayout.tagSelection = null;
                filterLayout.statusSelection = null;
                filterLayout.sortSelection = null;
                kotlin.jvm.internal.Intrinsics.stringPlus("data changed is ", Boolean.valueOf(dataChanged));
                // The submit listener gets the change flag plus the three newly committed values,
                // not the cleared pending ones.
                Function4 submitListener = filterLayout.submitListener;
                if (submitListener != null) {
                    submitListener.invoke(Boolean.valueOf(dataChanged), filterLayout.categorySelection, filterLayout.statusFilter, filterLayout.sortFilter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                LibraryBookInfoDialog bookInfoDialog = (LibraryBookInfoDialog) this.target;
                // With no item set, the catalog listener is skipped but the dialog still closes.
                ExtendBookShelf item = bookInfoDialog.item;
                if (item != null) {
                    bookInfoDialog.getOpenCatalogListener().invoke(item);
                }
                bookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                LibraryDeleteDialog deleteDialog = (LibraryDeleteDialog) this.target;
                // The checkbox is read through the binding before dismiss, and its state goes to
                // the delete callback as its only argument.
                Function1 confirmListener = deleteDialog.getOnDelete();
                LibraryDeleteDialogBinding dialogLibraryDeleteBinding = (LibraryDeleteDialogBinding) deleteDialog.binding;
                confirmListener.invoke(dialogLibraryDeleteBinding.checkBox.isChecked());
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                LoginFragment loginFragment = (LoginFragment) this.target;
                // The signing-in message is stored before show so the dialog shows it. The LINE
                // login starts only after the dialog is up.
                LoadingDialog loadingDialog = loginFragment.loadingDialog;
                String string = loginFragment.getString(R.string.sign_in_signing);
                loadingDialog.pendingMessage = string;
                LoadingDialog loadingDialog2 = loginFragment.loadingDialog;
                loadingDialog2.show();
                loginFragment.getAuthManager().login(AuthType.AUTH_TYPE_LINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                MainActivity mainActivity = (MainActivity) this.target;
                // The snackbar's install action completes the downloaded in-app update.
                mainActivity.completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                // Launches whatever intent createTypeIntent(5) builds through the fragment's
                // activity-result launcher, so the fragment receives the result.
                androidx.activity.result.ActivityResultLauncher<Intent> settingsLauncher = notificationFragment.loginLauncher;
                settingsLauncher.launch(notificationFragment.createTypeIntent(5));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                RatingDialog ratingDialog = (RatingDialog) this.target;
                ratingDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                PaymentSkuItem paymentSkuItem = (PaymentSkuItem) this.target;
                // Passes the item's product to the listener when one is set. Otherwise the click
                // is only tracked.
                Function1 skuClickListener = paymentSkuItem.getListener();
                if (skuClickListener != null) {
                    skuClickListener.invoke(paymentSkuItem.getProduct());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                // Retry: resets the state helper, then refreshes the premium list.
                DefaultStateHelper defaultStateHelper4 = premiumListFragment.stateHelper;
                defaultStateHelper4.reset();
                premiumListFragment.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                NickNameFragment nickNameFragment = (NickNameFragment) this.target;
                // Goes back through the host activity when one is attached.
                ComponentActivity nickNameActivity = nickNameFragment.getActivity();
                if (nickNameActivity != null) {
                    nickNameActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) this.target;
                // The fragment's own handleClick runs first. Then the loading indicator is shown
                // (0 is View.VISIBLE) and loadBatch(10) is requested.
                batchSubscribeFragment.handleClick(view);
                ((BulkUnlockBinding) batchSubscribeFragment.binding).loadingIndicator.setVisibility(0);
                batchSubscribeFragment.getViewModel().loadBatch(10);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                ReaderSettingView readerSettingView = (ReaderSettingView) this.target;
                // Toggles following the system brightness. When it is on, the selected icon shows
                // and the seek bar is disabled, so it cannot be changed by hand.
                readerSettingView.followSystemBrightness = !readerSettingView.followSystemBrightness;
                readerSettingView.brightnessSystemText.setCompoundDrawablesWithIntrinsicBounds(readerSettingView.followSystemBrightness
                        ? R.drawable.ic_reader_brightness_selected
                        : R.drawable.ic_reader_brightness_normal, 0, 0, 0);
                readerSettingView.brightnessSeekBar.setEnabled(!readerSettingView.followSystemBrightness);
                ReaderSettingView.SettingChangeListener settingChangeListener = readerSettingView.settingChangeListener;
                if (settingChangeListener != null) {
                    // The listener gets the new flag and the seek bar's current progress even when
                    // the bar is disabled, so the last manual level is kept.
                    settingChangeListener.onBrightnessChanged(readerSettingView.followSystemBrightness, readerSettingView.brightnessSeekBar.getProgress());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 24:
                SubscribeDialog subscribeDialog = (SubscribeDialog) this.target;
                SubscribeDialogBinding subscribeDialogBinding = subscribeDialog.mBinding;
                // The unlock button's tag acts as a flag. A missing or non-Boolean tag counts as
                // true and closes the dialog. Only a Boolean false keeps the dialog open and logs
                // fb_mobile_add_to_cart with fixed content type, id and currency.
                Object tag = subscribeDialogBinding.subscribeButtonUnlock.getTag();
                Boolean tagValue = null;
                if (tag instanceof Boolean) {
                    tagValue = (Boolean) tag;
                }
                if (tagValue == null ? true : tagValue.booleanValue()) {
                    subscribeDialog.dismiss();
                } else {
                    AppEventsLogger appEventsLogger2 = Analytics.mFbLogger;
                    appEventsLogger2.logEvent("fb_mobile_add_to_cart", BundleKt.bundleOf(new Pair("fb_content_type", "product"), new Pair("fb_content_id", "0"), new Pair("fb_currency", "USD")));
                }
                SubscribeDialogBinding subscribeDialogBinding2 = subscribeDialog.mBinding;
                // Runs on both paths: the auto-unlock checkbox state is sent as "true" or "false"
                // to the unlock_book event and as a boolean to trackUnlockBook.
                boolean isChecked = subscribeDialogBinding2.subscribeAutoUnlock.isChecked();
                AppEventsLogger appEventsLogger3 = Analytics.mFbLogger;
                appEventsLogger3.logEvent("unlock_book", BundleKt.bundleOf(new Pair("auto", isChecked ? "true" : "false")));
                PlatformCallback platformCallback2 = Analytics.mAnalytics;
                platformCallback2.trackUnlockBook(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 25:
                CommentFloatFragment commentFloatFragment = (CommentFloatFragment) this.target;
                // Closes the floating comment fragment.
                commentFloatFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 26:
                CommentsListDialog commentsListDialog = (CommentsListDialog) this.target;
                // Closes the comments list dialog.
                commentsListDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 27:
                EndFragment endFragment = (EndFragment) this.target;
                // Unlike the other retry branches, this one asks the view model to refresh before
                // resetting the state helper.
                endFragment.getViewModel().refresh();
                DefaultStateHelper defaultStateHelper5 = endFragment.stateHelper;
                defaultStateHelper5.reset();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 28:
                RewardsDialogFragment rewardsDialogFragment = (RewardsDialogFragment) this.target;
                // Closes the rewards dialog.
                rewardsDialogFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Reached by every kind outside 0 to 28. Invokes the item's check-rule listener
                // when it is set.
                MissionCheckInItem missionCheckInItem = (MissionCheckInItem) this.target;
                Function0<kotlin.Unit> checkInListener = missionCheckInItem.getCheckRuleListener();
                if (checkInListener != null) {
                    checkInListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
