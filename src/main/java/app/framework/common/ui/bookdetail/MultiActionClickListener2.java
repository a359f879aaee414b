/*
 * Routes one View click to one of thirty screen actions: the int type fixed at construction picks
 * the branch of onClick and the concrete class that target is cast to. Types 0 to 28 have their
 * own cases, and any other value falls to the default. Most branches do one of three things:
 * forward the click to an optional callback on an epoxy item or dialog, reset a fragment's state
 * helper and reload its view model, or dismiss a dialog. A few start background work: feedback
 * runs a task on the io scheduler, logout observes on the main thread, and bulk unlock downloads
 * chapters and logs analytics. Every path reports the click to the auto-track helper before
 * returning.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem;
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopFansItem;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.dialog.CommentReportDialog;
import app.framework.common.ui.dialog.PushNoticeDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.exchange.PrimeSuccessDialog;
import app.framework.common.ui.exchange.ExchangeFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.epoxy_models.BookGridSmallItem;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.TagListItem;
import app.framework.common.ui.library.ListUpdateRunnable;
import app.framework.common.ui.library.dialog.DialogSixItem;
import app.framework.common.ui.library.dialog.LibraryDeleteDialog;
import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.message.NotificationItem;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.ui.payment.epoxy_models.PaymentDialogFooter;
import app.framework.common.ui.profile.ProfileErrorConsumer;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.ui.profile.nickname.MultiActionConsumer;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.ReaderMoreDialog;
import app.framework.common.ui.reader.ReaderPreloadViewModel;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.widgets.DefaultStateHelper;

import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookReportDialogBinding;
import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.DialogLibraryDeleteBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.FeedBackBinding;
import app.ui.binding.LibraryDeleteDialogBinding;
import app.ui.binding.ReaderBinding;
import app.ui.binding.ReaderPanelBinding;

import app.di.ServiceLocator;

import group.deny.app.analytics.Analytics;
import group.deny.app.util.MarketUtils;
import group.deny.platform_api.PlatformCallback;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.model.BatchSubscribeInfo;
import app.model.User;

import util.ToastUtils;

/**
 * Click listener shared by several screens; {@code type} selects which action runs on {@code target}.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime class of target, or the cast in
     * that branch throws ClassCastException at click time.
     */
    public final int type;
    /**
     * Held as Object and cast separately in each branch, so a wrong pairing with type is not
     * caught at construction.
     */
    public final Object target;

    /**
     * Parameter order is target first, type second; both fields are final, so one instance always
     * runs the same action.
     */
    public MultiActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Defaults shared across branches: bulkCount is the analytics count for a 10-chapter
        // unlock, defaultIssueType is the report code used when the checked radio id has no
        // mapping, and textLength stays 0 when the feedback field returns null.
        int action = type;
        int bulkCount = 10;
        int defaultIssueType = 100;
        int textLength = 0;
        switch (action) {
            case 0:
                {
                    UnlockBookDialog dialog = (UnlockBookDialog) target;
                    dialog.dismiss();
                    // Each branch, including early exits, calls the auto-track helper just before
                    // it returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    DetailCommentItem item = (DetailCommentItem) target;
                    // The listener is optional; when it is set, it receives the clicked view, the
                    // comment and the item's index.
                    Function3 listener = item.listener;
                    if (listener != null) {
                        listener.invoke(view, item.getComment(), item.index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    DetailTopFansItem item = (DetailTopFansItem) target;
                    Function0<Unit> listenerLookTopFans = item.listenerLookTopFans;
                    if (listenerLookTopFans != null) {
                        listenerLookTopFans.invoke();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    BookIndexFragment fragment = (BookIndexFragment) target;
                    // Retry for the chapter index: chapters are reloaded with the flag set to
                    // true.
                    fragment.getViewModel().loadChapters(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    CommentReportDialog dialog = (CommentReportDialog) target;
                    BookReportDialogBinding binding = dialog.binding;
                    // getCheckedRadioButtonId returns -1 when nothing is checked, so any value of
                    // zero or below counts as no selection: the hint toast is shown and the dialog
                    // stays open.
                    if (binding.radioGroup.getCheckedRadioButtonId() <= 0) {
                        ToastUtils.showToast(dialog.requireContext(), dialog.getString(R.string.report_issue_empty_hint));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        Function1 onIssueSelected = dialog.onIssueSelected;
                        if (onIssueSelected != null) {
                            // issueTypes maps radio button ids to issue codes; a checked id with
                            // no entry sends 100 to the callback instead.
                            Map issueTypes = (Map) dialog.issueTypes.getValue();
                            BookReportDialogBinding currentBinding = dialog.binding;
                            Integer issueType = (Integer) issueTypes.get(currentBinding.radioGroup.getCheckedRadioButtonId());
                            onIssueSelected.invoke(issueType != null ? issueType.intValue() : defaultIssueType);
                        }
                        // After a valid selection the dialog closes, even when no callback is set.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 5:
                {
                    PushNoticeDialog dialog = (PushNoticeDialog) target;
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    ChapterDownloadFragment fragment = (ChapterDownloadFragment) target;
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    // Reset the placeholder state, then clear old data before loading, so the
                    // retry starts from an empty list instead of appending to stale items.
                    stateHelper.reset();
                    DownloadViewModel model = fragment.getViewModel();
                    model.clearData();
                    model.loadInitialData();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 7:
                {
                    ExchangeFragment fragment = (ExchangeFragment) target;
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    stateHelper.reset();
                    // Retry path: reset the state helper, then reload exchange data with the flag
                    // false.
                    fragment.getExchangeViewModel().loadData(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 8:
                {
                    PrimeSuccessDialog dialog = (PrimeSuccessDialog) target;
                    Function0<Unit> onConfirmClick = dialog.getOnConfirmClick();
                    if (onConfirmClick != null) {
                        onConfirmClick.invoke();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 9:
                {
                    SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) target;
                    // A null text leaves textLength at 0, which takes the empty-input toast below.
                    CharSequence text = ((FeedBackBinding) fragment.binding).feedBackEditInput.getText();
                    if (text != null) {
                        textLength = text.length();
                    }
                    // Feedback needs at least 10 characters before it is sent.
                    if (textLength < 10) {
                        // Worked values: 0 characters shows the empty hint, 5 shows the
                        // minimum-length hint, and 12 skips both and submits.
                        if (textLength == 0) {
                            ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_empty));
                        } else {
                            ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_characters));
                        }
                    } else {
                        // The loading dialog is shown before the task starts, so it is visible
                        // while BookDetailTask in mode 2 runs on the io scheduler. The disposable
                        // goes into the fragment's container, so the task can be cleared along
                        // with the fragment.
                        fragment.loadingDialog.show();
                        BookDetailTask task = new BookDetailTask(fragment, 2);
                        Disposable disposable = io.reactivex.Completable.fromAction(task)
                                .subscribeOn(Schedulers.io()).subscribe();
                        fragment.disposables.add(disposable);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 10:
                {
                    HistoryDeleteDialog dialog = (HistoryDeleteDialog) target;
                    HistoryDeleteDialog.DeleteListener listener = dialog.getListener();
                    if (listener != null) {
                        // The listener gets the checkbox state; the dialog is dismissed whether or
                        // not a listener is set.
                        listener.onDelete(((LibraryDeleteDialogBinding) dialog.binding).checkBox.isChecked());
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 11:
                {
                    Fragment fragment = (ChannelRecommendFragment) target;
                    // Finishes the hosting activity and lets any shared-element return transition
                    // play first.
                    ActivityCompat.finishAfterTransition(fragment.requireActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 12:
                {
                    BookGridSmallItem item = (BookGridSmallItem) target;
                    Function4 listener = item.getListener();
                    if (listener != null) {
                        // Passes the book, its recommend block, that block's position and the
                        // tracking data; getRecommend() is dereferenced for position, so it must
                        // be non-null whenever a listener is set.
                        listener.invoke(item.getBook(), item.getRecommend(), item.getRecommend().position, item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 13:
                {
                    SubRecommendFragment fragment = (SubRecommendFragment) target;
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    stateHelper.reset();
                    fragment.getViewModel().refresh();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 14:
                {
                    TagListItem item = (TagListItem) target;
                    Function1 listener = item.getListener();
                    if (listener != null) {
                        listener.invoke(item.getBook());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 15:
                {
                    DialogSixItem item = (DialogSixItem) target;
                    Function3 listener = item.listener;
                    if (listener != null) {
                        listener.invoke(view, item.getBook(), item.getSensorData());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 16:
                {
                    LibraryDeleteDialog dialog = (LibraryDeleteDialog) target;
                    CompoundButton checkBox = ((LibraryDeleteDialogBinding) dialog.binding).checkBox;
                    // Toggles the checkbox, so a click on the surrounding view flips it: checked
                    // becomes unchecked and the reverse.
                    checkBox.setChecked(!((LibraryDeleteDialogBinding) dialog.binding).checkBox.isChecked());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 17:
                {
                    LibraryMoreDialog dialog = (LibraryMoreDialog) target;
                    // onSort is called without a null check, so the dialog must be built with it;
                    // the sort runs before the dialog closes.
                    dialog.onSort.invoke();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 18:
                {
                    Fragment fragment = (LoginFragment) target;
                    // getActivity returns null once the fragment is detached, and then the back
                    // press is skipped.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 19:
                {
                    LoginEmailFragment fragment = (LoginEmailFragment) target;
                    Editable text = ((EmailLoginBinding) fragment.binding).emailInput.getText();
                    if (text != null) {
                        // Clears the email field in place through its Editable.
                        text.clear();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 20:
                {
                    NotificationFragment fragment = (NotificationFragment) target;
                    ActivityResultLauncher<Intent> loginLauncher = fragment.loginLauncher;
                    // Login is started through the fragment's registered result launcher, so the
                    // result comes back to that fragment's callback.
                    loginLauncher.launch(fragment.createTypeIntent(3));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 21:
                {
                    NotificationItem item = (NotificationItem) target;
                    Function1 onDeleteListener = item.onDeleteListener;
                    // onDeleteListener is called without a null check, so it must be set before
                    // the item can be clicked; it receives only the message id.
                    onDeleteListener.invoke(item.getMessage().getId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 22:
                {
                    RatingDialog dialog = (RatingDialog) target;
                    // Opens the store page for this app, using the context's package name and a
                    // fixed store package, then dismisses the rating dialog.
                    MarketUtils.openMarket(dialog.requireContext(), dialog.requireContext().getPackageName(),
                            "com.android.vending");
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 23:
                {
                    PaymentDialogFooter footer = (PaymentDialogFooter) target;
                    Function0<Unit> listener = footer.getListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 24:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    ProfileViewModel viewModel = fragment.getViewModel();
                    // Logout is assembled from RxJava parts: the config's completable is wrapped
                    // in CompletableObserveOn so its callbacks run on the main thread. It is then
                    // subscribed with an error consumer and a completion action that both act on
                    // the view model.
                    Completable logout = viewModel.config.logout();
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Objects.requireNonNull(logout);
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    Completable observedLogout = new CompletableObserveOn(logout, scheduler);
                    BookDetailAction onComplete = new BookDetailAction(viewModel, 2);
                    ProfileErrorConsumer onError = new ProfileErrorConsumer(viewModel, 1);
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    observedLogout.subscribe(observer);
                    // The observer is itself a Disposable, so adding it to the view model's
                    // container ends the logout subscription when that container is cleared.
                    viewModel.disposables.add(observer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 25:
                {
                    BatchSubscribeFragment fragment = (BatchSubscribeFragment) target;
                    BatchSubscribeInfo subscribeInfo = fragment.getSubscribeInfo();
                    // With no subscribe info, or no signed-in user, the click only gets tracked.
                    if (subscribeInfo != null) {
                        User user = ServiceLocator.getUserInfo();
                        if (user == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Enough balance: unlock directly, otherwise open the payment screen.
                        if (user.coin + user.premium + subscribeInfo.dedicatedPremium >= subscribeInfo.discountPrice) {
                            ((BulkUnlockBinding) fragment.binding).bulkUnlockLoading.setVisibility(0);
                            // The balance is coin plus premium plus the book's dedicated premium:
                            // 30 + 20 + 5 = 55 covers a discount price of 50 and reaches this
                            // branch, while a price of 60 opens the payment screen instead.
                            ReaderPreloadViewModel viewModel = fragment.getViewModel();
                            int count = subscribeInfo.count;
                            List<Integer> list = viewModel.selectedIdsSubject.getValue();
                            // Takes the first count selected chapter ids, so the selection must
                            // hold at least count entries; a null subject value is treated as an
                            // empty list.
                            int[] ids = CollectionsKt.toIntArray((list == null ? CollectionsKt.<Integer>emptyList() : list)
                                    .subList(0, count));
                            // When the download completes, ListUpdateRunnable in mode 1 receives
                            // the same ids, and errors go to MultiActionConsumer in mode 4. The
                            // empty subscribe callbacks leave all handling to those two hooks.
                            Disposable disposable = viewModel.repository.downloadChapters(viewModel.bookId, ids)
                                    .doOnComplete(new ListUpdateRunnable(viewModel, ids, 1))
                                    .doOnError(new MultiActionConsumer(viewModel, 4)).subscribe(() -> { }, throwable -> { });
                            viewModel.disposables.add(disposable);
                            int selectedCount = subscribeInfo.count;
                            // Maps the batch size to the analytics count: 10 keeps the preset 10,
                            // 50 and 100 pass through, and any other size, such as 30, is reported
                            // as -1.
                            if (selectedCount != 10) {
                                if (selectedCount == 50) {
                                    bulkCount = 50;
                                } else if (selectedCount == 100) {
                                    bulkCount = 100;
                                } else {
                                    bulkCount = -1;
                                }
                            }
                            AppEventsLogger fbLogger = Analytics.mFbLogger;
                            Pair[] pairs = new Pair[1];
                            Integer countValue = bulkCount;
                            pairs[0] = new Pair<>("count", countValue);
                            // The same count is logged twice: as an unlock_bulk app event and
                            // through the platform analytics callback.
                            fbLogger.logEvent("unlock_bulk", BundleKt.bundleOf(pairs));
                            PlatformCallback analytics = Analytics.mAnalytics;
                            analytics.unlockBulk(bulkCount);
                        } else {
                            Context context = fragment.requireContext();
                            // When the balance is too low, this opens PayActivity with the book id
                            // as a string and the source "reader". It then logs view_pay with
                            // position "unlock" to both analytics sinks.
                            fragment.startActivity(PayActivity.Companion.createIntent(context, true,
                                    String.valueOf(fragment.getBookId()), "reader", null, null));
                            AppEventsLogger fbLogger = Analytics.mFbLogger;
                            fbLogger.logEvent("view_pay", BundleKt.bundleOf(new Pair<>("position", "unlock")));
                            PlatformCallback analytics = Analytics.mAnalytics;
                            analytics.viewPay("unlock");
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 26:
                {
                    ReaderFragment fragment = (ReaderFragment) target;
                    // Scrolls the catalog to the chapter before the current one, with no offset
                    // and a 200 ms duration. At index 0 there is no previous chapter, so nothing
                    // moves; index 3 scrolls to 2.
                    if (fragment.getCurrentChapterIndex() > 0) {
                        ((ReaderBinding) fragment.binding).catalogList
                                .smoothScrollToPositionFromTop(fragment.getCurrentChapterIndex() - 1, 0, 200);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 27:
                {
                    ReaderMoreDialog dialog = (ReaderMoreDialog) target;
                    Function1 onParagraphCommentsChanged = dialog.onParagraphCommentsChanged;
                    if (onParagraphCommentsChanged != null) {
                        // Sends the switch's current checked state to the callback, if one is set.
                        onParagraphCommentsChanged.invoke(((ReaderPanelBinding) dialog.binding).paragraphCommentsSwitch.isChecked());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 28:
                {
                    ReaderSettingView settingView = (ReaderSettingView) target;
                    ReaderSettingView.MenuEventListener menuListener = settingView.menuListener;
                    if (menuListener != null) {
                        // The comment click is forwarded only when a menu listener is attached.
                        menuListener.onCommentClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    // Any type outside 0 to 28 lands here, so target must be a
                    // CommentFloatFragment; its state is reset before the comments are reloaded.
                    CommentFloatFragment fragment = (CommentFloatFragment) target;
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    stateHelper.reset();
                    fragment.getViewModel().loadComments();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
