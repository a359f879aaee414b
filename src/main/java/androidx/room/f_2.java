/*
 * Groups many small callbacks behind one object: RxJava consumers, functions, predicates and a
 * Single source, an arch Function, a quick-adapter load-more listener, a toolbar menu listener and
 * a SQLite event-store function. Each branch casts the captured target to a fragment, view model,
 * store, map, SQL string or boxed value, then pushes the incoming value into it: into Rx subjects,
 * view bindings, adapters, state helpers, toasts or analytics. Many branches receive a Resource,
 * and its status picks what runs: success, completion, empty, loading or error. Errors become
 * localized text through ErrorMessages. Case 20 of apply builds a second instance with kind 21,
 * whose default apply branch hands back that instance's captured target.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.framework.common.ActionDialogDelegateFragment;
import app.framework.common.BaseActivity;
import app.framework.common.BaseFragment;
import app.framework.common.ads.AdDelegateFragment;
import app.framework.common.ads.AdStateListener;
import app.framework.common.ui.bookdetail.BookDetailMapper;
import app.framework.common.ui.bookdetail.BookDetailSubjectConsumer;
import app.framework.common.ui.bookdetail.BookDetailViewModel;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.CommentViewModel;
import app.framework.common.ui.bookdetail.ScoreView;
import app.framework.common.ui.bookdetail.UnlockBookDialog;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.bookdetail.topfans.TopFansViewModel;
import app.framework.common.ui.comment.CommentActionHandler;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.exchange.ExchangeFragment;
import app.framework.common.ui.exchange.ExchangeViewModel;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.genre.more.GenreMoreController;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.history.HistoryDiffCallback;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.more.MoreViewModel;
import app.framework.common.ui.home.recommend.RecommendViewModel;
import app.framework.common.ui.library.BookListViewModel;
import app.framework.common.ui.library.CallbackDispatcher;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.mine.RatingViewModel;
import app.framework.common.ui.mine.SearchViewModel;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.payment.ResultDispatcher;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.dialog.PaymentDialogController;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.ChapterViewModel;
import app.framework.common.ui.reader.ReaderViewModel2;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.BookIndexBinding;
import app.ui.binding.CommentEditBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.GenreListBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.HomePageBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.RewardDialogBinding3;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.elritix.data.CoreStore;
import com.elritix.data.network.model.UserVipOwnerModel;

import app.comment.PostCommentResult;

import device.DeviceInfo;

import app.di.ServiceLocator;

import model.DialogCache;
import model.PageRule;

import com.google.android.datatransport.Encoding;

import errors.ErrorMessages;

import app.binding.text.TextViewAfterTextChangeEvent;

import app.prediction.ViewFinder;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.reader.BookPageView2;

import holder.ValueHolder;

import com.bumptech.glide.RequestManager;

import io.reactivex.subjects.PublishSubject;

import books.GenreBook;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;


import app.model.ActOperationList;
import app.model.Book;
import app.model.BookAndExtension;
import app.model.BookExtension;
import app.model.ChapterPurchase;
import app.model.ErrorNotice;
import app.model.BookReward;
import app.model.FanRanksList;
import app.model.Image;
import app.model.Message;
import app.model.Pagination;
import app.model.PaymentChannel;
import app.model.ReadLogItem;
import app.model.RewardItem;
import app.model.StoreRecommend;
import app.model.UpdateBookList;
import app.model.User;
import app.model.VipDailyRewards;

import org.json.JSONObject;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.search.model.SearchBook;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

/**
 * One class carries many small callbacks. The constructor captures a target object and a kind
 * number, and each interface method picks its body from these. The same kind means different
 * things in different methods: kind 2 in accept updates a comment counter, while kind 2 in test
 * checks comment text. The target must have the type the chosen branch casts to, or a
 * ClassCastException follows. subscribe, the three-value apply, onLoadMoreRequested and onMenuItemClick
 * ignore kind altogether.
 */
