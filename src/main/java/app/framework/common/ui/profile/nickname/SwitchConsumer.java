/*
 * Adapts many unrelated reactive callbacks into one RxJava Consumer. Each instance pairs a
 * receiver object with a case number, and accept casts both the receiver and the incoming value to
 * the types that case expects before acting on them. Screen cases react to a Resource's status by
 * switching between loading, content, empty and error views, showing toasts, or pushing values
 * into the receiver's subjects. Repository cases convert network models and write them into the
 * local database. The consumer holds only its two final fields; all other state belongs to the
 * receivers, such as their subjects, controllers, bindings and state helpers.
 */
package app.framework.common.ui.profile.nickname;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.framework.common.ui.home.ItemSensorData;
import app.framework.common.ui.home.SensorReportViewModel;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.dialog.comment.CommentsViewModel;
import app.framework.common.ui.reader.end.EndController;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.reader.end.epoxy_model.EndBookCouponItem;
import app.framework.common.ui.rewards.MissionController;
import app.framework.common.ui.rewards.MissionPage;
import app.framework.common.ui.rewards.MissionViewModel;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.search.result.SearchResultController;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.SplashFragment;
import app.framework.common.ui.splash.SplashViewModel;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.view.actiondialog.DialogType6;
import app.framework.common.widgets.DefaultStateHelper;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.MissionListBinding;
import app.ui.binding.SearchBooksBinding;
import app.ui.binding.SearchFilterBinding;
import app.ui.binding.SetPwdBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.elritix.data.AccountRepository;
import com.elritix.data.ActivityRepository;
import com.elritix.data.BenefitsDataRepository;
import com.elritix.data.BookRepository2;
import com.elritix.data.UserDataRepository;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.AvatarDataModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.model.PopupActListModel;
import com.elritix.data.network.model.PopupActModel;
import com.elritix.data.network.model.UploadAvatarModel;

import app.comment.PostCommentResult;

import app.dao.SettingsStore;

import app.dialog.LoadingDialog;

import app.ads.EntityDetail;
import app.ads.PopupAct;

import errors.ErrorMessages;

import group.deny.app.analytics.AnalyticsTracker;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.Regex;

import app.bookshelf.ShelfInitTask;
import app.bookshelf.AppDatabaseProvider;

import app.prediction.ViewFinder;

import app.model.BenefitItem;
import app.model.Benefits;
import app.model.Book;
import app.model.DedicatedData;
import app.model.Message;
import app.model.Pagination;
import app.model.User;
import app.model.WelfareSign;

import app.navigation.UrlNavigator;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import app.resource.Resource;
import resource.ResourceStatus;

import app.search.model.SearchBook;
import app.search.model.SearchHotBook;

import util.ToastUtils;

/**
 * Shared consumer that dispatches each value to the handler selected by {@code caseIndex}.
 */
public final class SwitchConsumer implements Consumer {
    /**
     * Chooses the branch of accept. Values 0 to 24 each have their own case, and any other value,
     * including a negative one, falls through to the default avatar case. The value is fixed at
     * construction, so one instance always runs the same branch.
     */
    public final int caseIndex;
    /**
     * Receiver for the chosen case: a screen, view model, repository or, in case 23, a plain
     * function. It is cast to the type its case expects, so pairing a caseIndex with the wrong
     * receiver type throws ClassCastException on the first value.
     */
    public final Object target;

