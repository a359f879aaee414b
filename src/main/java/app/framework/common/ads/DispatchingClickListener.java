/*
 * Routes a view click to one of thirty handlers, chosen by the integer kind fixed at construction.
 * Each handler casts the stored target to the class that kind expects and runs that class's
 * action: dismissing a dialog, reloading through a view model, leaving the screen, opening an
 * activity or invoking a stored callback. Kinds 3, 4 and 8 hand the whole click to a static helper
 * on the target class. Every other branch ends by reporting the click to
 * SensorsDataAutoTrackHelper.trackViewOnClick. Kind and target must agree: a mismatch fails with
 * ClassCastException at click time, and any kind outside 0 to 28 falls into the ReaderMoreDialog
 * branch.
 */
package app.framework.common.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import app.framework.common.ui.bookdetail.BookReportDialog;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEntrance;
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagItem;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.dialog.CommentReportDialog;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.exchange.CloseAdDialog;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryActivity;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.epoxy_models.BookListSmallItem;
import app.framework.common.ui.home.more.BookMoreListItem;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.LibraryRecommendItem;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.library.dialog.RecommendDialogSixItem;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.payment.epoxy_models.PaymentBanner;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderMoreDialog;
import app.framework.common.ui.reader.ReaderPreloadViewModel;
import app.framework.common.ui.reading_preference.ReadingPreferenceActivity;
import app.framework.common.widgets.DefaultStateHelper;

import app.model.ExtendBookShelf;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.LibraryDeleteDialogBinding;

import kotlin.Unit;

