/*
 * Routes values from Rx streams to many screens and view models, with each instance tied to one
 * target object and an integer kind that are both fixed at construction. On every emission, accept
 * switches on kind and casts both the target and the value to the types that branch expects. The
 * branch then either republishes the value on a subject the target exposes, or updates the
 * target's views, state helper or controller directly. A mismatched target or value type fails
 * with ClassCastException only when a value arrives. Branches that touch bindings or lateinit
 * fields throw if those are not yet set, so values should only arrive while the target's views
 * exist.
 */
package app.framework.common.ads;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.room.z_2;

import app.framework.common.ui.bookdetail.BlockUserViewModel;
import app.framework.common.ui.bookdetail.BookDetailViewModel;
import app.framework.common.ui.bookdetail.BookDetailViewModel2;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.CommentSubmitListener;
import app.framework.common.ui.bookdetail.CommentViewModel;
import app.framework.common.ui.bookdetail.ScoreView;
import app.framework.common.ui.bookdetail.UnlockBookDialog;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.exchange.ExchangeController;
import app.framework.common.ui.exchange.ExchangeFragment;
import app.framework.common.ui.exchange.ExchangeViewModel;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.exclusive.ExclusiveViewModel;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackViewModel;
import app.framework.common.ui.genre.more.GenreMoreController;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.genre.more.GenreMoreViewModel;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.OnSendGiftSuccessListener;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.home.channel.ChannelViewModel;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.discount.DiscountViewModel;
import app.framework.common.ui.library.LibraryViewModel;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.widgets.DefaultStateHelper;

import app.model.Book;
import app.model.ChapterDownloadItem;
import app.model.ChapterPurchase;
import app.model.GiftPackItem;
import app.model.Pagination;
import app.model.Recommend;
import app.model.Score;
import app.model.StoreRecommend;
import app.model.UserBadge;
import app.model.UserVipInfoDetail;
import app.model.UserVipOwner;

import app.search.model.SearchBook;

import app.comment.PostCommentResult;

import books.GenreBook;

import app.ui.binding.CommentEditBinding;
import app.ui.binding.DownloadSettingsBinding;
import app.ui.binding.GenreListBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.HomePageBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.RewardDialogBinding3;
import app.ui.binding.UnlockBookDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.resource.Resource;
import resource.ResourceStatus;


import errors.ErrorMessages;

import util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer whose {@code kind} selects which screen or view model handles the emitted value.
 */
