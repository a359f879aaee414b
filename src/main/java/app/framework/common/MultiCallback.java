/*
 * Routes callbacks from many screens and repositories through one class that stores a target
 * object and an integer kind, both fixed by the constructor. The three methods that switch on kind
 * (the one-argument accept and apply, and onMenuItemClick) cast target and the incoming value to
 * the types of the chosen branch, then update views, push results into subjects, or read and write
 * local database tables. The other callback methods ignore kind and cast target to a single fixed
 * type. The same kind number means different work in each switching method, so a kind only has
 * meaning together with the interface the instance is handed to.
 */
package app.framework.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.framework.common.ui.bookdetail.BookDetailActivity;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.WeakDetailCache;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.exchange.ExchangeViewModel;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.preview.PreviewActivity;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.library.BookListViewModel;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.ranking.RankingViewModel;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reading_preference.ReadingPreferenceViewModel;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.settings.SettingsViewModel;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.payment.model.SkuItem;

import androidx.viewbinding.ViewBinding;


import app.util2.ReaderCache;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.play.core.assetpacks.r0_2;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.AdRepository;
import com.elritix.data.BenefitsDataRepository;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookshelfRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.network.model.BookModel;
import com.elritix.domain.model.PurchaseProduct;



import app.ui.binding.BulkUnlockBinding;
import app.ui.binding.CommentDialogBinding;
import app.ui.binding.CommentEditBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.BindEmailBinding;
import app.ui.binding.VerifyCodeBinding;
import app.ui.binding.WalletBinding;

import app.bookshelf.AppDatabaseProvider;
import db.ShelfTrimTask;


import app.core.AppInfo;
import device.DeviceIds;

import com.google.android.datatransport.Encoding;

import app.ads.AdsConfigEntity;
import app.ads.BookShelfEntity;
import app.ads.ImageEntity;

import errors.ErrorMessages;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.feedback.ChatEntry;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.app.util.MarketUtils;
import group.deny.app.util.ShareTextHelper;


import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import kotlin.jvm.functions.Function0;

import app.di.ServiceLocator;

import app.prediction.ViewFinder;

import app.model.AdConfig;
import app.model.Book;
import app.model.BookDetailTopBook;
import app.model.BookDetailViewPagerInfo;
import app.model.ChapterDownloadList;
import app.model.Image;
import app.model.Message;
import app.model.Pagination;
import app.model.SectionMap;
import app.model.ShareInfo;
import app.model.User;

import preference.ReadingPreferenceItem;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import app.search.model.SearchBook;

import app.resource.Resource;
import resource.ResourceStatus;


import util.ToastUtils;

/**
 * Implements ten callback interfaces so that one instance can be given to a reactive stream, a
 * list adapter, a toolbar, a database helper or a page renderer. The caller must pair a kind with
 * a target whose runtime type matches the cast in the branch that interface reaches. A mismatch
 * shows up as a ClassCastException only when the callback first fires, not at construction.
 */
