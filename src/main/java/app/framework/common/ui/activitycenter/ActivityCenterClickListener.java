/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer kind, and onClick switches on kind, casts the target to the type
 * that branch expects and runs that screen's action on it. Most branches check the target for
 * null, do their action (go back, finish, call a stored callback, reload data, open another
 * activity) and then report the click through SensorsDataAutoTrackHelper.trackViewOnClick. Four
 * kinds instead pass the view to a static handler on the target's class. The kind and target given
 * together must agree, because a target of the wrong type fails at the cast on the first click.
 */
package app.framework.common.ui.activitycenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import app.framework.common.ui.bookdetail.BookInfringementReportDialog;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.more.BookGenreListItem;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.epoxy_models.BookListItem;
import app.framework.common.ui.home.epoxy_models.TopicStreamerItem;
import app.framework.common.ui.home.more.HomeMoreFragment;
import app.framework.common.ui.home.tag.FilterLayout;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.ranking.epoxy_models.BookRankingTitleItem;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.rewards.RewardsActivity;
import app.framework.common.ui.rewards.epoxy.MissionDailyItem;
import app.framework.common.widgets.SegmentSeekBar;

import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.HomeMoreBinding;
import app.ui.binding.ReportIssueBinding;
import app.ui.binding.ShelfFolderBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.dialog.LoadingDialog;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;
import group.deny.snsauth.AuthType;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;

import app.model.ExtendBookShelf;

import util.ToastUtils;

import app.prediction.ViewFinder;

import androidx.viewbinding.ViewBinding;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs on {@code target}.
 */