/**
 * Click listener that runs one of several handlers on the target object.
 * Each instance holds a reference to the target object and an index
 * identifying which handler to dispatch to.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * The object the chosen branch acts on. Its runtime class must be the one the branch for kind
     * casts to. A null target passes the cast but is rejected by Intrinsics.checkNotNullParameter
     * in the branches that call it.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 28 each map to one target class, and every other
     * value, negative ones included, is treated as a ReaderMoreDialog.
     */
    public final int kind;

    /**
     * Stores both values without checking that they match, so a wrong pairing shows up only when
     * the view is clicked.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts the target before any side effect. A wrong target type therefore throws
        // before anything runs, and the click is not tracked.
        switch (kind) {
            case 0: {
                RewardEarnedDialog self = (RewardEarnedDialog) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.dismiss();
                // Tracking comes after the action in every inline branch, so a click whose action
                // throws is never reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                BookReportDialog self = (BookReportDialog) target;
                BookReportDialog.Companion companion = BookReportDialog.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 2: {
                DetailCommentEntrance self = (DetailCommentEntrance) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The listener is a late-initialised property, not a nullable one. If the item was
                // bound without it, the click throws UninitializedPropertyAccessException instead
                // of being ignored, unlike the null-checked callbacks in cases 10, 15, 16, 19, 22,
                // 24 and the default branch.
                Function0<Unit> actionListener = self.listener;
                if (actionListener != null) {
                    actionListener.invoke();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    // The helper always throws, so this statement is never reached. It exists only
                    // to satisfy Java's flow analysis.
                    throw null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 3: {
                // The static helper receives the view and handles everything, including any
                // tracking. Nothing else runs here, and the same holds for kinds 4 and 8.
                DetailTagItem.onClick((DetailTagItem) target, v);
                break;
            }
            case 4: {
                BookIndexFragment.onDownloadClick((BookIndexFragment) target, v);
                break;
            }
            case 5: {
                TopFansFragment self = (TopFansFragment) target;
                TopFansFragment.Companion companion = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Reloads the top-fans list through the fragment's view model. The click itself
                // changes no view state.
                self.getViewModel().loadTopFans();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 6: {
                CommentReportDialog self = (CommentReportDialog) target;
                CommentReportDialog.Companion companion = CommentReportDialog.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 7: {
                NormalDialog self = (NormalDialog) target;
                NormalDialog.Companion companion = NormalDialog.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The positive callback runs before dismiss. If the callback throws, the dialog
                // stays open and the click is not tracked.
                self.getOnPositive().invoke();
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 8: {
                DiscoverFragment.onHomeClick((DiscoverFragment) target, v);
                break;
            }
            case 9: {
                ChapterDownloadManageFragment self = (ChapterDownloadManageFragment) target;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The state helper is reset before the refresh is requested. An unset helper
                // throws here, so the refresh is skipped entirely rather than run without a reset.
                DefaultStateHelper defaultStateHelper = self.stateHelper;
                if (defaultStateHelper != null) {
                    defaultStateHelper.reset();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                self.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 10: {
                CloseAdDialog self = (CloseAdDialog) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // A missing close listener is skipped silently. This branch never dismisses the
                // dialog itself.
                Function0<Unit> actionListener2 = self.getOnCloseListener();
                if (actionListener2 != null) {
                    actionListener2.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 11: {
                SubmitFeedBackFragment self = (SubmitFeedBackFragment) target;
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Closes the host activity through ActivityCompat.finishAfterTransition. That call
                // plays the exit transition where the platform supports one and otherwise falls
                // back to a plain finish.
                ActivityCompat.finishAfterTransition(self.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 12: {
                GiftWallFragment self = (GiftWallFragment) target;
                GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.getViewModel().loadGifts(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 13: {
                HistoryDeleteDialog self = (HistoryDeleteDialog) target;
                int defaultFlag = HistoryDeleteDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The binding is read twice, once for the checkbox and once for its state. Both
                // reads pass through Intrinsics.checkNotNull before the cast.
                ViewBinding binding = self.binding;
                Intrinsics.checkNotNull(binding);
                CompoundButton checkBox = ((LibraryDeleteDialogBinding) binding).checkBox;
                ViewBinding binding2 = self.binding;
                Intrinsics.checkNotNull(binding2);
                // Inverts whatever state the box currently has, so repeated clicks on this view
                // alternate between checked and unchecked.
                checkBox.setChecked(!((LibraryDeleteDialogBinding) binding2).checkBox.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 14: {
                ChannelRecommendFragment self = (ChannelRecommendFragment) target;
                ChannelRecommendFragment.Companion companion = ChannelRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                DefaultStateHelper defaultStateHelper2 = self.stateHelper;
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.reset();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                // The fragment's load-more listener is re-armed with hasMoreData set to true
                // before the refresh. A list that had earlier reached its end can then page again
                // after reloading.
                self.getLoadMoreListener().setHasMoreData(true);
                self.getViewModel().refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 15: {
                BookListSmallItem self = (BookListSmallItem) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Function4 bookClickCallback = self.getListener();
                if (bookClickCallback != null) {
                    // The item reports "cover" as the click source, as its own click listener does.
                    bookClickCallback.invoke(self.getBook(), self.getRecommend(), "cover", self.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 16: {
                BookMoreListItem self = (BookMoreListItem) target;
                int defaultIndex = BookMoreListItem.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // This item's callback takes two arguments, the book and its sensor data. It
                // receives no click-source label, unlike the cover click in case 15.
                Function2 function2 = self.getListener();
                if (function2 != null) {
                    function2.invoke(self.getBook(), self.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 17: {
                TagBookListFragment self = (TagBookListFragment) target;
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 18: {
                LibraryFragment self = (LibraryFragment) target;
                int defaultPosition = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(self, "this$0");
                HistoryActivity.Companion companion2 = HistoryActivity.Companion;
                // requireContext throws IllegalStateException if the fragment is detached, and in
                // that case neither the navigation nor the analytics runs.
                Context requireContext = self.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                requireContext.startActivity(new Intent(requireContext, HistoryActivity.class));
                // Both analytics sinks are late-initialised statics checked only after the
                // activity has been started. If either is unset, navigation still happens but the
                // click throws before it is logged or tracked.
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                if (appEventsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                appEventsLogger.logEvent("lib_history_click", null);
                PlatformCallback platformCallback = Analytics.mAnalytics;
                if (platformCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformCallback.onRestoreStart();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 19: {
                LibraryRecommendItem self = (LibraryRecommendItem) target;
                int defaultState = LibraryRecommendItem.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Function2 function22 = self.getListener();
                if (function22 != null) {
                    // The callback gets the book and the recommendation data, and the item is not
                    // dismissed or changed here.
                    function22.invoke(self.getBook(), self.getRecommend());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 20: {
                LibraryBookInfoDialog self = (LibraryBookInfoDialog) target;
                int defaultFlag = LibraryBookInfoDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The shelf item is nullable. With no item, the move callback is skipped, but the
                // dialog is still dismissed.
                ExtendBookShelf extendBookShelf = self.item;
                if (extendBookShelf != null) {
                    self.getMoveIntoListener().invoke(extendBookShelf);
                }
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 21: {
                LibraryMoreDialog self = (LibraryMoreDialog) target;
                int defaultFlag = LibraryMoreDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // onOpenUnlocked is called without a null check and before dismiss. If it throws,
                // the dialog stays open.
                self.onOpenUnlocked.invoke();
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 22: {
                RecommendDialogSixItem self = (RecommendDialogSixItem) target;
                int defaultInt = RecommendDialogSixItem.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Function4 bookClickCallback2 = self.getListener();
                if (bookClickCallback2 != null) {
                    // The view is asserted non-null because this callback takes the clicked view
                    // as its first argument, ahead of the book, recommendation and sensor data.
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    bookClickCallback2.invoke(v, self.getBook(), self.getRecommend(), self.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 23: {
                LoginEmailVerifyCodeFragment self = (LoginEmailVerifyCodeFragment) target;
                int initialState = LoginEmailVerifyCodeFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Goes through the activity's back handling rather than finishing it directly. On
                // a ComponentActivity, callbacks registered with its back-press dispatcher run
                // first.
                self.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 24: {
                PaymentBanner self = (PaymentBanner) target;
                int defaultValue = PaymentBanner.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Function0<Unit> actionListener3 = self.getListener();
                if (actionListener3 != null) {
                    actionListener3.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 25: {
                PaymentLogFragment self = (PaymentLogFragment) target;
                int defaultPage = PaymentLogFragment.initialPage;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // getActivity is nullable here, so a detached fragment ignores the click. In case
                // 23, requireActivity would throw instead.
                ComponentActivity activity = self.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 26: {
                PremiumListFragment self = (PremiumListFragment) target;
                Intrinsics.checkNotNullParameter(self, "this$0");
                ActivityCompat.finishAfterTransition(self.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 27: {
                ProfileFragment self = (ProfileFragment) target;
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(self, "this$0");
                ReadingPreferenceActivity.Companion companion4 = ReadingPreferenceActivity.Companion;
                Context requireContext2 = self.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Follows the same order as case 18: navigation first, then the two analytics
                // calls, which throw if their statics are unset.
                requireContext2.startActivity(new Intent(requireContext2, ReadingPreferenceActivity.class));
                AppEventsLogger appEventsLogger2 = Analytics.mFbLogger;
                if (appEventsLogger2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                appEventsLogger2.logEvent("reading_pref_click");
                PlatformCallback platformCallback2 = Analytics.mAnalytics;
                if (platformCallback2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformCallback2.onPageLoaded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 28: {
                BatchSubscribeFragment self = (BatchSubscribeFragment) target;
                int defaultType = BatchSubscribeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullExpressionValue(v, "it");
                // The checked state is updated from the clicked view before the loading indicator
                // is shown and the range is requested. The binding must still exist, or
                // checkNotNull throws after the checked state has already changed.
                self.updateCheckedState(v);
                ViewBinding binding3 = self.binding;
                Intrinsics.checkNotNull(binding3);
                ((BulkUnlockBinding) binding3).bulkUnlockLoading.setVisibility(0);
                ReaderPreloadViewModel viewModel3 = self.getViewModel();
                // With no selection list yet, the count passed on is 0. With ids [4, 7, 9]
                // selected, selectRange receives 3.
                List<Integer> selectedIds = self.getViewModel().selectedIdsSubject.getValue();
                viewModel3.selectRange(selectedIds != null ? selectedIds.size() : 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                // Catches every kind not listed above, so a bad kind surfaces here as a
                // ClassCastException unless the target really is a ReaderMoreDialog.
                ReaderMoreDialog self = (ReaderMoreDialog) target;
                int defaultId = ReaderMoreDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The detail callback is nullable and skipped when absent. The dialog is dismissed
                // in either case, after the callback returns.
                Function0<Unit> actionListener4 = self.onDetailClick;
                if (actionListener4 != null) {
                    actionListener4.invoke();
                }
                self.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