public final class UiEventConsumer implements Consumer {
    /**
     * Picks the branch in accept. Each value from 0 to 28 has its own target type, and every other
     * value, negative ones included, falls into the default branch that expects a
     * LibraryViewModel.
     */
    public final int kind;
    /**
     * Cast to the type the chosen branch expects, so its runtime class must match kind. Otherwise
     * the first cast in accept throws ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come in the order target then kind, the reverse of the field order. Nothing is
     * checked here, so a wrong pairing only shows up on the first emission.
     */
    public UiEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs exactly one branch per emission and then returns. Most branches first pass target to
     * Intrinsics.checkNotNullParameter, which throws for a null target, and then cast obj to the
     * expected payload type. Unless a branch checks for null, a null payload is rejected or
     * dereferenced.
     */
    @Override
    public final void accept(Object obj) {
        final int viewFlag;
        switch (kind) {
            case 0:
                // Fans each pair out to every listener in pageList, in iteration order. The first
                // element is cast to String and the second to LoadingState, and an empty pageList
                // makes the emission a no-op.
                AdDelegateFragment this$0 = (AdDelegateFragment) target;
                Pair it = (Pair) obj;
                int initialFlag = AdDelegateFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                for (AdStateListener pageListener : this$0.pageList) {
                    pageListener.onLoadingStateChanged((String) it.getFirst(), (LoadingState) it.getSecond());
                }
                return;
            case 1:
                // Republishes every emitted book on bookSubject unchanged, so that subject's
                // subscribers see each book this consumer receives.
                BookDetailViewModel this$02 = (BookDetailViewModel) target;
                Book it2 = (Book) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.bookSubject.onNext(it2);
                return;
            case 2:
                // Handles a submit request that carries the typed comment text. Two things decide
                // whether to nudge the user or submit: whether the on-screen star rating differs
                // from the stored score, and whether the submit button is at full alpha. Each
                // mBinding read throws UninitializedPropertyAccessException if the binding has not
                // been set.
                CommentDialogFragment this$03 = (CommentDialogFragment) target;
                String it3 = (String) obj;
                CommentDialogFragment.Companion commentCompanion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                CommentEditBinding commentEditBinding = this$03.mBinding;
                if (commentEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (commentEditBinding.scoreView.getRating() != this$03.getScore()) {
                    CommentEditBinding commentEditBinding2 = this$03.mBinding;
                    if (commentEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else if (!(commentEditBinding2.commentEditSubmit.getAlpha() == 1.0f)) {
                        CommentEditBinding commentEditBinding3 = this$03.mBinding;
                        if (commentEditBinding3 != null) {
                            // Five keyframes over 500 ms with a linear interpolator give four
                            // steps of 125 ms each. The input box therefore pulses to 108% twice
                            // and returns to its normal size.
                            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(commentEditBinding3.commentEditInput,
                                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f, 1.0f, 1.08f, 1.0f),
                                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f, 1.0f, 1.08f, 1.0f));
                            ofPropertyValuesHolder.setDuration(500L);
                            ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
                            ofPropertyValuesHolder.start();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else {
                        CommentEditBinding commentEditBinding5 = this$03.mBinding;
                        if (commentEditBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Submit and input are disabled before anything is sent, so the button
                        // takes no further taps and the text cannot change after being captured as
                        // it3.
                        commentEditBinding5.commentEditSubmit.setEnabled(false);
                        CommentEditBinding commentEditBinding6 = this$03.mBinding;
                        if (commentEditBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        commentEditBinding6.commentEditInput.setEnabled(false);
                        CommentEditBinding commentEditBinding7 = this$03.mBinding;
                        if (commentEditBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The listener must be in place before submitScore runs, so that it exists
                        // when scoreView reports back. It receives the comment text and the
                        // fragment, and this branch does not call submitComment itself.
                        commentEditBinding7.scoreView.setOnSubmitListener(new CommentSubmitListener(it3, this$03));
                        CommentEditBinding commentEditBinding8 = this$03.mBinding;
                        if (commentEditBinding8 != null) {
                            commentEditBinding8.scoreView.submitScore();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    // The rating matches the stored score, so only the comment text still needs to
                    // be sent.
                    CommentEditBinding commentEditBinding9 = this$03.mBinding;
                    if (commentEditBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else if (!(commentEditBinding9.commentEditSubmit.getAlpha() == 1.0f)) {
                        View view;
                        // The target of the pulse is chosen by the stored score: the text input
                        // when the score is non-zero, and the star view when it is 0.
                        if (this$03.getScore() != 0) {
                            CommentEditBinding commentEditBinding10 = this$03.mBinding;
                            if (commentEditBinding10 != null) {
                                view = commentEditBinding10.commentEditInput;
                                Intrinsics.checkNotNullExpressionValue(view, "mBinding.commentEditInput");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            CommentEditBinding commentEditBinding11 = this$03.mBinding;
                            if (commentEditBinding11 != null) {
                                view = commentEditBinding11.scoreView.getStarView();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        // Same two-pulse, 500 ms scale animation as in the changed-rating branch,
                        // applied to whichever view was chosen above.
                        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(view,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.08f, 1.0f, 1.08f, 1.0f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.08f, 1.0f, 1.08f, 1.0f));
                        ofPropertyValuesHolder2.setDuration(500L);
                        ofPropertyValuesHolder2.setInterpolator(new LinearInterpolator());
                        ofPropertyValuesHolder2.start();
                        return;
                    } else {
                        CommentEditBinding commentEditBinding12 = this$03.mBinding;
                        if (commentEditBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The same disabling as the other ready branch, but here the comment goes
                        // straight to the view model instead of waiting on a score submission.
                        commentEditBinding12.commentEditSubmit.setEnabled(false);
                        CommentEditBinding commentEditBinding13 = this$03.mBinding;
                        if (commentEditBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                            commentEditBinding13.commentEditInput.setEnabled(false);
                        Intrinsics.checkNotNullExpressionValue(it3, "it");
                        // Type, book id, chapter id, text and paragraph index are all read from
                        // the fragment at the moment of the call and passed in that order.
                        this$03.getViewModel().submitComment(this$03.getType(), this$03.getBookId(), this$03.getChapterId(), it3, this$03.getIndexOfParagraph());
                        return;
                    }
                }
            case 3:
                // Wraps each post result with Resource's one-argument constructor and pushes it to
                // the result subject. The result is not inspected here.
                CommentViewModel this$04 = (CommentViewModel) target;
                PostCommentResult it4 = (PostCommentResult) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.getResultSubject().onNext(new Resource<>(it4));
                return;
            case 4:
                // Forwards the report resource unchanged, whatever its status.
                BlockUserViewModel this$05 = (BlockUserViewModel) target;
                Resource it5 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.getReportSubject().onNext(it5);
                return;
            case 5:
                // Only a Success status does anything. The view becomes visible (0 is
                // View.VISIBLE) and, when data is present, the story-development rating is set
                // from scoreInfo. Loading and error leave the view as it was. A Success with null
                // data makes the view visible without updating the rating.
                ScoreView this$06 = (ScoreView) target;
                Resource it6 = (Resource) obj;
                viewFlag = ScoreView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (Intrinsics.areEqual(it6.status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    this$06.setVisibility(0);
                    Score it7 = (Score) it6.data;
                    if (it7 != null) {
                        this$06.mBinding.getStoryDevelopmentRating().setRating(it7.scoreInfo.getStoryDevelopment());
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Hides the VIP entry (8 is View.GONE) when the owner's opening flag is true and
                // shows it otherwise. checkNotNull on binding throws if the dialog's view is not
                // bound.
                UnlockBookDialog this$07 = (UnlockBookDialog) target;
                UserVipOwner it8 = (UserVipOwner) obj;
                viewFlag = UnlockBookDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullExpressionValue(it8, "it");
                androidx.viewbinding.ViewBinding viewBinding = this$07.binding;
                Intrinsics.checkNotNull(viewBinding);
                View root = ((UnlockBookDialogBinding) viewBinding).vipEntry.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.unlockBookToVip.root");
                root.setVisibility(it8.opening ? 8 : 0);
                return;
            case 7:
                // Turns a throwable into a value. The int from h_2.c and the string from j_2.e
                // become a ResourceStatus.Error inside a Resource. Sending it with onNext rather
                // than onError keeps the PublishSubject open, so later emissions still reach
                // subscribers.
                BookDetailViewModel2 this$08 = (BookDetailViewModel2) target;
                Throwable it9 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                PublishSubject<Resource<ChapterPurchase>> publishSubject = this$08.getBookDetailSubject();
                int i = androidx.appcompat.widget.h_2.c(it9, "it", it9);
                String message = androidx.appcompat.widget.j_2.e(it9, "desc");
                publishSubject.onNext(new Resource<>(new ResourceStatus.Error(i, message)));
                return;
            case 8:
                // Stores the latest book on the fragment and redraws nothing. Code that reads
                // bookInfo later sees this value.
                final BookIndexFragment this$09 = (BookIndexFragment) target;
                Book it10 = (Book) obj;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.bookInfo = it10;
                return;
            case 9:
                // Republishes the emitted set of ids as is, with no copy and no filtering.
                BookIndexViewModel this$010 = (BookIndexViewModel) target;
                Set<String> it11 = (Set) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                this$010.getSelectionSubject().onNext(it11);
                return;
            case 10:
                // The Boolean payload is never read, so any emission takes this path. The loading
                // dialog is dismissed only if it is showing. If the auto-load switch is on,
                // downloadChapters runs for the stored chapterInfo, or nothing happens when
                // chapterInfo is null. If the switch is off, a toast is shown and the hosting
                // activity is finished.
                ChapterDownloadFragment this$011 = (ChapterDownloadFragment) target;
                Boolean it12 = (Boolean) obj;
                ChapterDownloadFragment.Companion companion2 = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                if (this$011.getSubscribeLoadingDialog().isShowing()) {
                    this$011.getSubscribeLoadingDialog().dismiss();
                }
                androidx.viewbinding.ViewBinding viewBinding5 = this$011.binding;
                Intrinsics.checkNotNull(viewBinding5);
                if (((DownloadSettingsBinding) viewBinding5).autoLoadSwitch.isChecked()) {
                    ChapterDownloadItem chapterDownloadItem = this$011.chapterInfo;
                    if (chapterDownloadItem != null) {
                        this$011.downloadChapters(chapterDownloadItem);
                        return;
                    }
                    return;
                }
                ToastUtils.showToast(this$011.requireContext(), this$011.getString(R.string.download_success_unlock));
                this$011.requireActivity().finish();
                return;
            case 11:
                // Any Unit emission opens the delete dialog through the static helper. Unlike most
                // branches, this one does no null check on the target first.
                ChapterDownloadManageFragment this$012 = (ChapterDownloadManageFragment) target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                ChapterDownloadManageFragment.showDeleteDialog(this$012);
                return;
            case 12:
                // Maps the status onto the state helper: Loading resets it, Success shows content
                // and the VIP list, and Error shows the error page. Any other status is ignored.
                ExchangeFragment this$013 = (ExchangeFragment) target;
                Resource it13 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                Intrinsics.checkNotNullExpressionValue(it13, "it");
                ResourceStatus resourceStatus = it13.status;
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper = this$013.stateHelper;
                    if (defaultStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        throw null;
                    }
                    defaultStateHelper.reset();
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper2 = this$013.stateHelper;
                    if (defaultStateHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        throw null;
                    }
                    // Content is shown before the controller is checked, so an unset controller
                    // throws after the content view is already visible. A Success without data
                    // fails at checkNotNull before setVipList runs.
                    defaultStateHelper2.showContent();
                    ExchangeController exchangeController = this$013.controller;
                    if (exchangeController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_controller");
                        throw null;
                    }
                    Object it14 = it13.data;
                    Intrinsics.checkNotNull(it14);
                    exchangeController.setVipList((UserVipInfoDetail) it14);
                } else if (resourceStatus instanceof ResourceStatus.Error) {
                    DefaultStateHelper defaultStateHelper3 = this$013.stateHelper;
                    if (defaultStateHelper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        throw null;
                    }
                    defaultStateHelper3.showError();
                }
                return;
            case 13:
                // Same throwable-to-Error conversion as the book detail case, published on the
                // state subject. The subject stays open for later values.
                ExchangeViewModel this$014 = (ExchangeViewModel) target;
                Throwable it15 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                PublishSubject<Resource<UserVipInfoDetail>> publishSubject2 = this$014.getStateSubject();
                int i2 = androidx.appcompat.widget.h_2.c(it15, "it", it15);
                String message2 = androidx.appcompat.widget.j_2.e(it15, "desc");
                publishSubject2.onNext(new Resource<>(new ResourceStatus.Error(i2, message2)));
                return;
            case 14:
                // Only the value 1 scrolls the list back to its first item. Null and every other
                // number are ignored.
                ExclusiveFragment this$015 = (ExclusiveFragment) target;
                Integer it16 = (Integer) obj;
                ExclusiveFragment.Companion companion3 = ExclusiveFragment.Companion;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                if (it16 != null && it16.intValue() == 1) {
                    androidx.viewbinding.ViewBinding viewBinding10 = this$015.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    ((HomePageBinding) viewBinding10).homePageList.scrollToPosition(0);
                    return;
                }
                return;
            case 15:
                // Forwards page events unchanged to the view model's subject.
                ExclusiveViewModel this$016 = (ExclusiveViewModel) target;
                Resource it17 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                this$016.getPageEvents().onNext(it17);
                return;
            case 16:
                // Any emission reloads from page 0 through the view model, so this acts as a full
                // refresh rather than loading the next page.
                UserFeedBackFragment this$017 = (UserFeedBackFragment) target;
                kotlin.Unit unit2 = (kotlin.Unit) obj;
                UserFeedBackFragment.Companion companion4 = UserFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                this$017.getViewModel().loadPage(0);
                return;
            case 17:
                // Forwards the feed resource unchanged.
                UserFeedBackViewModel this$018 = (UserFeedBackViewModel) target;
                Resource it18 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                this$018.getFeedSubject().onNext(it18);
                return;
            case 18:
                // Handles four statuses, each on its own. Loading uses the binding's own state
                // view, while Empty, Success and Error go through stateHelper, which throws if it
                // is unset. Any other status is ignored.
                GenreMoreFragment this$019 = (GenreMoreFragment) target;
                Resource it19 = (Resource) obj;
                GenreMoreFragment.Companion companion5 = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                Intrinsics.checkNotNullExpressionValue(it19, "it");
                if (Intrinsics.areEqual(it19.status, ResourceStatus.LoadStateEmpty.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper4 = this$019.stateHelper;
                    if (defaultStateHelper4 != null) {
                        defaultStateHelper4.showEmpty();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(it19.status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    androidx.viewbinding.ViewBinding viewBinding12 = this$019.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    ((GenreListBinding) viewBinding12).state.showLoading();
                    return;
                } else if (Intrinsics.areEqual(it19.status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    androidx.viewbinding.ViewBinding viewBinding13 = this$019.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    ((GenreListBinding) viewBinding13).refresh.setRefreshing(false);
                    // A Success with null pagination or null data stops the refresh indicator but
                    // leaves the list and state view unchanged.
                    Pagination pagination = (Pagination) it19.data;
                    if (pagination != null) {
                        Iterable data = pagination.data;
                        if (data != null) {
                            GenreMoreController controller = this$019.getController();
                            // collectionSizeOrDefault uses the collection's size as the initial
                            // capacity, or 10 when data is only an Iterable.
                            ArrayList<GenreBook> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                            for (SearchBook book : (Iterable<SearchBook>) data) {
                                StringBuilder sb = new StringBuilder();
                                // Each book is paired with a key made of the section filter's
                                // first element followed by the role filter's first element. A
                                // missing pair or a null first element adds nothing to the key.
                                // For example, filters (2, …) and (7, …) give "27", and a null
                                // section filter with role (7, …) gives "7". Every book in one
                                // page gets the same key.
                                Pair<Integer, String> pair = this$019.getViewModel().sectionFilter;
                                Object str = "";
                                Object first = pair != null ? pair.getFirst() : str;
                                if (first == null) {
                                    first = str;
                                }
                                sb.append(first);
                                Pair<Integer, String> pair2 = this$019.getViewModel().roleFilter;
                                Object first2 = pair2 != null ? pair2.getFirst() : str;
                                if (first2 != null) {
                                    str = first2;
                                }
                                sb.append(str);
                                String relativeCursor = sb.toString();
                                arrayList.add(new GenreBook(book, relativeCursor));
                            }
                            // After setBooks the list scrolls to position 0 and the content is
                            // shown, so each successful load is displayed from the top.
                            controller.setBooks(arrayList);
                            androidx.viewbinding.ViewBinding viewBinding14 = this$019.binding;
                            Intrinsics.checkNotNull(viewBinding14);
                            ((GenreListBinding) viewBinding14).list.scrollToPosition(0);
                            DefaultStateHelper defaultStateHelper5 = this$019.stateHelper;
                            if (defaultStateHelper5 != null) {
                                defaultStateHelper5.showContent();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        }
                    }
                    return;
                } else if (it19.status instanceof ResourceStatus.Error) {
                    androidx.viewbinding.ViewBinding viewBinding15 = this$019.binding;
                    Intrinsics.checkNotNull(viewBinding15);
                    ((GenreListBinding) viewBinding15).refresh.setRefreshing(false);
                    Context requireContext = this$019.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus resourceStatus2 = it19.status;
                    ResourceStatus.Error error = (ResourceStatus.Error) resourceStatus2;
                    String errorMessage = ErrorMessages.getErrorMessage(requireContext, error.code, error.message);
                    if (!this$019.getController().hasBooks()) {
                        DefaultStateHelper defaultStateHelper6 = this$019.stateHelper;
                        if (defaultStateHelper6 != null) {
                            defaultStateHelper6.setErrorDesc(errorMessage);
                            DefaultStateHelper defaultStateHelper7 = this$019.stateHelper;
                            if (defaultStateHelper7 != null) {
                                defaultStateHelper7.showError();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    ToastUtils.showToast(this$019.requireContext(), errorMessage);
                    return;
                } else {
                    return;
                }
            case 19:
                // Forwards the items resource unchanged to itemsSubject.
                GenreMoreViewModel this$020 = (GenreMoreViewModel) target;
                Resource responseStatus = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                this$020.itemsSubject.onNext(responseStatus);
                return;
            case 20:
                // Success, matched by instanceof, always dismisses the dialog, even when data is
                // null. The listener is called only when both the pair and the listener are
                // non-null, and it receives the pair's second element as an int. Error shows a
                // toast and keeps the dialog open. Loading and other statuses are ignored.
                GiftsPackVoteFragmentDialog this$021 = (GiftsPackVoteFragmentDialog) target;
                Resource it20 = (Resource) obj;
                GiftsPackVoteFragmentDialog.Companion companion6 = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                Intrinsics.checkNotNullParameter(it20, "state");
                ResourceStatus resourceStatus3 = it20.status;
                if (resourceStatus3 instanceof ResourceStatus.SuccessStatus) {
                    Pair pair3 = (Pair) it20.data;
                    if (pair3 != null) {
                        OnSendGiftSuccessListener onSendGiftSuccessListener = this$021.onSendGiftSuccessListener;
                        if (onSendGiftSuccessListener != null) {
                            onSendGiftSuccessListener.onRewardSelected(((Number) pair3.getSecond()).intValue());
                        }
                    }
                    this$021.dismiss();
                } else if (resourceStatus3 instanceof ResourceStatus.Error) {
                    Context requireContext2 = this$021.requireContext();
                    Context requireContext3 = this$021.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    ResourceStatus resourceStatus4 = it20.status;
                    ResourceStatus.Error error2 = (ResourceStatus.Error) resourceStatus4;
                    ToastUtils.showToast(requireContext2, ErrorMessages.getErrorMessage(requireContext3, error2.code, error2.message));
                }
                return;
            case 21:
                // Same throwable-to-Error conversion as the other view models. Because this is a
                // BehaviorSubject, the Error is also replayed to new subscribers until a newer
                // item replaces it.
                GiftsPackVoteViewModel this$022 = (GiftsPackVoteViewModel) target;
                Throwable it21 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                io.reactivex.subjects.BehaviorSubject<Resource<List<GiftPackItem>>> subject = this$022.getListSubject();
                int i3 = androidx.appcompat.widget.h_2.c(it21, "it", it21);
                String message3 = androidx.appcompat.widget.j_2.e(it21, "desc");
                subject.onNext(new Resource<>(new ResourceStatus.Error(i3, message3)));
                return;
            case 22:
                // The Unit payload carries nothing, so each emission acts as a confirm tap on the
                // reward dialog.
                RewardFragment this$023 = (RewardFragment) target;
                kotlin.Unit unit3 = (kotlin.Unit) obj;
                viewFlag = RewardFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                // Sending requires the user's balance to be at least the value of the reward item at
                // the selected position, which must be a valid index into getRewardItems(),
                // or get() throws.
                if (this$023.getMViewModel().getUserBalance() >= this$023.getRewardItems().get(this$023.getSelectedPosition()).value) {
                    // Prize id and image come from the item at getSelectedPosition(), the same
                    // lookup whose value was checked against the balance above.
                    GiftsPackVoteViewModel viewModel = this$023.getMViewModel();
                    int i4 = this$023.getRewardItems().get(this$023.getSelectedPosition()).getPrize_id();
                    final int i5 = this$023.getRewardItems().get(this$023.getSelectedPosition()).getImg();
                    viewModel.sendGift(i4, i5);
                    androidx.viewbinding.ViewBinding viewBinding16 = this$023.binding;
                    Intrinsics.checkNotNull(viewBinding16);
                    ((RewardDialogBinding3) viewBinding16).commitButton.setEnabled(false);
                    return;
                }
                // When the balance falls short, PayActivity is opened instead of sending a gift.
                // The arguments false, null, "details", null and null are passed to createIntent
                // as given.
                PayActivity.Companion companion7 = PayActivity.Companion;
                Context requireContext4 = this$023.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            this$023.startActivity(PayActivity.Companion.createIntent(requireContext4, false, null, "details", null, null));
                return;
            case 23:
                // The Integer is the number of selected items. Select-all is checked when that
                // number equals the adapter's size, or whenever the adapter is empty. For example,
                // with 5 items a count of 5 checks it and 3 leaves it unchecked, while with 0
                // items it is checked for any count.
                HistoryFragment this$024 = (HistoryFragment) target;
                Integer it23 = (Integer) obj;
                HistoryFragment.Companion companion8 = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                androidx.viewbinding.ViewBinding viewBinding17 = this$024.binding;
                Intrinsics.checkNotNull(viewBinding17);
                ((HistoryBinding) viewBinding17).selectAllCheckBox.setChecked((it23 != null && it23.intValue() == this$024.getAdapter().getData().size()) || this$024.getAdapter().getData().size() == 0);
                androidx.viewbinding.ViewBinding viewBinding18 = this$024.binding;
                Intrinsics.checkNotNull(viewBinding18);
                String deleteText;
                // A count of exactly 0 uses the plain delete string. Any other count, null
                // included, is formatted into library_select_delete_count.
                if (it23 == null || it23.intValue() != 0) {
                    String string = this$024.getResources().getString(R.string.library_select_delete_count);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026rary_select_delete_count)");
                    deleteText = String.format(string, new Object[]{it23});
                } else {
                    deleteText = this$024.getResources().getString(R.string.delete);
                }
                ((HistoryBinding) viewBinding18).deleteCheckBox.setText(deleteText);
                // Only an exact 0 gives the delete box the alternate text color, the gray drawable
                // and the disabled state. A null count falls through to the enabled styling below.
                if (it23 != null && it23.intValue() == 0) {
                    androidx.viewbinding.ViewBinding viewBinding19 = this$024.binding;
                    Intrinsics.checkNotNull(viewBinding19);
                    ((HistoryBinding) viewBinding19).deleteCheckBox.setTextColor(Color.parseColor("#FFCCCCCC"));
                    androidx.viewbinding.ViewBinding viewBinding20 = this$024.binding;
                    Intrinsics.checkNotNull(viewBinding20);
                    ((HistoryBinding) viewBinding20).deleteCheckBox.setButtonDrawable(R.drawable.ic_download_list_delete_gray);
                    androidx.viewbinding.ViewBinding viewBinding21 = this$024.binding;
                    Intrinsics.checkNotNull(viewBinding21);
                    ((HistoryBinding) viewBinding21).deleteCheckBox.setEnabled(false);
                    return;
                }
                androidx.viewbinding.ViewBinding viewBinding22 = this$024.binding;
                Intrinsics.checkNotNull(viewBinding22);
                ((HistoryBinding) viewBinding22).deleteCheckBox.setTextColor(Color.parseColor("#FF333333"));
                androidx.viewbinding.ViewBinding viewBinding23 = this$024.binding;
                Intrinsics.checkNotNull(viewBinding23);
                ((HistoryBinding) viewBinding23).deleteCheckBox.setButtonDrawable(R.drawable.ic_download_list_delete);
                androidx.viewbinding.ViewBinding viewBinding24 = this$024.binding;
                Intrinsics.checkNotNull(viewBinding24);
                ((HistoryBinding) viewBinding24).deleteCheckBox.setEnabled(true);
                return;
            case 24:
                HomeFragment this$025 = (HomeFragment) target;
                UserBadge it24 = (UserBadge) obj;
                viewFlag = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                Intrinsics.checkNotNullExpressionValue(it24, "it");
                return;
            case 25:
                // Forwards the books resource unchanged.
                HomeViewModel this$026 = (HomeViewModel) target;
                Resource it25 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$026, "this$0");
                this$026.getBooksSubject().onNext(it25);
                return;
            case 26:
                // Forwards the result resource unchanged.
                ChannelViewModel this$027 = (ChannelViewModel) target;
                Resource it26 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$027, "this$0");
                this$027.getResultSubject().onNext(it26);
                return;
            case 27:
                // Maps statuses like the genre list does, except that Loading resets the state
                // helper instead of showing a loading view. Any other status is ignored.
                DiscountFragment this$028 = (DiscountFragment) target;
                Resource it27 = (Resource) obj;
                DiscountFragment.Companion companion9 = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(this$028, "this$0");
                Intrinsics.checkNotNullExpressionValue(it27, "it");
                ResourceStatus resourceStatus5 = it27.status;
                if (Intrinsics.areEqual(resourceStatus5, ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper defaultStateHelper8 = this$028.stateHelper;
                    if (defaultStateHelper8 != null) {
                        defaultStateHelper8.reset();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                } else if (Intrinsics.areEqual(resourceStatus5, ResourceStatus.SuccessStatus.INSTANCE)) {
                    androidx.viewbinding.ViewBinding viewBinding25 = this$028.binding;
                    Intrinsics.checkNotNull(viewBinding25);
                    StoreRecommend storeInfo = (StoreRecommend) it27.data;
                    ((ListScreenBinding) viewBinding25).toolbar.setTitle(storeInfo == null ? null : storeInfo.getName());
                    androidx.viewbinding.ViewBinding viewBinding26 = this$028.binding;
                    Intrinsics.checkNotNull(viewBinding26);
                    ((ListScreenBinding) viewBinding26).refreshLayout.setRefreshing(false);
                    StoreRecommend storeRecommend = (StoreRecommend) it27.data;
                    if (storeRecommend != null) {
                        List<Book> books = storeRecommend.books;
                        if (books != null) {
                            // An empty list shows the empty state. A non-empty list shows content
                            // and then hands the books to the controller. Null data or a null
                            // books field only updates the title and the refresh indicator.
                            if (books.isEmpty()) {
                                DefaultStateHelper defaultStateHelper9 = this$028.stateHelper;
                                if (defaultStateHelper9 != null) {
                                    defaultStateHelper9.showEmpty();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            DefaultStateHelper defaultStateHelper10 = this$028.stateHelper;
                            if (defaultStateHelper10 != null) {
                                defaultStateHelper10.showContent();
                                this$028.getController().setBooks(books);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        return;
                    }
                    return;
                } else if (it27.status instanceof ResourceStatus.Error) {
                    // Error handling matches the genre list: a full-screen error with the message
                    // when the controller has no books, and a toast over the existing list
                    // otherwise.
                    androidx.viewbinding.ViewBinding viewBinding27 = this$028.binding;
                    Intrinsics.checkNotNull(viewBinding27);
                    ((ListScreenBinding) viewBinding27).refreshLayout.setRefreshing(false);
                    Context requireContext5 = this$028.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                    ResourceStatus resourceStatus6 = it27.status;
                    ResourceStatus.Error error3 = (ResourceStatus.Error) resourceStatus6;
                    String errorMessage2 = ErrorMessages.getErrorMessage(requireContext5, error3.code, error3.message);
                    if (!this$028.getController().hasBooks()) {
                        DefaultStateHelper defaultStateHelper11 = this$028.stateHelper;
                        if (defaultStateHelper11 != null) {
                            defaultStateHelper11.setErrorDesc(errorMessage2);
                            DefaultStateHelper defaultStateHelper12 = this$028.stateHelper;
                            if (defaultStateHelper12 != null) {
                                defaultStateHelper12.showError();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else {
                        ToastUtils.showToast(this$028.requireContext(), errorMessage2);
                        return;
                    }
                }
                return;
            case 28:
                // page takes nextId, or 0 when the resource carries no data. It is set before
                // onNext, so a subscriber that reads page while handling this emission sees the
                // updated value.
                DiscountViewModel this$029 = (DiscountViewModel) target;
                Resource it28 = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$029, "this$0");
                StoreRecommend storeRecommend2 = (StoreRecommend) it28.data;
                this$029.page = storeRecommend2 != null ? storeRecommend2.nextId : 0;
                this$029.getRefreshResults().onNext(it28);
                return;
            default:
                // Reached for every kind outside 0 to 28. The target must be a LibraryViewModel,
                // and the Recommend payload is forwarded to its last-book subject unchanged.
                LibraryViewModel this$030 = (LibraryViewModel) target;
                Recommend it29 = (Recommend) obj;
                Intrinsics.checkNotNullParameter(this$030, "this$0");
                this$030.getLastBookSubject().onNext(it29);
                return;
        }
    }
}
