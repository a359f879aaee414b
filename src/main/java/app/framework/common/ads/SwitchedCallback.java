/*
 * Routes RxJava callbacks for many unrelated screens and view models through one class. The
 * constructor stores a target object and an integer kind; apply or accept then switches on that
 * kind, casts the target and the incoming value to the types that branch expects, and pushes the
 * result into subjects, adapters, views or the database. The same kind number means different work
 * in apply and in accept, so a caller must pick the kind for the interface it hands the instance
 * to. A branch whose target or value has another type fails with a ClassCastException at the cast.
 * Instances share no state; each branch reads and writes only its own target and the value it
 * receives.
 */
package app.framework.common.ads;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.MultiCallback;
import app.framework.common.ui.activitycenter.ActivityCenterFragment;
import app.framework.common.ui.bookdetail.BookDetailViewModel;
import app.framework.common.ui.bookdetail.BookInfoViewModel;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.bookdetail.index.CatalogAdapter;
import app.framework.common.ui.bookdetail.topfans.TopFansViewModel;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.download.manage.DownloadSelectAdapter;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailViewModel;
import app.framework.common.ui.genre.GenreViewModel;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.giftwall.GiftWallActivity;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.home.tag.TagBookViewModel;
import app.framework.common.ui.home.tag.TagListController;
import app.framework.common.ui.library.LibraryViewModel;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.message.NotificationViewModel;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.dialog.DirectPaymentFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.ProfileFragmentConsumer;
import app.framework.common.ui.ranking.RankingViewModel;
import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.ActCenterBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.GenreListBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ProductListBinding;
import app.ui.binding.RewardDialogBinding3;
import app.ui.binding.TagListBinding;

import kotlin.jvm.functions.Function0;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.play.core.assetpacks.r0_2;
import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.BookDataRepository;
import com.elritix.data.network.model.BalanceModel;
import com.elritix.data.network.model.ReadLogItemModel;

import app.dialog.LoadingDialog;

import app.ads.ImageEntity;
import entity.ReadLogEntry;

import errors.ErrorMessages;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import group.deny.app.util.MarketUtils;
import group.deny.platform_api.payment.IPaymentClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.model.ActAllList;
import app.model.AdConfig;
import app.model.BookReward;
import app.model.Download;
import app.model.Message;
import app.model.MessageData;
import app.model.Pagination;
import app.model.PaymentOrder;
import app.model.RewardItem;
import app.model.Score;
import app.model.User;

import app.navigation.UrlNavigator;


import io.reactivex.Single;

import app.resource.Resource;
import resource.ResourceStatus;

import schedulers.AppSchedulers;

import app.search.model.SearchFilter;

import app.bookshelf.AppDatabaseProvider;

import tasks.SaveBooksRunnable;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

/**
 * One callback class for many call sites; {@link #kind} selects the branch that runs and
 * {@link #target} is the object that branch works on.
 */
public final class SwitchedCallback implements Consumer, Function {

    /**
     * Selects the branch. In apply, 1 and 2 have their own branches and every other value takes
     * the default. In accept, 0 through 28 have branches, and any other value, negatives included,
     * goes to the RankingViewModel default.
     */
    public final int kind;
    /**
     * The receiver of the branch's work, cast to the type the chosen kind expects. It is not
     * checked when the object is built, so a mismatched target and kind only fails on the first
     * callback.
     */
    public final Object target;