public final class ActivityCenterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each name one screen's handler, and any other value,
     * negative or above 28, falls to the default branch, which treats the target as a
     * MissionDailyItem.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on; its runtime type must match the cast in the branch
     * picked by kind, or the click throws a ClassCastException.
     */
    public final Object target;

    /**
     * Both fields are final and set only here, so one listener instance always runs the same
     * branch on the same target for as long as it lives.
     */
    public ActivityCenterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each inline branch ends by passing the clicked view to trackViewOnClick after its own
     * action. If that action throws, as the null checks and require calls can, the click is not
     * tracked.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the type code passed to the issue-report callback in kind 22; it is assigned only
        // in that branch.
        int issueType;
        // Becomes 1 in kind 16 when the folder background is visible; it starts at 0 so every
        // other branch leaves it unchanged.
        int folderVisible = 0;
        // Each case casts target first, so a mismatched kind and target pair fails at the cast
        // before any action or tracking happens.
        switch (this.kind) {
            case 0:
                ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) this.target;
                int activityCenterDefaultPage = ActivityCenterFragment.DEFAULT_INDEX;
                // Throws if target is null, so no action runs and the click is not tracked.
                Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                ComponentActivity activity = activityCenterFragment.getActivity();
                // getActivity returns null once the fragment is detached; the back press is then
                // skipped, but the click is still tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                // Hands the view to the dialog's own static handler; any tracking for this kind
                // happens inside that handler.
                BookInfringementReportDialog.onReportButtonClick((BookInfringementReportDialog) this.target, view);
                break;
            case 2:
                DetailCatalogItem detailCatalogItem = (DetailCatalogItem) this.target;
                int catalogViewType = DetailCatalogItem.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(detailCatalogItem, "this$0");
                // The listener is nullable, so an item with no listener still records the click
                // and does nothing else.
                Function0<Unit> actionListener = detailCatalogItem.listener;
                if (actionListener != null) {
                    actionListener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 3:
                BookIndexFragment bookIndexFragment = (BookIndexFragment) this.target;
                BookIndexFragment.Companion bookIndexCompanion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(bookIndexFragment, "this$0");
                // requireActivity throws when the fragment is detached; otherwise the activity
                // finishes and plays any shared-element return transition that ActivityCompat
                // supports.
                ActivityCompat.finishAfterTransition(bookIndexFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 4:
                CommentFragment commentFragment = (CommentFragment) this.target;
                CommentFragment.Companion commentCompanion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                // Re-applies the sort mode the fragment currently holds, so the view model reloads
                // comments in that order.
                commentFragment.getViewModel().changeSortType(commentFragment.sortMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 5:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                int discoverDefaultIndex = DiscoverFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                RewardsActivity.Companion lotteryIntentFactory = RewardsActivity.Companion;
                Context fragmentContext = discoverFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                // The rewards screen opens before the analytics calls below, so it still starts
                // even if one of the loggers turns out to be unset.
                discoverFragment.startActivity(lotteryIntentFactory.createIntent(fragmentContext));
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                // If the logger was never set, the branch does not return normally: the Intrinsics.throwUninitializedPropertyAccessException
                // call is followed by throw null.
                if (appEventsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                // The position value is the literal " menu" with a leading space, and any query
                // over this event's data must match it exactly.
                appEventsLogger.logEvent("earn_reward_click", androidx.core.os.BundleKt.bundleOf(new Pair("position", " menu")));
                // This is checked like the Facebook logger above: an unset value throws instead of
                // being skipped.
                PlatformCallback platformCallback = Analytics.mAnalytics;
                if (platformCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformCallback.onInitFailed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 6:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                UserFeedBackFragment.Companion feedBackCompanion = UserFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
                // Same exit as kind 3, here for the feedback screen; it also throws if the
                // fragment is detached.
                ActivityCompat.finishAfterTransition(userFeedBackFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 7:
                BookGenreListItem bookGenreListItem = (BookGenreListItem) this.target;
                int genreDefaultIndex = BookGenreListItem.defaultIndex;
                Intrinsics.checkNotNullParameter(bookGenreListItem, "this$0");
                // Receives the item's book, and is skipped when no callback is set.
                Function1 itemClickCallback = bookGenreListItem.listener;
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(bookGenreListItem.getBook());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 8:
                GenreMoreFragment genreMoreFragment = (GenreMoreFragment) this.target;
                GenreMoreFragment.Companion genreMoreCompanion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(genreMoreFragment, "this$0");
                // Unlike kinds 0 and 23, this uses requireActivity, so a detached fragment throws
                // instead of skipping the back press.
                genreMoreFragment.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 9:
                // Delegates to the activity's static handler with the clicked view.
                FeedBackActivity.onFeedbackButtonClick((FeedBackActivity) this.target, view);
                break;
            case 10:
                DiscountFragment discountFragment = (DiscountFragment) this.target;
                DiscountFragment.Companion discountCompanion = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(discountFragment, "this$0");
                // Same finish-after-transition exit as kinds 3 and 6.
                ActivityCompat.finishAfterTransition(discountFragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 11:
                BookListItem bookListItem = (BookListItem) this.target;
                int bookListFlags = BookListItem.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(bookListItem, "this$0");
                // Takes four arguments: the book, its recommend data, a position label and the
                // item's sensor data.
                Function4 bookClickCallback = bookListItem.listener;
                if (bookClickCallback != null) {
                    // The third argument is the click position label, the same one the item's own
                    // click listener passes.
                    bookClickCallback.invoke(bookListItem.getBook(), bookListItem.getRecommend(), "book_cover", bookListItem.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 12:
                TopicStreamerItem topicStreamerItem = (TopicStreamerItem) this.target;
                int topicViewType = TopicStreamerItem.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(topicStreamerItem, "this$0");
                Function2 function2 = topicStreamerItem.listener;
                if (function2 != null) {
                    // The position id is boxed to Integer because Function2 takes object
                    // arguments, and the banner is passed along unchanged.
                    function2.invoke(Integer.valueOf(topicStreamerItem.getPosId()), topicStreamerItem.getRecommendBanner());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 13:
                HomeMoreFragment homeMoreFragment = (HomeMoreFragment) this.target;
                HomeMoreFragment.Companion homeMoreCompanion = HomeMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");
                // Starts a new load first and then resets the state view, so the state view leaves
                // the previous result before new data arrives.
                homeMoreFragment.getMViewModel().loadData();
                ViewBinding homeMoreBinding = homeMoreFragment.binding;
                // Throws if the view binding is null, which is the case when the fragment has no
                // view.
                Intrinsics.checkNotNull(homeMoreBinding);
                ((HomeMoreBinding) homeMoreBinding).homeMoreState.reset();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 14:
                // Delegates to the filter layout's static handler with the clicked view.
                FilterLayout.onTagLayoutClick((FilterLayout) this.target, view);
                break;
            case 15:
                TagBookListFragment tagBookListFragment = (TagBookListFragment) this.target;
                TagBookListFragment.Companion tagBookListCompanion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(tagBookListFragment, "this$0");
                // The filter panel is added lazily: on the first click it has no parent and is
                // attached to the activity's content frame, and later clicks find it attached and
                // show it again.
                if (tagBookListFragment.getFilterLayout().getParent() == null) {
                    ((FrameLayout) ((ViewGroup) tagBookListFragment.requireActivity().getWindow().getDecorView())
                            .findViewById(android.R.id.content)).addView(tagBookListFragment.getFilterLayout());
                } else {
                    FilterLayout filterLayout = tagBookListFragment.getFilterLayout();
                    // 0 is View.VISIBLE, which undoes any earlier hiding of the attached panel.
                    filterLayout.setVisibility(0);
                    // Copies the applied category, status and sort into the working selections, so
                    // the reopened panel starts from the last applied filter rather than from
                    // unconfirmed edits. A freshly attached panel skips this copy and shows
                    // whatever selections it already holds.
                    filterLayout.tagSelection = filterLayout.categorySelection;
                    filterLayout.statusSelection = filterLayout.statusFilter;
                    filterLayout.sortSelection = filterLayout.sortFilter;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 16:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                int libraryDefaultPosition = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Acts only while isFirstResume is true and clears it straight away, so a second
                // click does nothing until some other code sets the flag again.
                if (libraryFragment.isFirstResume) {
                    libraryFragment.isFirstResume = false;
                    // Emits true on the view model's edit-mode subject so that its observers see
                    // the mode change before the toolbar is updated.
                    libraryFragment.getViewModel().editModeSubject.onNext(Boolean.TRUE);
                    ViewBinding historyBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(historyBinding);
                    ((ShelfFolderBinding) historyBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_histroy).setVisible(true);
                    ViewBinding editBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(editBinding);
                    ((ShelfFolderBinding) editBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).setVisible(true);
                    ViewBinding moreBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(moreBinding);
                    ((ShelfFolderBinding) moreBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_more).setVisible(true);
                    ViewBinding cancelBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(cancelBinding);
                    ((ShelfFolderBinding) cancelBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_cancel).setVisible(false);
                    // Clears book selection on the shelf as part of this toolbar update.
                    libraryFragment.setSelectMode(false);
                    ViewBinding folderViewBinding = libraryFragment.binding;
                    Intrinsics.checkNotNull(folderViewBinding);
                    View bgFolderView = ((ShelfFolderBinding) folderViewBinding).bgFolderView;
                    Intrinsics.checkNotNullExpressionValue(bgFolderView, "mBinding.bgFolderView");
                    // 0 is View.VISIBLE; for example, a visible background sets folderVisible to 1
                    // and the folder check below goes ahead, while INVISIBLE or GONE leaves it at
                    // 0 and skips it.
                    if (bgFolderView.getVisibility() == 0) {
                        folderVisible = 1;
                    }
                    if (folderVisible != 0) {
                        ViewBinding folderNameBinding = libraryFragment.binding;
                        Intrinsics.checkNotNull(folderNameBinding);
                        // Folder edit mode is entered only when a folder is open and its name
                        // field is not focusable; a focusable name field leaves the folder views
                        // as they are.
                        if (!((ShelfFolderBinding) folderNameBinding).folderName.isFocusable()) {
                            ViewBinding folderTopBinding = libraryFragment.binding;
                            Intrinsics.checkNotNull(folderTopBinding);
                            ((ShelfFolderBinding) folderTopBinding).folderTop.setVisibility(4);
                            libraryFragment.setFolderEditMode(true, false, false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 17:
                LibraryBookInfoDialog libraryBookInfoDialog = (LibraryBookInfoDialog) this.target;
                int bookInfoFlag = LibraryBookInfoDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(libraryBookInfoDialog, "this$0");
                ExtendBookShelf extendBookShelf = libraryBookInfoDialog.item;
                // The delete callback runs only when the dialog holds an item; the dialog is
                // dismissed in either case.
                if (extendBookShelf != null) {
                    libraryBookInfoDialog.deleteListener.invoke(extendBookShelf);
                }
                libraryBookInfoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 18:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int loginInitialState = LoginFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoadingDialog loadingDialog = loginFragment.loadingDialog;
                // The loading dialog is a late-set property: if it is unset, the branch throws
                // before any message is set or the sign-in starts.
                if (loadingDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                    throw null;
                }
                String string = loginFragment.getString(R.string.sign_in_signing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sign_in_signing)");
                // The message is stored before show() so that the dialog opens with the signing-in
                // text already set.
                loadingDialog.pendingMessage = string;
                LoadingDialog shownLoadingDialog = loginFragment.loadingDialog;
                if (shownLoadingDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                    throw null;
                }
                shownLoadingDialog.show();
                // Starts Google sign-in after the loading dialog is visible.
                loginFragment.getAuthManager().login(AuthType.AUTH_TYPE_GOOGLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 19:
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) this.target;
                PaymentDialogFragment.Companion factory = PaymentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentDialogFragment, "this$0");
                PaymentDialogViewModel viewModel = paymentDialogFragment.getViewModel();
                // The previous order-state subscription, if there is one, is taken out of the view
                // model's collection before billing is observed again, so repeated clicks don't
                // pile up older ones.
                AtomicReference purchaseDisposable = viewModel.orderStateDisposable;
                if (purchaseDisposable != null) {
                    viewModel.disposables.remove((io.reactivex.disposables.Disposable) purchaseDisposable);
                }
                viewModel.observeGoogleBilling();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 20:
                // Delegates to the ranking title item's static handler with the clicked view.
                BookRankingTitleItem.handleTitleClick((BookRankingTitleItem) this.target, view);
                break;
            case 21:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) this.target;
                int batchSubscribeType = BatchSubscribeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                // Throws if the clicked view is null, since the next call needs it to update the
                // checked state.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                batchSubscribeFragment.updateCheckedState(view);
                ViewBinding bulkUnlockBinding = batchSubscribeFragment.binding;
                Intrinsics.checkNotNull(bulkUnlockBinding);
                ((BulkUnlockBinding) bulkUnlockBinding).bulkUnlockLoading.setVisibility(0);
                // Requests a range of 50 from the view model after the checked state and the
                // loading indicator are updated.
                batchSubscribeFragment.getViewModel().selectRange(50);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 22:
                IssueReportDialog issueReportDialog = (IssueReportDialog) this.target;
                int issueReportId = IssueReportDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(issueReportDialog, "this$0");
                ViewBinding typeBinding = issueReportDialog.binding;
                Intrinsics.checkNotNull(typeBinding);
                // RadioGroup returns -1 when no button is checked, so any value of 0 or below
                // means no issue type was picked.
                int checkedId = ((ReportIssueBinding) typeBinding).reportIssueType.getCheckedRadioButtonId();
                if (checkedId <= 0) {
                    // With no choice made the dialog stays open and shows a hint; the callback is
                    // not called.
                    ToastUtils.showToast(issueReportDialog.requireContext(), issueReportDialog.getString(R.string.report_issue_empty_hint));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    Function2 issueCallback = issueReportDialog.onIssueSubmitted;
                    if (issueCallback != null) {
                        Map<Integer, Integer> map = issueReportDialog.issueTypes;
                        ViewBinding selectedTypeBinding = issueReportDialog.binding;
                        Intrinsics.checkNotNull(selectedTypeBinding);
                        // Converts the checked radio button id into an issue type through the
                        // dialog's map. For example, an id with no entry in the map yields null,
                        // and issueType becomes 1.
                        Integer mappedType = map.get(Integer.valueOf(((ReportIssueBinding) selectedTypeBinding).reportIssueType.getCheckedRadioButtonId()));
                        if (mappedType != null) {
                            issueType = mappedType.intValue();
                        } else {
                            issueType = 1;
                        }
                        ViewBinding contentBinding = issueReportDialog.binding;
                        Intrinsics.checkNotNull(contentBinding);
                        // Passes the issue type with the typed text converted to a String; the
                        // text is passed even when it is empty.
                        issueCallback.invoke(Integer.valueOf(issueType), ((ReportIssueBinding) contentBinding).reportIssueContent.getText().toString());
                    }
                    // The dialog closes after a valid choice even when no callback is set.
                    issueReportDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                break;
            case 23:
                ReaderFragment readerFragment = (ReaderFragment) this.target;
                ReaderFragment.Companion readerCompanion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                ComponentActivity readerActivity = readerFragment.getActivity();
                // Same detached-fragment guard as kind 0: a null activity skips the back press,
                // but the click is still tracked.
                if (readerActivity != null) {
                    readerActivity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 24:
                ReaderSettingView readerSettingView = (ReaderSettingView) this.target;
                int settingDefaultValue = ReaderSettingView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(readerSettingView, "this$0");
                SegmentSeekBar segmentSeekBar = readerSettingView.fontProgress;
                // Adds one step to the font progress and caps it at the maximum. For example,
                // progress 4 with max 6 becomes 5, and progress 6 stays 6.
                segmentSeekBar.setProgress(segmentSeekBar.getProgress() < readerSettingView.fontProgress.getProgressMax() ? readerSettingView.fontProgress.getProgress() + 1 : readerSettingView.fontProgress.getProgressMax());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 25:
                SubscribeDialog subscribeDialog = (SubscribeDialog) this.target;
                int subscribeFlag = SubscribeDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
                // The event is tracked before the payment screen opens, and flush runs after the
                // activity has started.
                Analytics.INSTANCE.trackEvent("0");
                PayActivity.Companion payCompanion = PayActivity.Companion;
                Context context = subscribeDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Builds the payment intent with true, three nulls and the source label "reader".
                Intent intent = PayActivity.Companion.createIntent(context, true, null, "reader", null, null);
                subscribeDialog.getContext().startActivity(intent);
                Analytics.INSTANCE.flush();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 26:
                CommentFloatFragment commentFloatFragment = (CommentFloatFragment) this.target;
                CommentFloatFragment.Companion commentFloatCompanion = CommentFloatFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFloatFragment, "this$0");
                // Closes the floating comment dialog.
                commentFloatFragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 27:
                EndBookGiftShareItem endBookGiftShareItem = (EndBookGiftShareItem) this.target;
                Intrinsics.checkNotNullParameter(endBookGiftShareItem, "this$0");
                // Calls the share listener with the fixed value 18; unlike the other item
                // callbacks it is called without a null check.
                endBookGiftShareItem.getShareListener().invoke(18);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 28:
                ReadingPreferenceFragment readingPreferenceFragment = (ReadingPreferenceFragment) this.target;
                ReadingPreferenceFragment.Companion readingPreferenceCompanion = ReadingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(readingPreferenceFragment, "this$0");
                // Finishes the host activity directly, with no back handling and no transition.
                readingPreferenceFragment.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                // Reached for every kind outside 0 to 28, so any such value needs a
                // MissionDailyItem target.
                MissionDailyItem missionDailyItem = (MissionDailyItem) this.target;
                int missionDefaultValue = MissionDailyItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(missionDailyItem, "this$0");
                Function1 dailyCallback = missionDailyItem.getDailyListener();
                // Passes the item's daily data to the listener, and skips the call when no
                // listener is set.
                if (dailyCallback != null) {
                    dailyCallback.invoke(missionDailyItem.getDaily());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
