/*
 * Routes RxJava callbacks for many screens through one class. Each instance holds a target object
 * and an integer kind, and accept or apply switches on kind to cast both the target and the
 * emitted value to the types that branch expects. As a Consumer it forwards values into view-model
 * subjects, updates fragment bindings, adapters and state helpers, or starts payment work; as a
 * Function it turns an error or a list into a new Single or Completable. The same kind number
 * means different things in apply and accept, so whoever builds an instance must pair the target
 * type with the method the stream will call. The payment-order branches raise a requestCounter on
 * their fragment for each order they submit, and the direct-payment branch lowers its own
 * fragment's counter as each result arrives.
 */
package app.framework.common.ui.activitycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.framework.common.ui.bookdetail.BookInfoViewModel;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.discover.DiscoverNavigatorAdapter;
import app.framework.common.ui.discover.DiscoverPagerAdapter;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.download.manage.DownloadBookClickListener;
import app.framework.common.ui.download.manage.DownloadManageViewModel;
import app.framework.common.ui.download.manage.SpacingItemDecoration;
import app.framework.common.ui.exclusive.ExclusiveViewModel;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.genre.more.GenreMoreViewModel;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryDeleteDialog;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.discount.DiscountViewModel;
import app.framework.common.ui.home.more.HomeMoreFragment;
import app.framework.common.ui.library.dialog.LibraryRecommendDialog;
import app.framework.common.ui.library.dialog.RecommendDialogController;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.dialog.DirectPaymentFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.profile.ProfileEvent;
import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.widgets.DefaultStateHelper;

import app.payment.model.SkuItem;

import app.ui.binding.BookIndexBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.FeedBackBinding;
import app.ui.binding.GiftListBinding2;
import app.ui.binding.HomeBinding;
import app.ui.binding.UserFeedBinding;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.data.BookshelfRepository;
import com.elritix.data.UserPreferenceRepository;

import app.comment.Comment;

import app.dialog.LoadingDialog;

import app.ads.BookEntity;

import app.binding.text.TextViewAfterTextChangeEvent;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.payment.IPaymentClient;

import app.ui.widget.MagicIndicatorPageListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.di.ServiceLocator;

import app.prediction.ViewFinder;

import app.model.DiscoverChannel;
import app.model.DiscoverChannelList;
import app.model.Download;
import app.model.Message;
import app.model.Pagination;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.Recommend;
import app.model.RewardTopThree;
import app.model.StoreRecommend;
import app.model.UpdateBookList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import io.reactivex.Single;

/**
 * Implements both Consumer and Function, so one instance can be handed to a subscribe call or to a
 * mapping operator. The target is cast at the first emission, so a target whose type does not
 * match the kind fails there with a ClassCastException rather than at construction.
 */
public final class SwitchCallback implements Consumer, Function {
    /**
     * Selects the branch. accept handles 0 to 28 explicitly and sends any other value to the
     * profile error branch. apply handles 0 and 1 and sends every other value to the bookshelf
     * branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch: a view model, fragment, dialog, repository or payment
     * client. In apply kinds 0 and 1 it is instead a fallback BookEntity, which may be null.
     */
    public final Object target;
    /**
     * Used only by accept kind 5, so the pager listener registered in one call can be removed in
     * the next. It lives as long as this callback instance, so a new instance starts with none and
     * cannot remove a listener added by another instance.
     */
    private MagicIndicatorPageListener pageListener;

