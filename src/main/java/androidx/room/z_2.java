/*
 * Routes many unrelated RxJava and UI-widget callbacks through one class. Each instance pairs a
 * kind number with a target object, and each callback method switches on kind, casts the target to
 * the owner that call site expects, and runs that handler. The same kind number means different
 * things in different methods: in accept, kind 9 forwards a feedback message, but in apply, kind 9
 * builds an end-page load. Many handlers only push the emitted value onto a view-model subject,
 * while others update view bindings, state helpers, adapters, dialogs and navigation. The pairing
 * is fixed at construction, so a target of the wrong type fails only when a callback casts it.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.api.ApiService;

import app.framework.common.BaseFragment;
import app.framework.common.ads.TaggedCallback;
import app.framework.common.ui.activitycenter.ActivityCenterFragment;
import app.framework.common.ui.bookdetail.BlockUserViewModel;
import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.BookInfoViewModel;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.discover.DiscoverViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitViewModel;
import app.framework.common.ui.genre.GenreController;
import app.framework.common.ui.genre.more.GenreMoreViewModel;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.history.HistorySelectAdapter;
import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.channel.ChannelViewModel;
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutText;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryViewModel;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.SocialLoginViewModel;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.message.NotificationViewModel;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.mine.RatingViewModel;
import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.ResultDispatcher;
import app.framework.common.ui.payment.dialog.DirectPaymentFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.end.EndPageViewModel;
import app.framework.common.ui.reader.end.ListResultConsumer;
import app.framework.common.ui.reader.end.PageLoadConsumer;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.web.ExternalWebFragment;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.CommentEditBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.PurchaseLayoutBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.TagListBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.BalanceConsumer;
import com.elritix.data.CoreStore;

import app.dialog.LoadingDialog;

import errors.ErrorMessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.util.MarketUtils;
import group.deny.platform_api.PlatformCallback;
import group.deny.platform_api.payment.IPaymentClient;
import group.deny.snsauth.GoogleLoginManager;
import androidx.activity.result.ActivityResultLauncher;


import io.reactivex.subjects.PublishSubject;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import kotlin.Pair;
import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

import app.di.ServiceLocator;

import io.reactivex.functions.Function;

import app.model.BadgeItem;
import app.model.ChapterPurchase;
import app.model.CostDetail;
import app.model.Download;
import app.model.Message;
import app.model.MessageData;
import app.model.MotionMenu;
import app.model.Pagination;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.PopupAct;
import app.model.PurchaseDetail;
import app.model.ReadLogItem;
import app.model.Score;
import app.model.ShareInfo;
import app.model.StoreRecommend;
import app.model.StoreRecommendBanner;
import app.model.SubRecommend;
import app.model.User;
import app.model.UserBadge;

import app.navigation.UrlNavigator;

import app.prediction.ViewFinder;

import io.reactivex.Single;

import app.resource.Resource;
import resource.ResourceStatus;


import app.search.model.SearchFilter;

import androidx.collection.ArraySet;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import util.ToastUtils;


import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.FlowLayout;

/**
 * Shared callback implementation; {@code kind} selects which call site's handler runs.
 */