    /**
     * Each case first casts target and value to its own types, then checks the receiver for null,
     * which throws before any work is done. Every case ends with break, ends by throwing, or falls
     * through only to the end of the switch, so exactly one branch runs per call.
     */
    @Override public final void accept(Object value) {
        try {
            // Accessing a late-initialised field that was never set is handled the same way in
            // every case. throwUninitializedPropertyAccessException throws
            // UninitializedPropertyAccessException naming the field. The following throw null is
            // never reached; it only ends the branch for the compiler.
            switch (caseIndex) {
                case 0: {
                    NickViewModel recv = (NickViewModel) target;
                    List it = (List) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Whole lists are passed on as they arrive, with no merge or copy, so
                    // subscribers of booksSubject see exactly the list this consumer received.
                    recv.booksSubject.onNext(it);
                    break;
                }
                case 1: {
                    ReaderSettingView recv = (ReaderSettingView) target;
                    Unit it = (Unit) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The listener is optional. With no listener set, the emission is consumed
                    // silently and the reader does not move to the previous chapter.
                    ReaderSettingView.MenuEventListener menuEventListener = recv.menuListener;
                    if (menuEventListener != null) {
                        menuEventListener.onPreviousChapter();
                    }
                    break;
                }
                case 2: {
                    CommentsListDialog recv = (CommentsListDialog) target;
                    Resource resource = (Resource) value;
                    Regex regex = CommentsListDialog.REGEX;
                    Objects.requireNonNull(recv);
                    // Only two statuses lead to visible work: an Error shows a toast, and the
                    // SuccessStatus singleton shows the success toast. Any other status, such as
                    // loading, passes through with no effect.
                    ResourceStatus status = resource.status;
                    if (status instanceof ResourceStatus.Error) {
                        Context requireContext = recv.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                        // Turns the error code and raw message into the text shown to the user.
                        // The context comes from requireContext, which throws
                        // IllegalStateException if the dialog is no longer attached.
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.message);
                        ToastUtils.showToast(recv.getContext(), message);
                    } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        recv.getType();
                        // Success is reported by toast from a string resource, independent of the
                        // PostCommentResult carried in resource.data.
                        ToastUtils.showToast(recv.getContext(), recv.getResources().getString(R.string.detail_comment_success));
                        PostCommentResult result = (PostCommentResult) resource.data;
                        String commentType = String.valueOf(recv.getType());
                        String bookId = String.valueOf(recv.getBookId());
                        String.valueOf(recv.getChapterId());
                        recv.getChapterCode();
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        Intrinsics.checkNotNullParameter(commentType, "commentType");
                        Intrinsics.checkNotNullParameter(bookId, "bookId");
                    }
                    break;
                }
                case 3: {
                    CommentsViewModel recv = (CommentsViewModel) target;
                    Resource it = (Resource) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The Resource is published before the page index changes. A subscriber that
                    // reads pageIndex during onNext therefore still sees the old value.
                    recv.resultSubject.onNext(it);
                    Pagination pagination = (Pagination) it.data;
                    int pageIndex;
                    Integer nextIndex;
                    // pageIndex takes the next page only when both the Pagination and its next
                    // field are non-null. Example: next = 3 gives pageIndex 3. A null data or a
                    // null next resets it to 0.
                    if (pagination != null && (nextIndex = pagination.next) != null) {
                        pageIndex = nextIndex;
                    } else {
                        pageIndex = 0;
                    }
                    recv.pageIndex = pageIndex;
                    break;
                }
                case 4: {
                    EndFragment recv = (EndFragment) target;
                    DedicatedData dedicatedData = (DedicatedData) value;
                    EndFragment.Companion companion = EndFragment.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The controller receives the dedicated data as it arrives.
                    // checkNotNullExpressionValue throws NullPointerException first if the emitted
                    // value is null.
                    EndController endBookController = recv.getController();
                    Intrinsics.checkNotNullExpressionValue(dedicatedData, "it");
                    endBookController.setDedicatedData(dedicatedData);
                    break;
                }
                case 5: {
                    EndBookCouponItem recv = (EndBookCouponItem) target;
                    Unit it = (Unit) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Clicks reach the item's listener. If listener was never assigned, the access
                    // throws UninitializedPropertyAccessException instead of ignoring the click.
                    Function0<Unit> actionListener = recv.listener;
                    if (actionListener != null) {
                        actionListener.invoke();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                case 6: {
                    MissionViewModel recv = (MissionViewModel) target;
                    Resource it = (Resource) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Daily mission results are forwarded without inspection; status handling is
                    // left to dailySubject's subscribers.
                    recv.dailySubject.onNext(it);
                    break;
                }
                case 7: {
                    RewardsFragment recv = (RewardsFragment) target;
                    Resource it = (Resource) value;
                    int defaultSource = RewardsFragment.DEFAULT_SOURCE;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Intrinsics.checkNotNull throws if binding is null, which happens whenever
                    // the view binding has been released.
                    ViewBinding binding = recv.binding;
                    Intrinsics.checkNotNull(binding);
                    ((MissionListBinding) binding).missionRefresh.setRefreshing(false);
                    ResourceStatus status = it.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        MissionPage missionPage = (MissionPage) it.data;
                        if (missionPage != null) {
                            WelfareSign checkIn = missionPage.checkIn;
                            // todayPremium is a string parsed to an int. A non-numeric or empty
                            // value throws NumberFormatException, which leaves accept through the
                            // outer catch before the controller is updated.
                            recv.count = Integer.parseInt(checkIn.todayPremium);
                            MissionController missionController = recv.controller;
                            if (missionController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            missionController.setCheckIn(checkIn);
                            Benefits benefits = missionPage.mission;
                            MissionController missionController2 = recv.controller;
                            if (missionController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            // Only benefit items whose adId is empty go to the daily list.
                            // Example: for items with adId "", "x" and "", the daily list gets the
                            // first and third. A null adId would throw on length().
                            Iterable welfareList = benefits.welfareList;
                            ArrayList dailyList = new ArrayList<>();
                            for (Object element : welfareList) {
                                if (((BenefitItem) element).adId.length() == 0) {
                                    dailyList.add(element);
                                }
                            }
                            missionController2.setDailyList(dailyList);
                            MissionController missionController3 = recv.controller;
                            if (missionController3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            // The one-off list excludes every item whose taskType equals 1008.
                            // Those items are handled separately below, so none of them shows in
                            // both places.
                            Iterable onceItems = benefits.onceList;
                            ArrayList onceList = new ArrayList<>();
                            for (Object element : onceItems) {
                                if (((BenefitItem) element).taskType != 1008) {
                                    onceList.add(element);
                                }
                            }
                            missionController3.setOnceList(onceList);
                            // The first one-off task of type 1008 is shown as the point store entry.
                            Iterator<BenefitItem> iterator = benefits.onceList.iterator();
                            Object pointStoreItem;
                            // Linear search that stops at the first match. If no item matches,
                            // pointStoreItem stays null and the controller's setPointStore is
                            // never called.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    pointStoreItem = null;
                                    break;
                                } else {
                                    Object item = iterator.next();
                                    if (((BenefitItem) item).taskType == 1008) {
                                        pointStoreItem = item;
                                        break;
                                    }
                                }
                            }
                            BenefitItem pointStore = (BenefitItem) pointStoreItem;
                            if (pointStore != null) {
                                MissionController missionController4 = recv.controller;
                                if (missionController4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                                    throw null;
                                }
                                missionController4.setPointStore(pointStore);
                            }
                        }
                        // Content is shown for every Success, even when missionPage is null and
                        // the controller received nothing new.
                        DefaultStateHelper defaultStateHelper = recv.stateHelper;
                        if (defaultStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        defaultStateHelper.showContent();
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        DefaultStateHelper defaultStateHelper = recv.stateHelper;
                        if (defaultStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        defaultStateHelper.showLoading();
                    } else if ((status instanceof ResourceStatus.Error)) {
                        DefaultStateHelper defaultStateHelper = recv.stateHelper;
                        if (defaultStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        // showError runs before setErrorDesc. The helper therefore switches to its
                        // error view first and then gets the translated message for that view.
                        defaultStateHelper.showError();
                        ResourceStatus errorStatus = it.status;
                        Context requireContext = recv.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Error error = (ResourceStatus.Error) errorStatus;
                        String message = ErrorMessages.getMessage(requireContext, error.code, error.message);
                        DefaultStateHelper defaultStateHelper2 = recv.stateHelper;
                        if (defaultStateHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        defaultStateHelper2.setErrorDesc(message);
                    }
                    break;
                }
                case 8: {
                    SearchActivity recv = (SearchActivity) target;
                    Integer it = (Integer) value;
                    SearchActivity.Companion companion2 = SearchActivity.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Each emitted Integer triggers a search for the current text; the value
                    // itself is not read.
                    SearchBooksBinding binding = recv.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = binding.searchView.getText();
                    // A null text from the search view becomes an empty string, so showResults
                    // always receives a non-null CharSequence.
                    recv.showResults(text == null ? "" : text);
                    SearchBooksBinding binding2 = recv.binding;
                    if (binding2 != null) {
                        // Focus is cleared after showResults so the search field stops holding
                        // input focus once results are requested.
                        binding2.searchView.clearFocus();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case 9: {
                    SearchHintViewModel recv = (SearchHintViewModel) target;
                    SearchHotBook it = (SearchHotBook) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    BehaviorSubject<SearchHotBook> bookSubject = recv.bookSubject;
                    Intrinsics.checkNotNullExpressionValue(it, "books");
                    // A new SearchHotBook is built from the emitted one's posId, title and books,
                    // so subscribers receive a distinct instance. The null checks throw if title
                    // or books is null.
                    List<SearchBook> books = it.books;
                    int posId = it.posId;
                    String title = it.title;
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(books, "books");
                    bookSubject.onNext(new SearchHotBook(posId, title, books));
                    break;
                }
                case 10: {
                    SearchResultFragment recv = (SearchResultFragment) target;
                    Resource it = (Resource) value;
                    SearchResultFragment.Companion companion3 = SearchResultFragment.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    LoadMoreRecyclerViewScrollListener loadMoreListener = recv.scrollListener;
                    if (loadMoreListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    // More data is re-enabled on every emission, whatever the status. Only the
                    // Complete-with-books and Empty branches turn it off again, so a later Success
                    // or Loading reopens paging.
                    loadMoreListener.setHasMoreData(true);
                    ResourceStatus status = it.status;
                    Pagination pagination2 = (Pagination) it.data;
                    // On Success with a null Pagination or null book list, nothing below runs.
                    // Only the earlier setHasMoreData(true) takes effect.
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        Pagination pagination = (Pagination) it.data;
                        if (pagination != null) {
                            List books2 = pagination.data;
                            if (books2 != null) {
                                if (books2.isEmpty()) {
                                    ViewBinding binding = recv.binding;
                                    Intrinsics.checkNotNull(binding);
                                    View view = ((SearchFilterBinding) binding).searchFilterView;
                                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.searchFilterView");
                                    ViewBinding binding2 = recv.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    // The filter bar's visibility depends on how many filter chips
                                    // exist: 0 means GONE (8), and 1 or more means VISIBLE (0).
                                    // Example: an empty result with two active filters keeps the
                                    // bar visible so the user can change them.
                                    view.setVisibility(!(((SearchFilterBinding) binding2).filterGroup.getChildCount() <= 0 ? false : true) ? 8 : 0);
                                    DefaultStateHelper defaultStateHelper3 = recv.stateHelper;
                                    if (defaultStateHelper3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                        throw null;
                                    }
                                    defaultStateHelper3.showEmpty();
                                } else {
                                    ViewBinding binding = recv.binding;
                                    Intrinsics.checkNotNull(binding);
                                    View view2 = ((SearchFilterBinding) binding).searchFilterView;
                                    Intrinsics.checkNotNullExpressionValue(view2, "mBinding.searchFilterView");
                                    // A non-empty page always shows the filter bar. The books are
                                    // set next, and the list is then scrolled to the top so a new
                                    // search starts at its first result.
                                    view2.setVisibility(0);
                                    DefaultStateHelper defaultStateHelper4 = recv.stateHelper;
                                    if (defaultStateHelper4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                        throw null;
                                    }
                                    defaultStateHelper4.showContent();
                                    SearchResultController searchResultController2 = recv.controller;
                                    if (searchResultController2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                                        throw null;
                                    }
                                    searchResultController2.setBooks(books2);
                                    ViewBinding binding2 = recv.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((SearchFilterBinding) binding2).searchResultList.scrollToPosition(0);
                                }
                            }
                        }
                    } else if ((status instanceof ResourceStatus.Complete)) {
                        SearchResultController searchResultController3 = recv.controller;
                        if (searchResultController3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        if (!searchResultController3.hasBooks()) {
                            DefaultStateHelper defaultStateHelper5 = recv.stateHelper;
                            if (defaultStateHelper5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper5.showEmpty();
                        } else {
                            DefaultStateHelper defaultStateHelper6 = recv.stateHelper;
                            if (defaultStateHelper6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper6.showContent();
                            LoadMoreRecyclerViewScrollListener loadMoreListener2 = recv.scrollListener;
                            if (loadMoreListener2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                                throw null;
                            }
                            loadMoreListener2.setHasMoreData(false);
                            SearchResultController searchResultController5 = recv.controller;
                            if (searchResultController5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            searchResultController5.showLoadMoreEnded();
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        Context requireContext2 = recv.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        ResourceStatus.Error error2 = (ResourceStatus.Error) status;
                        String message2 = ErrorMessages.getMessage(requireContext2, error2.code, error2.message);
                        SearchResultController searchResultController6 = recv.controller;
                        if (searchResultController6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        if (!searchResultController6.hasBooks()) {
                            DefaultStateHelper defaultStateHelper7 = recv.stateHelper;
                            if (defaultStateHelper7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper7.setErrorDesc(message2);
                            DefaultStateHelper defaultStateHelper8 = recv.stateHelper;
                            if (defaultStateHelper8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper8.showError();
                        } else {
                            ToastUtils.showToast(recv.requireContext(), message2);
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        SearchResultController searchResultController7 = recv.controller;
                        if (searchResultController7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        if (!searchResultController7.hasBooks()) {
                            DefaultStateHelper defaultStateHelper9 = recv.stateHelper;
                            if (defaultStateHelper9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            defaultStateHelper9.showLoading();
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                        ViewBinding binding = recv.binding;
                        Intrinsics.checkNotNull(binding);
                        View view3 = ((SearchFilterBinding) binding).searchFilterView;
                        Intrinsics.checkNotNullExpressionValue(view3, "mBinding.searchFilterView");
                        ViewBinding binding2 = recv.binding;
                        Intrinsics.checkNotNull(binding2);
                        view3.setVisibility((((SearchFilterBinding) binding2).filterGroup.getChildCount() > 0 ? true : false) ? 0 : 8);
                        DefaultStateHelper defaultStateHelper10 = recv.stateHelper;
                        if (defaultStateHelper10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        defaultStateHelper10.showEmpty();
                        LoadMoreRecyclerViewScrollListener loadMoreListener3 = recv.scrollListener;
                        if (loadMoreListener3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                            throw null;
                        }
                        loadMoreListener3.setHasMoreData(false);
                        if (!recv.getRecommendBooks().isEmpty()) {
                            int position = 0;
                            // position is the zero-based index of each recommended book. Example:
                            // three books are reported with positions 0, 1 and 2.
                            for (Book book : recv.getRecommendBooks()) {
                                int nextPosition = position + 1;
                                // Guards against int overflow of the running index. Once position
                                // wraps negative, throwIndexOverflow throws and the loop stops.
                                if (position < 0) {
                                    ToastUtils.throwIndexOverflow();
                                    throw null;
                                }
                                SensorReportViewModel sensorReportViewModel = recv.getHomeViewModel();
                                // The same index is passed in both position slots, along with the
                                // pending search keyword. The other optional fields are left null.
                                ItemSensorData itemSensorData = new ItemSensorData(String.valueOf(book.bookId), position, position, null, recv.pendingKeyword, null, null, null);
                                sensorReportViewModel.updateBookExposure(true, "search", itemSensorData);
                                position = nextPosition;
                            }
                            // After the per-book events, one recommendation exposure is sent for
                            // the whole block with the keyword, the "search" page name and 0.
                            recv.getHomeViewModel().updateRecommendExposure(true, recv.pendingKeyword, "search", 0);
                        }
                    }
                    break;
                }
                case 11: {
                    AccountSettingFragment recv = (AccountSettingFragment) target;
                    Resource it = (Resource) value;
                    int defaultCode = AccountSettingFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    ResourceStatus status = it.status;
                    // Loading sets the dialog's message before calling show, so the dialog opens
                    // with the linking text rather than an older message.
                    if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                        LoadingDialog loadingDialog = recv.mLoadingDialog;
                        if (loadingDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        String string = recv.getString(R.string.account_linking);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_linking)");
                        // pendingMessage is written directly on the dialog object. Both reads of
                        // mLoadingDialog throw if it was never initialised.
                        loadingDialog.pendingMessage = string;
                        LoadingDialog loadingDialog2 = recv.mLoadingDialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.show();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        Dialog dialog = recv.mLoadingDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        ToastUtils.showToast(recv.requireContext(), "Bind account successful");
                        recv.updateLinkedAccounts((List) it.data);
                    } else if ((status instanceof ResourceStatus.Error)) {
                        Dialog dialog2 = recv.mLoadingDialog;
                        if (dialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        dialog2.dismiss();
                        Context requireContext3 = recv.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        ResourceStatus.Error error3 = (ResourceStatus.Error) it.status;
                        // Same translation of code and message as the other error branches. The
                        // result is shown only as a toast, and the screen itself stays unchanged.
                        String msg = ErrorMessages.getMessage(requireContext3, error3.code, error3.message);
                        ToastUtils.showToast(recv.requireContext(), msg);
                    }
                    break;
                }
                case 12: {
                    BindEmailOrForgotPwdFragment recv = (BindEmailOrForgotPwdFragment) target;
                    CharSequence it = (CharSequence) value;
                    BindEmailOrForgotPwdFragment.Companion companion4 = BindEmailOrForgotPwdFragment.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The complete button is enabled for any non-empty password and disabled for
                    // an empty one. Example: "a" enables it, and "" disables it.
                    View completeButton = recv.getSetPwdRoot().btnComplete;
                    Intrinsics.checkNotNullExpressionValue(it, "pwd");
                    completeButton.setEnabled(it.length() > 0);
                    break;
                }
                case 13: {
                    BindEmailViewModel recv = (BindEmailViewModel) target;
                    User user = (User) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The user is forwarded unchanged to actionSubject.
                    recv.getActionSubject().onNext(user);
                    break;
                }
                case 14: {
                    ChangeEmailFragment recv = (ChangeEmailFragment) target;
                    Message message = (Message) value;
                    int defaultCount = ChangeEmailFragment.DEFAULT_COUNT;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    BindEmailBinding inputEmailRoot = recv.mInputEmailRoot;
                    if (inputEmailRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    // When the send-code result arrives, the progress spinner is hidden (GONE is
                    // 8). The send button becomes clickable again, its label is reset, and the
                    // email field's background is restored.
                    View emailLoadingProgress = inputEmailRoot.emailLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(emailLoadingProgress, "mInputEmailRoot.emailLoadingProgress");
                    emailLoadingProgress.setVisibility(8);
                    BindEmailBinding inputEmailRoot2 = recv.mInputEmailRoot;
                    if (inputEmailRoot2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    inputEmailRoot2.btnSendCode.setClickable(true);
                    BindEmailBinding inputEmailRoot3 = recv.mInputEmailRoot;
                    if (inputEmailRoot3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    inputEmailRoot3.sendStatus.setText(recv.getString(R.string.email_send_code));
                    BindEmailBinding inputEmailRoot4 = recv.mInputEmailRoot;
                    if (inputEmailRoot4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                        throw null;
                    }
                    inputEmailRoot4.editCurrentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit);
                    // The state moves to VERIFY_CODE only when it is not already there. The resend
                    // timer therefore starts on that transition alone, and a repeat emission does
                    // not restart its countdown.
                    Object currentState = recv.getViewModel().state.getValue();
                    EmailState state = EmailState.VERIFY_CODE;
                    if (currentState != state) {
                        ChangeEmailViewModel viewModel = recv.getViewModel();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(state, "state");
                        viewModel.state.setValue(state);
                        recv.resendTimer.start();
                    }
                    break;
                }
                case 15: {
                    ResetPwdFragment recv = (ResetPwdFragment) target;
                    Boolean it = (Boolean) value;
                    int defaultState = ResetPwdFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Any Boolean result, true or false, ends the loading state. The spinner is
                    // hidden and the complete button becomes clickable again.
                    SetPwdBinding setPwdRoot = recv.setPwdRoot;
                    if (setPwdRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    View progress = setPwdRoot.completeLoadingProgress;
                    Intrinsics.checkNotNullExpressionValue(progress, "mSetPwdRoot.completeLoadingProgress");
                    progress.setVisibility(8);
                    SetPwdBinding setPwdRoot2 = recv.setPwdRoot;
                    if (setPwdRoot2 != null) {
                        setPwdRoot2.btnComplete.setClickable(true);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                }
                case 16: {
                    SplashFragment recv = (SplashFragment) target;
                    Unit it = (Unit) value;
                    SplashFragment.Companion companion5 = SplashFragment.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // Clicks are ignored while splashUri is empty. With a URI, any running
                    // countdown is cancelled so it cannot also finish the splash.
                    if (recv.splashUri.length() > 0) {
                        CountDownTimer countDownTimer = recv.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The splash is popped from the back stack before navigation, and the view
                        // model's eventSubject gets a fresh Object to signal that the click
                        // happened.
                        recv.getParentFragmentManager().popBackStack();
                        recv.getMViewModel().eventSubject.onNext(new Object());
                        UrlNavigator urlNavigator = new UrlNavigator();
                        Context requireContext4 = recv.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        // navigate returns false when it cannot handle the URI. In that case the
                        // login activity is started instead.
                        if (!urlNavigator.navigate(requireContext4, recv.splashUri)) {
                            LoginActivity.launcher launcher = LoginActivity.launcher;
                            Context requireContext5 = recv.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                            launcher.start(requireContext5);
                        }
                        String str = recv.splashUri;
                        AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                        Intrinsics.checkNotNullParameter(str, "uri");
                        // The click is recorded under "splash_click" with the URI as "action_uri".
                        // When sensorsDataApi is null, tracking is skipped. JSONObject.put can
                        // throw the checked JSONException, which is why accept catches Throwable.
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("action_uri", str);
                        SensorsDataAPI sdkInstance3 = AnalyticsTracker.sensorsDataApi;
                        if (sdkInstance3 != null) {
                            sdkInstance3.track("splash_click", jSONObject3);
                        }
                    }
                    break;
                }
                case 17: {
                    WalletFragment recv = (WalletFragment) target;
                    Unit it = (Unit) value;
                    // Every emission shows the balance tip; the Unit value carries nothing.
                    WalletFragment.Companion.showBalanceTip(recv);
                    break;
                }
                case 18: {
                    WebReportDialog recv = (WebReportDialog) target;
                    Resource resource = (Resource) value;
                    WebReportDialog.Companion companion6 = WebReportDialog.Companion;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    ResourceStatus status = resource.status;
                    Message message = (Message) resource.data;
                    // Success closes the dialog. Any other status keeps it open and shows a toast
                    // instead.
                    if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                        recv.dismiss();
                    } else {
                        // The server's desc is preferred when it is non-empty. Example: desc "Too
                        // many reports" is shown as is, while a null message or an empty desc
                        // shows the generic error string.
                        boolean hasDesc = false;
                        if (message != null) {
                            String desc = message.desc;
                            if (desc != null && desc.length() > 0) {
                                hasDesc = true;
                            }
                        }
                        if (hasDesc) {
                            ToastUtils.showToast(recv.requireContext(), message.desc);
                        } else {
                            ToastUtils.showToast(recv.requireContext(), recv.getString(R.string.error_hint_text_common));
                        }
                    }
                    break;
                }
                case 19: {
                    DialogType6 recv = (DialogType6) target;
                    Boolean it = (Boolean) value;
                    int defaultValue2 = DialogType6.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The Boolean is not read; every emission reports that the library is full.
                    ToastUtils.showToast(recv.requireContext(), recv.getString(R.string.library_book_full));
                    break;
                }
                case 20: {
                    ActivityRepository recv = (ActivityRepository) target;
                    PopupActListModel it = (PopupActListModel) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    r0_2 dataSource2 = recv.coreStore.local;
                    Iterable popupActModels = it.list;
                    // The list capacity is the model list's size when it is a Collection, or 10
                    // otherwise; it only presizes the ArrayList.
                    ArrayList<PopupAct> popupActs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(popupActModels, 10));
                    Iterator iterator2 = popupActModels.iterator();
                    while (iterator2.hasNext()) {
                        PopupActModel model = (PopupActModel) iterator2.next();
                        Intrinsics.checkNotNullParameter(model, "<this>");
                        // Each model becomes a PopupAct. cancelRectF and confirmRectF are
                        // flattened into strings joined with "|", with no prefix or postfix. A
                        // limit of -1 means no truncation, so four elements 1, 2, 3, 4 become
                        // "1|2|3|4".
                        popupActs.add(new PopupAct(model.id, model.popPosition, model.title, model.desc, model.image, model.url,
                                model.startTime, model.endTime, model.icon, kotlin.collections.ArraysKt.joinToString(model.cancelRectF, "|", "", "", -1, "...", null), kotlin.collections.ArraysKt.joinToString(model.confirmRectF, "|", "", "", -1, "...", null), model.getDisplayTime()));
                    }
                    // clearAll runs before insertAll on the same batch DAO, so the stored popups
                    // are replaced by the list from this response.
                    Objects.requireNonNull(dataSource2);
                    ((AppDatabaseProvider) dataSource2.c).database.batchDao().clearAll();
                    ((AppDatabaseProvider) dataSource2.c).database.batchDao().insertAll(popupActs);
                    break;
                }
                case 21: {
                    AccountRepository recv = (AccountRepository) target;
                    AuthModel it = (AuthModel) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // The AuthModel is converted with authEntityOf(it, 4) and handed to the local
                    // source's i method. checkNotNullExpressionValue throws first if the emitted
                    // model is null.
                    r0_2 dataSource4 = recv.dataSource.local;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    dataSource4.i(com.google.android.play.core.assetpacks.u0_2.authEntityOf(it, 4));
                    break;
                }
                case 22: {
                    BenefitsDataRepository recv = (BenefitsDataRepository) target;
                    DialogRecommendModel it = (DialogRecommendModel) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    // A successful check-in invalidates the cached balance, then marks the current
                    // settings entity as checked in and saves it. With no current entity, only the
                    // invalidation happens.
                    recv.store.invalidateBalance();
                    SettingsStore settingsStore = ((AppDatabaseProvider) recv.store.local.c).database.settingsStore();
                    EntityDetail entityDetail = settingsStore.getCurrent();
                    if (entityDetail != null) {
                        entityDetail.checkedIn = true;
                        settingsStore.update(entityDetail);
                    }
                    break;
                }
                case 23: {
                    // Here target is the success callback itself, so this case simply forwards
                    // each chapter detail to it after the null checks.
                    Function1 handleSuccess = (Function1) target;
                    ChapterDetailNewModel it = (ChapterDetailNewModel) value;
                    Intrinsics.checkNotNullParameter(handleSuccess, "$handleSuccess");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    handleSuccess.invoke(it);
                    break;
                }
                case 24: {
                    BookRepository2 recv = (BookRepository2) target;
                    // The list is walked twice. The first pass converts each BookModel to an
                    // entity and syncs it into the cache store with the flag true. The second pass
                    // collects the book ids for the shelf.
                    Iterable it = (List) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    r0_2 dataSource3 = recv.coreStore.local;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    ArrayList books = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator iterator3 = it.iterator();
                    while (iterator3.hasNext()) {
                        books.add(ViewFinder.toEntity((BookModel) iterator3.next()));
                    }
                    Objects.requireNonNull(dataSource3);
                    ((AppDatabaseProvider) dataSource3.c).database.cacheStore().syncItems(books, true);
                    r0_2 dataSource5 = recv.coreStore.local;
                    ArrayList bookIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator iterator4 = it.iterator();
                    while (iterator4.hasNext()) {
                        bookIds.add(Integer.valueOf(((BookModel) iterator4.next()).getId()));
                    }
                    // The int from coreStore.getBalance() is passed as the third argument of
                    // ShelfInitTask, together with the id list and the local source.
                    int userId = recv.coreStore.getBalance();
                    Objects.requireNonNull(dataSource5);
                    ((AppDatabaseProvider) dataSource5.c).database.runInTransaction(new ShelfInitTask(bookIds, dataSource5, userId));
                    break;
                }
                // Catches every caseIndex not listed above, so this consumer's UploadAvatarModel
                // handling applies to any unexpected number too.
                default: {
                    UserDataRepository recv = (UserDataRepository) target;
                    UploadAvatarModel it = (UploadAvatarModel) value;
                    Intrinsics.checkNotNullParameter(recv, "this$0");
                    r0_2 dataSource6 = recv.coreStore.local;
                    AvatarDataModel avatarDataModel = it.getAvatarUrl();
                    // The avatar URL is read only when getAvatarUrl returns an object. A null
                    // object or a null URL leaves the stored settings untouched.
                    String selectNickAvatar = avatarDataModel == null ? null : avatarDataModel.avatarUrl;
                    Objects.requireNonNull(dataSource6);
                    if (selectNickAvatar != null) {
                        SettingsStore settingsStore2 = ((AppDatabaseProvider) dataSource6.c).database.settingsStore();
                        EntityDetail entityDetail2 = settingsStore2.getCurrent();
                        if (entityDetail2 != null) {
                            // The current settings entity is updated in place and written back.
                            // With no current entity, nothing is saved.
                            entityDetail2.avatar = selectNickAvatar;
                            settingsStore2.update(entityDetail2);
                        }
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Arguments come in the order target, caseIndex, which is the reverse of the field order.
     * Swapping them does not compile, because caseIndex is an int.
     */
    public SwitchConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
