/*
 * Routes each value emitted by an RxJava stream to one of many screen or view-model handlers. The
 * body is picked by the integer kind given at construction, and the stored target and the emitted
 * argument are cast to the types that body expects. Most bodies follow one of three patterns: push
 * the argument into a subject owned by a view model; render a Resource by its status, where
 * loading resets the state helper, success shows content or empty, and an error becomes text
 * through ErrorMessages; or turn a Throwable into an error value. A caller must pair each kind
 * with the matching target class and emitted type, or the first cast in that body throws
 * ClassCastException. Kinds outside 0 to 28 run the SearchViewModel body.
 */
package app.framework.common.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.bookdetail.BookInfoViewModel;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.CommentPostedCallback;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.index.BookIndexViewModel;
import app.framework.common.ui.bookdetail.index.CatalogAdapter;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.comment.CommentLikeConsumer;
import app.framework.common.ui.comment.CommentViewModel;
import app.framework.common.ui.comment.PaymentActionConsumer;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.discover.DiscoverViewModel;
import app.framework.common.ui.discover.PopupActDialog;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.GiftsPackVoteViewModel;
import app.framework.common.ui.gift.OnSendGiftSuccessListener;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.giftwall.GiftWallViewModel;
import app.framework.common.ui.history.HistoryViewModel;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.TagBookViewModel;
import app.framework.common.ui.library.LibraryViewModel;
import app.framework.common.ui.library.dialog.LibraryRecommendDialog;
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.main.MainViewModel;
import app.framework.common.ui.main.PaymentViewModel;
import app.framework.common.ui.mine.SearchViewModel;
import app.framework.common.ui.payment.log.PageState;
import app.framework.common.widgets.DefaultStateHelper;

import app.comment.Comment;
import app.comment.PostCommentResult;
import app.di.ServiceLocator;
import app.model.AdConfig;
import app.model.BookAndExtension;
import app.model.ChapterDownloadList;
import app.model.DiscoverChannel;
import app.model.Message;
import app.model.NewGenreList;
import app.model.Pagination;
import app.model.PopupAct;
import app.model.Recommend;
import app.model.StoreRecommend;
import app.model.SubRecommend;
import app.model.User;
import app.model.UserVipOwner;
import app.prediction.ViewFinder;
import app.ui.binding.BookCommentListBinding;
import app.ui.binding.CommentEditBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.DownloadSettingsBinding;
import app.ui.binding.EmailCodeBinding;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.GenrePageBinding;
import app.ui.binding.HomePageBinding;
import app.ui.binding.RecyclerScreenBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import app.resource.Resource;
import resource.ResourceStatus;
import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.util.MarketUtils;
import errors.ErrorMessages;
import util.ToastUtils;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;

// Several consumer lambdas merged into one class; kind selects which body runs.
public final class SwitchConsumer implements Consumer {
    /**
     * Object every body acts on. Each case casts it to one fixed class, so it must be an instance
     * of the class that the chosen kind expects.
     */
    public final Object target;

    /**
     * Selects the body that accept runs. Values 0 to 28 each have their own case; any other value,
     * negatives included, falls through to the default case.
     */
    public final int kind;