public final class z_2 implements Function, BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener,
        com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, BannerView.OnBannerClickListener, BaseQuickAdapter.OnItemClickListener, Predicate,
        FlowLayout.OnTagClickListener,
        BaseQuickAdapter.OnItemChildClickListener, Consumer, OnCompleteListener {
    /**
     * Picks the handler inside each method that switches. In every switch, the default branch
     * takes any kind not listed, so an unexpected kind runs the last handler instead of being
     * rejected. Methods with no switch ignore this field.
     */
    public final int kind;
    /**
     * The object the handler works on: a fragment, view model, controller, dialog, future, store
     * or key string. Each branch casts it, so its runtime type must match what that kind's branch
     * expects, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * This is the Consumer entry point. Kinds 0 to 28 each have their own handler, and any other
     * kind falls through to the direct-payment handler. The type of the value depends on the kind:
     * text-change events, Resources, Throwables, lists, Unit, Boolean, CharSequence or model
     * objects.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        // These locals are shared by several branches. flag stands for 1 in the int-style
        // truthiness test of case 22, page is the fallback of 0 used by case 10 when no next page
        // is reported, and gone is View.GONE (8) used in visibility calls.
        int flag = 1;
        int page = 0;
        int gone = 8;
        switch (kind) {
            case 0:
                {
                    // Runs after each change to the comment text. The counter label is set, then
                    // any text past 500 characters is deleted in place on the live Editable, so
                    // the field never keeps more than 500. For example, pasting 520 characters
                    // keeps the first 500.
                    CommentDialogFragment commentDialog = (CommentDialogFragment) target;
                    TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) value;
                    CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(commentDialog, "this$0");
                    CommentEditBinding binding = commentDialog.mBinding;
                    // mBinding is a lateinit property, so this check throws
                    // UninitializedPropertyAccessException when the event arrives before the
                    // binding is assigned, rather than failing with a NullPointerException later.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.commentEditCount.setText("500");
                    Editable editable = event.getEditable();
                    // A null editable, or one of 500 characters or fewer, is left alone. If the
                    // delete raises another change event, that pass sees exactly 500 characters
                    // and does nothing.
                    if (editable != null && editable.length() > 500) {
                        editable.delete(500, editable.length());
                    }
                    return;
                }
            case 1:
                {
                    // Relays the block-user result unchanged onto the view model's block subject,
                    // so UI observers of that subject get it.
                    BlockUserViewModel blockUserViewModel = (BlockUserViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(blockUserViewModel, "this$0");
                    blockUserViewModel.getBlockSubject().onNext(resource);
                    return;
                }
            case 2:
                {
                    BookInfoViewModel bookInfoViewModel = (BookInfoViewModel) target;
                    // Turns a failure into data: the Throwable becomes a Resource with an Error
                    // status holding a code and a description, and that Resource is pushed on the
                    // detail subject, so observers handle it like any other state.
                    Throwable throwable = (Throwable) value;
                    Intrinsics.checkNotNullParameter(bookInfoViewModel, "this$0");
                    PublishSubject<Resource<Score>> detailSubject = bookInfoViewModel.getDetailSubject();
                    int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    detailSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                    return;
                }
            case 3:
                {
                    // The emitted chapter list is not read here; its arrival only switches the
                    // index screen from loading to content. Filling the list has to happen
                    // elsewhere.
                    BookIndexFragment bookIndexFragment = (BookIndexFragment) target;
                    List list = (List) value;
                    BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                    Intrinsics.checkNotNullParameter(bookIndexFragment, "this$0");
                    DefaultStateHelper stateHelper = bookIndexFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showContent();
                    return;
                }
            case 4:
                {
                    BookIndexViewModel bookIndexViewModel = (BookIndexViewModel) target;
                    // Relays the chapter purchase result onto the view model's purchase subject
                    // unchanged.
                    ChapterPurchase chapterPurchase = (ChapterPurchase) value;
                    Intrinsics.checkNotNullParameter(bookIndexViewModel, "this$0");
                    bookIndexViewModel.getPurchaseSubject().onNext(chapterPurchase);
                    return;
                }
            case 5:
                {
                    // Reacts to comment updates. On success it redraws one adapter row; on error
                    // it shows a toast with the described error. A loading status, or any other
                    // status, does nothing.
                    CommentFragment commentFragment = (CommentFragment) target;
                    Resource resource = (Resource) value;
                    CommentFragment.Companion companion = CommentFragment.Companion;
                    Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    Pair pair = (Pair) resource.data;
                    if (status instanceof ResourceStatus.SuccessStatus) {
                        // A success that carries no pair redraws nothing. Only the first element
                        // of the pair is used, as an adapter position: a pair (3, x) redraws row 3
                        // only.
                        if (pair != null) {
                            commentFragment.getCommentAdapter().notifyItemChanged(((Number) pair.getFirst()).intValue());
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        Context context = commentFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) status;
                        // Builds user-facing text from the error's code and message with the
                        // requireContext() result. The toast itself uses getContext(), which is
                        // the same context while the fragment is attached.
                        String message = ErrorMessages.describe(context, error.code, error.message);
                        ToastUtils.show(commentFragment.getContext(), message);
                    }
                    return;
                }
            case 6:
                {
                    // Updates the message badge on the home toolbar from the user's badge data.
                    // When the badge has no message entry, the dot keeps whatever state it already
                    // had.
                    BaseFragment discoverFragment = (DiscoverFragment) target;
                    UserBadge userBadge = (UserBadge) value;
                    int defaultIndex = DiscoverFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                    BadgeItem messageBadge = userBadge.getMessage();
                    if (messageBadge != null) {
                        if (messageBadge.show) {
                            // Counts are capped in the display: 99 or more shows "99+", so 99 and
                            // 150 both show "99+", while 98 shows "98".
                            if (messageBadge.unreadNum >= 99) {
                                ViewBinding binding = discoverFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((HomeBinding) binding).imgMainMessageRedDot.setText("99+");
                            } else {
                                ViewBinding binding = discoverFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((HomeBinding) binding).imgMainMessageRedDot.setText(String.valueOf(messageBadge.unreadNum));
                            }
                            ViewBinding binding = discoverFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            View redDot = ((HomeBinding) binding).imgMainMessageRedDot;
                            Intrinsics.checkNotNullExpressionValue(redDot, "mBinding.imgMainMessageRedDot");
                            // 0 is View.VISIBLE. The text is set before the view is made visible,
                            // so the dot never appears with a stale count.
                            redDot.setVisibility(0);
                        } else {
                            ViewBinding binding = discoverFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            View redDot = ((HomeBinding) binding).imgMainMessageRedDot;
                            Intrinsics.checkNotNullExpressionValue(redDot, "mBinding.imgMainMessageRedDot");
                            // 4 is View.INVISIBLE. It hides the dot but keeps its layout space, so
                            // the toolbar does not shift when the badge is switched off.
                            redDot.setVisibility(4);
                        }
                    }
                    return;
                }
            case 7:
                {
                    DiscoverViewModel discoverViewModel = (DiscoverViewModel) target;
                    PopupAct popupAct = (PopupAct) value;
                    Intrinsics.checkNotNullParameter(discoverViewModel, "this$0");
                    discoverViewModel.getPopupSubject().onNext(popupAct);
                    return;
                }
            case 8:
                {
                    // Shows the downloaded-book list, or the empty state when nothing is
                    // downloaded. The first toolbar menu item is shown only when there are rows
                    // for it to act on.
                    ChapterDownloadManageFragment chapterDownloadManageFragment = (ChapterDownloadManageFragment) target;
                    List list = (List) value;
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    Intrinsics.checkNotNullParameter(chapterDownloadManageFragment, "this$0");
                    if (list.isEmpty()) {
                        // An empty list leaves the adapter's previous data in place; only the
                        // state helper switches to the empty-recommend view.
                        DefaultStateHelper stateHelper = chapterDownloadManageFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmptyRecommend();
                        ViewBinding binding = chapterDownloadManageFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((DownloadListBinding) binding).toolbar.getMenu().getItem(0).setVisible(false);
                    } else {
                        chapterDownloadManageFragment.getAdapter().setNewData(list);
                        DefaultStateHelper stateHelper = chapterDownloadManageFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                        ViewBinding binding = chapterDownloadManageFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((DownloadListBinding) binding).toolbar.getMenu().getItem(0).setVisible(true);
                    }
                    return;
                }
            case 9:
                {
                    SubmitViewModel submitViewModel = (SubmitViewModel) target;
                    // Relays the feedback submission result onto the view model's result subject.
                    Message message = (Message) value;
                    Intrinsics.checkNotNullParameter(submitViewModel, "this$0");
                    submitViewModel.getResultSubject().onNext(message);
                    return;
                }
            case 10:
                {
                    // Forwards the loaded page to observers, then records where the next load
                    // should start. For example, data whose next is 3 sets page to 3, while null
                    // data or a null next resets page to 0.
                    GenreMoreViewModel genreMoreViewModel = (GenreMoreViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(genreMoreViewModel, "this$0");
                    genreMoreViewModel.resultSubject.onNext(resource);
                    Pagination pagination = (Pagination) resource.data;
                    if (pagination != null) {
                        Integer next = pagination.next;
                        if (next != null) {
                            page = next;
                        }
                    }
                    genreMoreViewModel.page = page;
                    return;
                }
            case 11:
                {
                    // Any emission, carrying only Unit, closes the gift vote dialog.
                    DialogFragment giftsDialog = (GiftsPackVoteFragmentDialog) target;
                    Unit unit = (Unit) value;
                    GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                    Intrinsics.checkNotNullParameter(giftsDialog, "this$0");
                    giftsDialog.dismiss();
                    return;
                }
            case 12:
                {
                    // Same error conversion as the book-detail case: the Throwable becomes an
                    // Error Resource on the pair subject instead of reaching observers as an
                    // exception.
                    GiftsPackVoteViewModel giftsPackVoteViewModel = (GiftsPackVoteViewModel) target;
                    Throwable throwable = (Throwable) value;
                    Intrinsics.checkNotNullParameter(giftsPackVoteViewModel, "this$0");
                    io.reactivex.subjects.BehaviorSubject<Resource<Pair<Integer, Integer>>> pairSubject = giftsPackVoteViewModel.pairSubject;
                    int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    pairSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                    return;
                }
            case 13:
                {
                    // Reloads the gift list from offset 0 and raises shouldReload, which the
                    // fragment reads elsewhere.
                    GiftWallFragment giftWallFragment = (GiftWallFragment) target;
                    Unit unit = (Unit) value;
                    GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                    Intrinsics.checkNotNullParameter(giftWallFragment, "this$0");
                    giftWallFragment.getViewModel().loadGifts(0);
                    giftWallFragment.shouldReload = true;
                    return;
                }
            case 14:
                {
                    // Toggles select-all in history editing mode. If the box is checked, it is
                    // unchecked and the adapter selection is cleared; otherwise it is checked and
                    // every row is selected.
                    HistoryFragment historyFragment = (HistoryFragment) target;
                    Unit unit = (Unit) value;
                    HistoryFragment.Companion companion = HistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                    ViewBinding binding = historyFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    if (((HistoryBinding) binding).selectAllCheckBox.isChecked()) {
                        ViewBinding binding2 = historyFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((HistoryBinding) binding2).selectAllCheckBox.setChecked(false);
                        historyFragment.getMAdapter().clearSelection();
                    } else {
                        ViewBinding binding2 = historyFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((HistoryBinding) binding2).selectAllCheckBox.setChecked(true);
                        // Select-all fills three pieces of adapter state that must agree: the book
                        // ids of all rows, the positions 0 to size minus 1, and an emitted count.
                        // With 4 rows it adds positions 0, 1, 2 and 3 and emits 4. The ids go into
                        // an ArraySet, so ids already selected are not stored twice.
                        HistorySelectAdapter adapter = historyFragment.getMAdapter();
                        ArraySet<Integer> selectedIds = adapter.getSelectedIds();
                        Iterable data = adapter.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        // collectionSizeOrDefault presizes the list to the data's size when it is
                        // a Collection, and to 10 otherwise. The list is then filled with each
                        // row's bookId.
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (ReadLogItem item : (Iterable<ReadLogItem>) data) {
                            list.add(Integer.valueOf(item.bookId));
                        }
                        selectedIds.addAll(list);
                        kotlin.collections.CollectionsKt.addAll(adapter.getSelectedPositions(), kotlin.ranges.RangesKt.until(0, adapter.getData().size()));
                        adapter.getSelectionState().emit(adapter.getData().size());
                        // A full refresh is needed because every row's checkbox state may have
                        // changed.
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 15:
                {
                    // Relays the home items Resource onto the view model's items subject
                    // unchanged.
                    HomeViewModel homeViewModel = (HomeViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                    homeViewModel.getItemsSubject().onNext(resource);
                    return;
                }
            case 16:
                {
                    // Drives the channel recommendation screen from a Resource: loading resets the
                    // state helper, success fills the toolbar and the list, and error shows the
                    // error view. The pull-to-refresh spinner is stopped on success and on error,
                    // but not while loading.
                    ChannelRecommendFragment channelRecommendFragment = (ChannelRecommendFragment) target;
                    Resource resource = (Resource) value;
                    ChannelRecommendFragment.Companion companion = ChannelRecommendFragment.Companion;
                    Intrinsics.checkNotNullParameter(channelRecommendFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        DefaultStateHelper stateHelper = channelRecommendFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.reset();
                    } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        ViewBinding binding = channelRecommendFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        Toolbar toolbar = ((RecyclerScreenBinding) binding).toolbar;
                        SubRecommend subRecommend = (SubRecommend) resource.data;
                        // Null data gives a null title, which clears the toolbar title rather than
                        // leaving the previous one.
                        toolbar.setTitle(subRecommend == null ? null : subRecommend.title);
                        SubRecommend subRecommend2 = (SubRecommend) resource.data;
                        if (subRecommend2 != null) {
                            List<StoreRecommend> recommends = subRecommend2.recommends;
                            // If the data or its recommends list is null, the content state is not
                            // shown; the helper stays as the loading reset left it, and only the
                            // spinner stops.
                            if (recommends != null) {
                                channelRecommendFragment.getController().setHomePage(recommends);
                                DefaultStateHelper stateHelper = channelRecommendFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showContent();
                            }
                        }
                        ViewBinding binding2 = channelRecommendFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((RecyclerScreenBinding) binding2).refreshLayout.setRefreshing(false);
                    } else if (status instanceof ResourceStatus.Error) {
                        ViewBinding binding = channelRecommendFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerScreenBinding) binding).refreshLayout.setRefreshing(false);
                        Context context = channelRecommendFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                        String message = ErrorMessages.describe(context, error.code, error.message);
                        // The error description is set before showError, so the error view shows
                        // this message rather than an earlier one.
                        DefaultStateHelper stateHelper = channelRecommendFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.setErrorDesc(message);
                        DefaultStateHelper stateHelper2 = channelRecommendFragment.stateHelper;
                        if (stateHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper2.showError();
                    }
                    return;
                }
            case 17:
                {
                    ChannelViewModel channelViewModel = (ChannelViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(channelViewModel, "this$0");
                    channelViewModel.getStateSubject().onNext(resource);
                    return;
                }
            case 18:
                {
                    // On success it clears the recycler's child views, resets both filter
                    // selections to null and hands the new filter data to the filter layout.
                    // Loading and error statuses change nothing here.
                    TagBookListFragment tagBookListFragment = (TagBookListFragment) target;
                    Resource resource = (Resource) value;
                    TagBookListFragment.Companion companion = TagBookListFragment.Companion;
                    Intrinsics.checkNotNullParameter(tagBookListFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        ViewBinding binding = tagBookListFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TagListBinding) binding).recyclerView.removeAllViews();
                        tagBookListFragment.getViewModel().setFirstFilter(null);
                        tagBookListFragment.getViewModel().setSecondFilter(null);
                        SearchFilter searchFilter = (SearchFilter) resource.data;
                        if (searchFilter != null) {
                            tagBookListFragment.getFilterLayout().setData(searchFilter);
                        }
                    } else {
                        boolean isError = status instanceof ResourceStatus.Error;
                    }
                    return;
                }
            case 19:
                {
                    // Keeps only downloads with at least one downloaded chapter and emits their
                    // book ids. For example, entries (book 7, 0 chapters) and (book 9, 4 chapters)
                    // emit [9]. An empty or fully undownloaded list emits an empty list.
                    LibraryViewModel libraryViewModel = (LibraryViewModel) target;
                    Iterable items = (List) value;
                    Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(items, "list");
                    ArrayList downloads = new ArrayList<>();
                    for (Object item : items) {
                        Object download;
                        Object entry = download = item;
                        if ((((Download) download).downloadedChapterNum > 0 ? 1 : 0) != 0) {
                            downloads.add(entry);
                        }
                    }
                    ArrayList<Integer> bookIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(downloads, 10));
                    for (Download download : (ArrayList<Download>) downloads) {
                        bookIds.add(Integer.valueOf(download.bookId));
                    }
                    libraryViewModel.getPositionsSubject().onNext(bookIds);
                    return;
                }
            case 20:
                {
                    // Passes the entered folder name to the open-new-folder callback before
                    // dismissing, so the callback runs while the dialog still holds that name.
                    MoveFolderDialog moveFolderDialog = (MoveFolderDialog) target;
                    Unit unit = (Unit) value;
                    int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(moveFolderDialog, "this$0");
                    moveFolderDialog.getOnOpenNewBookFolder().invoke(moveFolderDialog.newFolderName);
                    moveFolderDialog.dismiss();
                    return;
                }
            case 21:
                {
                    // Relays the social login Resource onto the view model's login result subject.
                    SocialLoginViewModel socialLoginViewModel = (SocialLoginViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(socialLoginViewModel, "this$0");
                    socialLoginViewModel.getLoginResult().onNext(resource);
                    return;
                }
            case 22:
                {
                    // Restyles the email login form on every change to the email text. The same
                    // check on the email decides both the continue button's background and whether
                    // it is enabled, so the two always agree.
                    LoginEmailFragment loginEmailFragment = (LoginEmailFragment) target;
                    CharSequence email = (CharSequence) value;
                    int requestCode = LoginEmailFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
                    ViewBinding binding = loginEmailFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View clearIcon = ((EmailLoginBinding) binding).clearIcon;
                    Intrinsics.checkNotNullExpressionValue(clearIcon, "mBinding.clearText");
                    Intrinsics.checkNotNullExpressionValue(email, "email");
                    // Non-empty text gives 0 (View.VISIBLE) and empty text gives gone (View.GONE),
                    // so the clear icon shows only when there is something to clear.
                    clearIcon.setVisibility((email.length() > 0 ? 1 : 0) != 0 ? 0 : gone);
                    ViewBinding binding2 = loginEmailFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((EmailLoginBinding) binding2).continueContainer
                            .setBackgroundResource(k0_2.F(email)
                            ? com.idealfic.app.R.drawable.bg_btn_primary
                            : com.idealfic.app.R.drawable.bg_email_btn_disable);
                    ViewBinding binding3 = loginEmailFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((EmailLoginBinding) binding3).continueContainer.setEnabled(k0_2.F(email));
                    ViewBinding binding4 = loginEmailFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    // Typing always hides the "email not bound" tip and resets the field
                    // background, so any earlier error styling disappears as soon as the user
                    // edits.
                    View tipsText = ((EmailLoginBinding) binding4).tipsText;
                    Intrinsics.checkNotNullExpressionValue(tipsText, "mBinding.tvEmailNotBindTips");
                    tipsText.setVisibility(4);
                    ViewBinding binding5 = loginEmailFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((EmailLoginBinding) binding5).emailContainer.setBackgroundResource(com.idealfic.app.R.drawable.bg_email_address);
                    // The leading icon switches to the focused variant once the text is non-empty;
                    // the length test gives flag (1) for any length above 0.
                    Drawable drawable = ContextCompat.getDrawable(loginEmailFragment.requireContext(),
                            (email.length() <= 0 ? 0 : flag) != 0
                            ? com.idealfic.app.R.drawable.ic_login_email_address_focused
                            : com.idealfic.app.R.drawable.ic_login_email_address);
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its intrinsic size first; otherwise the icon would have empty bounds and
                        // not be drawn properly.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ViewBinding binding6 = loginEmailFragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((EmailLoginBinding) binding6).emailInput.setCompoundDrawables(drawable, null, null, null);
                    }
                    return;
                }
            case 23:
                {
                    // Finishes a successful email verification: it records analytics and the user
                    // id, re-enables the sign-in button, hides the progress bar, shows a success
                    // toast, sets the activity result, opens any pending deep link, and then
                    // leaves the screen.
                    LoginEmailVerifyCodeFragment verifyFragment = (LoginEmailVerifyCodeFragment) target;
                    Boolean loggedIn = (Boolean) value;
                    int stateInitial = LoginEmailVerifyCodeFragment.STATE_INITIAL;
                    Intrinsics.checkNotNullParameter(verifyFragment, "this$0");
                    Analytics.onSignedIn();
                    verifyFragment.getMViewModel();
                    User user = ServiceLocator.getUserInfo();
                    if (user != null) {
                        // The user id is attached to analytics only when a user record is
                        // available; the sign-in event is logged either way.
                        AnalyticsTracker.setUserId(user.id);
                    }
                    String source = verifyFragment.getSource();
                    Intrinsics.checkNotNullExpressionValue(source, "source");
                    AnalyticsTracker.logSignIn("email", true, source, null);
                    Context context = verifyFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    kotlinx.coroutines.d0_2.f(context);
                    ViewBinding binding = verifyFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((EmailCodeBinding) binding).signInButton.setClickable(true);
                    ViewBinding binding2 = verifyFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((EmailCodeBinding) binding2).progressBar.setVisibility(8);
                    ToastUtils.show(verifyFragment.requireContext(), verifyFragment.getString(com.idealfic.app.R.string.sign_in_successful));
                    Activity activity = verifyFragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK. It is set before the activity may finish, so
                        // the caller that launched it receives success.
                        activity.setResult(-1);
                    }
                    // A data URI on the intent that launched the activity is opened through
                    // UrlNavigator after sign-in, so the link that needed login can continue.
                    Uri data = verifyFragment.requireActivity().getIntent().getData();
                    if (data != null) {
                        UrlNavigator urlNavigator = new UrlNavigator();
                        Context context1 = verifyFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                        urlNavigator.openUri(context1, data);
                    }
                    // In skip mode the verify screen is popped off the back stack, the pin field
                    // is toggled off through MarketUtils, and the optional skip listener runs.
                    // Otherwise the whole activity finishes.
                    if (verifyFragment.getMShowSkip()) {
                        verifyFragment.requireActivity().getSupportFragmentManager().popBackStack();
                        ViewBinding binding3 = verifyFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        MarketUtils.toggle(((EmailCodeBinding) binding3).pinField, false);
                        Function0<Unit> onSkipListener = verifyFragment.getOnSkipListener();
                        if (onSkipListener != null) {
                            onSkipListener.invoke();
                        }
                    } else {
                        verifyFragment.requireActivity().finish();
                    }
                    return;
                }
            case 24:
                {
                    // Relays the main screen Resource onto the view model's result subject.
                    MainViewModel mainViewModel = (MainViewModel) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                    mainViewModel.getResultSubject().onNext(resource);
                    return;
                }
            case 25:
                {
                    // Converts a load-more failure into an Error Resource on the load-more state
                    // subject, so the paging UI can show the failure.
                    NotificationViewModel notificationViewModel = (NotificationViewModel) target;
                    Throwable throwable = (Throwable) value;
                    Intrinsics.checkNotNullParameter(notificationViewModel, "this$0");
                    io.reactivex.subjects.BehaviorSubject<Resource<MessageData>> loadMoreState = notificationViewModel.getLoadMoreState();
                    int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                    String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                    loadMoreState.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                    return;
                }
            case 26:
                {
                    // Wraps the share info in a Resource and pushes it on the rating view model's
                    // result subject.
                    RatingViewModel ratingViewModel = (RatingViewModel) target;
                    ShareInfo shareInfo = (ShareInfo) value;
                    Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                    ratingViewModel.resultSubject.onNext(new Resource<>(shareInfo));
                    return;
                }
            case 27:
                {
                    // Handles each purchase-request state: loading shows the progress dialog,
                    // success hands the purchase to the matching payment client, and error shows a
                    // toast. requestCounter tracks outstanding requests, so the dialog closes only
                    // when the last one finishes.
                    PaymentFragment paymentFragment = (PaymentFragment) target;
                    Resource resource = (Resource) value;
                    PaymentFragment.Companion companion = PaymentFragment.Companion;
                    Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        LoadingDialog loadingDialog = paymentFragment.getLoadingDialog();
                        String purchasingText = paymentFragment.getString(com.idealfic.app.R.string.dialog_text_purchasing);
                        Intrinsics.checkNotNullExpressionValue(purchasingText, "getString(R.string.dialog_text_purchasing)");
                        // The message is stored on the dialog before show(), so the dialog opens
                        // with the purchasing text.
                        Objects.requireNonNull(loadingDialog);
                        loadingDialog.pendingMessage = purchasingText;
                        paymentFragment.getLoadingDialog().show();
                    } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        PaymentResult result = (PaymentResult) resource.data;
                        if (result != null) {
                            // The client is chosen by the result's tip value. If no client is
                            // registered for it, the whole success result is ignored, and the
                            // counter and dialog are left unchanged.
                            IPaymentClient client = (IPaymentClient) paymentFragment.getPaymentClients().get(result.tip);
                            if (client != null) {
                                if (result.code != 200) {
                                    ToastUtils.show(paymentFragment.requireContext(), result.message);
                                }
                                // Note the order: a non-200 code shows its message first, but the
                                // activity result is still set and purchase is still called.
                                paymentFragment.requireActivity().setResult(-1);
                                client.purchase(result.purchaseToken, result.skuId);
                                // Each result decrements the counter, and only the result that
                                // brings it to zero dismisses the dialog, broadcasts the pay
                                // result, shows a toast and may finish. With two requests in
                                // flight, the first result leaves the dialog up and the second
                                // closes it.
                                if (paymentFragment.requestCounter.decrementAndGet() == 0) {
                                    paymentFragment.getLoadingDialog().dismiss();
                                    // LocalBroadcastManager delivers only inside this process, to
                                    // receivers registered for this action.
                                    LocalBroadcastManager.getInstance(paymentFragment.requireContext()).sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                                    ToastUtils.show(paymentFragment.requireContext(), result.message);
                                    // When autoBack holds true, the hosting activity finishes
                                    // after the last result; otherwise the user stays on the
                                    // payment screen.
                                    if ((Boolean) paymentFragment.autoBack.getValue()) {
                                        Activity activity = paymentFragment.getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                }
                                if (result.code == 200) {
                                    paymentFragment.trackPurchaseResult(result.skuId, true, null);
                                }
                            }
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        int errorCode = ((ResourceStatus.Error) resource.status).code;
                        // Codes 9130 and 9131 get the pending-payment string; any other code gets
                        // the message built from its code and text.
                        if (errorCode != 9130 && errorCode != 9131) {
                            Context context = paymentFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                            String s = ErrorMessages.describe(context, error.code, error.message);
                            ToastUtils.show(paymentFragment.requireContext(), s);
                        } else {
                            ToastUtils.show(paymentFragment.requireContext(),
                                    paymentFragment.getString(com.idealfic.app.R.string.google_dialog_text_error_pending));
                        }
                        // Errors count against the same counter as successes, so a mix of failed
                        // and successful requests still closes the dialog exactly once, when the
                        // count reaches zero.
                        if (paymentFragment.requestCounter.decrementAndGet() == 0) {
                            paymentFragment.getLoadingDialog().dismiss();
                        }
                        // Tracking happens only when the view model holds a pending order; its sku
                        // and the error code are reported.
                        CompleteOrder completeOrder = paymentFragment.getViewModel().pendingPayment;
                        if (completeOrder != null) {
                            paymentFragment.trackPurchaseResult(completeOrder.sku, true, String.valueOf(((ResourceStatus.Error) resource.status).code));
                        }
                    }
                    return;
                }
            case 28:
                {
                    // The emitted list itself is not read; its arrival triggers a fresh read of
                    // all stored purchase records, which are pushed to the wallet subject.
                    PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                    List<PaymentOrder> orders = paymentViewModel.purchaseRepository.getAllPurchaseRecords();
                    paymentViewModel.walletSubject.onNext(orders);
                    return;
                }
            default:
                {
                    // Direct payment, reached by any kind not listed above. Loading is ignored,
                    // and an error shows a toast. On success with an order, the payment is started
                    // and the loading overlay is hidden.
                    DirectPaymentFragment directPaymentFragment = (DirectPaymentFragment) target;
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(directPaymentFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (!Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                            PaymentOrder order = (PaymentOrder) resource.data;
                            if (order != null) {
                                PrintStream out = System.out;
                                Intrinsics.stringPlus("AAPaymentDialogFragment launchPayment-->", directPaymentFragment.getPlatform());
                                Objects.requireNonNull(out);
                                PrintStream out1 = System.out;
                                Intrinsics.stringPlus("AAPaymentDialogFragment client-->", directPaymentFragment.getClients().get(directPaymentFragment.getPlatform()));
                                Objects.requireNonNull(out1);
                                // Only the "huawei" and "googleplay" platforms go through a
                                // registered payment client; any other platform value opens the
                                // order's paypalUrl through UrlNavigator instead.
                                if (!Intrinsics.areEqual(directPaymentFragment.getPlatform(), "huawei")
                                        && !Intrinsics.areEqual(directPaymentFragment.getPlatform(), "googleplay")) {
                                    UrlNavigator navigator = new UrlNavigator();
                                    Context context = directPaymentFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                    String paypalUrl = order.paypalUrl;
                                    String sourceId = directPaymentFragment.getSourceId();
                                    // A null source id is sent as "0", so navigation always gets a
                                    // non-null source.
                                    navigator.navigate(context, paypalUrl, "other", sourceId == null ? "0" : sourceId);
                                } else {
                                    IPaymentClient client = (IPaymentClient) directPaymentFragment.getClients().get(directPaymentFragment.getPlatform());
                                    // If no client is registered for the platform, nothing is
                                    // launched and onPurchaseStarted is skipped, but the loading
                                    // overlay below is still hidden.
                                    if (client != null) {
                                        client.launchPayment(directPaymentFragment, order.skuId, order.id);
                                        directPaymentFragment.onPurchaseStarted();
                                    }
                                }
                                ViewBinding binding = directPaymentFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                View loadingContainer = ((PurchaseLayoutBinding) binding).flLoadingPurchase;
                                Intrinsics.checkNotNullExpressionValue(loadingContainer, "mBinding.flLoadingPurchase");
                                // Hiding the overlay is inside the order null check, so a success
                                // without an order leaves the overlay showing.
                                loadingContainer.setVisibility(gone);
                            }
                        } else if (status instanceof ResourceStatus.Error) {
                            Context context = directPaymentFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                            String s = ErrorMessages.describe(context, error.code, error.message);
                            ToastUtils.show(directPaymentFragment.requireContext(), s);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * This is the RxJava Function entry point. Kind 9 maps an offset to an end-page book request;
     * any other kind maps an input value to a balance fetch for a CoreStore target. Both return
     * Singles that the caller subscribes to.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 9:
                {
                    EndPageViewModel endPageViewModel = (EndPageViewModel) target;
                    Integer offset = (Integer) value;
                    Intrinsics.checkNotNullParameter(endPageViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(offset, "offset");
                    // The offset comes in as the function input, so each offset emitted upstream
                    // produces its own request for this book.
                    Single source = endPageViewModel.pageRepository.fetchCategoryBooks(endPageViewModel.bookId, offset, 5, 1);
                    ListResultConsumer consumer = new ListResultConsumer(endPageViewModel, 1);
                    Objects.requireNonNull(source);
                    // The chain is assembled from RxJava's internal operator classes, which act
                    // the same as doOnError and doOnSuccess: ListResultConsumer sees a failure and
                    // PageLoadConsumer, which holds the offset, sees a success. Neither changes
                    // the emitted value or error.
                    io.reactivex.internal.operators.single.SingleDoOnError singleMap = new io.reactivex.internal.operators.single.SingleDoOnError<>(source,
                            consumer);
                    PageLoadConsumer pageLoadConsumer = new PageLoadConsumer(endPageViewModel, offset);
                    return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(singleMap, pageLoadConsumer);
                }
            default:
                {
                    CoreStore coreStore = (CoreStore) target;
                    Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
                    // A new balance request is built on every apply; BalanceConsumer runs on its
                    // success, before the value is mapped.
                    Single source = ((ApiService) coreStore.requestClient.e).fetchBalance();
                    BalanceConsumer balanceConsumer = new BalanceConsumer(coreStore, 1);
                    Objects.requireNonNull(source);
                    // The success value is mapped through a ResultDispatcher built from this
                    // apply's input. Any error is passed to TaggedCallback, and its return value
                    // is emitted in place of the error.
                    Single mappedSource = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(source, balanceConsumer)
                            .map(new ResultDispatcher(value, 0));
                    TaggedCallback taggedCallback = new TaggedCallback(value, 26);
                    return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(mappedSource, taggedCallback, null);
                }
        }
    }

    /**
     * Kind is ignored. Only StoreRecommendBanner items are reported; the raw carousel position is
     * reduced modulo the banner count and shifted by positionOffset. For example, 3 banners,
     * position 7 and offset 2 give 7 % 3 = 1, plus 2, so the listener gets 3.
     */
    @Override
    public void onBannerClick(int position, Object item) {
        HomeBannerItemWithoutText homeBannerItem = (HomeBannerItemWithoutText) target;
        int initialPosition = HomeBannerItemWithoutText.initialPosition;
        Intrinsics.checkNotNullParameter(homeBannerItem, "this$0");
        if (item instanceof StoreRecommendBanner) {
            // The empty check avoids a modulo by zero, which would throw ArithmeticException; an
            // empty list reports index 0.
            int bannerIndex = homeBannerItem.getBanners().isEmpty() ? 0 : position % homeBannerItem.getBanners().size();
            Function2 listener = homeBannerItem.getListener();
            if (listener != null) {
                listener.invoke(bannerIndex + homeBannerItem.positionOffset, item);
            }
        }
    }

    /**
     * The task's result is never inspected; completion alone triggers the action. Kind 0 cancels a
     * scheduled future; any other kind starts Google sign-in.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                {
                    ((ScheduledFuture) target).cancel(false);
                    return;
                }
            default:
                {
                    // Completion of the earlier task, whose result is unused, leads to the sign-in
                    // intent being launched. A missing result launcher silently skips the launch,
                    // while a missing sign-in client throws.
                    GoogleLoginManager manager = (GoogleLoginManager) target;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    GoogleSignInClient signInClient = manager.getSignInClient();
                    if (signInClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                        throw null;
                    }
                    Intent signInIntent = signInClient.getSignInIntent();
                    Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                    ActivityResultLauncher<Intent> callback = manager.getResultCallback();
                    if (callback != null) {
                        callback.launch(signInIntent);
                    }
                    return;
                }
        }
    }

    /**
     * Kind is ignored. Looks up the row at this position in the adapter's data, so the position
     * must be in range or get throws. Only batch purchase rows open the batch subscription log.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) target;
        int zero = ChapterSubscribeFragment.ZERO;
        Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
        CostDetail costDetail = (CostDetail) chapterSubscribeFragment.getAdapter().getData().get(position);
        Intrinsics.stringPlus(">>>>>>>>>>>>>book.batch:>", costDetail.batch);
        if (costDetail.batch) {
            BatchSubscribeLogActivity.Companion companion = BatchSubscribeLogActivity.Companion;
            Context context = chapterSubscribeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            int bookId = costDetail.bookId;
            int batchId = costDetail.id;
            // The log activity gets the book id and this batch's id as int extras under "book_id"
            // and "batch_id"; clicks on rows that are not batch rows do nothing.
            Intent intent = new Intent(context, BatchSubscribeLogActivity.class);
            intent.putExtra("book_id", bookId);
            intent.putExtra("batch_id", batchId);
            context.startActivity(intent);
        }
    }

    /**
     * Kind is ignored. Rows that are MotionMenu entries open their deepLink with source "mine";
     * any other row type does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment mineFragment = (MineFragment) target;
        int defaultValue = MineFragment.defaultValue;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Object item = adapter.getData().get(position);
        if (item instanceof MotionMenu) {
            UrlNavigator navigator = new UrlNavigator();
            Context context = mineFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            navigator.navigate(context, ((MotionMenu) item).deepLink, "mine");
        }
    }

    /**
     * Paging callback for the adapter. Kind 1 asks the activity center view model for the next
     * page; any other kind loads payment logs.
     */
    @Override
    public void onLoadMoreRequested() {
        switch (kind) {
            case 1:
                {
                    ActivityCenterFragment activityCenterFragment = (ActivityCenterFragment) target;
                    Intrinsics.checkNotNullParameter(activityCenterFragment, "this$0");
                    activityCenterFragment.getViewModel().loadMore();
                    return;
                }
            default:
                {
                    PaymentLogFragment paymentLogFragment = (PaymentLogFragment) target;
                    int initialPage = PaymentLogFragment.initialPage;
                    Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                    // The number of rows already loaded is the offset for the next request: with
                    // 20 rows shown, loadOrders(20) is called.
                    List<PurchaseDetail> data = paymentLogFragment.getAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                    paymentLogFragment.getViewModel().loadOrders(data.size());
                    return;
                }
        }
    }

    /**
     * Every branch returns true, so the toolbar treats every click as handled, whatever the item.
     * Kind 2 goes to book detail, kind 5 to login, and any other kind to the external web page.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 2:
                BookDetailFragment.handleMenuItem((BookDetailFragment) target, item);
                return true;
            case 5:
                {
                    Fragment loginFragment = (LoginFragment) target;
                    int initialState = LoginFragment.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                    // Only the skip item leaves the login screen. It pops the back stack and logs
                    // the skip to both analytics sinks, whose lateinit fields throw if Analytics
                    // has not been set up.
                    if (item.getItemId() == com.idealfic.app.R.id.login_skip) {
                        loginFragment.requireActivity().getSupportFragmentManager().popBackStack();
                        AppEventsLogger fbLogger = Analytics.mFbLogger;
                        if (fbLogger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                            throw null;
                        }
                        fbLogger.logEvent("mine_login_skip", null);
                        PlatformCallback analytics = Analytics.mAnalytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                            throw null;
                        }
                        analytics.onLoginSkipped();
                    }
                    // Menu-click auto-tracking runs for every item on the login toolbar, not only
                    // the skip item.
                    SensorsDataAutoTrackHelper.trackMenuItem(item);
                    return true;
                }
            default:
                ExternalWebFragment.onMenuItemClick((ExternalWebFragment) target, item);
                return true;
        }
    }

    /**
     * This is the RxJava Predicate entry point. Kind 8 filters comment text; any other kind keeps
     * only strings equal to the key held as target.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 8:
                {
                    Fragment commentFloatFragment = (CommentFloatFragment) target;
                    String text = (String) value;
                    CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
                    Intrinsics.checkNotNullParameter(commentFloatFragment, "this$0");
                    Intrinsics.checkNotNullParameter(text, "it");
                    boolean allowed;
                    // Text that matches the spam pattern is dropped from the stream and the user
                    // gets the rule-violation toast; any other text passes. A detached fragment
                    // gives a null context, and the toast text is then null.
                    if (CommentFloatFragment.spamPattern.matches(text)) {
                        Context context = commentFloatFragment.getContext();
                        Context resourceContext = commentFloatFragment.getContext();
                        ToastUtils.show(context,
                                resourceContext == null ? null
                                : resourceContext.getString(com.idealfic.app.R.string.message_comment_error_rule));
                        allowed = false;
                    } else {
                        allowed = true;
                    }
                    return allowed;
                }
            default:
                {
                    String key = (String) target;
                    String text = (String) value;
                    KeyedEventBus instance = KeyedEventBus.INSTANCE;
                    Intrinsics.checkNotNullParameter(key, "$key");
                    Intrinsics.checkNotNullParameter(text, "it");
                    // Intrinsics.areEqual is null-safe equality, but both sides were already
                    // checked non-null, so this is a plain equals between the event string and the
                    // key.
                    return Intrinsics.areEqual(text, key);
                }
        }
    }

    /**
     * Nothing here checks that the target fits the kind; a mismatch shows up only as a
     * ClassCastException in the first callback that casts it.
     */
    public z_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is ignored; span sizing is delegated unchanged to the genre controller's default rule.
     */
    @Override
    public int getSpanSize(int position, int spanCount, int spanIndex) {
        return ((GenreController) target).defaultSpanSize(position, spanCount, spanIndex);
    }

    /**
     * Kind is ignored; only the selected view goes to the filter layout, while the clicked view
     * and the position are dropped.
     */
    @Override
    public void onTagClick(View view, View selectedView, int position) {
        SearchFilterLayout.onTagClick((SearchFilterLayout) target, selectedView);
    }
}
