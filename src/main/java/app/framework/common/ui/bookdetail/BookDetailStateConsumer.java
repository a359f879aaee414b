/*
 * Applies state changes to the owning BookDetailFragment for four streams, chosen by kind: 0 acts
 * on a library-button tap, 1 marks one comment as selected, 2 reloads the score view model after a
 * success, and any other value maps a Resource's loading, success or error status onto the loader,
 * the bottom card and the error state. Library work runs on AppSchedulers.worker, and its
 * subscriptions go into the view model's disposables, which hold them from then on. The branches
 * need the fragment's controller, binding and stateHelper to be set; a missing one throws.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;
import app.ui.binding.BookDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import app.comment.Comment;
import app.prediction.ViewFinder;
import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.platform_api.PlatformCallback;
import app.model.Book;
import app.resource.Resource;
import resource.ResourceStatus;
import schedulers.AppSchedulers;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class BookDetailStateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final BookDetailFragment fragment;

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                BookDetailFragment this$0 = this.fragment;
                kotlin.Unit unit = (kotlin.Unit) item;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // inLibrary picks the path: when true, the view model's BookDetailAction of kind 0
                // runs on the worker, followed by SignalRunnable on completion; when false, the
                // book is synced into local books and add-to-wishlist analytics are sent. This
                // branch never changes inLibrary itself.
                if (this$0.inLibrary) {
                    BookDetailViewModel viewModel2 = this$0.getViewModel();
                    Objects.requireNonNull(viewModel2);
                    io.reactivex.disposables.Disposable disposable = io.reactivex.Completable.fromAction(new BookDetailAction(viewModel2,0)).subscribeOn(AppSchedulers.worker).doOnComplete(new SignalRunnable(viewModel2,0)).subscribe();
                    viewModel2.disposables.add(disposable);
                } else {
                    BookDetailViewModel detailViewModel = this$0.getViewModel();
                    // A successful sync goes to BookDetailTask kind 0, and a failure goes to
                    // BookDetailPurchaseConsumer kind 1.
                    io.reactivex.disposables.Disposable subscribe = detailViewModel.repository.syncLocalBooks(detailViewModel.bookId).subscribeOn(AppSchedulers.worker).subscribe(new BookDetailTask(detailViewModel, 0), new BookDetailPurchaseConsumer(detailViewModel, 1));
                    detailViewModel.disposables.add(subscribe);

                    // Analytics are sent right after the sync is subscribed, not after it
                    // succeeds.
                    Analytics.setBookId(this$0.bookId);
                    AppEventsLogger logger = Analytics.mFbLogger;
                    // Both the app-events logger and mAnalytics must be set before this tap; if
                    // either is missing, an exception is thrown after the sync has already
                    // started.
                    if (logger != null) {
                        logger.logEvent("fb_mobile_add_to_wishlist", androidx.core.os.BundleKt.bundleOf(new Pair<>("position", "detail")));
                        PlatformCallback platformCallback = Analytics.mAnalytics;
                        if (platformCallback != null) {
                            platformCallback.onClose();
                            String bookId = this$0.bookId;
                            Book book4 = this$0.bookInfo;
                            // Before the book has loaded this becomes the text "null"; otherwise
                            // it is the status number as text, for example "1".
                            String bookStatus = String.valueOf(book4 != null ? Integer.valueOf(book4.status) : null);
                            AnalyticsTracker.trackBookStatus(bookId, bookStatus, true, "1");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                }
                break;
            case 1:
                BookDetailFragment this$02 = this.fragment;
                Pair pair = (Pair) item;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The pair holds a list index and the comment to put at that index.
                int intValue = ((Number) pair.component1()).intValue();
                Comment chapterComment = (Comment) pair.component2();
                List<Comment> totalComments = this$02.getTotalComments();
                // A selected copy replaces the entry and the passed Comment object is left
                // unchanged; an index outside totalComments makes set throw
                // IndexOutOfBoundsException.
                Comment chapterComment2 = Comment.copy(chapterComment);
                chapterComment2.selected = true;
                totalComments.set(intValue, chapterComment2);
                DetailController detailController = this$02.controller;
                if (detailController != null) {
                    // The whole list is handed back, with its size as the count.
                    detailController.setComments(this$02.getTotalComments(), this$02.getTotalComments().size());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            case 2:
                BookDetailFragment this$03 = this.fragment;
                Resource resource = (Resource) item;
                BookDetailFragment.Companion companion3 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Only the success singleton triggers a reload; loading and error do nothing.
                if (Intrinsics.areEqual(resource.status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    BookInfoViewModel scoreViewModel = this$03.getScoreViewModel();
                    // A bookId that is not an integer makes this load book 0.
                    Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(this$03.bookId);
                    scoreViewModel.loadBook(intOrNull != null ? intOrNull.intValue() : 0);
                }
                break;
            default:
                BookDetailFragment this$04 = (BookDetailFragment) this.fragment;
                Resource resource2 = (Resource) item;
                BookDetailFragment.Companion companion4 = BookDetailFragment.Companion;
                Objects.requireNonNull(this$04);
                ResourceStatus status = resource2.status;
                // Loading shows the inline loader and hides the bottom card only when the
                // controller already has book data; on a first load nothing changes here.
                if (Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
                    DetailController detailController2 = this$04.controller;
                    if (detailController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    } else if (detailController2.hasBookData()) {
                        DetailController detailController3 = this$04.controller;
                        if (detailController3 != null) {
                            detailController3.showLoading(true);
                            Object obj = this$04.binding;
                            Intrinsics.checkNotNull(obj);
                            View view = ((BookDetailBinding) obj).bottomCard;
                            Intrinsics.checkNotNullExpressionValue(view, "mBinding.bottomCard");
                            // 8 is View.GONE.
                            view.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                    }
                    return;
                }
                if (Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    DetailController detailController4 = this$04.controller;
                    if (detailController4 != null) {
                        detailController4.showLoading(false);
                        Object obj2 = this$04.binding;
                        Intrinsics.checkNotNull(obj2);
                        View view2 = ((BookDetailBinding) obj2).bottomCard;
                        Intrinsics.checkNotNullExpressionValue(view2, "mBinding.bottomCard");
                        // 0 is View.VISIBLE, which restores the card hidden during loading.
                        view2.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                } else if (status instanceof ResourceStatus.Error) {
                    DetailController detailController5 = this$04.controller;
                    if (detailController5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    } else if (!detailController5.hasBookData()) {
                        DefaultStateHelper defaultStateHelper = this$04.stateHelper;
                        if (defaultStateHelper != null) {
                            defaultStateHelper.showError();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    }
                }
        }
    }

    /**
     * kind picks one of the four branches in accept.
     */
    public BookDetailStateConsumer(BookDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