    /**
     * Maps the emitted value into a new reactive source. Kinds 0 and 1 recover from an error: a
     * non-null target book replaces the failure with Single.just(book), while a null target
     * re-emits the same throwable through Single.error, so the error path is kept. Any other kind
     * treats the value as a list and returns a Completable.
     */
    @Override // Function
    public Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            BookEntity book = (BookEntity) this.target;
            Throwable throwable = (Throwable) obj;
            Intrinsics.checkNotNullParameter(throwable, "it");
            // Worked case: with a null target and a network error, downstream receives that same
            // error; with a book in target, it receives the book and no error.
            return book != null ? Single.just(book) : Single.error(throwable);
        } else if (i == 1) {
            // Same recovery logic as kind 0, step for step.
            BookEntity book2 = (BookEntity) this.target;
            Throwable throwable2 = (Throwable) obj;
            Intrinsics.checkNotNullParameter(throwable2, "it");
            return book2 != null ? Single.just(book2) : Single.error(throwable2);
        } else {
            // Every kind other than 0 and 1 reaches this branch. The target is the repository, and
            // its dataSource supplies both the local store and the balance.
            BookshelfRepository this$0 = (BookshelfRepository) this.target;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(list, "it");
            // The list is passed through ViewFinder.toShelfEntities and handed, together with
            // getBalance(), to local.m. Only the Single returned by that call is kept.
            Single source = this$0.dataSource.local.m(ViewFinder.toShelfEntities(list), this$0.dataSource.getBalance());
            // Wrapping the Single drops its value. The Completable completes when the Single
            // succeeds and errors when it fails, so the caller learns only whether the work
            // finished.
            return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(source);
        }
    }

    /**
     * Handles one emitted value per call. Each case casts target and obj, repeats the Kotlin null
     * checks on them, performs its side effects and returns, so no case falls through to the next.
     */
    @Override // callback.ValueConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Forwards each Resource unchanged into resultSubject, so subscribers of that
                // subject see exactly what this stream emits.
                ActivityCenterViewModel this$0 = (ActivityCenterViewModel) this.target;
                app.resource.Resource value = (app.resource.Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.resultSubject.onNext(value);
                return;
            case 1:
                BookInfoViewModel this$02 = (BookInfoViewModel) this.target;
                Message it = (Message) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Converts the Message's code and desc into an error Resource and publishes it on
                // errorSubject, apart from the view model's other streams.
                this$02.errorSubject.onNext(new app.resource.Resource<>(new resource.ResourceStatus.Error(it.code, it.desc)));
                return;
            case 2:
                BookIndexFragment this$03 = (BookIndexFragment) this.target;
                List list = (List) obj;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The loaded list itself is ignored; this branch only ends the pull-to-refresh
                // spinner once a list arrives. Intrinsics.checkNotNull throws if the fragment's
                // binding is already null.
                BookIndexBinding bookIndexBinding = (BookIndexBinding) this$03.binding;
                Intrinsics.checkNotNull(bookIndexBinding);
                bookIndexBinding.refreshLayout.setRefreshing(false);
                return;
            case 3:
                TopFansFragment this$04 = (TopFansFragment) this.target;
                Unit event = (Unit) obj;
                TopFansFragment.Companion companion2 = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The Unit payload carries nothing, and every event triggers a fresh loadTopFans.
                this$04.getViewModel().loadTopFans();
                return;
            case 4:
                CommentFragment this$05 = (CommentFragment) this.target;
                Pair pair = (Pair) obj;
                CommentFragment.Companion companion3 = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The Pair holds the adapter position first and the Comment second. The comment is
                // flagged selected in place and only that row is redrawn, so the position must be
                // the comment's slot in the adapter or the wrong row refreshes.
                int position = ((Number) pair.component1()).intValue();
                ((Comment) pair.component2()).selected = true;
                this$05.getCommentAdapter().notifyItemChanged(position);
                return;
            case 5:
                DiscoverFragment this$06 = (DiscoverFragment) this.target;
                List<DiscoverChannel> it2 = (List) obj;
                int i = DiscoverFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // toMutableList copies the list but not its elements, so renaming a channel below
                // changes the same DiscoverChannel objects that it2 holds and later hands to the
                // adapter.
                ArrayList channels = (ArrayList) CollectionsKt.toMutableList(it2);
                // First pass: finds the first channel whose id is "ranking". recommend ends as
                // null when no channel matches.
                Iterator it3 = channels.iterator();
                Object recommend;
                while (true) {
                    if (!it3.hasNext()) {
                        recommend = null;
                        break;
                    }
                    recommend = it3.next();
                    if (Intrinsics.areEqual(((DiscoverChannel) recommend).channelId, "ranking")) {
                        break;
                    }
                }
                DiscoverChannel discoverChannel = (DiscoverChannel) recommend;
                // Second pass reuses recommend to find the first "home" channel. Both ids match
                // the two entries kind 23 prepends with English names.
                Iterator it4 = channels.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        recommend = null;
                        break;
                    }
                    recommend = it4.next();
                    if (Intrinsics.areEqual(((DiscoverChannel) recommend).channelId, "home")) {
                        break;
                    }
                }
                DiscoverChannel discoverChannel2 = (DiscoverChannel) recommend;
                // Each name is replaced by a localized string only when that channel exists, so a
                // list lacking either id passes through with its names unchanged.
                if (discoverChannel != null) {
                    String rankingTitle = this$06.getString(R.string.home_title_ranking);
                    Intrinsics.checkNotNullExpressionValue(rankingTitle, "getString(R.string.home_title_ranking)");
                    discoverChannel.name = rankingTitle;
                }
                if (discoverChannel2 != null) {
                    String featuredTitle = this$06.getString(R.string.home_title_featured);
                    Intrinsics.checkNotNullExpressionValue(featuredTitle, "getString(R.string.home_title_featured)");
                    discoverChannel2.name = featuredTitle;
                }
                // The adapter, navigator, listener and pager are rebuilt only when the adapter's
                // current channels are not equal to it2. An equal list returns early and keeps the
                // current page and tab state.
                if (!Intrinsics.areEqual(this$06.getFeatureAdapter().channels, it2)) {
                    DiscoverPagerAdapter featureAdapter = this$06.getFeatureAdapter();
                    Objects.requireNonNull(featureAdapter);
                    // The adapter stores it2 itself, not the copy named channels, then redraws all
                    // pages.
                    featureAdapter.channels = it2;
                    featureAdapter.notifyDataSetChanged();
                    int parseColor = Color.parseColor("#FFFFFF");
                    // Both colours passed to the navigator adapter are the same white value.
                    this$06.getCommonNavigator().setAdapter(new DiscoverNavigatorAdapter(this$06, parseColor, parseColor));
                    this$06.getCommonNavigator().setLeftPadding(util.ToastUtils.dpToPx(4));
                    HomeBinding homeBinding = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding);
                    homeBinding.mainTypeTab.setNavigator(this$06.getCommonNavigator());
                    HomeBinding homeBinding2 = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding2);
                    // Keeps one page on each side of the current page alive off screen.
                    homeBinding2.mainTypePager.setOffscreenPageLimit(1);
                    HomeBinding homeBinding3 = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding3);
                    ViewPager2 viewPager2 = homeBinding3.mainTypePager;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.mainTypePager");
                    HomeBinding homeBinding4 = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding4);
                    MagicIndicator magicIndicator = homeBinding4.mainTypeTab;
                    Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.mainTypeTab");
                    // A new page listener is registered each time the channel list changes, and
                    // the one registered before it is removed first.
                    if (this.pageListener != null) {
                        viewPager2.unregisterOnPageChangeCallback(this.pageListener);
                    }
                    // The new listener is bound to the tab indicator, so page changes in the pager
                    // move the indicator.
                    this.pageListener = new MagicIndicatorPageListener(magicIndicator);
                    viewPager2.registerOnPageChangeCallback(this.pageListener);
                    HomeBinding homeBinding5 = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding5);
                    // The listener is already registered when the adapter is set and the item is
                    // moved, so the indicator follows both changes.
                    homeBinding5.mainTypePager.setAdapter(this$06.getFeatureAdapter());
                    HomeBinding homeBinding6 = (HomeBinding) this$06.binding;
                    Intrinsics.checkNotNull(homeBinding6);
                    // Jumps without animation to the position that getRealDiscoverChannelPosition
                    // reports.
                    homeBinding6.mainTypePager.setCurrentItem(this$06.getMMainViewModel().getRealDiscoverChannelPosition(), false);
                    return;
                }
                return;
            case 6:
                DownloadViewModel this$07 = (DownloadViewModel) this.target;
                Download it5 = (Download) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The download is stored before it is emitted, so code reacting to chapterSubject
                // already finds the same value in downloadBook.
                this$07.downloadBook = it5;
                this$07.chapterSubject.onNext(it5);
                return;
            case 7:
                ChapterDownloadManageFragment this$08 = (ChapterDownloadManageFragment) this.target;
                Recommend it6 = (Recommend) obj;
                ChapterDownloadManageFragment.Companion companion4 = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // A null recommendation leaves the screen as it is. Otherwise the empty message is
                // shown together with the recommend name and a three-column grid of books, and the
                // grid's data is replaced by it6.data.
                if (it6 != null) {
                    DefaultStateHelper defaultStateHelper = this$08.stateHelper;
                    // stateHelper must be initialized before this callback fires; otherwise the
                    // lateinit check throws here.
                    if (defaultStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    String emptyText = this$08.getString(R.string.download_list_empty);
                    Intrinsics.checkNotNullExpressionValue(emptyText, "getString(R.string.download_list_empty)");
                    String recommendName = it6.name;
                    Context context = this$08.requireContext();
                    defaultStateHelper.showEmptyWithRecommend(emptyText, recommendName, new GridLayoutManager(context, 3), this$08.getEmptyAdapter(), new DownloadBookClickListener(this$08), new SpacingItemDecoration());
                    this$08.getEmptyAdapter().setNewData((java.util.List) it6.data);
                }
                return;
            case 8:
                // Hands the list unchanged to the view model's static updater.
                DownloadManageViewModel.updateDownloadedBooks((DownloadManageViewModel) this.target, (List) obj);
                return;
            case 9:
                ExclusiveViewModel this$010 = (ExclusiveViewModel) this.target;
                app.resource.Resource it7 = (app.resource.Resource) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Forwards each Resource unchanged to the results stream.
                this$010.getResults().onNext(it7);
                return;
            case 10:
                SubmitFeedBackFragment this$011 = (SubmitFeedBackFragment) this.target;
                TextViewAfterTextChangeEvent it8 = (TextViewAfterTextChangeEvent) obj;
                SubmitFeedBackFragment.Companion companion5 = SubmitFeedBackFragment.companion;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // A null editable counts as zero characters.
                int length = it8.editable == null ? 0 : it8.editable.length();
                // Builds the counter text as the typed length followed by "/500".
                String countText = app.common.JsonWriters.format(new Object[]{Integer.valueOf(length)}, 1, "%s/500", "format(this, *args)");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countText);
                // The colour span covers everything except the trailing four characters "/500".
                // Example: "12/500" has length 6, so the span runs from 0 to 2 and colours only
                // "12"; "0/500" colours just "0".
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this$011.requireContext(), R.color.colorAccent)), 0, countText.length() - 4, 18);
                FeedBackBinding feedBackBinding = (FeedBackBinding) this$011.binding;
                Intrinsics.checkNotNull(feedBackBinding);
                feedBackBinding.feedBackEditCount.setText(spannableStringBuilder);
                FeedBackBinding feedBackBinding2 = (FeedBackBinding) this$011.binding;
                Intrinsics.checkNotNull(feedBackBinding2);
                // The submit button is drawn at 0.4 alpha while the text is empty and at full
                // alpha once one character exists; only opacity changes here.
                feedBackBinding2.feedBackSubmit.setAlpha(length > 0 ? 1.0f : 0.4f);
                return;
            case 11:
                UserFeedBackFragment this$012 = (UserFeedBackFragment) this.target;
                app.resource.Resource it9 = (app.resource.Resource) obj;
                UserFeedBackFragment.Companion companion6 = UserFeedBackFragment.companion;
                Objects.requireNonNull(this$012);
                // One Resource stream drives the whole feedback list. A Loading status falls
                // through every check and changes nothing.
                resource.ResourceStatus resourceStatus = it9.status;
                if (Intrinsics.areEqual(resourceStatus, resource.ResourceStatus.SuccessStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper2 = this$012.stateHelper;
                    if (defaultStateHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    defaultStateHelper2.showContent();
                    List list2 = (List) it9.data;
                    if (list2 != null) {
                        UserFeedBinding userFeedBinding4 = (UserFeedBinding) this$012.binding;
                        Intrinsics.checkNotNull(userFeedBinding4);
                        // While the refresh spinner is showing, the new list replaces the data and
                        // the spinner stops; otherwise the list is appended and the adapter
                        // redrawn.
                        if (userFeedBinding4.userFeedRefresh.isRefreshing()) {
                            UserFeedBinding userFeedBinding5 = (UserFeedBinding) this$012.binding;
                            Intrinsics.checkNotNull(userFeedBinding5);
                            userFeedBinding5.userFeedRefresh.setRefreshing(false);
                            this$012.adapter.setNewData(list2);
                        } else {
                            this$012.adapter.addData(list2);
                            this$012.adapter.notifyDataSetChanged();
                        }
                    }
                    // Runs on every success, even when data is null, so the load-more footer
                    // always leaves its loading state.
                    this$012.adapter.loadMoreComplete();
                } else if (!Intrinsics.areEqual(resourceStatus, resource.ResourceStatus.LoadingStatus.INSTANCE)) {
                    // On Complete the spinner stops. An adapter with no rows shows the empty
                    // state; one with rows shows content and marks load-more as ended.
                    if (Intrinsics.areEqual(resourceStatus, resource.ResourceStatus.Complete.INSTANCE)) {
                        UserFeedBinding userFeedBinding = (UserFeedBinding) this$012.binding;
                        Intrinsics.checkNotNull(userFeedBinding);
                        userFeedBinding.userFeedRefresh.setRefreshing(false);
                        if (this$012.adapter.getData().isEmpty()) {
                            DefaultStateHelper defaultStateHelper3 = this$012.stateHelper;
                            if (defaultStateHelper3 != null) {
                                defaultStateHelper3.showEmpty();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        }
                        DefaultStateHelper defaultStateHelper4 = this$012.stateHelper;
                        if (defaultStateHelper4 != null) {
                            defaultStateHelper4.showContent();
                            this$012.adapter.loadMoreEnd();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    } else if (resourceStatus instanceof resource.ResourceStatus.Error) {
                        UserFeedBinding userFeedBinding2 = (UserFeedBinding) this$012.binding;
                        Intrinsics.checkNotNull(userFeedBinding2);
                        userFeedBinding2.userFeedRefresh.setRefreshing(false);
                        if (this$012.adapter.getData().size() == 0) {
                            DefaultStateHelper defaultStateHelper5 = this$012.stateHelper;
                            if (defaultStateHelper5 != null) {
                                defaultStateHelper5.showError();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        }
                        this$012.adapter.loadMoreFail();
                    } else {
                        // Any other status only stops the spinner.
                        UserFeedBinding userFeedBinding3 = (UserFeedBinding) this$012.binding;
                        Intrinsics.checkNotNull(userFeedBinding3);
                        userFeedBinding3.userFeedRefresh.setRefreshing(false);
                    }
                }
                return;
            case 12:
                GenreFragment this$013 = (GenreFragment) this.target;
                Unit event2 = (Unit) obj;
                int i2 = GenreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // Every Unit event reloads the genre list.
                this$013.getMViewModel().loadGenres();
                return;
            case 13:
                GenreMoreViewModel this$014 = (GenreMoreViewModel) this.target;
                app.resource.Resource it10 = (app.resource.Resource) obj;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                // Publishes the Resource first, then records the next page. A missing Pagination
                // or a null next sets page to 0; example: next 3 sets page to 3.
                this$014.loadingSubject.onNext(it10);
                Pagination pagination = (Pagination) it10.data;
                int nextPage = 0;
                if (pagination != null) {
                    Integer next = pagination.next;
                    if (next != null) {
                        nextPage = next;
                    }
                }
                this$014.page = nextPage;
                return;
            case 14:
                GiftsPackVoteViewModel this$015 = (GiftsPackVoteViewModel) this.target;
                RewardTopThree it11 = (RewardTopThree) obj;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                // Forwards the RewardTopThree unchanged to the config subject.
                this$015.getConfigSubject().onNext(it11);
                return;
            case 15:
                GiftWallFragment this$016 = (GiftWallFragment) this.target;
                List list4 = (List) obj;
                GiftWallFragment.Companion companion7 = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                Intrinsics.checkNotNullExpressionValue(list4, "it");
                // shouldReload decides between replacing and appending. After a reload the list
                // scrolls to the top and the flag is cleared, so the pages that follow are
                // appended.
                if (!this$016.shouldReload) {
                    this$016.getAdapter().addData(list4);
                } else {
                    this$016.getAdapter().setNewData(list4);
                }
                if (this$016.shouldReload) {
                    GiftListBinding2 giftListBinding2 = (GiftListBinding2) this$016.binding;
                    Intrinsics.checkNotNull(giftListBinding2);
                    giftListBinding2.giftListRv.scrollToPosition(0);
                    this$016.shouldReload = false;
                }
                // A page shorter than 15 items counts as the last one. Example: 9 items end
                // loading, while exactly 15 allow another load; an empty list also ends loading.
                if (list4.size() < 15) {
                    this$016.getAdapter().loadMoreEnd();
                } else {
                    this$016.getAdapter().loadMoreComplete();
                }
                GiftListBinding2 giftListBinding22 = (GiftListBinding2) this$016.binding;
                Intrinsics.checkNotNull(giftListBinding22);
                // The refresh spinner stops on every delivery, whatever the list size.
                giftListBinding22.giftListRefresh.setRefreshing(false);
                return;
            case 16:
                HistoryFragment this$017 = (HistoryFragment) this.target;
                Unit event3 = (Unit) obj;
                HistoryFragment.Companion companion12 = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                // The delete confirmation opens only when at least one history item is selected;
                // with no selection the event does nothing.
                if (!this$017.getAdapter().getSelectedIds().isEmpty()) {
                    HistoryDeleteDialog historyDeleteDialog = this$017.deleteDialog;
                    FragmentManager parentFragmentManager = this$017.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                    historyDeleteDialog.show(parentFragmentManager, this$017.getString(R.string.library_delete_history_dialog_hint));
                }
                return;
            case 17:
                ChannelRecommendFragment this$018 = (ChannelRecommendFragment) this.target;
                app.resource.Resource it12 = (app.resource.Resource) obj;
                ChannelRecommendFragment.Companion companion8 = ChannelRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                Intrinsics.checkNotNullExpressionValue(it12, "it");
                // The loading flag is reset for every status, Loading included, before the status
                // is examined.
                this$018.getLoadMoreListener().setIsLoadMore(false);
                resource.ResourceStatus resourceStatus2 = it12.status;
                if (Intrinsics.areEqual(resourceStatus2, resource.ResourceStatus.SuccessStatus.INSTANCE)) {
                    List list5 = (List) it12.data;
                    // A successful non-null list is added under the you_may_also_like title; both
                    // outcomes of hasMoreBooks call addMoreBooks with the same arguments.
                    if (list5 != null) {
                        if (this$018.getController().hasMoreBooks()) {
                            HomeController homeController = this$018.getController();
                            String title = this$018.getString(R.string.you_may_also_like);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.you_may_also_like)");
                            homeController.addMoreBooks(new UpdateBookList(title, list5));
                            return;
                        } else {
                            HomeController homeController2 = this$018.getController();
                            String title2 = this$018.getString(R.string.you_may_also_like);
                            Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.you_may_also_like)");
                            homeController2.addMoreBooks(new UpdateBookList(title2, list5));
                            return;
                        }
                    }
                    return;
                } else if (Intrinsics.areEqual(resourceStatus2, resource.ResourceStatus.LoadingStatus.INSTANCE)) {
                    return;
                } else {
                    if (Intrinsics.areEqual(resourceStatus2, resource.ResourceStatus.Complete.INSTANCE)) {
                        // On Complete, further load-more requests stop and the ended footer
                        // appears. On Error the failed footer appears and hasMoreData is left
                        // unchanged.
                        this$018.getLoadMoreListener().setHasMoreData(false);
                        this$018.getController().showLoadMoreEnded();
                        return;
                    } else if (resourceStatus2 instanceof resource.ResourceStatus.Error) {
                        this$018.getController().showLoadMoreFailed();
                        return;
                    } else {
                        return;
                    }
                }
            case 18:
                DiscountViewModel this$019 = (DiscountViewModel) this.target;
                app.resource.Resource it13 = (app.resource.Resource) obj;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                StoreRecommend storeRecommend = (StoreRecommend) it13.data;
                // A missing StoreRecommend resets page to 0; otherwise nextId becomes the page
                // value. It is set before the Resource is published, so subscribers already see
                // the new page.
                this$019.page = storeRecommend == null ? 0 : storeRecommend.nextId;
                this$019.results.onNext(it13);
                return;
            // How the Resource is shown is left entirely to the fragment's handleViewState.
            case 19:
                ((HomeMoreFragment) this.target).handleViewState((app.resource.Resource) obj);
                return;
            case 20:
                LibraryRecommendDialog this$020 = (LibraryRecommendDialog) this.target;
                List<Integer> list6 = (List) obj;
                int i5 = LibraryRecommendDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                RecommendDialogController controller = this$020.getController();
                Intrinsics.checkNotNullExpressionValue(list6, "it");
                // The emitted integer list becomes the controller's set of book ids.
                controller.setBookIds(list6);
                return;
            case 21:
                LoginEmailFragment this$021 = (LoginEmailFragment) this.target;
                Message it14 = (Message) obj;
                int i6 = LoginEmailFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                EmailLoginBinding emailLoginBinding = (EmailLoginBinding) this$021.binding;
                Intrinsics.checkNotNull(emailLoginBinding);
                View view = emailLoginBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.loginLoadingProgress");
                // The progress view is hidden and the continue area made clickable again for every
                // message, so the form is usable whatever the error.
                view.setVisibility(8);
                EmailLoginBinding emailLoginBinding2 = (EmailLoginBinding) this$021.binding;
                Intrinsics.checkNotNull(emailLoginBinding2);
                emailLoginBinding2.continueContainer.setClickable(true);
                // Code 9066 is answered inline, with the tips text shown and an error background
                // on the email field and no toast. Any other code is mapped by
                // ErrorMessages.getMessage from code and desc and shown as a toast.
                if (it14.code == 9066) {
                    EmailLoginBinding emailLoginBinding3 = (EmailLoginBinding) this$021.binding;
                    Intrinsics.checkNotNull(emailLoginBinding3);
                    View view2 = emailLoginBinding3.tipsText;
                    Intrinsics.checkNotNullExpressionValue(view2, "mBinding.tvEmailNotBindTips");
                    view2.setVisibility(0);
                    EmailLoginBinding emailLoginBinding4 = (EmailLoginBinding) this$021.binding;
                    Intrinsics.checkNotNull(emailLoginBinding4);
                    emailLoginBinding4.emailContainer.setBackgroundResource(R.drawable.bg_email_address_error);
                    return;
                }
                Context requireContext = this$021.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String errorMessage = errors.ErrorMessages.getMessage(requireContext, it14.code, it14.desc);
                util.ToastUtils.showToast(this$021.requireContext(), errorMessage);
                return;
            case 22:
                LoginEmailVerifyCodeFragment this$022 = (LoginEmailVerifyCodeFragment) this.target;
                CharSequence it15 = (CharSequence) obj;
                int i7 = LoginEmailVerifyCodeFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                EmailCodeBinding emailCodeBinding = (EmailCodeBinding) this$022.binding;
                Intrinsics.checkNotNull(emailCodeBinding);
                View view3 = emailCodeBinding.errorTips;
                Intrinsics.checkNotNullExpressionValue(view3, "mBinding.tvCodeErrorTips");
                // Every text change hides the previous error tip.
                view3.setVisibility(8);
                EmailCodeBinding emailCodeBinding2 = (EmailCodeBinding) this$022.binding;
                Intrinsics.checkNotNull(emailCodeBinding2);
                emailCodeBinding2.signInButton.setClickable(true);
                EmailCodeBinding emailCodeBinding3 = (EmailCodeBinding) this$022.binding;
                Intrinsics.checkNotNull(emailCodeBinding3);
                // The sign-in button is at full opacity and enabled only when the text is exactly
                // five characters long; at any other length it is dimmed to 0.26 and disabled.
                // Example: "1234" disables it, "12345" enables it.
                emailCodeBinding3.signInButton.setAlpha(it15.length() == 5 ? 1.0f : 0.26f);
                EmailCodeBinding emailCodeBinding4 = (EmailCodeBinding) this$022.binding;
                Intrinsics.checkNotNull(emailCodeBinding4);
                emailCodeBinding4.signInButton.setEnabled(it15.length() == 5);
                // Below five characters the pin field's highlight and text colours are reset to
                // color_333333; at five or more characters they are left as they are.
                if (it15.length() < 5) {
                    EmailCodeBinding emailCodeBinding5 = (EmailCodeBinding) this$022.binding;
                    Intrinsics.checkNotNull(emailCodeBinding5);
                    emailCodeBinding5.pinField.setHighlightPaintColor(ContextCompat.getColor(this$022.requireContext(), R.color.color_333333));
                    EmailCodeBinding emailCodeBinding6 = (EmailCodeBinding) this$022.binding;
                    Intrinsics.checkNotNull(emailCodeBinding6);
                    emailCodeBinding6.pinField.setTextPaintColor(ContextCompat.getColor(this$022.requireContext(), R.color.color_333333));
                    return;
                }
                return;
            case 23:
                MainViewModel this$023 = (MainViewModel) this.target;
                DiscoverChannelList discoverChannelList = (DiscoverChannelList) obj;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                // Builds a new list that puts fixed ranking and Featured entries ahead of the
                // server's channels, so these two always come first and kind 5 can find them by
                // id. A null list inside discoverChannelList would make addAll throw.
                ArrayList<DiscoverChannel> arrayList = new ArrayList<>();
                arrayList.add(new DiscoverChannel("ranking", "Ranking"));
                arrayList.add(new DiscoverChannel("home", "Featured"));
                arrayList.addAll(discoverChannelList.list);
                this$023.channelsSubject.onNext(arrayList);
                return;
            case 24:
                app.framework.common.ui.main.PaymentViewModel this$024 = (app.framework.common.ui.main.PaymentViewModel) this.target;
                PaymentResult paymentResult = (PaymentResult) obj;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                Intrinsics.checkNotNullExpressionValue(paymentResult, "it");
                // The client is chosen from the map by the result's tip key. If no client is
                // registered under that key, the result is dropped without notice.
                IPaymentClient iPaymentClient = this$024.getPaymentClients().get(paymentResult.tip);
                if (iPaymentClient != null) {
                    iPaymentClient.purchase(paymentResult.purchaseToken, paymentResult.skuId);
                    return;
                }
                return;
            case 25:
                PaymentFragment this$025 = (PaymentFragment) this.target;
                List<PaymentOrder> it16 = (List) obj;
                PaymentFragment.Companion companion9 = PaymentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                Intrinsics.checkNotNullExpressionValue(it16, "it");
                // An empty order list does nothing. Otherwise a loading dialog, which touching
                // outside cannot dismiss, is shown before any order is submitted.
                if (!it16.isEmpty()) {
                    LoadingDialog loadingDialog = this$025.getLoadingDialog();
                    String it17 = this$025.getString(R.string.dialog_text_finish_purchase);
                    Intrinsics.checkNotNullExpressionValue(it17, "getString(R.string.dialog_text_finish_purchase)");
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.pendingMessage = it17;
                    this$025.getLoadingDialog().setCanceledOnTouchOutside(false);
                    this$025.getLoadingDialog().show();
                    // Each order raises requestCounter by one and is pushed to skuSelectSubject as
                    // a CompleteOrder built from the app's package name and the order's sku, note,
                    // id and channel. Example: three orders raise the counter by three.
                    for (PaymentOrder paymentOrder : it16) {
                        this$025.requestCounter.getAndIncrement();
                        Intrinsics.stringPlus("ensureSubscribe: purchaseComplete channel --> ", paymentOrder.channel);
                        PaymentViewModel viewModel = this$025.getViewModel();
                        String packageName = this$025.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                        String str = paymentOrder.skuId;
                        CompleteOrder order = new CompleteOrder(packageName, str, paymentOrder.note, paymentOrder.id, paymentOrder.channel);
                        Objects.requireNonNull(viewModel);
                        viewModel.skuSelectSubject.onNext(order);
                    }
                    return;
                }
                return;
            case 26:
                IPaymentClient client = (IPaymentClient) this.target;
                Boolean it18 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(client, "$client");
                // The Boolean value is ignored; every emission calls restorePurchases on the
                // client held as target.
                client.restorePurchases();
                return;
            case 27:
                DirectPaymentFragment this$026 = (DirectPaymentFragment) this.target;
                app.resource.Resource it19 = (app.resource.Resource) obj;
                DirectPaymentFragment.Companion companion10 = DirectPaymentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$026, "this$0");
                Intrinsics.checkNotNullExpressionValue(it19, "it");
                resource.ResourceStatus resourceStatus3 = it19.status;
                // Loading is ignored. Success with data and a known client completes the purchase,
                // while Error shows a message and records a failed purchase.
                if (Intrinsics.areEqual(resourceStatus3, resource.ResourceStatus.LoadingStatus.INSTANCE)) {
                    return;
                }
                if (Intrinsics.areEqual(resourceStatus3, resource.ResourceStatus.SuccessStatus.INSTANCE)) {
                    PaymentResult data = (PaymentResult) it19.data;
                    if (data != null) {
                        IPaymentClient iPaymentClient2 = (IPaymentClient) this$026.getPaymentClients().get(data.tip);
                        if (iPaymentClient2 != null) {
                            // A non-200 code shows its message but then runs the same steps below,
                            // so setResult, the broadcast and purchase happen for every result
                            // whose client is found.
                            if (data.code != 200) {
                                util.ToastUtils.showToast(this$026.requireContext(), data.message);
                            }
                            // -1 is Activity.RESULT_OK, set on the host activity before the
                            // broadcasts go out.
                            this$026.requireActivity().setResult(-1);
                            String str2 = data.skuId;
                            ((UserPreferenceRepository) ServiceLocator.provideVipRepository()).resetVipRewardsTime();
                            // The success broadcast carries the sku as the "sku" extra and goes
                            // through the application context's LocalBroadcastManager.
                            LocalBroadcastManager.getInstance(this$026.requireContext().getApplicationContext()).sendBroadcast(new Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", str2));
                            iPaymentClient2.purchase(data.purchaseToken, data.skuId);
                            // Only code 200 is tracked as a success. When the sku is also in
                            // pendingOrders, the purchase is logged with its micro price and
                            // currency, and a null eventId is sent as "0".
                            if (data.code == 200) {
                                this$026.trackPurchase(data.skuId, true, null);
                                SkuItem skuItem = (SkuItem) this$026.getPendingOrders().get(data.skuId);
                                if (skuItem != null) {
                                    long price = skuItem.microsPrice;
                                    String str3 = skuItem.currency;
                                    String eventId = this$026.getEventId();
                                    Analytics.logPurchase(price, str3, eventId == null ? "0" : eventId);
                                }
                            }
                            // The result is reported once every pending request has finished.
                            if (this$026.requestCounter.decrementAndGet() == 0) {
                                LocalBroadcastManager.getInstance(this$026.requireContext()).sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                                util.ToastUtils.showToast(this$026.requireContext(), data.message);
                                this$026.dismiss();
                            }
                        }
                    }
                } else if (resourceStatus3 instanceof resource.ResourceStatus.Error) {
                    // Codes 9130 and 9131 show the google_dialog_text_error_pending string; any
                    // other code is resolved with ErrorMessages.getMessage from the error's code
                    // and message.
                    int i10 = ((resource.ResourceStatus.Error) it19.status).code;
                    if (i10 == 9130 || i10 == 9131) {
                        util.ToastUtils.showToast(this$026.requireContext(), this$026.getString(R.string.google_dialog_text_error_pending));
                    } else {
                        Context requireContext2 = this$026.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        resource.ResourceStatus.Error error = (resource.ResourceStatus.Error) it19.status;
                        String errorMessage2 = errors.ErrorMessages.getMessage(requireContext2, error.code, error.message);
                        util.ToastUtils.showToast(this$026.requireContext(), errorMessage2);
                    }
                    // A failed purchase is tracked only while the view model still holds a
                    // paymentCallback, with the error code passed as text.
                    CompleteOrder completeOrder = this$026.getViewModel().paymentCallback;
                    if (completeOrder != null) {
                        this$026.trackPurchase(completeOrder.sku, false, String.valueOf(((resource.ResourceStatus.Error) it19.status).code));
                    }
                }
                return;
            case 28:
                PaymentDialogFragment this$027 = (PaymentDialogFragment) this.target;
                List<PaymentOrder> it20 = (List) obj;
                PaymentDialogFragment.Companion companion11 = PaymentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$027, "this$0");
                Intrinsics.checkNotNullExpressionValue(it20, "it");
                if (!it20.isEmpty()) {
                    // Same flow as kind 25, but the orders go to the dialog view model's
                    // purchaseRequestSubject and the counter that rises is this dialog's own.
                    LoadingDialog loadingDialog2 = this$027.getLoadingDialog();
                    String it21 = this$027.getString(R.string.dialog_text_finish_purchase);
                    Intrinsics.checkNotNullExpressionValue(it21, "getString(R.string.dialog_text_finish_purchase)");
                    Objects.requireNonNull(loadingDialog2);
                    loadingDialog2.pendingMessage = it21;
                    this$027.getLoadingDialog().setCanceledOnTouchOutside(false);
                    this$027.getLoadingDialog().show();
                    for (PaymentOrder paymentOrder2 : it20) {
                        this$027.requestCounter.getAndIncrement();
                        Intrinsics.stringPlus("ensureSubscribe: purchaseComplete channel --> ", paymentOrder2.channel);
                        PaymentDialogViewModel viewModel2 = this$027.getViewModel();
                        String packageName2 = this$027.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName2, "requireContext().packageName");
                        String str4 = paymentOrder2.skuId;
                        CompleteOrder order2 = new CompleteOrder(packageName2, str4, paymentOrder2.note, paymentOrder2.id, paymentOrder2.channel);
                        Objects.requireNonNull(viewModel2);
                        viewModel2.purchaseRequestSubject.onNext(order2);
                    }
                    return;
                }
                return;
            default:
                // Every kind not listed above ends here and treats obj as a Throwable.
                // resolveError reduces it to a code and description, which are published as a
                // ProfileEvent.Error.
                ProfileViewModel this$028 = (ProfileViewModel) this.target;
                Throwable it22 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$028, "this$0");
                Intrinsics.checkNotNullExpressionValue(it22, "throwable");
                ResolvedErrorException resolved = util.ToastUtils.resolveError(it22);
                this$028.eventSubject.onNext(new ProfileEvent.Error(resolved.getCode(), resolved.getDesc()));
                return;
        }
    }

    /**
     * Takes the target first and the kind second; both fields are final, so the pairing is fixed
     * for the life of the instance.
     */
    public SwitchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