    /**
     * Stores the pair without checks. A wrong target is only detected on the first accept, where
     * the cast or the null check of that case fails.
     */
    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called once per emitted item. The switch on kind is the only dispatch, and the cases share
     * nothing except the two final fields, so each case can be read and changed on its own.
     */
    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0: {
                // Kind 0 forwards a loaded ad configuration unchanged to the view model's config
                // subject, so whoever subscribes there receives it.
                final AdsDelegateViewModel adsDelegateViewModel = (AdsDelegateViewModel) target;
                AdConfig adConfig = (AdConfig) argument;
                // Throws if the target is null, before anything is emitted. Most cases open with
                // this same guard on their target.
                Intrinsics.checkNotNullParameter(adsDelegateViewModel, "this$0");
                adsDelegateViewModel.getConfigSubject().onNext(adConfig);
                break;
            }
            case 1: {
                // Kind 1 handles the result of posting a comment from the dialog. Errors are shown
                // as a toast. Success notifies the caller, toasts a success message and closes the
                // dialog.
                final CommentDialogFragment commentDialogFragment = (CommentDialogFragment) target;
                Resource<PostCommentResult> resource = (Resource<PostCommentResult>) argument;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Objects.requireNonNull(commentDialogFragment);
                ResourceStatus status = (ResourceStatus) resource.status;
                // An error status is turned into user text from its code and message. The dialog
                // is not dismissed, so the typed comment stays on screen.
                if (status instanceof ResourceStatus.Error) {
                    String message = ErrorMessages.getMessage(
                            commentDialogFragment.requireContext(),
                            ((ResourceStatus.Error) resource.status).code,
                            ((ResourceStatus.Error) resource.status).message
                    );
                    ToastUtils.show(commentDialogFragment.getContext(), message);
                } else if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.SuccessStatus.INSTANCE)) {
                    // Only dialog types 5 and 1 report back through the controller callback, and
                    // only when one is set. Every other type skips straight to the toast.
                    if (commentDialogFragment.getType() == 5 || commentDialogFragment.getType() == 1) {
                        CommentPostedCallback commentPostedCallback = commentDialogFragment.getMController();
                        if (commentPostedCallback != null) {
                            commentDialogFragment.getChapterId();
                            commentDialogFragment.getIndexOfParagraph();
                            commentPostedCallback.onPosted();
                        }
                    }
                    ToastUtils.show(
                            commentDialogFragment.getContext(),
                            commentDialogFragment.getResources().getString(R.string.detail_comment_success)
                    );
                    // The binding must already be inflated when a success arrives. If it is null,
                    // the Kotlin helper throws the uninitialized-property exception and the dialog
                    // is never dismissed.
                    CommentEditBinding commentEditBinding = commentDialogFragment.mBinding;
                    if (commentEditBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if ((double) commentEditBinding.scoreView.getRating() > 0.0) {
                        CommentEditBinding scoreBinding = commentDialogFragment.mBinding;
                        if (scoreBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        scoreBinding.scoreView.getRating();
                    }
                    if (commentDialogFragment.getChapterId() > 0) {
                        String.valueOf(commentDialogFragment.getChapterId());
                    }
                    if (commentDialogFragment.getMChapterCode() > 0) {
                        commentDialogFragment.getMChapterCode();
                    }
                    PostCommentResult postCommentResult = (PostCommentResult) resource.data;
                    String.valueOf(commentDialogFragment.getType());
                    String.valueOf(commentDialogFragment.getBookId());
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    // Dismissal comes last, after the callback and the toast have run with the
                    // fragment still attached, and it happens only on the success path.
                    commentDialogFragment.dismiss();
                }
                break;
            }
            case 2: {
                // Kind 2 converts a failure of a book-info request into a Resource carrying an
                // Error status and publishes it on the view model's error subject, so error
                // listeners get the same Resource shape as ordinary results.
                final BookInfoViewModel bookInfoViewModel = (BookInfoViewModel) target;
                Throwable throwable = (Throwable) argument;
                Intrinsics.checkNotNullParameter(bookInfoViewModel, "this$0");
                PublishSubject<Resource<String>> publishSubject = bookInfoViewModel.errorSubject;
                // Two helper calls on the throwable supply the int and the String that make up the
                // Error status.
                int code = androidx.appcompat.widget.h_2.c(throwable, "it", throwable);
                String desc = androidx.appcompat.widget.j_2.e(throwable, "desc");
                ResourceStatus.Error error = new ResourceStatus.Error(code, desc);
                publishSubject.onNext(new Resource<>(error));
                break;
            }
            case 3: {
                // Kind 3 replaces the catalog adapter's whole chapter list with the emitted list.
                final BookIndexFragment bookIndexFragment = (BookIndexFragment) target;
                List list = (List) argument;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(bookIndexFragment, "this$0");
                CatalogAdapter adapter = bookIndexFragment.getIndexAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "chapters");
                Objects.requireNonNull(adapter);
                // Clearing before adding makes this a full replacement rather than an append. An
                // empty list leaves an empty catalog, and notifyDataSetChanged rebinds every
                // visible row.
                adapter.getChapters().clear();
                adapter.getChapters().addAll(list);
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                // Kind 4 forwards the emitted user unchanged to the view model's rank subject.
                final BookIndexViewModel bookIndexViewModel = (BookIndexViewModel) target;
                User user = (User) argument;
                Intrinsics.checkNotNullParameter(bookIndexViewModel, "this$0");
                bookIndexViewModel.getRankSubject().onNext(user);
                break;
            }
            case 5: {
                // Kind 5 ignores the emitted value. Every emission runs the fragment's send-gift
                // click handler once.
                final TopFansFragment topFansFragment = (TopFansFragment) target;
                TopFansFragment.onSendGiftClick(topFansFragment);
                break;
            }
            case 6: {
                // Kind 6 handles the result of deleting a comment. The data triple's first value
                // is an adapter position and its second a comment id; the third value is not read
                // here.
                final CommentFragment commentFragment = (CommentFragment) target;
                Resource<Triple<Integer, Integer, Integer>> resource = (Resource<Triple<Integer, Integer, Integer>>) argument;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = (ResourceStatus) resource.status;
                Triple<Integer, Integer, Integer> triple = resource.data;
                // Success with null data returns at once, so neither the list nor the activity
                // result changes.
                if (status instanceof ResourceStatus.SuccessStatus) {
                    boolean matches = true;
                    if (triple != null) {
                        Comment comment = (Comment) commentFragment.getCommentAdapter().getItem(triple.getFirst().intValue());
                        // The row is removed only if the item at that position still has the
                        // deleted comment's id. For a triple of (3, 1207, …) where row 3 holds
                        // comment 1207, the row goes; if the list shifted and row 3 holds another
                        // comment, nothing is removed.
                        if (comment == null || comment.commentId != triple.getSecond().intValue()) {
                            matches = false;
                        }
                        if (matches) {
                            commentFragment.getCommentAdapter().remove(triple.getFirst().intValue());
                            // lastPosition acts as the running total of comments. One removal
                            // takes 5 to 4, and the header then reads the total text formatted
                            // with "4"; going from 1 to 0 shows the empty state instead.
                            commentFragment.lastPosition--;
                            if (commentFragment.lastPosition > 0) {
                                ViewBinding binding = commentFragment.binding;
                                Intrinsics.checkNotNull(binding);
                                TextView textView = ((BookCommentListBinding) binding).commentsSize;
                                Intrinsics.checkNotNullExpressionValue(
                                        commentFragment.getString(R.string.dialog_comment_total_des),
                                        "getString(R.string.dialog_comment_total_des)"
                                );
                                // The format string takes exactly one argument, the new count as a
                                // string. Arrays.copyOf only copies that one-element array into
                                // the varargs slot.
                                String totalText = String.format(
                                        commentFragment.getString(R.string.dialog_comment_total_des),
                                        Arrays.copyOf(
                                                new Object[]{String.valueOf(commentFragment.lastPosition)},
                                                1
                                        )
                                );
                                Intrinsics.checkNotNullExpressionValue(totalText, "format(format, *args)");
                                textView.setText(totalText);
                            } else {
                                DefaultStateHelper stateHelper = commentFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showEmpty();
                            }
                        }
                        // -1 is Activity.RESULT_OK. It is set on every successful result with
                        // data, even when no row matched, so the calling screen can reload.
                        commentFragment.requireActivity().setResult(-1);
                        break;
                    } else {
                        return;
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    String message = ErrorMessages.getMessage(
                            commentFragment.requireContext(),
                            ((ResourceStatus.Error) status).code,
                            ((ResourceStatus.Error) status).message
                    );
                    ToastUtils.show(commentFragment.getContext(), message);
                    break;
                } else {
                    break;
                }
            }
            case 7: {
                // Kind 7 toggles the like state of the comment carried in the pair's second slot,
                // sending a vote to the repository.
                final CommentViewModel commentViewModel = (CommentViewModel) target;
                Pair<? extends String, Comment> pair = (Pair<? extends String, Comment>) argument;
                Intrinsics.checkNotNullParameter(commentViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                Comment comment = pair.getSecond();
                // The vote requested is the opposite of the current state: a comment already voted
                // sends false, and one not voted sends true.
                Single voteTask = commentViewModel.getRepository().vote(comment.commentId, !comment.isVoted());
                CommentLikeConsumer commentLikeConsumer = new CommentLikeConsumer(comment, commentViewModel, pair, 0);
                Objects.requireNonNull(voteTask);
                // The success consumer is attached first and the error consumer wraps that chain.
                // Exactly one of them runs, depending on how the vote request ends.
                io.reactivex.internal.operators.single.SingleDoOnSuccess voteWithLike =
                        new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(voteTask, commentLikeConsumer);
                PaymentActionConsumer paymentActionConsumer = new PaymentActionConsumer(comment, commentViewModel, pair, 0);
                io.reactivex.disposables.Disposable disposable =
                        new io.reactivex.internal.operators.single.SingleDoOnError<>(voteWithLike, paymentActionConsumer).subscribe();
                // The subscription is added to the view model's disposables, so clearing them
                // cancels a vote still in flight.
                commentViewModel.getDisposables().add(disposable);
                break;
            }
            case 8: {
                // Kind 8 shows a promotional popup on the discover screen and records that it was
                // shown.
                final DiscoverFragment discoverFragment = (DiscoverFragment) target;
                PopupAct popupAct = (PopupAct) argument;
                int defaultIndex = DiscoverFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(popupAct, "it");
                // The refresh subscription is disposed before the resumed check. Even a popup that
                // is dropped because the fragment is not resumed still stops that subscription.
                io.reactivex.disposables.Disposable refreshObserver = discoverFragment.getRefreshObserver();
                if (refreshObserver != null) {
                    refreshObserver.dispose();
                }
                // The popup is shown only while the fragment is resumed. Otherwise the method
                // returns before logging or saving, so the popup is not recorded as shown.
                if (discoverFragment.isResumed()) {
                    PopupActDialog popupActDialog = new PopupActDialog();
                    String eventId = String.valueOf(popupAct.id);
                    Intrinsics.checkNotNullParameter(eventId, "eventId");
                    // The show event is logged with position "main" and the popup id as a string.
                    // This throws if the analytics logger was never initialized.
                    AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                    if (appEventsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    appEventsLogger.logEvent("event_dialog_show", androidx.core.os.BundleKt.bundleOf(new Pair("position", "main"), new Pair("event_id", eventId)));
                    FragmentManager parentFragmentManager = discoverFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                    popupActDialog.show(parentFragmentManager, popupAct);
                    DiscoverViewModel discoverViewModel = discoverFragment.getMActViewModel();
                    // Milliseconds divided by 1000 give whole seconds. For example, 123456789 ms
                    // becomes 123456.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    int popupId = popupAct.id;
                    String title = popupAct.title;
                    String desc = popupAct.desc;
                    String image = popupAct.image;
                    String url = popupAct.url;
                    long startTime = popupAct.startTime;
                    long endTime = popupAct.endTime;
                    int popPosition = popupAct.popPosition;
                    String icon = popupAct.icon;
                    float[] cancelRect = popupAct.getCancelRectF();
                    float[] confirmRect = popupAct.getConfirmRectF();
                    // Each of these checks throws if the popup has a null string or array, so a
                    // popup with any missing field is never saved.
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    Intrinsics.checkNotNullParameter(image, "image");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(icon, "icon");
                    Intrinsics.checkNotNullParameter(cancelRect, "cancelRectF");
                    Intrinsics.checkNotNullParameter(confirmRect, "confirmRectF");
                    // Copies every field of the shown popup and passes the current seconds as the
                    // last constructor argument. The copy is then handed to the repository.
                    PopupAct shownPopupAct = new PopupAct(popupId, title, desc, image, url, startTime, endTime, popPosition, icon, cancelRect, confirmRect, currentTimeMillis);
                    Objects.requireNonNull(discoverViewModel);
                    discoverViewModel.getRepository().saveBookshelfItem(shownPopupAct);
                    break;
                } else {
                    return;
                }
            }
            case 9: {
                // Kind 9 fills the chapter download settings screen from a loaded download list.
                final ChapterDownloadFragment chapterDownloadFragment = (ChapterDownloadFragment) target;
                ChapterDownloadList chapterDownloadList = (ChapterDownloadList) argument;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadFragment, "this$0");
                // The premium value is both kept in extraCoins for later use on the screen and
                // shown as text in the gems field.
                chapterDownloadFragment.extraCoins = chapterDownloadList.dedicatedPremium;
                ViewBinding binding = chapterDownloadFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((DownloadSettingsBinding) binding).gemsValue.setText(String.valueOf(chapterDownloadList.dedicatedPremium));
                // For a non-empty list, the adapter's selected position is read after setNewData
                // and indexes the new list, so it has to lie within the list's size.
                if (!chapterDownloadList.data.isEmpty()) {
                    chapterDownloadFragment.getAdapter().setNewData(chapterDownloadList.data);
                    chapterDownloadFragment.bindChapterInfo(chapterDownloadList.data.get(chapterDownloadFragment.getAdapter().getSelectedPosition()));
                    DefaultStateHelper stateHelper = chapterDownloadFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showContent();
                    break;
                } else {
                    // An empty list shows the empty state and leaves the adapter's previous data
                    // in place.
                    DefaultStateHelper stateHelper = chapterDownloadFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showEmpty();
                    break;
                }
            }
            case 10: {
                // Kind 10 turns a download failure into a (code, description) pair on the error
                // subject. parseError is called once for each half of the pair.
                final DownloadViewModel downloadViewModel = (DownloadViewModel) target;
                Throwable throwable = (Throwable) argument;
                Intrinsics.checkNotNullParameter(downloadViewModel, "this$0");
                PublishSubject<Pair<Integer, String>> errorSubject = downloadViewModel.getErrorSubject();
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                errorSubject.onNext(new Pair<>(ToastUtils.parseError(throwable).getCode(), ToastUtils.parseError(throwable).getDesc()));
                break;
            }
            case 11: {
                // Kind 11 runs after a delete in the download manager and ignores the emitted
                // flag. It clears the selection, updates the menu and leaves select mode.
                final ChapterDownloadManageFragment chapterDownloadManageFragment = (ChapterDownloadManageFragment) target;
                Boolean deleted = (Boolean) argument;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadManageFragment, "this$0");
                chapterDownloadManageFragment.getAdapter().clearSelection();
                ViewBinding binding = chapterDownloadManageFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((DownloadListBinding) binding).toolbar.getMenu().getItem(1).setVisible(false);
                ViewBinding menuBinding = chapterDownloadManageFragment.binding;
                Intrinsics.checkNotNull(menuBinding);
                ((DownloadListBinding) menuBinding).toolbar.getMenu().getItem(0).setVisible(!chapterDownloadManageFragment.getAdapter().getData().isEmpty());
                chapterDownloadManageFragment.setSelectMode(false);
                break;
            }
            case 12: {
                // Kind 12 closes the loading dialog when the feedback submission returns, ignoring
                // the message. It throws if the dialog field was never set.
                final SubmitFeedBackFragment submitFeedBackFragment = (SubmitFeedBackFragment) target;
                Message result = (Message) argument;
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
                Dialog dialog = submitFeedBackFragment.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                    throw null;
                }
            }
            case 13: {
                // Kind 13 renders the genre page from a Resource.
                final GenreFragment genreFragment = (GenreFragment) target;
                Resource<NewGenreList> resource = (Resource<NewGenreList>) argument;
                int initialPosition = GenreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(genreFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ViewBinding binding = genreFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((GenrePageBinding) binding).refreshLayout.setRefreshing(false);
                ResourceStatus status = (ResourceStatus) resource.status;
                // Loading resets the state helper to its initial state.
                if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper stateHelper = genreFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.reset();
                    break;
                } else {
                    if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.SuccessStatus.INSTANCE)) {
                        // Success with null data shows the empty state. Otherwise the genre list
                        // goes to the top controller and the whole result to the main controller,
                        // and only then is content shown.
                        if (resource.data == null) {
                            DefaultStateHelper stateHelper = genreFragment.stateHelper;
                            if (stateHelper != null) {
                                stateHelper.showEmpty();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        } else {
                            genreFragment.getTopController().setData(resource.data.list);
                            genreFragment.getController().setData(resource.data);
                            DefaultStateHelper stateHelper = genreFragment.stateHelper;
                            if (stateHelper != null) {
                                stateHelper.showContent();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        }
                    } else if (status instanceof ResourceStatus.Error) {
                        String message = ErrorMessages.getMessage(
                                genreFragment.requireContext(),
                                ((ResourceStatus.Error) resource.status).code,
                                ((ResourceStatus.Error) resource.status).message
                        );
                        DefaultStateHelper stateHelper = genreFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.setErrorDesc(message);
                        DefaultStateHelper errorStateHelper = genreFragment.stateHelper;
                        if (errorStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        errorStateHelper.showError();
                    }
                    return;
                }
            }
            case 14: {
                // Kind 14 handles the result of sending a gift pack.
                final GiftsPackVoteFragmentDialog giftsPackVoteFragmentDialog = (GiftsPackVoteFragmentDialog) target;
                Resource<String> resource = (Resource<String>) argument;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(giftsPackVoteFragmentDialog, "this$0");
                ResourceStatus status = (ResourceStatus) resource.status;
                if (status instanceof ResourceStatus.SuccessStatus) {
                    // Success with null data returns and leaves the dialog open. With data, the
                    // optional listener receives the message and the dialog is then always
                    // dismissed.
                    String it = resource.data;
                    if (it != null) {
                        OnSendGiftSuccessListener onSendGiftSuccessListener = giftsPackVoteFragmentDialog.onSendGiftSuccessListener;
                        if (onSendGiftSuccessListener != null) {
                            onSendGiftSuccessListener.onGiftMessage(it);
                        }
                        giftsPackVoteFragmentDialog.dismiss();
                    } else {
                        return;
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    Context context = giftsPackVoteFragmentDialog.requireContext();
                    String message = ErrorMessages.getMessage(
                            giftsPackVoteFragmentDialog.requireContext(),
                            ((ResourceStatus.Error) resource.status).code,
                            ((ResourceStatus.Error) resource.status).message
                    );
                    ToastUtils.show(context, message);
                    break;
                } else {
                    break;
                }
                break;
            }
            case 15: {
                // Kind 15 forwards the emitted user unchanged to the gift subject.
                final GiftsPackVoteViewModel giftsPackVoteViewModel = (GiftsPackVoteViewModel) target;
                User user = (User) argument;
                Intrinsics.checkNotNullParameter(giftsPackVoteViewModel, "this$0");
                giftsPackVoteViewModel.getGiftSubject().onNext(user);
                break;
            }
            case 16: {
                // Kind 16 maps a paging state of the gift wall onto the adapter and the state
                // helper.
                final GiftWallFragment giftWallFragment = (GiftWallFragment) target;
                PageState pageState = (PageState) argument;
                GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(giftWallFragment, "this$0");
                // A null state does nothing at all. Every other state first ends the adapter's
                // current load-more before the state-specific step runs.
                if (pageState != null) {
                    giftWallFragment.getAdapter().loadMoreComplete();
                    switch (pageState) {
                        // Each arm ends with break, so exactly one state-specific step runs. Each
                        // arm throws if the state helper was never set.
                        case ERROR:
                            DefaultStateHelper errorStateHelper = giftWallFragment.stateHelper;
                            if (errorStateHelper != null) {
                                errorStateHelper.showError();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        case COMPLETE:
                            DefaultStateHelper completeStateHelper = giftWallFragment.stateHelper;
                            if (completeStateHelper != null) {
                                completeStateHelper.showContent();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        // Loading shows the content view only while the adapter has no data. With
                        // data already shown, it changes nothing.
                        case LOADING:
                            if (giftWallFragment.getAdapter().getData().isEmpty()) {
                                DefaultStateHelper loadingStateHelper = giftWallFragment.stateHelper;
                                if (loadingStateHelper != null) {
                                    loadingStateHelper.showContent();
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                            } else {
                                break;
                            }
                        // Empty means no rows only when the adapter's item count is 0. With rows
                        // present it instead marks the end of loading more, so no further page is
                        // requested through the adapter.
                        case EMPTY:
                            if (giftWallFragment.getAdapter().getItemCount() == 0) {
                                DefaultStateHelper emptyStateHelper = giftWallFragment.stateHelper;
                                if (emptyStateHelper != null) {
                                    emptyStateHelper.showEmpty();
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                            } else {
                                giftWallFragment.getAdapter().loadMoreEnd();
                                break;
                            }
                    }
                }
                break;
            }
            case 17: {
                // Kind 17 forwards the emitted gift list unchanged to the rewards subject.
                final GiftWallViewModel giftWallViewModel = (GiftWallViewModel) target;
                List gifts = (List) argument;
                Intrinsics.checkNotNullParameter(giftWallViewModel, "this$0");
                giftWallViewModel.getRewardsSubject().onNext(gifts);
                break;
            }
            case 18: {
                // Kind 18 publishes only the history entries whose extension userId matches the
                // value ServiceLocator.getStoreBalance returns.
                final HistoryViewModel historyViewModel = (HistoryViewModel) target;
                List<BookAndExtension> books = (List<BookAndExtension>) argument;
                Intrinsics.checkNotNullParameter(historyViewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject booksSubject = historyViewModel.getBooks();
                Intrinsics.checkNotNullExpressionValue(books, "it");
                ArrayList filtered = new ArrayList();
                // Entries with a null userId are always dropped. If the call returns 42, entries
                // with userIds [42, null, 7] reduce to the first one. The call is repeated for
                // each entry, and an empty result is still published.
                for (BookAndExtension predicate : books) {
                    Integer userId = predicate.extension.userId;
                    int storeBalance = ServiceLocator.getStoreBalance();
                    if (userId != null && userId.intValue() == storeBalance) {
                        filtered.add(predicate);
                    }
                }
                booksSubject.onNext(filtered);
                break;
            }
            case 19: {
                // Kind 19 renders the home page from a Resource holding the list of page sections.
                final HomeFragment homeFragment = (HomeFragment) target;
                Resource<List> resource = (Resource<List>) argument;
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = (ResourceStatus) resource.status;
                // On success the spinner stops first. Null data leaves the state helper as it was,
                // an empty list shows the empty state, and a non-empty list is given to the
                // controller before content is shown.
                if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.SuccessStatus.INSTANCE)) {
                    ViewBinding binding = homeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HomePageBinding) binding).homePageRefresh.setRefreshing(false);
                    List pages = (List) resource.data;
                    if (pages != null) {
                        if (pages.isEmpty()) {
                            DefaultStateHelper stateHelper = homeFragment.stateHelper;
                            if (stateHelper != null) {
                                stateHelper.showEmpty();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        } else {
                            HomeController homeController = homeFragment.homeController;
                            if (homeController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("homeController");
                                throw null;
                            }
                            homeController.setHomePage(pages);
                            DefaultStateHelper stateHelper = homeFragment.stateHelper;
                            if (stateHelper != null) {
                                stateHelper.showContent();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                        }
                    }
                } else if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper stateHelper = homeFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.reset();
                } else if (status instanceof ResourceStatus.Error) {
                    ViewBinding binding = homeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((HomePageBinding) binding).homePageRefresh.setRefreshing(false);
                    String message = ErrorMessages.getMessage(
                            homeFragment.requireContext(),
                            ((ResourceStatus.Error) resource.status).code,
                            ((ResourceStatus.Error) resource.status).message
                    );
                    com.airbnb.epoxy.EpoxyController epoxyController = homeFragment.homeController;
                    if (epoxyController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeController");
                        throw null;
                    } else if (epoxyController.getAdapter().getItemCount() == 0) {
                        DefaultStateHelper stateHelper = homeFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.setErrorDesc(message);
                        DefaultStateHelper errorStateHelper = homeFragment.stateHelper;
                        if (errorStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        errorStateHelper.showError();
                    } else {
                        ToastUtils.show(homeFragment.requireContext(), message);
                    }
                }
                break;
            }
            case 20: {
                // Kind 20 renders a recommendation sub-page from a Resource.
                final SubRecommendFragment subRecommendFragment = (SubRecommendFragment) target;
                Resource<SubRecommend> resource = (Resource<SubRecommend>) argument;
                SubRecommendFragment.Companion companion = SubRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(subRecommendFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus status = (ResourceStatus) resource.status;
                // Loading resets the state helper and leaves the spinner and title untouched.
                if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.LoadingStatus.INSTANCE)) {
                    DefaultStateHelper stateHelper = subRecommendFragment.stateHelper;
                    if (stateHelper != null) {
                        stateHelper.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    break;
                } else {
                    if (Intrinsics.areEqual((Object) status, (Object) ResourceStatus.SuccessStatus.INSTANCE)) {
                        ViewBinding binding = subRecommendFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        Toolbar toolbar = ((RecyclerScreenBinding) binding).toolbar;
                        SubRecommend subRecommend = (SubRecommend) resource.data;
                        // The toolbar title becomes the sub-page title, or null when success
                        // carries no data.
                        toolbar.setTitle(subRecommend == null ? null : subRecommend.title);
                        SubRecommend it = (SubRecommend) resource.data;
                        if (it != null) {
                            List<StoreRecommend> recommends = it.recommends;
                            // The controller is updated only when both the data and its recommends
                            // list are non-null. Content is shown in every success case.
                            if (recommends != null) {
                                subRecommendFragment.getChannelController().setHomePage(recommends);
                            }
                        }
                        DefaultStateHelper stateHelper = subRecommendFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                        ViewBinding refreshBinding = subRecommendFragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        ((RecyclerScreenBinding) refreshBinding).refreshLayout.setRefreshing(false);
                        return;
                    } else if (status instanceof ResourceStatus.Error) {
                        ViewBinding binding = subRecommendFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerScreenBinding) binding).refreshLayout.setRefreshing(false);
                        String message = ErrorMessages.getMessage(
                                subRecommendFragment.requireContext(),
                                ((ResourceStatus.Error) resource.status).code,
                                ((ResourceStatus.Error) resource.status).message
                        );
                        DefaultStateHelper stateHelper = subRecommendFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.setErrorDesc(message);
                        DefaultStateHelper errorStateHelper = subRecommendFragment.stateHelper;
                        if (errorStateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        errorStateHelper.showError();
                        return;
                    }
                    return;
                }
            }
            case 21: {
                // Kind 21 forwards a tag-book page result and then advances the page counter.
                final TagBookViewModel tagBookViewModel = (TagBookViewModel) target;
                Resource resource = (Resource) argument;
                Intrinsics.checkNotNullParameter(tagBookViewModel, "this$0");
                // The result is forwarded before the page is updated. A data value that is not a
                // Pagination makes the cast below throw after the forward has already happened.
                tagBookViewModel.getRefreshResults().onNext(resource);
                Pagination results = (Pagination) resource.data;
                // The page falls back to 0 when data or its next field is null. With next equal to
                // 3 the view model's page becomes 3.
                int page = 0;
                if (results != null) {
                    Integer next = results.next;
                    if (next != null) {
                        page = next;
                    }
                }
                tagBookViewModel.setPage(page);
                break;
            }
            case 22: {
                // Kind 22 ignores the emitted books. If a shelf is selected, that shelf is emitted
                // on the first-book subject; otherwise nothing happens.
                final LibraryViewModel libraryViewModel = (LibraryViewModel) target;
                List books = (List) argument;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                Recommend recommend = libraryViewModel.selectedShelf;
                if (recommend != null) {
                    libraryViewModel.getFirstBookSubject().onNext(recommend);
                    break;
                } else {
                    return;
                }
            }
            case 23: {
                // Kind 23 shows the library-full toast for every emission, whatever the emitted
                // flag holds.
                final LibraryRecommendDialog libraryRecommendDialog = (LibraryRecommendDialog) target;
                Boolean full = (Boolean) argument;
                int defaultFlag = LibraryRecommendDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(libraryRecommendDialog, "this$0");
                ToastUtils.show(libraryRecommendDialog.requireContext(), libraryRecommendDialog.getString(R.string.library_book_full));
                break;
            }
            case 24: {
                // Kind 24 forwards the emitted message unchanged to the status subject.
                final EmailVerifyCodeViewModel emailVerifyCodeViewModel = (EmailVerifyCodeViewModel) target;
                Message result = (Message) argument;
                Intrinsics.checkNotNullParameter(emailVerifyCodeViewModel, "this$0");
                emailVerifyCodeViewModel.getStatusSubject().onNext(result);
                break;
            }
            case 25: {
                // Kind 25 ignores the tick value. Each emission focuses the email field and asks
                // for the soft keyboard on it.
                final LoginEmailFragment loginEmailFragment = (LoginEmailFragment) target;
                Long tick = (Long) argument;
                int requestCode = LoginEmailFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
                ViewBinding binding = loginEmailFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((EmailLoginBinding) binding).emailInput.requestFocus();
                ViewBinding inputBinding = loginEmailFragment.binding;
                Intrinsics.checkNotNull(inputBinding);
                MarketUtils.showSoftInput(((EmailLoginBinding) inputBinding).emailInput, true);
                break;
            }
            case 26: {
                // Kind 26 handles a failed result from the email verification-code sign-in.
                final LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) target;
                Message result = (Message) argument;
                int stateInitial = LoginEmailVerifyCodeFragment.STATE_INITIAL;
                Intrinsics.checkNotNullParameter(loginEmailVerifyCodeFragment, "this$0");
                ViewBinding progressBinding = loginEmailVerifyCodeFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                View progressBar = ((EmailCodeBinding) progressBinding).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.loginLoadingProgress");
                // 8 is View.GONE. Hiding the progress bar and making the button clickable again
                // lets the user retry.
                progressBar.setVisibility(8);
                ViewBinding buttonBinding = loginEmailVerifyCodeFragment.binding;
                Intrinsics.checkNotNull(buttonBinding);
                ((EmailCodeBinding) buttonBinding).signInButton.setClickable(true);
                // Only result code 9064 reveals the error tips and repaints the pin field's
                // highlight and text in the fixed colour. All other codes skip straight to the
                // toast.
                if (result.code == 9064) {
                    ViewBinding tipsBinding = loginEmailVerifyCodeFragment.binding;
                    Intrinsics.checkNotNull(tipsBinding);
                    View errorTips = ((EmailCodeBinding) tipsBinding).errorTips;
                    Intrinsics.checkNotNullExpressionValue(errorTips, "mBinding.tvCodeErrorTips");
                    errorTips.setVisibility(0);
                    ViewBinding highlightBinding = loginEmailVerifyCodeFragment.binding;
                    Intrinsics.checkNotNull(highlightBinding);
                    ((EmailCodeBinding) highlightBinding).pinField.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                    ViewBinding textBinding = loginEmailVerifyCodeFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    ((EmailCodeBinding) textBinding).pinField.setTextPaintColor(Color.parseColor("#FFFF6666"));
                }
                // The toast is shown for every code, 9064 included, using the code and description
                // mapped by ErrorMessages.
                String message = ErrorMessages.getMessage(loginEmailVerifyCodeFragment.requireContext(), result.code, result.desc);
                ToastUtils.show(loginEmailVerifyCodeFragment.requireContext(), message);
                int code = result.code;
                // Codes -1 and -2 get the prefix "n~" and all other codes get "s~". For example,
                // -1 gives "n~-1" and 9064 gives "s~9064".
                String reason = code != -2
                        ? code != -1
                        ? Intrinsics.stringPlus("s~", Integer.valueOf(code))
                        : Intrinsics.stringPlus("n~", Integer.valueOf(code))
                        : Intrinsics.stringPlus("n~", Integer.valueOf(code));
                String value = loginEmailVerifyCodeFragment.getSource();
                Intrinsics.checkNotNullExpressionValue(value, "source");
                // Records an email sign-in event with the false flag, the screen's source and the
                // prefixed reason. The source must be non-null, or the check above throws.
                AnalyticsTracker.track("email", false, value, reason);
                break;
            }
            case 27: {
                // Kind 27 ignores the throwable and publishes a fixed fallback of two channels,
                // ranking then home, so the channel list is still filled when loading fails.
                final MainViewModel mainViewModel = (MainViewModel) target;
                Throwable throwable = (Throwable) argument;
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                mainViewModel.channelsSubject.onNext(
                        ToastUtils.toMap(
                                new DiscoverChannel[]{
                                        new DiscoverChannel("ranking", "Ranking"), new DiscoverChannel("home", "Home")}));
                break;
            }
            case 28: {
                // Kind 28 forwards the emitted VIP owner unchanged to the order subject.
                final PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                UserVipOwner userVipOwner = (UserVipOwner) argument;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                paymentViewModel.orderSubject.onNext(userVipOwner);
                break;
            }
            default:{
                // Every kind not listed above lands here. The target must be a SearchViewModel and
                // the argument a UserVipOwner, which is forwarded to the state subject.
                final SearchViewModel searchViewModel = (SearchViewModel) target;
                UserVipOwner userVipOwner = (UserVipOwner) argument;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                searchViewModel.stateSubject.onNext(userVipOwner);
                break;
            }
        }
    }
}