public final class f_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.Predicate,
        BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener,
        io.reactivex.functions.Function3, SingleOnSubscribe,
        SQLiteEventStore.SqlFunction, io.reactivex.functions.Consumer {
    /**
     * Fixed at construction. It selects the branch in accept, apply and test, so one instance
     * always runs the same branch of each of those methods. The numbers are independent per
     * method, so one kind value can mean unrelated work in each.
     */
    public final int kind;
    /**
     * Holds the object each branch casts and acts on. Its required type depends on both kind and
     * the method called: a String SQL statement for apply kind 0, a Map for apply kind 18, an
     * Integer for apply kind 13, and a fragment or view model for most accept kinds.
     */
    public final Object target;

    /**
     * Target comes first, then kind. Nothing is checked here, so a target of the wrong type for
     * its kind fails only when the callback actually fires.
     */
    public f_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 0 through 28 each have their own branch. Every other value, negative ones included,
     * falls to the payment-dialog branch at the end. p0 is cast to whatever type the matching
     * source emits.
     */
    @Override
    public void accept(Object p0) {
        try {
            switch (this.kind) {
                case 0: {
                    ActionDialogDelegateFragment this$0 = (ActionDialogDelegateFragment) this.target;
                    BaseActivity.PageConfig it = (BaseActivity.PageConfig) p0;
                    int none = ActionDialogDelegateFragment.NONE;
                    Objects.requireNonNull(this$0);
                    // The page name is the key for both the cached rule lookup and the dialog
                    // decision below, so both use the same entry.
                    String targetKey = it.getPageName();
                    DialogCache dialogCache = this$0.getApp().getRepository();
                    PageRule lastData;
                    Map<String, PageRule> rules;
                    // Reads the previous rule for this page before overwriting it, so its enabled
                    // flag survives. With no repository or no page map, lastData stays null.
                    if (dialogCache != null && (rules = dialogCache.pages) != null) {
                        lastData = rules.get(targetKey);
                    } else {
                        lastData = null;
                    }
                    if (dialogCache != null) {
                        Map<String, PageRule> cachedRules = dialogCache.pages;
                        if (cachedRules != null) {
                            // A page seen for the first time defaults to enabled. An existing rule
                            // keeps its enabled flag, while its map is replaced by the map from
                            // the new page config.
                            boolean enabled = lastData == null ? true : lastData.enabled;
                            Map pageRules = it.getMap();
                            cachedRules.put(targetKey, new PageRule(enabled, pageRules));
                        }
                    }
                    // The repository is fetched again and the rule re-read after the put, so the
                    // dialog check below works on the rule that was just stored.
                    DialogCache dialogCache2 = this$0.getApp().getRepository();
                    if (dialogCache2 != null) {
                        PageRule pageRule = dialogCache2.pages.get(targetKey);
                        if (pageRule != null) {
                            // The page key "APP" is tried with the "foreground" trigger. Any other
                            // page name uses the "enter" trigger.
                            if (Intrinsics.areEqual(targetKey, "APP")) {
                                this$0.tryShowDialog(targetKey, pageRule, "foreground");
                            } else {
                                this$0.tryShowDialog(targetKey, pageRule, "enter");
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    AdDelegateFragment adDelegateFragment = (AdDelegateFragment) this.target;
                    ErrorNotice errorBody = (ErrorNotice) p0;
                    int initialFlag = AdDelegateFragment.INITIAL_FLAG;
                    Intrinsics.checkNotNullParameter(adDelegateFragment, "this$0");
                    // A code of 0 falls back to the notice's level. For example, code 0 with level
                    // 3 sends 3, and code 5 sends 5 whatever the level is.
                    int code = errorBody.getCode();
                    if (code == 0) {
                        code = errorBody.getLevel();
                    }
                    // Every registered listener gets the page and the chosen code before the
                    // message toast is shown.
                    for (AdStateListener listener : (ArrayList<AdStateListener>) adDelegateFragment.pageList) {
                        listener.onShowNumChanged(errorBody.getPage(), code);
                    }
                    ToastUtils.show(adDelegateFragment.requireContext(), errorBody.getMsg());
                    // The extra call runs only for notices marked cancelable.
                    if (errorBody.getCancelable()) {
                        com.facebook.appevents.k_2.e();
                    }
                    return;
                }
                case 2: {
                    CommentDialogFragment this$0 = (CommentDialogFragment) this.target;
                    TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) p0;
                    CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The binding must be set before text events arrive. Otherwise the Kotlin
                    // uninitialized-property exception is thrown and the callback fails.
                    CommentEditBinding binding = this$0.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = binding.commentEditCount;
                    CharSequence text = textViewAfterTextChangeEvent.editable;
                    // Shows the current character count. A null editable counts as 0, so the label
                    // reads "0" rather than failing.
                    textView.setText(String.valueOf(text == null ? 0 : text.length()));
                    CommentEditBinding binding2 = this$0.mBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView2 = binding2.commentEditCount;
                    CharSequence text2 = textViewAfterTextChangeEvent.editable;
                    int length = text2 == null ? 0 : text2.length();
                    // The counter uses the accent color once at least one character is typed and
                    // the grey color at 0 characters.
                    textView2.setTextColor(this$0.getResources().getColor(length > 0 ? R.color.colorAccent : R.color.color_666666));
                    // Runs after the counter update, so the submit button state follows the same
                    // text the counter shows.
                    this$0.updateSubmitButton();
                    return;
                }
                case 3: {
                    CommentViewModel this$0 = (CommentViewModel) this.target;
                    Throwable it = (Throwable) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    PublishSubject<Resource<PostCommentResult>> resultSubject = this$0.getResultSubject();
                    // The code and description are taken from the throwable and sent with onNext
                    // as an Error resource. The subject therefore stays open, and later comment
                    // posts can still report through it.
                    int code = androidx.appcompat.widget.h_2.c(it, "it", it);
                    String desc = androidx.appcompat.widget.j_2.e(it, "desc");
                    resultSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                    return;
                }
                case 4: {
                    ScoreView this$0 = (ScoreView) this.target;
                    Resource resource = (Resource) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ResourceStatus status = resource.status;
                    // Success tells the submit listener to finish. An Error shows a localized
                    // toast and then cancels. Any other status, such as loading, does nothing.
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        ScoreView.OnSubmitListener onSubmitListener = this$0.mSubmitListener;
                        if (onSubmitListener != null) {
                            onSubmitListener.onSubmit();
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        ResourceStatus errorStatus = resource.status;
                        Context context = this$0.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        ResourceStatus.Error error = (ResourceStatus.Error) errorStatus;
                        String message = ErrorMessages.getMessage(context, error.code, error.desc);
                        ToastUtils.show(this$0.getContext(), message);
                        ScoreView.OnSubmitListener onSubmitListener2 = this$0.mSubmitListener;
                        if (onSubmitListener2 != null) {
                            onSubmitListener2.onCancel();
                        }
                    }
                    return;
                }
                case 5: {
                    UnlockBookDialog this$0 = (UnlockBookDialog) this.target;
                    Resource resource = (Resource) p0;
                    int defaultValue = UnlockBookDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus resourceStatus = resource.status;
                    ChapterPurchase chapterPurchase = (ChapterPurchase) resource.data;
                    // On success, all six purchase fields are copied before refreshUi, so the
                    // redraw sees one consistent set. A success carrying null data keeps the
                    // previous values and does not redraw.
                    if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                        if (chapterPurchase != null) {
                            this$0.discount = chapterPurchase.discount;
                            this$0.realPrice = chapterPurchase.realPrice;
                            this$0.originalPrice = chapterPurchase.originalPrice;
                            this$0.chapterCount = chapterPurchase.chapterCount;
                            this$0.buyType = chapterPurchase.buyType;
                            this$0.status = chapterPurchase.status;
                            this$0.refreshUi();
                        }
                    } else if (resourceStatus instanceof ResourceStatus.Error) {
                        // An error only shows a localized toast; the stored price fields stay as
                        // they were.
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resourceStatus;
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                        ToastUtils.show(this$0.getContext(), message);
                    }
                    return;
                }
                case 6: {
                    BookIndexFragment this$0 = (BookIndexFragment) this.target;
                    Book book = (Book) p0;
                    BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView bookTitle = ((BookIndexBinding) binding).bookTitle;
                    // The header comes from the fragment's stored bookInfo. When that field is
                    // null, title and category text are set to null.
                    Book bookInfo = this$0.bookInfo;
                    bookTitle.setText(bookInfo == null ? null : bookInfo.bookName);
                    ViewBinding binding2 = this$0.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView category = ((BookIndexBinding) binding2).category;
                    Book bookInfo2 = this$0.bookInfo;
                    String subclass;
                    String subclassName;
                    // The subclass name is trimmed before display. A null book or a null name
                    // gives null text.
                    if (bookInfo2 != null && (subclassName = bookInfo2.subclassName) != null) {
                        subclass = kotlin.text.StringsKt.trim(subclassName).toString();
                    } else {
                        subclass = null;
                    }
                    category.setText(subclass);
                    ViewBinding binding3 = this$0.binding;
                    Intrinsics.checkNotNull(binding3);
                    RequestManager requests = com.bumptech.glide.Glide.with(((BookIndexBinding) binding3).bookImage);
                    // Stays "" when the book, its cover or the vertical cover URL is null, so the
                    // load call below always receives a non-null string.
                    String coverUrl = "";
                    Book bookInfo3 = this$0.bookInfo;
                    if (bookInfo3 != null) {
                        Image cover = bookInfo3.cover;
                        if (cover != null) {
                            String vert = cover.vert;
                            if (vert != null) {
                                coverUrl = vert;
                            }
                        }
                    }
                    // The two drawable ids are passed to the request helper together with the URL.
                    // A cross-fade transition is then added to the request before it targets the
                    // cover view.
                    com.bumptech.glide.RequestBuilder request = androidx.appcompat.widget.j_2.g(requests, coverUrl,
                            R.drawable.default_cover, R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade());
                    ViewBinding binding4 = this$0.binding;
                    Intrinsics.checkNotNull(binding4);
                    request.into(((BookIndexBinding) binding4).bookImage);
                    return;
                }
                case 7: {
                    BookIndexViewModel this$0 = (BookIndexViewModel) this.target;
                    List list = (List) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Forwards the loaded chapter list unchanged to the chapters subject.
                    this$0.getChaptersSubject().onNext(list);
                    return;
                }
                case 8: {
                    TopFansViewModel this$0 = (TopFansViewModel) this.target;
                    FanRanksList fanRanksList = (FanRanksList) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // An empty rank list is sent as a LoadStateEmpty resource. A non-empty list is
                    // sent as the resource's data.
                    if (fanRanksList.list.isEmpty()) {
                        io.reactivex.subjects.BehaviorSubject<Resource<List<BookReward>>> rewardsSubject = this$0.rewardsSubject;
                        ResourceStatus.LoadStateEmpty empty = ResourceStatus.LoadStateEmpty.INSTANCE;
                        rewardsSubject.onNext(new Resource<>(empty));
                    } else {
                        io.reactivex.subjects.BehaviorSubject<Resource<List<BookReward>>> rewardsSubject = this$0.rewardsSubject;
                        List ranks = fanRanksList.list;
                        rewardsSubject.onNext(new Resource<>(ranks));
                    }
                    return;
                }
                case 9: {
                    ChapterDownloadFragment this$0 = (ChapterDownloadFragment) this.target;
                    Pair pair = (Pair) p0;
                    ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The loading dialog is dismissed only if it is showing, so calling this when
                    // no dialog is up is harmless. Then the pair's second value is shown as a
                    // toast.
                    if (this$0.getSubscribeLoadingDialog().isShowing()) {
                        this$0.getSubscribeLoadingDialog().dismiss();
                    }
                    ToastUtils.show(this$0.requireContext(), (String) pair.getSecond());
                    return;
                }
                case 10: {
                    DownloadViewModel this$0 = (DownloadViewModel) this.target;
                    Throwable it = (Throwable) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    PublishSubject messageSubject = this$0.getMessageSubject();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // toApiError is called once for the code and once for the description. The two
                    // values are sent together as a Pair on the message subject.
                    Integer code = ToastUtils.toApiError(it).getCode();
                    String desc = ToastUtils.toApiError(it).getDesc();
                    messageSubject.onNext(new Pair<>(code, desc));
                    return;
                }
                case 11: {
                    ChapterDownloadManageFragment this$0 = (ChapterDownloadManageFragment) this.target;
                    Integer num = (Integer) p0;
                    ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    CompoundButton compoundButton = ((DownloadListBinding) binding).selectAll;
                    // Select-all is checked when the selected count equals the adapter size, or
                    // when the adapter is empty. For example, 5 of 5 checks it, 3 of 5 leaves it
                    // clear, and an empty list checks it even when the count is null.
                    int size = this$0.getAdapter().getData().size();
                    compoundButton.setChecked(num != null && num.intValue() == size || this$0.getAdapter().getData().size() == 0);
                    // Only an exact 0 takes the disabled branch. A null count takes this enabled
                    // branch and is passed to the format as null. With 3 selected, the label is
                    // the download_delete_num format filled with 3.
                    if (num == null || num.intValue() != 0) {
                        ViewBinding binding2 = this$0.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((DownloadListBinding) binding2).downloadDeleteCheckbox.setTextColor(Color.parseColor("#FF333333"));
                        ViewBinding binding3 = this$0.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((DownloadListBinding) binding3).downloadDeleteCheckbox.setButtonDrawable(R.drawable.ic_download_list_delete);
                        ViewBinding binding4 = this$0.binding;
                        Intrinsics.checkNotNull(binding4);
                        TextView textView = ((DownloadListBinding) binding4).downloadDeleteCheckbox;
                        String string = this$0.getString(R.string.download_delete_num);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.download_delete_num)");
                        // Wraps the one count in a varargs array for String.format, which formats
                        // with the default locale.
                        String format = String.format(string, Arrays.copyOf(new Object[]{num}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                        textView.setText(format);
                        ViewBinding binding5 = this$0.binding;
                        Intrinsics.checkNotNull(binding5);
                        ((DownloadListBinding) binding5).downloadDeleteCheckbox.setEnabled(true);
                    } else {
                        ViewBinding binding2 = this$0.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((DownloadListBinding) binding2).downloadDeleteCheckbox.setTextColor(Color.parseColor("#FFCCCCCC"));
                        ViewBinding binding3 = this$0.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((DownloadListBinding) binding3).downloadDeleteCheckbox.setButtonDrawable(R.drawable.ic_download_list_delete_gray);
                        ViewBinding binding4 = this$0.binding;
                        Intrinsics.checkNotNull(binding4);
                        TextView textView = ((DownloadListBinding) binding4).downloadDeleteCheckbox;
                        String string = this$0.getString(R.string.delete);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete)");
                        // Lowercased with Locale.ROOT, so the label does not change with the
                        // device language; the Turkish dotted i is the usual case this avoids.
                        String lowerCase = string.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        textView.setText(lowerCase);
                        ViewBinding binding5 = this$0.binding;
                        Intrinsics.checkNotNull(binding5);
                        ((DownloadListBinding) binding5).downloadDeleteCheckbox.setEnabled(false);
                    }
                    return;
                }
                case 12: {
                    ExchangeFragment this$0 = (ExchangeFragment) this.target;
                    VipDailyRewards vipDailyRewards = (VipDailyRewards) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Any daily-reward emission triggers a full refresh of the exchange view
                    // model.
                    this$0.getExchangeViewModel().refresh();
                    return;
                }
                case 13: {
                    ExchangeViewModel this$0 = (ExchangeViewModel) this.target;
                    User user = (User) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The user is published first, and then 1 is pushed on the query subject.
                    this$0.getUserInfoSubject().onNext(user);
                    this$0.querySubject.onNext(1);
                    return;
                }
                case 14: {
                    ExclusiveFragment this$0 = (ExclusiveFragment) this.target;
                    Resource resource = (Resource) p0;
                    ExclusiveFragment.Companion companion = ExclusiveFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    LoadMoreRecyclerViewScrollListener loadMoreListener = this$0.loadMoreListener;
                    if (loadMoreListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    // The loading flag is cleared first, whatever the status, so the scroll
                    // listener can ask for the next page whichever branch runs below.
                    loadMoreListener.setIsLoadMore(false);
                    ResourceStatus resourceStatus = resource.status;
                    // Success appends the page when it has data. Complete stops paging and shows
                    // the end footer. Error shows the failed footer. Loading and any other status
                    // only clear the flag.
                    if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                        UpdateBookList updateBookList = (UpdateBookList) resource.data;
                        if (updateBookList != null) {
                            HomeController homeController = this$0.exclusiveController;
                            if (homeController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                                throw null;
                            }
                            homeController.addMoreBooks(updateBookList);
                        }
                    } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Complete.INSTANCE)) {
                        LoadMoreRecyclerViewScrollListener loadMoreListener2 = this$0.loadMoreListener;
                        if (loadMoreListener2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                            throw null;
                        }
                        loadMoreListener2.setHasMoreData(false);
                        HomeController homeController = this$0.exclusiveController;
                        if (homeController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                            throw null;
                        }
                        homeController.showLoadMoreEnded();
                    } else if (resourceStatus instanceof ResourceStatus.Error) {
                        HomeController homeController = this$0.exclusiveController;
                        if (homeController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("exclusiveController");
                            throw null;
                        }
                        homeController.showLoadMoreFailed();
                    }
                    return;
                }
                case 15: {
                    GenreMoreFragment this$0 = (GenreMoreFragment) this.target;
                    Resource resource = (Resource) p0;
                    GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    // As in the exclusive list, the loading flag is cleared before the status is
                    // examined.
                    this$0.getLoadMoreListener().setIsLoadMore(false);
                    ResourceStatus resourceStatus = resource.status;
                    // Complete shows content, stops paging and shows the end footer, so an empty
                    // final page still leaves the content view visible.
                    if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Complete.INSTANCE)) {
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                        this$0.getLoadMoreListener().setHasMoreData(false);
                        this$0.getController().showLoadMoreEnded();
                    } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                        Pagination pagination = (Pagination) resource.data;
                        if (pagination != null) {
                            Iterable books = pagination.data;
                            if (books != null) {
                                GenreMoreController controller = this$0.getController();
                                // The size of books is used as the initial capacity when it is a
                                // Collection, and 10 otherwise.
                                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(books, 10);
                                ArrayList<GenreBook> items = new ArrayList<>(capacity);
                                for (SearchBook searchBook : (Iterable<SearchBook>) books) {
                                    StringBuilder builder = new StringBuilder();
                                    // Each book's key joins the section filter id and the role
                                    // filter id, and a missing filter adds nothing. For example,
                                    // section 2 with role 5 gives "25", and section 2 alone gives
                                    // "2".
                                    Pair<Integer, String> selectedType = this$0.getViewModel().sectionFilter;
                                    Object first;
                                    if (selectedType == null || (first = selectedType.getFirst()) == null) {
                                        first = "";
                                    }
                                    StringBuilder builder1 = builder.append(first);
                                    Pair<Integer, String> selectedStatus = this$0.getViewModel().roleFilter;
                                    Object first1;
                                    if (selectedStatus == null || (first1 = selectedStatus.getFirst()) == null) {
                                        first1 = "";
                                    }
                                    String filterKey = builder1.append(first1).toString();
                                    items.add(new GenreBook(searchBook, filterKey));
                                }
                                controller.addBooks(items);
                            }
                        }
                    } else if (resourceStatus instanceof ResourceStatus.Error) {
                        // An error stops the refresh spinner, shows a localized toast and switches
                        // the footer to failed. The books already shown stay in place.
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((GenreListBinding) binding).refresh.setRefreshing(false);
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                        ToastUtils.show(this$0.requireContext(), message);
                        this$0.getController().showLoadMoreFailed();
                    }
                    return;
                }
                case 16: {
                    androidx.fragment.app.DialogFragment this$0 = (GiftsPackVoteFragmentDialog) this.target;
                    kotlin.Unit unit = (kotlin.Unit) p0;
                    GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Any emission closes the dialog. The Unit value carries no data.
                    this$0.dismiss();
                    return;
                }
                case 17: {
                    GiftsPackVoteViewModel this$0 = (GiftsPackVoteViewModel) this.target;
                    List list = (List) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Wraps the list as a data resource on the list subject.
                    this$0.getListSubject().onNext(new Resource<>(list));
                    return;
                }
                case 18: {
                    RewardFragment this$0 = (RewardFragment) this.target;
                    Resource state = (Resource) p0;
                    int defaultMode = RewardFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // A non-zero coinBalance re-enables commit on every state, whatever that state
                    // is. At 0 the button is left as it is.
                    if (this$0.coinBalance != 0) {
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RewardDialogBinding3) binding).commitButton.setEnabled(true);
                    }
                    // Only a success is tracked. The gift id is the pair's first value as text, or
                    // stays "" when the pair or the value is null.
                    if (state.status instanceof ResourceStatus.SuccessStatus) {
                        String bookId = String.valueOf(this$0.sourceId);
                        String giftId = "";
                        Pair pair = (Pair) state.data;
                        if (pair != null) {
                            Integer first = (Integer) pair.getFirst();
                            if (first != null) {
                                giftId = first.toString();
                            }
                        }
                        String source = this$0.source;
                        // coinBalance is used as an index into the reward items, so it must lie
                        // within that list or get throws IndexOutOfBoundsException.
                        int giftValue = ((RewardItem) this$0.getRewardItems().get(this$0.coinBalance)).value;
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        Intrinsics.checkNotNullParameter(bookId, "bookId");
                        Intrinsics.checkNotNullParameter(source, "source");
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("book_id", bookId);
                        jSONObject.put("gift_id", giftId);
                        jSONObject.put("source_page", source);
                        jSONObject.put("gift_value", giftValue);
                        jSONObject.put("gift_value", giftValue);
                        // The event is built in every success case but is sent only while the
                        // static analytics instance is non-null.
                        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
                        if (sensorsDataAPI != null) {
                            sensorsDataAPI.track("send_gift", jSONObject);
                        }
                    }
                    return;
                }
                case 19: {
                    HistoryFragment this$0 = (HistoryFragment) this.target;
                    Iterable iterable = (List) p0;
                    HistoryFragment.Companion companion = HistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(iterable, "it");
                    // Capacity is taken from the incoming list when it is a Collection, and 10
                    // otherwise.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList<ReadLogItem> readLogItems = new ArrayList<>(capacity);
                    for (BookAndExtension bookAndExtension : (Iterable<BookAndExtension>) iterable) {
                        Book book = bookAndExtension.book;
                        int bookId = book.bookId;
                        String bookName = book.bookName;
                        BookExtension extension = bookAndExtension.extension;
                        int chapterId = extension.chapterId;
                        String chapterTitle = extension.chapterTitle;
                        // The stored index is shifted by one for the log item. For example, a
                        // stored 0 becomes 1.
                        int indexPosition = extension.indexPosition + 1;
                        int chapterPosition = extension.chapterPosition;
                        long readTime = extension.readTime;
                        Image cover = book.cover;
                        String coverUrl;
                        // A null cover or null vertical URL gives "", so each log item holds a
                        // non-null URL.
                        if (cover == null || (coverUrl = cover.vert) == null) {
                            coverUrl = "";
                        }
                        Integer sectionId = book.sectionId;
                        readLogItems.add(new ReadLogItem(bookId, bookName, chapterId, chapterTitle, indexPosition,
                                chapterPosition, readTime, coverUrl, sectionId));
                    }
                    Collection data = this$0.getMAdapter().getData();
                    Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                    // When the adapter already has rows, DiffUtil compares the old and new lists
                    // with move detection on and applies only the changes. An empty adapter simply
                    // takes the new list.
                    if (!data.isEmpty()) {
                        List<ReadLogItem> oldData = this$0.getMAdapter().getData();
                        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(
                                new HistoryDiffCallback(oldData, readLogItems), true);
                        this$0.getMAdapter().setNewDiffData(diffResult, readLogItems);
                    } else {
                        this$0.getMAdapter().setNewData(readLogItems);
                    }
                    // Checked after the update, so an empty history shows the empty state. The
                    // same count decides whether the toolbar item below is visible.
                    if (this$0.getMAdapter().getData().isEmpty()) {
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmpty();
                    } else {
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                    }
                    ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HistoryBinding) binding).toolbar.getMenu().getItem(0).setVisible(this$0.getMAdapter().getData().size() != 0);
                    return;
                }
                case 20: {
                    BaseFragment this$0 = (HomeFragment) this.target;
                    Integer num = (Integer) p0;
                    int defaultValue = HomeFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Only the value 1 scrolls the list back to the top. Null and all other values
                    // are ignored.
                    if (num != null && num.intValue() == 1) {
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((HomePageBinding) binding).homePageList.scrollToPosition(0);
                    }
                    return;
                }
                case 21: {
                    DiscountFragment this$0 = (DiscountFragment) this.target;
                    Resource resource = (Resource) p0;
                    DiscountFragment.Companion companion = DiscountFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    this$0.getLoadMoreListener().setIsLoadMore(false);
                    ResourceStatus resourceStatus = resource.status;
                    if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        Toolbar toolbar = ((ListScreenBinding) binding).toolbar;
                        StoreRecommend storeRecommend = (StoreRecommend) resource.data;
                        // The title comes from the response's name. Null data sets the title to
                        // null.
                        toolbar.setTitle(storeRecommend == null ? null : storeRecommend.getName());
                        ViewBinding binding2 = this$0.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((ListScreenBinding) binding2).refreshLayout.setRefreshing(false);
                        StoreRecommend storeRecommend2 = (StoreRecommend) resource.data;
                        if (storeRecommend2 != null) {
                            List<Book> books = storeRecommend2.books;
                            if (books != null) {
                                // An empty book list ends paging: content is shown, hasMoreData is
                                // set to false and the end footer appears. A null list or null
                                // data does nothing further.
                                if (books.isEmpty()) {
                                    DefaultStateHelper stateHelper = this$0.stateHelper;
                                    if (stateHelper == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                        throw null;
                                    }
                                    stateHelper.showContent();
                                    this$0.getLoadMoreListener().setHasMoreData(false);
                                    this$0.getController().showLoadMoreEnded();
                                } else {
                                    this$0.getController().addBooks(books);
                                }
                            }
                        }
                    } else if (resourceStatus instanceof ResourceStatus.Error) {
                        // An error stops the refresh spinner, shows a localized toast and switches
                        // the footer to failed.
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((ListScreenBinding) binding).refreshLayout.setRefreshing(false);
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                        ToastUtils.show(this$0.requireContext(), message);
                        this$0.getController().showLoadMoreFailed();
                    }
                    return;
                }
                case 22: {
                    MoreViewModel this$0 = (MoreViewModel) this.target;
                    Resource it = (Resource) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Passes the resource through unchanged, so subscribers see every status,
                    // loading included.
                    this$0.getStateSubject().onNext(it);
                    return;
                }
                case 23: {
                    RecommendViewModel this$0 = (RecommendViewModel) this.target;
                    Resource it = (Resource) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Forwards the resource unchanged to the result subject.
                    this$0.getResultSubject().onNext(it);
                    return;
                }
                case 24: {
                    BookListViewModel this$0 = (BookListViewModel) this.target;
                    Throwable it = (Throwable) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Only the API error code -3 pushes TRUE to the change subject. All other
                    // errors end here without effect.
                    if (ToastUtils.toApiError(it).getCode() == -3) {
                        this$0.getChangeSubject().onNext(Boolean.TRUE);
                    }
                    return;
                }
                case 25: {
                    LoginFragment this$0 = (LoginFragment) this.target;
                    List it = (List) p0;
                    int initialState = LoginFragment.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // With no stored users, the greeting text is shown. Otherwise the sign-in
                    // title is shown, and a drawable is chosen from the first user's last login
                    // type.
                    if (it.isEmpty()) {
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LoginBinding) binding).loginDesc.setText(R.string.login_hi);
                    } else {
                        ViewBinding binding = this$0.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LoginBinding) binding).loginDesc.setText(R.string.sign_in_title);
                        Drawable drawable;
                        // Types 2, 3, 4 and 6 each have their own icon. Any other type gets the
                        // same icon as type 3.
                        switch (((User) it.get(0)).lastLoginType) {
                            case 2:
                                drawable = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_login_history_line);
                                break;
                            case 3:
                                drawable = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_login_history_google);
                                break;
                            case 4:
                                drawable = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_login_history_facebook);
                                break;
                            case 6:
                                drawable = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_login_history_email);
                                break;
                            default:
                                drawable = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_login_history_google);
                                break;
                        }
                        if (drawable != null) {
                            // Bounds are set to the drawable's minimum size. A null drawable, from
                            // a missing resource, is skipped.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                    }
                    return;
                }
                case 26: {
                    EmailVerifyCodeViewModel this$0 = (EmailVerifyCodeViewModel) this.target;
                    Throwable th = (Throwable) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    PublishSubject<Message> actionSubject = this$0.actionSubject;
                    Intrinsics.checkNotNullExpressionValue(th, "it");
                    // Same pattern as the download error case, but the code and description are
                    // sent as a Message.
                    int code = ToastUtils.toApiError(th).getCode();
                    String desc = ToastUtils.toApiError(th).getDesc();
                    actionSubject.onNext(new Message(code, desc));
                    return;
                }
                // Hands the resource straight to the activity's version handler.
                case 27:
                    ((MainActivity) this.target).handleAppVersion((Resource) p0);
                    return;
                case 28: {
                    RatingViewModel this$0 = (RatingViewModel) this.target;
                    ActOperationList actOperationList = (ActOperationList) p0;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Publishes the operation list as is on the state subject.
                    this$0.getStateSubject().onNext(actOperationList);
                    return;
                }
                // The target must be a PaymentDialogFragment here, since this branch also catches
                // every kind outside 0 to 28.
                default: {
                    PaymentDialogFragment this$0 = (PaymentDialogFragment) this.target;
                    Resource it = (Resource) p0;
                    PaymentDialogFragment.Companion factory = PaymentDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    ResourceStatus status = it.status;
                    // Loading resets the state helper.
                    if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.reset();
                    } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        Collection collection = (Collection) it.data;
                        // A success with no SKUs only shows a warning when a specific SKU was
                        // requested. The state helper is left untouched in that case.
                        if (collection == null || collection.isEmpty()) {
                            String skuId = this$0.getSkuId();
                            Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                            if (!kotlin.text.StringsKt.isBlank(skuId)) {
                                ToastUtils.show(this$0.requireContext(), this$0.getString(R.string.payment_sku_not_support));
                            }
                        } else {
                            // A requested SKU with a named channel goes straight to purchase.
                            // googleplay, huawei and paypal buy the first SKU in the list, and
                            // other channel names fall through to the payment-type check.
                            String skuId = this$0.getSkuId();
                            Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                            if (!kotlin.text.StringsKt.isBlank(skuId)) {
                                String paymentChannel = this$0.getPaymentChannel();
                                Intrinsics.checkNotNullExpressionValue(paymentChannel, "paymentChannel");
                                if (!kotlin.text.StringsKt.isBlank(paymentChannel)) {
                                    String channel = this$0.getPaymentChannel();
                                    // hashCode narrows the match to one candidate name, and equals
                                    // confirms it. Another string with the same hash therefore
                                    // still reaches break and falls through.
                                    switch (channel.hashCode()) {
                                        case -1534319379:
                                            if (channel.equals("googleplay")) {
                                                this$0.startPurchase(((SkuWrapper) ((List) it.data).get(0)).sku);
                                                return;
                                            }
                                            break;
                                        case -1206476313:
                                            if (channel.equals("huawei")) {
                                                this$0.startPurchase(((SkuWrapper) ((List) it.data).get(0)).sku);
                                                return;
                                            }
                                            break;
                                        case -995205389:
                                            if (channel.equals("paypal")) {
                                                this$0.startPurchase(((SkuWrapper) ((List) it.data).get(0)).sku);
                                                return;
                                            }
                                            break;
                                    }
                                    String paymentType = this$0.getPaymentType();
                                    Intrinsics.checkNotNullExpressionValue(paymentType, "paymentType");
                                    // With a payment type set, the first channel whose type
                                    // matches becomes selectedChannel, or null when none matches.
                                    // Purchase then starts with a null SKU.
                                    if (!kotlin.text.StringsKt.isBlank(paymentType)) {
                                        Iterator iterator = this$0.channelList.iterator();
                                        Object selected;
                                        // Linear search. When the iterator runs out, selected is
                                        // set to null before the loop is left.
                                        do {
                                            if (!iterator.hasNext()) {
                                                selected = null;
                                                break;
                                            }
                                            selected = iterator.next();
                                        } while (!Intrinsics.areEqual(((PaymentChannel) selected).paymentType, this$0.getPaymentType()));
                                        this$0.selectedChannel = (PaymentChannel) selected;
                                        this$0.startPurchase(null);
                                        return;
                                    }
                                }
                            }
                            // Reached when no SKU was requested, when no channel is named, or when
                            // no payment type is set. In those cases the product list is shown
                            // instead of buying right away.
                            DefaultStateHelper stateHelper = this$0.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                            List totalProductList = this$0.getTotalProductList();
                            Iterable skuWrappers = (Iterable) it.data;
                            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(skuWrappers, 10);
                            ArrayList products = new ArrayList<>(capacity);
                            for (SkuWrapper skuWrapper : (Iterable<SkuWrapper>) skuWrappers) {
                                products.add(skuWrapper.product);
                            }
                            // Products are appended, not replaced, so a second success adds to the
                            // products from earlier ones.
                            totalProductList.addAll(products);
                            PaymentDialogController controller = this$0.controller;
                            if (controller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            ArrayList channelList = this$0.channelList;
                            List skuList = (List) it.data;
                            String currentSkuId = this$0.getSkuId();
                            // The last flag is true only for a null or empty SKU id. Unlike the
                            // isBlank checks above, an id made of spaces counts as requested here.
                            controller.setProducts(channelList, skuList, currentSkuId == null || currentSkuId.length() == 0);
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                        String skuId = this$0.getSkuId();
                        Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                        if (!kotlin.text.StringsKt.isBlank(skuId)) {
                            ToastUtils.show(this$0.requireContext(), this$0.getString(R.string.payment_sku_not_support));
                        }
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmpty();
                    } else if (status instanceof ResourceStatus.Error) {
                        // An error puts the localized message into the state helper before
                        // switching it to the error view, so the view opens with that text.
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) it.status;
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                        DefaultStateHelper stateHelper = this$0.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.setErrorDesc(message);
                        DefaultStateHelper stateHelper2 = this$0.stateHelper;
                        if (stateHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper2.showError();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown as itself with no wrapper, so
            // upstream RxJava handling sees the original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * One body serves both the RxJava and the arch Function interfaces. Kinds not listed, such as
     * 2, 3 or 21, fall to the default branch, which returns target.
     */
    @Override
    public Object apply(Object p0) {
        switch (this.kind) {
            case 0: {
                // target is an SQL statement, and it is run on the database passed in. null is the
                // result value.
                String sql = (String) this.target;
                ((SupportSQLiteDatabase) p0).execSQL(sql);
                return null;
            }
            case 1: {
                BookDetailViewModel this$0 = (BookDetailViewModel) this.target;
                Book it = (Book) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The emitted book only triggers the fetch. Related books are loaded for the view
                // model's stored bookId, and the consumer runs on success before the value is
                // passed on.
                Single single = this$0.getRecommendRepository().fetchRelatedBooks(this$0.bookId, null);
                BookDetailSubjectConsumer consumer = new BookDetailSubjectConsumer(this$0, 3);
                Objects.requireNonNull(single);
                return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, consumer);
            }
            case 5: {
                MainViewModel this$0 = (MainViewModel) this.target;
                kotlin.Unit it = (kotlin.Unit) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Fetches the task state and runs the dispatcher on success. It then drops the
                // value as a Completable and completes normally on any error, because the
                // predicate accepts every error.
                Single single = this$0.getPreferences().fetchTaskState();
                CallbackDispatcher dispatcher = new CallbackDispatcher(this$0, 5);
                Objects.requireNonNull(single);
                io.reactivex.internal.operators.single.SingleDoOnSuccess mapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single,
                        dispatcher);
                io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(mapped);
                return new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue());
            }
            case 7: {
                SearchViewModel this$0 = (SearchViewModel) this.target;
                Integer it = (Integer) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Same shape without a success hook: the fetched value is discarded, and any error
                // becomes normal completion.
                Single single = this$0.getRepository().fetchFreeSpace();
                Objects.requireNonNull(single);
                io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
                return new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, io.reactivex.internal.functions.Functions.alwaysTrue());
            }
            case 9: {
                Fragment this$0 = (Fragment) this.target;
                Throwable it = (Throwable) p0;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The device id comes from the application context, so it does not depend on the
                // fragment's own context. The throwable is only null-checked.
                String deviceId = DeviceInfo.getDeviceId(this$0.requireContext().getApplicationContext());
                long currentTimeMillis = System.currentTimeMillis();
                // The signature is the md5 of device id, a fixed key string and the current time
                // in milliseconds. That time is returned with it, as the pair's first value.
                String signature = ViewFinder.md5(deviceId + "YOUR_SECRET_KEY" + currentTimeMillis);
                return new Pair<>(currentTimeMillis, signature);
            }
            case 12: {
                ChapterViewModel this$0 = (ChapterViewModel) this.target;
                int[] chapterIds = (int[]) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chapterIds, "it");
                // The chapter ids are passed on as a list, and each result goes through
                // BookDetailMapper.MESSAGE_RESOURCE.
                Single single = this$0.getRepository().deleteBooks(kotlin.collections.ArraysKt.toList(chapterIds)).map(BookDetailMapper.MESSAGE_RESOURCE);
                // Errors from the delete call are turned into a value by this fallback function
                // and do not reach the subscriber as errors.
                e_2 fallback = e_2.D;
                return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(single, fallback, null);
            }
            case 13: {
                // target is the id captured at creation. Whatever message arrives, the result is a
                // Resource wrapping that id.
                Integer id = (Integer) this.target;
                Message it = (Message) p0;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(id);
            }
            case 14: {
                ResetPwdPresenter this$0 = (ResetPwdPresenter) this.target;
                Message it = (Message) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The message only triggers the call. The result is whatever fetchDiskUsage
                // returns.
                return this$0.downloadApi.fetchDiskUsage();
            }
            case 18: {
                // Groups cursor rows by the id in column 0. Each row adds a Metadata built from
                // columns 1 and 2 to that id's set, and the set is created on first sight. For
                // example, rows (7,a,x) and (7,b,y) give 7 mapped to a set with both entries.
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) p0;
                Encoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
                // Starts from the cursor's current position, so a fresh cursor is read from its
                // first row to its last.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            case 20: {
                CoreStore store = (CoreStore) this.target;
                Intrinsics.checkNotNullParameter(store, "$store");
                // Fetches the VIP owner and runs the dispatcher on success. The value is then
                // mapped through a new instance with kind 21, whose default branch returns p0 in
                // place of the model.
                Single single = store.requestClient.getVipOwner();
                ResultDispatcher dispatcher = new ResultDispatcher(store, 21);
                Objects.requireNonNull(single);
                Single mapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, dispatcher).map(new f_2(p0, 21));
                // Errors are mapped by a handler that captures the same p0, so both success and
                // failure come from the value passed in.
                CommentActionHandler handler = new CommentActionHandler(p0, 14);
                return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(mapped, handler, null);
            }
            default: {
                // Checks that the incoming model is non-null, then returns the captured target
                // instead of the model.
                Object value = this.target;
                Intrinsics.checkNotNullParameter((UserVipOwnerModel) p0, "it");
                return value;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter it) {
        // Reads the holder's source value when subscribe runs, so each subscriber gets the value
        // current at its own subscription.
        ValueHolder this$0 = (ValueHolder) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        it.onSuccess(this$0.source.value);
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Combines a book with two flags. The flags are only unboxed, so a null flag throws
        // NullPointerException while any true or false value is accepted.
        ReaderViewModel2 this$0 = (ReaderViewModel2) this.target;
        BookAndExtension book = (BookAndExtension) obj;
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(book, "book");
        // The discount shows only when the book is not whole-subscribe and lastUpdateTime, in
        // seconds, is not later than now. For example, lastUpdateTime 100 with a current time of
        // 200 seconds gives true.
        boolean z = !book.book.wholeSubscribe && !(this$0.lastUpdateTime > System.currentTimeMillis() / 1000L);
        // readMode is set from the book's sectionId before the discount flag is published.
        this$0.readMode = book.book.sectionId;
        this$0.discountSubject.onNext(Boolean.valueOf(z));
        // The book's extension is the combined result.
        return book.extension;
    }

    @Override
    public void onLoadMoreRequested() {
        GiftWallFragment this$0 = (GiftWallFragment) this.target;
        GiftWallFragment.Companion companion = GiftWallFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Passes the number of gifts already shown, so with 20 items loaded the view model
        // receives 20.
        this$0.getViewModel().loadGifts(this$0.getAdapter().getData().size());
    }

    @Override
    public boolean onMenuItemClick(MenuItem p0) {
        PaymentFragment this$0 = (PaymentFragment) this.target;
        PaymentFragment.Companion companion = PaymentFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the restore item sets the empty-restore flag and starts a restore. Every click is
        // still tracked and reported as handled.
        if (p0.getItemId() == R.id.gp_menu_restore) {
            this$0.showEmptyRestore = true;
            this$0.getViewModel().restorePurchases();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(p0);
        // Returning true marks the click as consumed for any item, not just restore.
        return true;
    }

    @Override
    public boolean test(Object p0) {
        switch (this.kind) {
            case 2: {
                Fragment this$0 = (CommentDialogFragment) this.target;
                String it = (String) p0;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Text matching the spam pattern is rejected with a rule toast. When the fragment
                // has no context, the toast text is null.
                if (CommentDialogFragment.Companion.getSpamPattern().matches(it)) {
                    Context context = this$0.getContext();
                    Context context1 = this$0.getContext();
                    ToastUtils.show(context, context1 == null ? null : context1.getString(R.string.message_comment_error_rule));
                    return false;
                }
                return true;
            }
            default: {
                RatingViewModel this$0 = (RatingViewModel) this.target;
                Integer it = (Integer) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The incoming value is only null-checked. The value passes only while the store
                // balance is above 0.
                return ServiceLocator.getStoreBalance() > 0;
            }
        }
    }

    // Rethrows checked exceptions from accept without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The method never returns, and its return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