public final class MultiCallback implements Function, Consumer, Toolbar.OnMenuItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SingleOnSubscribe, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SQLiteEventStore.SqlFunction,
        ChapterItem.BitmapCallback, Function3 {
    /**
     * Selects the branch in accept, the one-argument apply and onMenuItemClick. A value with no
     * case of its own falls into that method's default branch, so an unknown kind is never
     * rejected. It just runs the default code against whatever target holds.
     */
    public final int kind;
    /**
     * Object the callback acts on: a fragment, dialog, view model, presenter, repository, event
     * store or page view, depending on kind and method. It is read-only after construction, and
     * every branch starts by casting it.
     */
    public final Object target;

    /**
     * Consumer side, fed one emitted value at a time. Kinds 0 to 17 each handle one screen or
     * repository. Any other kind, negative ones included, treats target as a BookshelfRepository
     * and the value as a Book to shelve.
     */
    @Override
    public void accept(Object value) {
        int currentKind = kind;
        // Shared false default that cases 9, 11 and 14 use as the "not enabled" outcome of their
        // checks.
        boolean enabled = false;
        switch (currentKind) {
            case 0:
                {
                    BatchSubscribeFragment fragment = (BatchSubscribeFragment) target;
                    // Value is an error pair whose first element is a numeric code and whose
                    // second is a description. ErrorMessages.format turns the two into the text
                    // that the toast shows.
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Context context = fragment.requireContext();
                    Context errorContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(errorContext, "requireContext()");
                    ToastUtils.showToast(context,
                            ErrorMessages.format(errorContext, ((Number) pair.getFirst()).intValue(), (String) pair.getSecond()));
                    // Hides the bulk-unlock progress view once the error is shown (8 is
                    // View.GONE). checkNotNull throws if the fragment's view binding has already
                    // been released.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((BulkUnlockBinding) binding).bulkUnlockLoading.setVisibility(8);
                    return;
                }
            case 1:
                {
                    SubscribeDialog dialog = (SubscribeDialog) target;
                    User user = (User) value;
                    // Only null checks run for this kind. A null user throws here, and a non-null
                    // one changes nothing on screen.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullExpressionValue(user, "it");
                    return;
                }
            case 2:
                {
                    // Drives the paged comments list from each Resource emission: Success fills
                    // the list, Complete ends paging, Error toasts, Loading and Empty switch the
                    // state view.
                    CommentsListDialog dialog = (CommentsListDialog) target;
                    // Value is a Resource whose data, a Pagination, is only read on the success
                    // path. Every branch checks it may be null before touching it.
                    Resource resource = (Resource) value;
                    Regex regex = CommentsListDialog.REGEX;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    // Holds the page payload. On a success with null data the state view still
                    // switches to content, but the list and the paging state are left untouched.
                    Pagination pagination = (Pagination) resource.data;
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        ViewBinding binding = dialog.binding;
                        Intrinsics.checkNotNull(binding);
                        View loadingLayout = ((CommentDialogBinding) binding).loadingLayout;
                        Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.loadingLayout");
                        loadingLayout.setVisibility(8);
                        DefaultStateHelper stateHelper = dialog.stateHelper;
                        // The state helper is a late-initialised property. Reaching this branch
                        // before it is set throws UninitializedPropertyAccessException rather than
                        // silently skipping the update.
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                        if (pagination != null) {
                            List items = pagination.data;
                            int total = pagination.total;
                            // Type 5 keeps the running total in pendingPosition and writes it into
                            // the title through the total-description format string. For example,
                            // a total of 37 makes the format argument "37".
                            if (dialog.getType() == 5) {
                                dialog.pendingPosition = total;
                                ViewBinding titleBinding = dialog.binding;
                                Intrinsics.checkNotNull(titleBinding);
                                TextView titleText = ((CommentDialogBinding) titleBinding).titleText;
                                String string = dialog.getString(R.string.reader_dialog_comment_total_des);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reade…dialog_comment_total_des)");
                                String text = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(dialog.pendingPosition)}, 1));
                                Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                                titleText.setText(text);
                            }
                            // While the adapter is in a load-more request, the page is appended to
                            // what is already shown. Otherwise the page replaces the list, as on
                            // the first load or a refresh.
                            if (dialog.getCommentsAdapter().isLoading()) {
                                dialog.getCommentsAdapter().addData(items);
                            } else {
                                dialog.getCommentsAdapter().setNewData(items);
                            }
                            // Compares the server total with the items now held. With a total of
                            // 20, a list of 20 ends paging so no further page is requested, while
                            // a list of 10 completes this request and leaves load-more open.
                            if (total <= dialog.getCommentsAdapter().getData().size()) {
                                dialog.getCommentsAdapter().loadMoreEnd();
                            } else {
                                dialog.getCommentsAdapter().loadMoreComplete();
                            }
                        }
                    } else if (status instanceof ResourceStatus.Complete) {
                        // A Complete status closes paging whatever the list holds. Only the choice
                        // of empty view versus content depends on whether any item was loaded.
                        if (dialog.getCommentsAdapter().getData().size() == 0) {
                            DefaultStateHelper stateHelper = dialog.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showEmpty();
                        } else {
                            DefaultStateHelper stateHelper = dialog.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                        }
                        dialog.getCommentsAdapter().loadMoreEnd();
                    } else if (status instanceof ResourceStatus.Error) {
                        // The full-screen error view replaces content only when nothing has been
                        // loaded yet. With items already shown, they stay visible and only the
                        // load-more footer is marked as failed.
                        if (dialog.getCommentsAdapter().getData().isEmpty()) {
                            DefaultStateHelper stateHelper = dialog.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showError();
                            if (dialog.getType() == 5) {
                                ViewBinding binding = dialog.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CommentDialogBinding) binding).titleText.setText(dialog.getString(R.string.dialog_comment_error));
                            }
                        }
                        dialog.getCommentsAdapter().loadMoreFail();
                        // The toast runs for every error, whether or not the list was empty, so a
                        // failed next-page request is still reported.
                        Context context = dialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) status;
                        String message = ErrorMessages.format(context, error.code, error.desc);
                        ToastUtils.showToast(dialog.getContext(), message);
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        // A loading status shows the content area only when the list is empty. An
                        // already-filled list is left as it is while the next page loads.
                        if (dialog.getCommentsAdapter().getData().isEmpty()) {
                            DefaultStateHelper stateHelper = dialog.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                        DefaultStateHelper stateHelper = dialog.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmpty();
                        // For type 5 an empty result writes "0" into the same total format used on
                        // success, so the title never keeps an old count.
                        if (dialog.getType() == 5) {
                            ViewBinding binding = dialog.binding;
                            Intrinsics.checkNotNull(binding);
                            TextView titleText = ((CommentDialogBinding) binding).titleText;
                            String string = dialog.getString(R.string.reader_dialog_comment_total_des);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reade…dialog_comment_total_des)");
                            String text = String.format(string, Arrays.copyOf(new Object[]{"0"}, 1));
                            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                            titleText.setText(text);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Turns a failure into a value. The throwable becomes an Error resource pushed
                    // onto resultSubject, so subscribers receive the failure as an ordinary
                    // emission instead of a terminated stream.
                    ReadingPreferenceViewModel viewModel = (ReadingPreferenceViewModel) target;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    PublishSubject<Resource<List<ReadingPreferenceItem>>> subject = viewModel.resultSubject;
                    // The code and description come from helper calls on the throwable. Whatever
                    // they produce is passed into ResourceStatus.Error unchanged.
                    int code = androidx.appcompat.widget.h_2.c(error, "it", error);
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    ResourceStatus.Error status = new ResourceStatus.Error(code, desc);
                    subject.onNext(new Resource<>(status));
                    return;
                }
            case 4:
                {
                    // Handles a share-info request: the loading dialog is shown on Loading and
                    // dismissed on both Success and Error. Any other status leaves the dialog as
                    // it is.
                    RewardsFragment fragment = (RewardsFragment) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (status instanceof ResourceStatus.LoadingStatus) {
                        fragment.getLoadingDialog().show();
                    } else if (status instanceof ResourceStatus.SuccessStatus) {
                        fragment.getLoadingDialog().dismiss();
                        // The share text, image and link come from the payload. A success with
                        // null data only dismisses the dialog, and no share sheet opens.
                        ShareInfo shareInfo = (ShareInfo) resource.data;
                        if (shareInfo != null) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            ShareTextHelper.INSTANCE.shareText(context, shareInfo.title, shareInfo.content, shareInfo.img, shareInfo.link);
                            com.facebook.appevents.k_2.f();
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        // On Error the dialog is dismissed before the toast, so the message is not
                        // hidden behind it. The text is built from the error's code and
                        // description.
                        fragment.getLoadingDialog().dismiss();
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                        String message = ErrorMessages.format(context, error.code, error.desc);
                        ToastUtils.showToast(fragment.getContext(), message);
                    }
                    return;
                }
            case 5:
                {
                    // Forwards the loaded search-history list unchanged to the subject the hint
                    // screen observes.
                    SearchHintViewModel viewModel = (SearchHintViewModel) target;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.historySubject.onNext(list);
                    return;
                }
            case 6:
                {
                    // Passes each settings Resource, whatever its status, straight on to
                    // resultSubject.
                    SettingsViewModel viewModel = (SettingsViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.resultSubject.onNext(resource);
                    return;
                }
            case 7:
                {
                    // Runs when the password-set request returns a result string. It hides the
                    // progress indicator and makes the complete button clickable again so the user
                    // can retry or continue.
                    BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) target;
                    String result = (String) value;
                    BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View progress = fragment.getSetPwdRoot().completeLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(progress, "mSetPwdRoot.completeLoadingProgress");
                    progress.setVisibility(8);
                    fragment.getSetPwdRoot().btnComplete.setClickable(true);
                    // The result string is only checked for null. A null result throws after the
                    // button has already been re-enabled.
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    return;
                }
            case 8:
                {
                    // Maps a failure into a Message built from the parsed error code and
                    // description and pushes it to the click subject. The throwable itself does
                    // not end that subject.
                    BindEmailViewModel viewModel = (BindEmailViewModel) target;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    io.reactivex.subjects.PublishSubject<Message> subject = viewModel.getClickSubject();
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // The error is parsed twice, once for the code and once for the description.
                    // Both calls receive the same throwable.
                    int code = ToastUtils.parseError(error).getCode();
                    String desc = ToastUtils.parseError(error).getDesc();
                    subject.onNext(new Message(code, desc));
                    return;
                }
            case 9:
                {
                    // Recomputes the send-code button state on each change of the emitted email
                    // text.
                    ChangeEmailFragment fragment = (ChangeEmailFragment) target;
                    CharSequence email = (CharSequence) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    BindEmailBinding emailRoot = fragment.mInputEmailRoot;
                    if (emailRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    View sendButton = emailRoot.btnSendCode;
                    Intrinsics.checkNotNullExpressionValue(email, "email");
                    // The button is enabled only when both the emitted text and the new-email
                    // field are non-empty. For example, "a@b" with an empty new-email field leaves
                    // it disabled, and clearing either field disables it again.
                    if (email.length() > 0) {
                        BindEmailBinding currentRoot = fragment.mInputEmailRoot;
                        if (currentRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                            throw null;
                        }
                        if (String.valueOf(currentRoot.editNewEmail.getText()).length() > 0) {
                            enabled = true;
                        }
                    }
                    sendButton.setEnabled(enabled);
                    return;
                }
            case 10:
                {
                    // Relays each change-email Message into submitSubject for the screen to
                    // observe.
                    ChangeEmailViewModel viewModel = (ChangeEmailViewModel) target;
                    Message message = (Message) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.submitSubject.onNext(message);
                    return;
                }
            case 11:
                {
                    // Reacts to every edit of the verification code field.
                    ResetPwdFragment fragment = (ResetPwdFragment) target;
                    CharSequence code = (CharSequence) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    VerifyCodeBinding verifyRoot = fragment.verifyCodeRoot;
                    if (verifyRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    // Continue is enabled only at exactly five characters. "1234" disables it,
                    // "12345" enables it, and a six-character value disables it again.
                    verifyRoot.btnContinue.setEnabled(code.length() == 5 ? true : enabled);
                    // Below five characters both the highlight and text paint of the pin field are
                    // reset to the accent colour. At five or more the colours are left as they
                    // were.
                    if (code.length() < 5) {
                        VerifyCodeBinding highlightRoot = fragment.verifyCodeRoot;
                        if (highlightRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        highlightRoot.editEmailCode.setHighlightPaintColor(fragment.getResources()
                                .getColor(R.color.pinFieldLibraryAccent));
                        VerifyCodeBinding textRoot = fragment.verifyCodeRoot;
                        if (textRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                            throw null;
                        }
                        textRoot.editEmailCode.setTextPaintColor(fragment.getResources()
                                .getColor(R.color.pinFieldLibraryAccent));
                    }
                    return;
                }
            case 12:
                {
                    // Forwards the reset-password Message to the presenter's resultSubject.
                    ResetPwdPresenter presenter = (ResetPwdPresenter) target;
                    Message message = (Message) value;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    presenter.resultSubject.onNext(message);
                    return;
                }
            case 13:
                {
                    // Pushes each subscription-record Resource into the view model's state
                    // subject.
                    SubscribeRecordViewModel viewModel = (SubscribeRecordViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.state.onNext(resource);
                    return;
                }
            case 14:
                {
                    // Fills the wallet header from the emitted user.
                    WalletFragment fragment = (WalletFragment) target;
                    User user = (User) value;
                    // Only checks that the view model exists and throws NullPointerException if it
                    // is null. Its value is not used further.
                    Objects.requireNonNull(fragment.getViewModel());
                    // The header is rewritten only when ServiceLocator reports a store balance
                    // above zero. Otherwise the values already on screen stay.
                    if (ServiceLocator.getStoreBalance() > 0 ? true : enabled) {
                        ViewBinding coinBinding = fragment.binding;
                        Intrinsics.checkNotNull(coinBinding);
                        ((WalletBinding) coinBinding).coinValue.setText(String.valueOf(user.coin));
                        // Each label picks the plural string only for counts above one. For
                        // example, 0 or 1 coin gives the singular label and 2 coins gives the
                        // plural.
                        ViewBinding coinDescBinding = fragment.binding;
                        Intrinsics.checkNotNull(coinDescBinding);
                        ((WalletBinding) coinDescBinding).coinDescription
                                .setText(fragment.getString(user.coin > 1 ? R.string.account_center_header_coins
                                : R.string.account_center_header_coin));
                        ViewBinding voucherDescBinding = fragment.binding;
                        Intrinsics.checkNotNull(voucherDescBinding);
                        ((WalletBinding) voucherDescBinding).voucherDescription
                                .setText(fragment.getString(user.premium > 1
                                ? R.string.account_center_header_vouchers
                                : R.string.account_center_header_voucher));
                        ViewBinding gemsDescBinding = fragment.binding;
                        Intrinsics.checkNotNull(gemsDescBinding);
                        ((WalletBinding) gemsDescBinding).gemsDescription
                                .setText(fragment.getString(user.dedicatedPremium > 1 ? R.string.account_center_header_gems
                                : R.string.account_center_header_gem));
                        ViewBinding voucherBinding = fragment.binding;
                        Intrinsics.checkNotNull(voucherBinding);
                        ((WalletBinding) voucherBinding).voucherValue.setText(String.valueOf(user.premium));
                        ViewBinding gemsBinding = fragment.binding;
                        Intrinsics.checkNotNull(gemsBinding);
                        ((WalletBinding) gemsBinding).gemsValue.setText(String.valueOf(user.dedicatedPremium));
                    }
                    return;
                }
            case 15:
                {
                    // Closes the report dialog whenever the observed event emits. The Unit value
                    // carries no data.
                    androidx.fragment.app.DialogFragment dialog = (WebReportDialog) target;
                    kotlin.Unit unit = (kotlin.Unit) value;
                    WebReportDialog.Companion companion = WebReportDialog.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
            case 16:
                {
                    // Refreshes the locally stored ad configs for the current user from the
                    // section map just fetched.
                    AdRepository repository = (AdRepository) target;
                    SectionMap sectionMap = (SectionMap) value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    // The refresh time is stored in the reader cache under
                    // "ads_config_update_time:" followed by the integer from
                    // coreStore.getBalance(). The same integer also scopes the config rows below.
                    long currentTimeMillis = System.currentTimeMillis();
                    CoreStore coreStore = repository.coreStore;
                    ReaderCache readerCache = coreStore.cacheClient;
                    int configUserId = coreStore.getBalance();
                    Objects.requireNonNull(readerCache);
                    readerCache.putLong(Intrinsics.stringPlus("ads_config_update_time:", configUserId), currentTimeMillis);
                    r0_2 store = repository.coreStore.assetPackStore;
                    Intrinsics.checkNotNullExpressionValue(sectionMap, "it");
                    int userId = repository.coreStore.getBalance();
                    Objects.requireNonNull(store);
                    // The old rows are read before anything is deleted. Reading them after
                    // deleteAll would leave nothing to copy per-config state from.
                    Iterable existing = ((AppDatabaseProvider) store.c).database.adsConfigDao().getAll(userId);
                    Iterable configs = CollectionsKt.toList(sectionMap.sections.values());
                    // Sizes the entity list from the config count. collectionSizeOrDefault falls
                    // back to 10 only when the input is not a Collection.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(configs, 10);
                    ArrayList entities = new ArrayList<>(capacity);
                    // Builds one entity per AdConfig for this user. The literal 0L fills one field
                    // that no config supplies.
                    for (AdConfig config : (Iterable<AdConfig>) configs) {
                        Intrinsics.checkNotNullParameter(config, "<this>");
                        entities.add(new AdsConfigEntity(config.getId(), userId, config.getPlatform(), config.page,
                                config.getPageTitle(), config.getDesc(), config.getReward(), config.showNum, config.interval,
                                0L, config.getTotalNum(), config.getVersionId(), config.getPageId(), config.getAdvertisType(),
                                config.getNextAdIntervalTime()));
                    }
                    // Carry the locally kept state of each config over to its refreshed entry.
                    for (AdsConfigEntity entity : (ArrayList<AdsConfigEntity>) entities) {
                        // Linear search through the old rows for an entity with the same id, so
                        // the cost grows with old rows times new rows. If no row matches, found
                        // ends as null and the new entity keeps its defaults.
                        Iterator iterator = existing.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!Intrinsics.areEqual(((AdsConfigEntity) found).id, entity.id));
                        AdsConfigEntity previous = (AdsConfigEntity) found;
                        if (previous != null) {
                            entity.lastShowTime = previous.lastShowTime;
                        }
                    }
                    ((AppDatabaseProvider) store.c).database.adsConfigDao().deleteAll(userId);
                    ((AppDatabaseProvider) store.c).database.adsConfigDao().insertAll(entities);
                    // Old rows for the user are deleted and the new list inserted, so configs
                    // missing from the latest map disappear locally.
                    return;
                }
            case 17:
                {
                    // Any message model arriving here makes the store invalidate its cached
                    // balance. The model's content is not read.
                    BenefitsDataRepository repository = (BenefitsDataRepository) target;
                    MessageModel model = (MessageModel) value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    repository.store.invalidateBalance();
                    return;
                }
            default:
                {
                    ImageEntity coverEntity = null;
                    // Adds a book to the shelf database of the current user, unless a row for it
                    // already exists.
                    BookshelfRepository repository = (BookshelfRepository) target;
                    Book book = (Book) value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    r0_2 store = repository.dataSource.assetPackStore;
                    Intrinsics.checkNotNullExpressionValue(book, "it");
                    int bookId = book.bookId;
                    String name = book.name;
                    int chapterCount = book.chapterCount;
                    String authorName = book.getAuthorName();
                    // The cover is stored only when the book has one, and then only its vertical
                    // image. Otherwise the entity's cover stays null.
                    Image cover = book.cover;
                    if (cover != null) {
                        String vert = cover.vert;
                        coverEntity = new ImageEntity(vert);
                    }
                    String caption = book.getIntro();
                    String shortCaption = book.getShortIntro();
                    String category = book.getClassName();
                    String subcategory = book.subclassName;
                    int lastChapterId = book.getLastChapterId();
                    String lastChapterTitle = book.getLastChapterTitle();
                    long updateTime = book.updateTime;
                    int status = book.status;
                    String label = book.getLabel();
                    String tags = book.getTags();
                    int sectionId = book.sectionId;
                    String evaluation = book.getEvaluation();
                    String bookTag = book.getBookTag();
                    String copyright = book.getCopyright();
                    String ageClass = book.getAgeClass();
                    String authorHomeLink = book.getAuthorHomeLink();
                    // Every text field must be non-null. A book missing any of them throws here,
                    // before the database is touched.
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(authorName, "authorName");
                    Intrinsics.checkNotNullParameter(caption, "caption");
                    Intrinsics.checkNotNullParameter(shortCaption, "shortCaption");
                    Intrinsics.checkNotNullParameter(category, "category");
                    Intrinsics.checkNotNullParameter(subcategory, "subcategory");
                    Intrinsics.checkNotNullParameter(lastChapterTitle, "lastChapterTitle");
                    Intrinsics.checkNotNullParameter(label, "label");
                    Intrinsics.checkNotNullParameter(tags, "tags");
                    Intrinsics.checkNotNullParameter(evaluation, "evaluation");
                    Intrinsics.checkNotNullParameter(bookTag, "bookTag");
                    Intrinsics.checkNotNullParameter(copyright, "copyright");
                    Intrinsics.checkNotNullParameter(ageClass, "ageClass");
                    Intrinsics.checkNotNullParameter(authorHomeLink, "authorHomeLink");
                    int userId = repository.dataSource.getBalance();
                    CoreStore dataSource = repository.dataSource;
                    // Folder name for a new row, taken from the store's f for the integer returned
                    // by getBalance(). getBalance() is the same call that scopes the rows to this
                    // user.
                    String ownerTag = dataSource.assetPackStore.f(dataSource.getBalance());
                    Objects.requireNonNull(store);
                    // Looks up an existing row by the user and the book id as a string. The two
                    // maxima read next feed both the trim check and the order of a new row.
                    BookShelfEntity entity = ((AppDatabaseProvider) store.c).database.metricsDao().getBook(userId, String.valueOf(bookId));
                    float topOrder = ((AppDatabaseProvider) store.c).database.metricsDao().getMaxOrderFile(userId);
                    float sortOrder = ((AppDatabaseProvider) store.c).database.metricsDao().getMaxOrder(userId);
                    // When the book is already shelved and either maximum order has reached
                    // 10000.0, ShelfTrimTask runs inside one database transaction. For example, a
                    // max order of 10000.0 triggers it, while 9999.0 does not.
                    if (entity != null && (sortOrder >= 10000.0F || topOrder >= 10000.0F)) {
                        ((AppDatabaseProvider) store.c).database.runInTransaction(new ShelfTrimTask(store, userId));
                    }
                    // Only a missing book is inserted. An existing row is not updated with the
                    // newer metadata.
                    if (entity == null) {
                        BookShelfEntity newEntity = new BookShelfEntity();
                        newEntity.userId = userId;
                        newEntity.sectionId = sectionId;
                        newEntity.bookUpdate = updateTime;
                        newEntity.bookStatus = status;
                        newEntity.bookChapters = chapterCount;
                        newEntity.lastChapterId = lastChapterId;
                        newEntity.lastChapterTitle = lastChapterTitle;
                        int storedBookId = newEntity.bookId = bookId;
                        newEntity.bookName = name;
                        newEntity.subClassName = subcategory;
                        newEntity.cover = coverEntity;
                        String bookKey = String.valueOf(storedBookId);
                        Intrinsics.checkNotNullParameter(bookKey, "<set-?>");
                        newEntity.tId = bookKey;
                        newEntity.folderName = ownerTag;
                        // The new row gets order values one above the current maxima. For example,
                        // maxima of 41.0 and 7.0 give 42.0 and 8.0.
                        newEntity.orderFile = topOrder + 1.0F;
                        newEntity.order = sortOrder + 1.0F;
                        newEntity.bookUpdateState = false;
                        // The creation time is stored in whole seconds, since milliseconds are
                        // divided by 1000.
                        newEntity.createTime = System.currentTimeMillis() / 1000L;
                        newEntity.top = 0;
                        ((AppDatabaseProvider) store.c).database.metricsDao().insertBook(newEntity);
                    }
                    return;
                }
        }
    }

    /**
     * Mapping function for reactive chains and the event-store cursor helper. Kinds 1, 4, 7, 10,
     * 12, 17 and 19 have their own cases, and any other kind maps a BookModel through the
     * bookshelf repository.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                {
                    // Turns a send-click event into the comment text with leading and trailing
                    // whitespace removed. The binding is late-initialised and throws if it is read
                    // before being set.
                    CommentDialogFragment fragment = (CommentDialogFragment) target;
                    kotlin.Unit unit = (kotlin.Unit) value;
                    CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(unit, "it");
                    CommentEditBinding binding = fragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    return kotlin.text.StringsKt.trim(binding.commentEditInput.getText().toString()).toString();
                }
            case 4:
                {
                    // Ignores the emitted integer and returns the disk-usage request as a
                    // Completable.
                    ExchangeViewModel viewModel = (ExchangeViewModel) target;
                    Integer integer = (Integer) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(integer, "it");
                    Single source = viewModel.getProductRepository().fetchDiskUsage();
                    Objects.requireNonNull(source);
                    // Wrapping the Single as a Completable drops its value. With the alwaysTrue
                    // predicate, any error is turned into normal completion, so a failed request
                    // never fails the chain.
                    io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(source);
                    return new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue());
                }
            case 7:
                {
                    // Converts the emitted Integer list to an int array and asks the use case to
                    // fetch those books, with the flag set to true.
                    BookListViewModel viewModel = (BookListViewModel) target;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(list, "it");
                    return viewModel.getBookUseCase().fetchBookIds(CollectionsKt.toIntArray(list), true);
                }
            case 10:
                {
                    // Builds the single-product list for the payment dialog from the fetched store
                    // SKUs.
                    PaymentDialogViewModel viewModel = (PaymentDialogViewModel) target;
                    Iterable skuItems = (List) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(skuItems, "skuItems");
                    ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(skuItems, 10));
                    for (SkuItem skuItem : (Iterable<SkuItem>) skuItems) {
                        String id = skuItem.id;
                        pairs.add(new Pair(id, skuItem));
                    }
                    // Indexes SKUs by id. If two items share an id, toMap keeps the later one.
                    Map skuMap = MapsKt.toMap(pairs);
                    // The price string is parsed as a float, multiplied by 100 and truncated to
                    // int. For example, "2.50" becomes 250. A price that does not parse throws
                    // NumberFormatException.
                    PurchaseProduct product = new PurchaseProduct(viewModel.skuId, (int) (Float.parseFloat(viewModel.price) * 100), viewModel.currencyCode,
                            PurchaseProduct.ProductType.FUELBAG);
                    ArrayList wrappers = new ArrayList<>();
                    // Looks up the SKU matching the view model's skuId. If none was returned, the
                    // wrapper is created with a null SkuItem. The result always holds exactly one
                    // wrapper.
                    wrappers.add(new SkuWrapper(product, (SkuItem) skuMap.get(viewModel.skuId)));
                    return wrappers;
                }
            case 12:
                {
                    // Error handler for ranking pages.
                    RankingViewModel viewModel = (RankingViewModel) target;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(error, "it");
                    // Steps the page counter back after a failure, so a retry asks for the same
                    // page. For example, a failure on page 3 leaves it at 2, while a failure on
                    // page 1 leaves it at 1.
                    int page = viewModel.page;
                    if (page > 1) {
                        viewModel.page = page - 1;
                    }
                    int code = ToastUtils.parseError(error).getCode();
                    String desc = androidx.appcompat.widget.j_2.e(error, "desc");
                    // Returns the failure as an Error resource, so the stream emits it instead of
                    // ending.
                    return new Resource<>(new ResourceStatus.Error(code, desc));
                }
            case 17:
                {
                    // Cursor callback for the event store. Each row gives a count in column 0 and
                    // a log source in column 1, and each is recorded as dropped for being too old.
                    SQLiteEventStore store = (SQLiteEventStore) target;
                    Cursor cursor = (Cursor) value;
                    Encoding encoding = SQLiteEventStore.DEFAULT_ENCODING;
                    Objects.requireNonNull(store);
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String string = cursor.getString(1);
                        store.recordDroppedEvent(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
                    }
                    // Nothing is produced for the caller. The work is the dropped-event records
                    // written for each row.
                    return null;
                }
            case 19:
                {
                    // Converts the network BookModel to an entity and passes it to the store's j
                    // through the repository session. The result of j is returned unchanged.
                    BookDataRepository repository = (BookDataRepository) target;
                    BookModel model = (BookModel) value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(model, "it");
                    return repository.session.assetPackStore.j(ViewFinder.toEntity(model));
                }
            default:
                {
                    // Same conversion as kind 19, but the store comes from the bookshelf
                    // repository's data source.
                    BookshelfRepository repository = (BookshelfRepository) target;
                    BookModel model = (BookModel) value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(model, "it");
                    return repository.dataSource.assetPackStore.j(ViewFinder.toEntity(model));
                }
        }
    }

    /**
     * Produces a timestamp and a request signature derived from a device identifier. Exceptions
     * thrown inside subscribe are delivered to the Single as errors.
     */
    @Override
    public void subscribe(SingleEmitter emitter) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException,
            IOException {
        Fragment fragment = (Fragment) target;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reading the advertising id blocks on the platform service and may not run on the main
        // thread, so this Single has to be subscribed on a background scheduler.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(fragment.requireContext().getApplicationContext()).getId();
        // A null id is treated as empty, which then takes the install-id path below.
        if (id == null) {
            id = "";
        }
        Intrinsics.stringPlus("initDeviceId: adId-->", id);
        // An id made only of zeros, dashes or underscores means ad tracking is limited.
        Pattern pattern = Pattern.compile("^[0_\\-]+$");
        // Only a usable advertising id is saved and set as the device id. The install-id fallback
        // is used for this signature only and is not stored.
        if (id.length() > 0 && !pattern.matcher(id).matches()) {
            DeviceIds.saveAdId(id);
            ServiceLocator locator = ServiceLocator.INSTANCE;
            ServiceLocator.setDeviceId(id);
        } else {
            id = AppInfo.getInstallId(fragment.requireContext().getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(id, "getInstallId(requireContext().applicationContext)");
        }
        // Reading the time once makes the emitted timestamp and the one inside the signature the
        // same value.
        long currentTimeMillis = System.currentTimeMillis();
        // The signature is the MD5 of the id, a fixed string and the millisecond timestamp joined
        // in that order. A receiver can rebuild it only with all three in the same order.
        String signature = ViewFinder.md5(id + "YOUR_SIGN_SALT" + currentTimeMillis);
        // Emits a pair of (timestamp, signature), with the timestamp first.
        emitter.onSuccess(new Pair<>(currentTimeMillis, signature));
    }

    /**
     * Joins a book, a list of chapter ids and a download list. It refreshes the cached set of
     * downloaded chapters and reports whether the download list starts at the first requested id.
     */
    @Override
    public Object apply(Object first, Object second, Object third) {
        DownloadViewModel viewModel = (DownloadViewModel) target;
        Book book = (Book) first;
        List ids = (List) second;
        ChapterDownloadList downList = (ChapterDownloadList) third;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(downList, "downList");
        // The set is cleared only when it holds entries, then refilled from the repository for the
        // view model's bookId. Callers that read it afterwards see only the latest state.
        boolean empty = viewModel.downloadedChapterIds.isEmpty();
        boolean matches = true;
        if (!empty) {
            viewModel.downloadedChapterIds.clear();
        }
        viewModel.downloadedChapterIds.addAll(viewModel.bookRepository.getDownloadedChapterIds(viewModel.bookId));
        // The flag is true when the first downloaded-list entry has the same chapter id as the
        // first requested id. For example, chapter 101 with ids [101, 102] gives true. An empty
        // data list or an empty id list throws.
        return new Pair<>(downList, downList.data.get(0).chapterId != ((Number) CollectionsKt.first(ids)).intValue() ? false : matches);
    }

    /**
     * Opens the image preview for a tapped thumbnail in the feedback thread. The tapped view picks
     * the starting index in the image array.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FeedBackDetailFragment fragment = (FeedBackDetailFragment) target;
        FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The entry at the tapped position decides which image array is used. Header, Reply and
        // UserReply rows each carry their own list, and any other entry type does nothing.
        ChatEntry entry = (ChatEntry) fragment.adapter.getData().get(position);
        boolean isHeader = entry instanceof ChatEntry.Header;
        // Boxed start indexes 0 to 3, matching the first to fourth thumbnail of each row type.
        Integer indexThree = 3;
        Integer indexTwo = 2;
        Integer indexOne = 1;
        Integer indexZero = 0;
        Integer viewId = null;
        if (isHeader) {
            // The header row uses the feedback's own images. The nested id checks map image_1 to
            // index 0 through image_4 to index 3.
            String[] images = fragment.toStringArray(((ChatEntry.Header) entry).getFeedback().getFeedImages());
            if (view != null) {
                viewId = view.getId();
            }
            // A null view gives a null id, and an id outside the four thumbnails opens nothing.
            // Tapping the third header image, for example, starts the preview at index 2.
            if (viewId == null || viewId.intValue() != R.id.feedback_detail_image_1) {
                if (viewId == null || viewId.intValue() != R.id.feedback_detail_image_2) {
                    if (viewId == null || viewId.intValue() != R.id.feedback_detail_image_3) {
                        if (viewId != null && viewId.intValue() == R.id.feedback_detail_image_4) {
                            PreviewActivity.Companion launcher = PreviewActivity.Companion;
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            launcher.start(context, images, indexThree);
                        }
                    } else {
                        PreviewActivity.Companion launcher = PreviewActivity.Companion;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        launcher.start(context, images, indexTwo);
                    }
                } else {
                    PreviewActivity.Companion launcher = PreviewActivity.Companion;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    launcher.start(context, images, indexOne);
                }
            } else {
                PreviewActivity.Companion launcher = PreviewActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                launcher.start(context, images, indexZero);
            }
        } else if (entry instanceof ChatEntry.Reply) {
            // Reply rows use the reply's image list with their own four thumbnail ids. The index
            // mapping is the same as for the header.
            String[] images = fragment.toStringArray(((ChatEntry.Reply) entry).getReply().getImages());
            if (view != null) {
                viewId = view.getId();
            }
            if (viewId == null || viewId.intValue() != R.id.feedback_reply_image_1) {
                if (viewId == null || viewId.intValue() != R.id.feedback_reply_image_2) {
                    if (viewId == null || viewId.intValue() != R.id.feedback_reply_image_3) {
                        if (viewId != null && viewId.intValue() == R.id.feedback_reply_image_4) {
                            PreviewActivity.Companion launcher = PreviewActivity.Companion;
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            launcher.start(context, images, indexThree);
                        }
                    } else {
                        PreviewActivity.Companion launcher = PreviewActivity.Companion;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        launcher.start(context, images, indexTwo);
                    }
                } else {
                    PreviewActivity.Companion launcher = PreviewActivity.Companion;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    launcher.start(context, images, indexOne);
                }
            } else {
                PreviewActivity.Companion launcher = PreviewActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                launcher.start(context, images, indexZero);
            }
        } else if (entry instanceof ChatEntry.UserReply) {
            // A user's follow-up row takes its images from getFeedImages. Its four thumbnail ids
            // map to indexes 0 to 3 like the other rows.
            String[] images = fragment.toStringArray(((ChatEntry.UserReply) entry).getUserReply().getFeedImages());
            if (view != null) {
                viewId = view.getId();
            }
            if (viewId == null || viewId.intValue() != R.id.feedback_reply_user_image_1) {
                if (viewId == null || viewId.intValue() != R.id.feedback_reply_user_image_2) {
                    if (viewId == null || viewId.intValue() != R.id.feedback_reply_user_image_3) {
                        if (viewId != null && viewId.intValue() == R.id.feedback_reply_user_image_4) {
                            PreviewActivity.Companion launcher = PreviewActivity.Companion;
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            launcher.start(context, images, indexThree);
                        }
                    } else {
                        PreviewActivity.Companion launcher = PreviewActivity.Companion;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        launcher.start(context, images, indexTwo);
                    }
                } else {
                    PreviewActivity.Companion launcher = PreviewActivity.Companion;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    launcher.start(context, images, indexOne);
                }
            } else {
                PreviewActivity.Companion launcher = PreviewActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                launcher.start(context, images, indexZero);
            }
        }
    }

    /**
     * Opens book detail for a tapped search hint and records the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchHintFragment fragment = (SearchHintFragment) target;
        SearchHintFragment.Companion companion = SearchHintFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BaseQuickAdapter searchAdapter = fragment.adapter;
        if (searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The tapped book and the list built below both come from the adapter's current data. The
        // list must not change between the tap and this read.
        SearchBook searchBook = (SearchBook) searchAdapter.getData().get(position);
        String bookId = String.valueOf(searchBook.bookId);
        BaseQuickAdapter dataAdapter = fragment.adapter;
        if (dataAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Iterable data = dataAdapter.getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10);
        ArrayList topBooks = new ArrayList<>(capacity);
        // Every result becomes a top-book entry with its vertical cover, or "" when there is none,
        // its id and its score. The remaining two fields are fixed at "0" and 0.
        for (SearchBook item : (Iterable<SearchBook>) data) {
            Image cover = item.cover;
            String vert;
            if (cover == null || (vert = cover.vert) == null) {
                vert = "";
            }
            int itemBookId = item.bookId;
            float score = item.bookScore;
            topBooks.add(new BookDetailTopBook(vert, itemBookId, score, "0", 0));
        }
        // Pager info is keyed by the tapped book's id, with two empty lists and every current
        // result as the top books.
        BookDetailViewPagerInfo pagerInfo = new BookDetailViewPagerInfo(bookId, "", new ArrayList<>(), new ArrayList<>(), topBooks);
        // Stored under the search keyword before the activity starts, so the entry exists by the
        // time the detail screen opens.
        WeakDetailCache.INSTANCE.put(fragment.keyword, pagerInfo);
        BookDetailActivity.Companion activityCompanion = BookDetailActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The keyword goes through Integer.parseInt here. It must hold a decimal integer, or the
        // click throws NumberFormatException after the cache write.
        BookDetailActivity.Companion.start(context, String.valueOf(searchBook.bookId), "search_explore", Integer.parseInt(fragment.keyword), "");
        // The tapped position is passed for both position arguments of the tracker.
        AnalyticsTracker.trackSearchClick(position, position, fragment.keyword, "search_explore", String.valueOf(searchBook.bookId));
    }

    /**
     * Called by the comments adapter when the list reaches its end while load-more is enabled.
     * Whether it fires again depends on the loadMoreEnd or loadMoreComplete calls made for each
     * page.
     */
    @Override
    public void onLoadMoreRequested() {
        CommentsListDialog dialog = (CommentsListDialog) target;
        Regex regex = CommentsListDialog.REGEX;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getViewModel().loadCurrentPage();
    }

    /**
     * Toolbar menu handler. Kinds 3 and 6 toggle edit mode on the download and history lists, and
     * any other kind handles the skip item of the email-code login.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int currentKind = kind;
        boolean handled = true;
        switch (currentKind) {
            case 3:
                {
                    ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) target;
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // With an empty list, a tap is only tracked and nothing toggles. Edit mode
                    // cannot start when there is nothing to select.
                    if (fragment.getAdapter().getData().size() == 0) {
                        SensorsDataAutoTrackHelper.trackMenuItem(item);
                    } else {
                        // Assumes menu index 0 is edit and index 1 is cancel. Edit hides index 0,
                        // shows index 1 and turns on selection, and it is the only path that
                        // returns true.
                        if (item.getItemId() == R.id.download_manager_edit) {
                            ViewBinding hideBinding = fragment.binding;
                            Intrinsics.checkNotNull(hideBinding);
                            ((DownloadListBinding) hideBinding).toolbar.getMenu().getItem(0).setVisible(false);
                            ViewBinding showBinding = fragment.binding;
                            Intrinsics.checkNotNull(showBinding);
                            ((DownloadListBinding) showBinding).toolbar.getMenu().getItem(1).setVisible(true);
                            fragment.setSelectMode(true);
                            SensorsDataAutoTrackHelper.trackMenuItem(item);
                            return handled;
                        }
                        // Cancel reverses the swap and leaves select mode. It still returns false,
                        // like every other item.
                        if (item.getItemId() == R.id.download_manager_cancel) {
                            ViewBinding hideBinding = fragment.binding;
                            Intrinsics.checkNotNull(hideBinding);
                            ((DownloadListBinding) hideBinding).toolbar.getMenu().getItem(1).setVisible(false);
                            ViewBinding showBinding = fragment.binding;
                            Intrinsics.checkNotNull(showBinding);
                            ((DownloadListBinding) showBinding).toolbar.getMenu().getItem(0).setVisible(true);
                            fragment.setSelectMode(false);
                        }
                        SensorsDataAutoTrackHelper.trackMenuItem(item);
                    }
                    return false;
                }
            case 6:
                {
                    HistoryFragment fragment = (HistoryFragment) target;
                    HistoryFragment.Companion companion = HistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Same flow as the download list, applied to the history list with its own
                    // edit and cancel ids.
                    if (fragment.getAdapter().getData().size() == 0) {
                        SensorsDataAutoTrackHelper.trackMenuItem(item);
                    } else {
                        if (item.getItemId() == R.id.history_manager_edit) {
                            ViewBinding hideBinding = fragment.binding;
                            Intrinsics.checkNotNull(hideBinding);
                            ((HistoryBinding) hideBinding).toolbar.getMenu().getItem(0).setVisible(false);
                            ViewBinding showBinding = fragment.binding;
                            Intrinsics.checkNotNull(showBinding);
                            ((HistoryBinding) showBinding).toolbar.getMenu().getItem(1).setVisible(true);
                            fragment.setSelectMode(true);
                            SensorsDataAutoTrackHelper.trackMenuItem(item);
                            return handled;
                        }
                        if (item.getItemId() == R.id.history_manager_cancel) {
                            ViewBinding hideBinding = fragment.binding;
                            Intrinsics.checkNotNull(hideBinding);
                            ((HistoryBinding) hideBinding).toolbar.getMenu().getItem(1).setVisible(false);
                            ViewBinding showBinding = fragment.binding;
                            Intrinsics.checkNotNull(showBinding);
                            ((HistoryBinding) showBinding).toolbar.getMenu().getItem(0).setVisible(true);
                            fragment.setSelectMode(false);
                        }
                        SensorsDataAutoTrackHelper.trackMenuItem(item);
                    }
                    return false;
                }
            default:
                {
                    // Handles the login skip item.
                    LoginEmailVerifyCodeFragment fragment = (LoginEmailVerifyCodeFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The keyboard is hidden before the back stack is popped, so it does not stay
                    // open over the screen underneath. The skip listener runs after the pop.
                    if (item.getItemId() == R.id.login_skip) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        MarketUtils.setKeyboardVisible(((EmailCodeBinding) binding).pinField, false);
                        fragment.requireActivity().getSupportFragmentManager().popBackStack();
                        Function0<kotlin.Unit> onSkipListener = fragment.getOnSkipListener();
                        if (onSkipListener != null) {
                            onSkipListener.invoke();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackMenuItem(item);
                    // Returns true for any item, not only skip, after the tap has been tracked.
                    return true;
                }
        }
    }

    /**
     * Pairs a target with a kind once. Neither can change later, so a different route needs a new
     * instance.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards a rendered page bitmap to the page view's callback. The target must be a
     * BookPageView2.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BookPageView2 pageView = (BookPageView2) target;
        // Chapter id, page index and offset are read when the bitmap arrives, not when the render
        // was requested. If they changed in between, the newer values go out with this bitmap.
        pageView.pageCallback.onPageBitmap(pageView.chapterId, bitmap, pageView.pageIndex, pageView.pageOffset);
    }
}