    /**
     * The target comes first and the kind second. Nothing is validated here, so a wrong pairing
     * shows up only when apply or accept runs.
     */
    public SwitchedCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Function side: maps one upstream value to a new value for the stream. Kind 1 wraps a value
     * built on demand, kind 2 saves read logs and returns a set, and any other kind returns the
     * stored target in place of a BalanceModel.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1: {
                // The target is a producer that is invoked here, so its value is computed again
                // for each upstream item rather than once when this callback is built.
                Function0 callable = (Function0) this.target;
                KeyedEventBus keyedEventBus = KeyedEventBus.INSTANCE;
                Intrinsics.checkNotNullParameter(callable, "$callable");
                // The incoming item only triggers the call. It is null-checked, but its value is
                // never used.
                Intrinsics.checkNotNullParameter(obj, "it");
                // Downstream receives the Holder around the producer's result, not the raw value.
                return new KeyedEventBus.Holder<>(callable.invoke());
            }
            case 2: {
                // Turns one page of read-log items from the network into ReadLogEntry rows and
                // writes them for one user inside a single Room transaction, then emits the set
                // the save task fills.
                BookDataRepository repository = (BookDataRepository) this.target;
                PaginationModel list = (PaginationModel) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                r0_2 databaseHolder = repository.session.assetPackStore;
                Iterable<ReadLogItemModel> iterable = list.data;
                // collectionSizeOrDefault gives the item count when the iterable is a Collection
                // and 10 otherwise. It is only a capacity hint for the ArrayList and does not
                // limit how many entries are added.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ReadLogItemModel readLogItemModel : iterable) {
                    Intrinsics.checkNotNullParameter(readLogItemModel, "<this>");
                    // A missing cover becomes a null image on the entry instead of an error.
                    // Otherwise only the cover's vert field is kept, inside a new ImageEntity.
                    ImageModel imageModel = readLogItemModel.bookCover;
                    // Fields are copied one to one in the entry constructor's order: book id, book
                    // name, chapter id, chapter title, chapter code, position, read time, then the
                    // image.
                    arrayList.add(new ReadLogEntry(readLogItemModel.bookId, readLogItemModel.bookName,
                            readLogItemModel.chapterId, readLogItemModel.chapterTitle, readLogItemModel.chapterCode,
                            readLogItemModel.position, readLogItemModel.readTime,
                            imageModel == null ? null : new ImageEntity(imageModel.vert)));
                }
                // The int from session.getBalance() is what gets handed to the save task in the
                // user-id position for all rows of this page.
                int userId = repository.session.getBalance();
                // Throws NullPointerException before any transaction starts if the holder is null,
                // so nothing is written in that case.
                Objects.requireNonNull(databaseHolder);
                // Starts empty and is passed into the save task. Whatever that task adds during
                // the transaction is exactly what this callback emits; a LinkedHashSet keeps
                // insertion order and drops duplicates.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                ((AppDatabaseProvider) databaseHolder.c).database.runInTransaction(
                        new SaveBooksRunnable(databaseHolder, arrayList, userId, linkedHashSet, 1));
                // Room's runInTransaction runs the body synchronously, so by this point the save
                // has finished and the set holds its final contents.
                return linkedHashSet;
            }
            // Any kind other than 1 or 2 lands here. It requires a non-null BalanceModel, then
            // emits the same stored target object for every input, whatever the balance holds.
            default: {
                Object result = this.target;
                Intrinsics.checkNotNullParameter((BalanceModel) obj, "it");
                return result;
            }
        }
    }

    /**
     * Consumer side: each kind applies the value to its target's UI or state and returns nothing.
     * These kind numbers do not line up with the kinds in apply.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // Rebuilds the ad manager's per-page lookups from a fresh config list and starts
                // loading for every page whose ad is due.
                AdManager adManager = (AdManager) this.target;
                List list = (List) obj;
                AdManager.Companion companion = AdManager.Companion;
                Intrinsics.checkNotNullParameter(adManager, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Both maps are cleared before the empty check, so pages missing from the new list
                // lose their old entries. An empty list leaves both maps empty and starts no
                // loads.
                adManager.pageToPosition.clear();
                adManager.getAdConfigs().clear();
                // Set to true before the empty check, so even an empty config list marks the
                // manager as loading.
                adManager.isLoading.setValue(Boolean.TRUE);
                if (!list.isEmpty()) {
                    // First map: page to config id. MapsKt.putAll inserts pairs in list order, so
                    // when two configs share a page the later one wins.
                    ArrayList pagePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AdConfig adConfig : (List<AdConfig>) list) {
                        pagePairs.add(new Pair(adConfig.page, adConfig.getId()));
                    }
                    MapsKt.putAll(adManager.pageToPosition, pagePairs);
                    Map<String, AdConfig> adConfigs = adManager.getAdConfigs();
                    // Second map: page to the whole config, filled in the same order and following
                    // the same rule that the last entry wins for a repeated page.
                    ArrayList configPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AdConfig adConfig : (List<AdConfig>) list) {
                        configPairs.add(new Pair(adConfig.page, adConfig));
                    }
                    MapsKt.putAll(adConfigs, configPairs);
                    for (AdConfig adConfig : (List<AdConfig>) list) {
                        // Load only when the interval has passed and the show count is not zero.
                        boolean shouldLoad;
                        // interval is in seconds and lastShowTime in milliseconds. With interval
                        // 30 and a last show 20000 ms ago, 20000 >= 30000 is false and nothing
                        // loads; at 31000 ms it loads if showNum is not 0. An interval of 0 or
                        // less skips the time test, and a negative showNum still counts as
                        // nonzero.
                        if (adConfig.interval <= 0
                                || System.currentTimeMillis() - adConfig.lastShowTime >= adConfig.interval * 1000L) {
                            shouldLoad = adConfig.showNum != 0;
                        } else {
                            shouldLoad = false;
                        }
                        if (shouldLoad) {
                            // Called once for each due config, in list order, with that config's
                            // page and id.
                            adManager.loadAd(adConfig.page, adConfig.getId());
                        }
                    }
                }
                return;
            }
            case 1: {
                // Applies one page of activity-center results. Success fills the adapter, Complete
                // ends paging or shows the empty screen, and Error shows an error screen or a
                // load-more failure. After any status the refresh indicator is turned off.
                ActivityCenterFragment fragment = (ActivityCenterFragment) this.target;
                Resource resource = (Resource) obj;
                int defaultPage = ActivityCenterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = resource.status;
                if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    ActAllList data = (ActAllList) resource.data;
                    if (data != null) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // If a pull-to-refresh is in progress, the response is treated as a fresh
                        // first page and replaces the list. Otherwise it is appended as the next
                        // page.
                        if (((ActCenterBinding) binding).actcenterRefresh.isRefreshing()) {
                            BaseQuickAdapter adapter = fragment.mAdapter;
                            // mAdapter and mStateHelper follow Kotlin lateinit rules: reading them
                            // before the fragment has set them throws
                            // UninitializedPropertyAccessException instead of returning null.
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            adapter.setNewData(data.list);
                        } else {
                            BaseQuickAdapter adapter = fragment.mAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            adapter.addData(data.list);
                        }
                        // The response's nextId is stored as text in pageTitle. It is only updated
                        // when the success carries data.
                        fragment.pageTitle = String.valueOf(data.nextId);
                    }
                    // Runs for every success, even one with null data, so the load-more footer
                    // finishes and the content state is shown in either case.
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter.loadMoreComplete();
                    DefaultStateHelper stateHelper = fragment.mStateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showContent();
                } else if (Intrinsics.areEqual(status, ResourceStatus.Complete.INSTANCE)) {
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Collection data = adapter.getData();
                    if (data == null || data.isEmpty()) {
                        DefaultStateHelper stateHelper = fragment.mStateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmpty();
                    } else {
                        BaseQuickAdapter endAdapter = fragment.mAdapter;
                        if (endAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        endAdapter.loadMoreEnd();
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Builds the display text from the error's code and desc, using the fragment's
                    // context.
                    String errorMessage = ErrorMessages.getErrorMessage(context, error.code, error.desc);
                    BaseQuickAdapter adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Collection data = adapter.getData();
                    if (data == null || data.isEmpty()) {
                        DefaultStateHelper stateHelper = fragment.mStateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showError();
                        DefaultStateHelper descStateHelper = fragment.mStateHelper;
                        if (descStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        descStateHelper.setErrorDesc(errorMessage);
                    } else {
                        BaseQuickAdapter failAdapter = fragment.mAdapter;
                        if (failAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        failAdapter.loadMoreFail();
                        ToastUtils.show(fragment.requireContext(), errorMessage);
                    }
                }
                // Reached after every status, loading included, so a result of any kind turns the
                // refresh indicator off.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((ActCenterBinding) binding).actcenterRefresh.setRefreshing(false);
                return;
            }
            case 2: {
                // Sends the Score to the detail subject inside a Resource built from the data
                // alone.
                BookInfoViewModel viewModel = (BookInfoViewModel) this.target;
                Score score = (Score) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getDetailSubject().onNext(new Resource<>(score));
                return;
            }
            case 3: {
                // Reports a throwable to loadingSubject as an Error resource. Observers receive a
                // code and description as a normal item, and the subject itself is not terminated.
                app.framework.common.ui.bookdetail.BookDetailViewModel2 viewModel = (app.framework.common.ui.bookdetail.BookDetailViewModel2) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                PublishSubject<Resource<Boolean>> loadingSubject = viewModel.loadingSubject;
                int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                // onNext rather than onError keeps loadingSubject open for later emissions after
                // this failure.
                loadingSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
            }
            case 4: {
                // Replaces the catalog's selection with the emitted set. Clearing first means ids
                // missing from the new set become deselected, and an empty set deselects
                // everything.
                BookIndexFragment fragment = (BookIndexFragment) this.target;
                Set set = (Set) obj;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CatalogAdapter adapter = fragment.getIndexAdapter();
                Intrinsics.checkNotNullExpressionValue(set, "it");
                Objects.requireNonNull(adapter);
                adapter.getSelectedIds().clear();
                adapter.getSelectedIds().addAll(set);
                // Every row is redrawn because any row's checked state may have changed.
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                // Same error-to-Resource mapping as the BookDetailViewModel2 branch, sent to the
                // book index view model's toast subject.
                BookIndexViewModel viewModel = (BookIndexViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                PublishSubject<Resource<Boolean>> toastSubject = viewModel.getToastSubject();
                int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                toastSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
            }
            case 6: {
                // Same mapping again, sent to rewardsSubject. Because it is a BehaviorSubject,
                // later subscribers also receive this error until a newer value replaces it.
                TopFansViewModel viewModel = (TopFansViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<Resource<List<BookReward>>> rewardsSubject = viewModel.rewardsSubject;
                int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                rewardsSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
            }
            case 7: {
                // Only the value 1 expands the top panel. Null or any other index does nothing,
                // and this branch never collapses the panel.
                BaseFragment fragment = (DiscoverFragment) this.target;
                Integer index = (Integer) obj;
                int defaultIndex = DiscoverFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (index != null && index.intValue() == 1) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HomeBinding) binding).topPanel.setExpanded(true);
                }
                return;
            }
            case 8: {
                // Toggles select-all on each click. The checkbox's current state picks the branch:
                // a checked box is cleared along with the selection, and an unchecked one is
                // checked and every row is selected.
                ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) this.target;
                Unit click = (Unit) obj;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                if (((DownloadListBinding) binding).selectAll.isChecked()) {
                    ViewBinding toggleBinding = fragment.binding;
                    Intrinsics.checkNotNull(toggleBinding);
                    ((DownloadListBinding) toggleBinding).selectAll.setChecked(false);
                    fragment.getAdapter().clearSelection();
                } else {
                    ViewBinding toggleBinding = fragment.binding;
                    Intrinsics.checkNotNull(toggleBinding);
                    ((DownloadListBinding) toggleBinding).selectAll.setChecked(true);
                    DownloadSelectAdapter adapter = fragment.getAdapter();
                    // Selection is held twice, as book ids in selectedIds and as row positions in
                    // selectedPositions. With 3 downloads this adds their three book ids and
                    // positions 0, 1 and 2, then emits 3.
                    ArraySet<Integer> selectedIds = adapter.selectedIds;
                    Iterable data = adapter.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    ArrayList bookIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (Download download : (Iterable<Download>) data) {
                        bookIds.add(Integer.valueOf(download.bookId));
                    }
                    selectedIds.addAll(bookIds);
                    // until(0, size) is the half-open range from 0 to size minus one, one position
                    // per row. With no rows nothing is added and 0 is emitted.
                    CollectionsKt.addAll(adapter.selectedPositions, kotlin.ranges.RangesKt.until(0, adapter.getData().size()));
                    adapter.selectionSubject.onNext(adapter.getData().size());
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 9: {
                // A click reloads the feedback detail through the view model. The click value
                // itself is not read.
                FeedBackDetailFragment fragment = (FeedBackDetailFragment) this.target;
                Unit click = (Unit) obj;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().loadDetail();
                return;
            }
            case 10: {
                // Passes the resource unchanged to the feed subject.
                FeedBackDetailViewModel viewModel = (FeedBackDetailViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getFeedSubject().onNext(resource);
                return;
            }
            case 11: {
                // Passes the resource unchanged to the genre result subject.
                GenreViewModel viewModel = (GenreViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getResult().onNext(resource);
                return;
            }
            case 12: {
                // On success, clears the filter chips and both view-model filters before applying
                // the new SearchFilter, so earlier section and role choices do not carry over. A
                // success with null data leaves the group empty, and other statuses change
                // nothing.
                GenreMoreFragment fragment = (GenreMoreFragment) this.target;
                Resource resource = (Resource) obj;
                GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = resource.status;
                if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((GenreListBinding) binding).filterGroup.removeAllViews();
                    fragment.getViewModel().sectionFilter = null;
                    fragment.getViewModel().roleFilter = null;
                    SearchFilter searchFilter = (SearchFilter) resource.data;
                    if (searchFilter != null) {
                        fragment.getFilterLayout().setData(searchFilter);
                    }
                } else {
                    boolean isError = status instanceof ResourceStatus.Error;
                }
                return;
            }
            case 13: {
                // Opens the gift wall for this dialog's book and then closes the dialog.
                GiftsPackVoteFragmentDialog voteDialog = (GiftsPackVoteFragmentDialog) this.target;
                Unit click = (Unit) obj;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(voteDialog, "this$0");
                GiftWallActivity.Companion activityCompanion = GiftWallActivity.Companion;
                Context context = voteDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The book id is converted to text, so the Intent carries it as a String extra
                // under the key book_id.
                String bookId = String.valueOf(voteDialog.getBookId());
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intent intent = new Intent(context, GiftWallActivity.class);
                intent.putExtra("book_id", bookId);
                // The activity is started from the context read earlier, before dismiss is called
                // on the dialog.
                context.startActivity(intent);
                voteDialog.dismiss();
                return;
            }
            case 14: {
                // Each click opens the vote dialog. The click value is not read.
                GiftWallFragment fragment = (GiftWallFragment) this.target;
                Unit click = (Unit) obj;
                fragment.openVoteDialog();
                return;
            }
            case 15: {
                // Sets the commit button label each time user data arrives, using the rule in the
                // comment below.
                RewardFragment fragment = (RewardFragment) this.target;
                User user = (User) obj;
                int defaultMode = RewardFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The coins, which pay for gifts, compared against the value of the reward item at
                // the selected position. With coin 50 and an item value of 40, 50 >= 40
                // shows the send text; with a value of 60 it shows the get-coins text. The position
                // must be a valid index into getRewardItems or get throws.
                fragment.coinBalance = user.coin;
                if (fragment.coinBalance >= ((RewardItem) fragment.getRewardItems().get(fragment.getSelectedPosition())).value) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RewardDialogBinding3) binding).commitButton.setText(
                            fragment.requireContext().getString(com.idealfic.app.R.string.send_gift_dia));
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RewardDialogBinding3) binding).commitButton.setText(
                            fragment.requireContext().getString(com.idealfic.app.R.string.get_coins_dia));
                }
                return;
            }
            case 16: {
                // After a history action reports back, leaves selection mode: clears the
                // selection, hides menu item 1, shows item 0 only when rows remain, and turns
                // select mode off. The Boolean is not examined, so this runs for true and false
                // alike.
                HistoryFragment fragment = (HistoryFragment) this.target;
                Boolean result = (Boolean) obj;
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getAdapter().clearSelection();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((HistoryBinding) binding).toolbar.getMenu().getItem(1).setVisible(false);
                ViewBinding toolbarBinding = fragment.binding;
                Intrinsics.checkNotNull(toolbarBinding);
                MenuItem item = ((HistoryBinding) toolbarBinding).toolbar.getMenu().getItem(0);
                // A row count of 0 hides item 0; any other count shows it.
                item.setVisible(fragment.getAdapter().getData().size() != 0);
                fragment.setSelectMode(false);
                return;
            }
            case 17: {
                // Handles one tag-list page. Before looking at the status, it stops the refresh
                // indicator and clears the load-more flag so the scroll listener can request
                // again.
                TagBookListFragment fragment = (TagBookListFragment) this.target;
                Resource resource = (Resource) obj;
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TagListBinding) binding).tagListRefresh.setRefreshing(false);
                LoadMoreRecyclerViewScrollListener scrollListener = fragment.scrollListener;
                if (scrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                    throw null;
                }
                scrollListener.setIsLoadMore(false);
                ResourceStatus status = resource.status;
                Pagination pagination = (Pagination) resource.data;
                if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    Pagination page = (Pagination) resource.data;
                    if (page != null) {
                        List books = page.data;
                        if (books != null) {
                            // An empty page in a success is treated like Complete: the content is
                            // shown, no more data is expected, and the end footer appears. A
                            // non-empty page is appended. A null page or null list changes nothing
                            // beyond the reset above.
                            if (books.isEmpty()) {
                                fragment.getStateHelper().showContent();
                                LoadMoreRecyclerViewScrollListener endListener = fragment.scrollListener;
                                if (endListener == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                                    throw null;
                                }
                                endListener.setHasMoreData(false);
                                TagListController controller = fragment.controller;
                                if (controller == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                                    throw null;
                                }
                                controller.showLoadMoreEnded();
                            } else {
                                TagListController controller = fragment.controller;
                                if (controller == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                                    throw null;
                                }
                                controller.addBooks(books);
                            }
                        }
                    }
                } else if (status instanceof ResourceStatus.Complete) {
                    fragment.getStateHelper().showContent();
                    LoadMoreRecyclerViewScrollListener endListener = fragment.scrollListener;
                    if (endListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    endListener.setHasMoreData(false);
                    TagListController controller = fragment.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMoreEnded();
                } else if (status instanceof ResourceStatus.Error) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) status;
                    String errorMessage = ErrorMessages.getErrorMessage(context, error.code, error.desc);
                    ToastUtils.show(fragment.requireContext(), errorMessage);
                    TagListController controller = fragment.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMoreFailed();
                } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    TagListController controller = fragment.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMoreEnded();
                }
                return;
            }
            case 18: {
                // Forwards the resource unchanged to the view model's errorResults subject.
                TagBookViewModel viewModel = (TagBookViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getErrorResults().onNext(resource);
                return;
            }
            case 19: {
                // On a failure, reloads the category books and then prints the stack trace. This
                // callback does not pass the error on to any subject.
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                libraryViewModel.loadCategoryBooks();
                throwable.printStackTrace();
                return;
            }
            case 20: {
                // Any click dismisses the folder dialog.
                MoveFolderDialog folderDialog = (MoveFolderDialog) this.target;
                Unit click = (Unit) obj;
                int defaultValue = MoveFolderDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(folderDialog, "this$0");
                folderDialog.dismiss();
                return;
            }
            case 21: {
                // Any Message moves to the verify-code screen. Its content is not inspected.
                LoginEmailFragment fragment = (LoginEmailFragment) this.target;
                Message message = (Message) obj;
                fragment.navigateToVerifyCode();
                return;
            }
            case 22: {
                // On each Long emission, focuses the pin field and then shows the keyboard for it.
                // The emitted value itself is not used.
                BaseFragment fragment = (LoginEmailVerifyCodeFragment) this.target;
                Long tick = (Long) obj;
                int initialState = LoginEmailVerifyCodeFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((EmailCodeBinding) binding).pinField.requestFocus();
                ViewBinding keyboardBinding = fragment.binding;
                Intrinsics.checkNotNull(keyboardBinding);
                MarketUtils.showKeyboard(((EmailCodeBinding) keyboardBinding).pinField, true);
                return;
            }
            // The emitted value is ignored, and the main activity runs its visitor-login handling.
            case 23:
                ((MainActivity) this.target).handleVisitorLoginShow();
                return;
            case 24: {
                // A null or empty message list is sent as LoadStateEmpty. Otherwise the whole
                // MessageData goes out as the data of a Resource.
                NotificationViewModel viewModel = (NotificationViewModel) this.target;
                MessageData messageData = (MessageData) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Collection messages = messageData.list;
                if (messages == null || messages.isEmpty()) {
                    viewModel.getLoadMoreState().onNext(new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE));
                } else {
                    viewModel.getLoadMoreState().onNext(new Resource<>(messageData));
                }
                return;
            }
            case 25: {
                // Resolves the SKU list for direct payment. Loading does nothing. On success, the
                // fragment buys the requested SKU through one of the named channels, buys with no
                // SKU when only a payment type is set, or shows the full product list. Empty and
                // error results show the matching state screen.
                DirectPaymentFragment fragment = (DirectPaymentFragment) this.target;
                Resource resource = (Resource) obj;
                DirectPaymentFragment.Companion companion = DirectPaymentFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = resource.status;
                if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    return;
                }
                // A success with no SKUs shows the not-supported toast, but only when a specific
                // skuId was asked for. The state screen is not changed.
                if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    Collection skus = (Collection) resource.data;
                    if (skus == null || skus.isEmpty()) {
                        String skuId = fragment.getSkuId();
                        Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                        if (!StringsKt.isBlank(skuId)) {
                            ToastUtils.show(fragment.requireContext(),
                                    fragment.getString(com.idealfic.app.R.string.payment_sku_not_support));
                        }
                        return;
                    }
                    String skuId = fragment.getSkuId();
                    Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                    // A direct purchase needs both a non-blank skuId and a non-blank
                    // paymentChannel. If either is blank, the code falls through to listing every
                    // product below.
                    if (!StringsKt.isBlank(skuId)) {
                        String paymentChannel = fragment.getPaymentChannel();
                        Intrinsics.checkNotNullExpressionValue(paymentChannel, "paymentChannel");
                        if (!StringsKt.isBlank(paymentChannel)) {
                            SkuWrapper skuWrapper = null;
                            // Takes the first wrapper whose product id equals the requested skuId.
                            // If there is none, the user sees the not-supported toast and nothing
                            // else happens.
                            for (Object item : (Iterable) resource.data) {
                                if (Intrinsics.areEqual(((SkuWrapper) item).product.productId, fragment.getSkuId())) {
                                    skuWrapper = (SkuWrapper) item;
                                    break;
                                }
                            }
                            if (skuWrapper == null) {
                                ToastUtils.show(fragment.requireContext(),
                                        fragment.getString(com.idealfic.app.R.string.payment_sku_not_support));
                                return;
                            }
                            String channel = fragment.getPaymentChannel();
                            // The hash comparisons only narrow the choice. Each purchase call also
                            // needs equals on the channel name, so googleplay, huawei and paypal
                            // each buy the matched SKU and product.
                            int hashCode = channel.hashCode();
                            if (hashCode == -1534319379) {
                                if (channel.equals("googleplay")) {
                                    fragment.purchase(skuWrapper.sku, skuWrapper.product);
                                    return;
                                }
                            } else if (hashCode != -1206476313) {
                                if (hashCode == -995205389 && channel.equals("paypal")) {
                                    fragment.purchase(skuWrapper.sku, skuWrapper.product);
                                    return;
                                }
                            } else if (channel.equals("huawei")) {
                                fragment.purchase(skuWrapper.sku, skuWrapper.product);
                                return;
                            }
                            // Any other channel buys with a null SKU and product when a payment
                            // type is set. Otherwise the full product list is shown, as on the
                            // blank-SKU path.
                            String paymentType = fragment.getPaymentType();
                            Intrinsics.checkNotNullExpressionValue(paymentType, "paymentType");
                            if (!StringsKt.isBlank(paymentType)) {
                                fragment.purchase(null, null);
                                return;
                            }
                            DefaultStateHelper stateHelper = fragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                            List products = fragment.getTotalProductList();
                            Iterable skuWrappers = (Iterable) resource.data;
                            ArrayList productList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuWrappers, 10));
                            for (SkuWrapper wrapper : (Iterable<SkuWrapper>) skuWrappers) {
                                productList.add(wrapper.product);
                            }
                            // addAll appends to the fragment's product list rather than replacing
                            // what it already holds.
                            products.addAll(productList);
                            return;
                        }
                    }
                    // Reached when skuId or paymentChannel is blank: shows the content and appends
                    // the product of every wrapper, in the order received.
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showContent();
                    List products = fragment.getTotalProductList();
                    Iterable skuWrappers = (Iterable) resource.data;
                    ArrayList productList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuWrappers, 10));
                    for (SkuWrapper wrapper : (Iterable<SkuWrapper>) skuWrappers) {
                        productList.add(wrapper.product);
                    }
                    products.addAll(productList);
                } else if (Intrinsics.areEqual(status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    String skuId = fragment.getSkuId();
                    Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
                    if (!StringsKt.isBlank(skuId)) {
                        ToastUtils.show(fragment.requireContext(),
                                fragment.getString(com.idealfic.app.R.string.payment_sku_not_support));
                    }
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showEmpty();
                } else if (status instanceof ResourceStatus.Error) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                    String errorMessage = ErrorMessages.getErrorMessage(context, error.code, error.desc);
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.setErrorDesc(errorMessage);
                    DefaultStateHelper errorStateHelper = fragment.stateHelper;
                    if (errorStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    errorStateHelper.showError();
                }
                return;
            }
            case 26: {
                // Follows an order request. Loading shows the purchasing dialog, success launches
                // payment for the returned order, and an error closes the dialog and shows a
                // toast.
                PaymentDialogFragment fragment = (PaymentDialogFragment) this.target;
                Resource resource = (Resource) obj;
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = resource.status;
                if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    LoadingDialog loadingDialog = fragment.getLoadingDialog();
                    String text = fragment.getString(com.idealfic.app.R.string.dialog_text_purchasing);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.dialog_text_purchasing)");
                    Objects.requireNonNull(loadingDialog);
                    // The purchasing text is stored in pendingMessage before show is called, so it
                    // is already set when the dialog appears.
                    loadingDialog.pendingMessage = text;
                    fragment.getLoadingDialog().show();
                } else if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    PaymentOrder paymentOrder = (PaymentOrder) resource.data;
                    // A success with null data does nothing, and the loading dialog stays open.
                    if (paymentOrder != null) {
                        fragment.getLoadingDialog().dismiss();
                        String platform = fragment.currPlatform;
                        if (platform == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                        Intrinsics.stringPlus("launchPayment-->", platform);
                        Map<String, IPaymentClient> paymentClients = fragment.getPaymentClients();
                        String clientPlatform = fragment.currPlatform;
                        if (clientPlatform == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                        Intrinsics.stringPlus("client-->", paymentClients.get(clientPlatform));
                        String checkedPlatform = fragment.currPlatform;
                        if (checkedPlatform == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                        // Store platforms pay through their client; any other platform opens the order URL.
                        boolean useClient = Intrinsics.areEqual(checkedPlatform, "huawei");
                        if (!useClient) {
                            String otherPlatform = fragment.currPlatform;
                            if (otherPlatform == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                                throw null;
                            }
                            useClient = Intrinsics.areEqual(otherPlatform, "googleplay");
                        }
                        if (useClient) {
                            Map<String, IPaymentClient> clients = fragment.getPaymentClients();
                            String launchPlatform = fragment.currPlatform;
                            if (launchPlatform == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                                throw null;
                            }
                            // If no client is registered for the platform, nothing is launched and
                            // there is no fallback to the order URL.
                            IPaymentClient client = clients.get(launchPlatform);
                            if (client != null) {
                                client.launchPayment(fragment, paymentOrder.skuId,
                                        paymentOrder.id);
                            }
                        } else {
                            UrlNavigator urlNavigator = new UrlNavigator();
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // Any other platform opens the order's paypalUrl through UrlNavigator,
                            // using the fragment's context.
                            urlNavigator.navigate(context, paymentOrder.paypalUrl);
                        }
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View loadingView = ((app.ui.binding.DialogFragmentPaymentLayoutBinding) binding).flLoadingPurchase;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "mBinding.flLoadingPurchase");
                        // 0 equals View.VISIBLE, so the payment dialog closes after launching only
                        // while the flLoadingPurchase overlay is visible, and otherwise stays
                        // open.
                        if (loadingView.getVisibility() == 0) {
                            fragment.dismiss();
                        }
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    // An error closes the purchasing dialog and shows the message as a toast. The
                    // payment dialog itself stays open.
                    fragment.getLoadingDialog().dismiss();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) resource.status;
                    String errorMessage = ErrorMessages.getErrorMessage(context, error.code, error.desc);
                    ToastUtils.show(fragment.requireContext(), errorMessage);
                }
                return;
            }
            case 27: {
                // Ignores the emitted list and reads all stored purchase records from the order
                // repository, then pushes them to benefitsSubject. The read runs on whichever
                // thread delivers this value.
                PaymentDialogViewModel viewModel = (PaymentDialogViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                List<PaymentOrder> orders = viewModel.orderRepository.getAllPurchaseRecords();
                viewModel.benefitsSubject.onNext(orders);
                return;
            }
            case 28: {
                // Builds and starts a Single for the profile screen each time a value arrives; the
                // value itself is not read.
                ProfileFragment fragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MultiCallback callback = new MultiCallback(fragment, 11);
                SingleCreate create = new SingleCreate<>(callback);
                androidx.room.f_2 fallback = new androidx.room.f_2(fragment, 9);
                // SingleOnErrorReturn maps an upstream error to a success value from the fallback,
                // and observeOn moves the downstream success handling onto the main scheduler.
                Single single = new SingleOnErrorReturn<>(create, fallback, null).observeOn(AppSchedulers.MAIN);
                ProfileFragmentConsumer consumer = new ProfileFragmentConsumer(fragment, 1);
                Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single, consumer).subscribe();
                // The subscription is added to the fragment's disposables, so it is disposed
                // together with the fragment's other subscriptions.
                fragment.disposables.add(disposable);
                return;
            }
            default: {
                // Forwards the resource unchanged to the ranking view model's tabs subject.
                RankingViewModel viewModel = (RankingViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getTabsSubject().onNext(resource);
                return;
            }
        }
    }
}
