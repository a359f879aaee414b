/*
 * Reacts to four kinds of emissions for one book detail fragment, with the integer given at
 * construction choosing the branch in accept: 0 opens the reader and logs a read event, 1 replaces
 * one comment in the fragment's list or shows an error toast, 2 passes the user's score to the
 * controller, and any other value switches the library button between its two states. Every branch
 * reads or writes state on the same fragment instance, so each subscription gets its own consumer
 * with a fixed case. The fragment's controller and binding must already be set when a branch that
 * uses them runs, otherwise that branch throws.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;

import app.framework.common.ui.reader.ReaderActivity;

import app.ui.binding.BookDetailBinding;
import app.comment.Comment;

import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import errors.ErrorMessages;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import kotlin.Pair;

import app.model.Score;
import app.resource.Resource;
import resource.ResourceStatus;
import io.reactivex.functions.Consumer;
import util.ToastUtils;

/**
 * Event handler for the book detail screen; caseId selects which event is handled.
 */
public final class BookDetailConsumer2 implements Consumer {
    /**
     * Fixed for the consumer's lifetime; 0, 1 and 2 each have their own branch, and every other
     * value falls to the default branch, which expects a Boolean.
     */
    public final int caseId;
    public final BookDetailFragment fragment;

    public BookDetailConsumer2(BookDetailFragment bookDetailFragment, int i) {
        this.caseId = i;
        this.fragment = bookDetailFragment;
    }

    /**
     * obj is cast without checks to the type the chosen branch expects (Unit, Resource or
     * Boolean), so pairing a caseId with the wrong stream throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                BookDetailFragment fragment = this.fragment;
                kotlin.Unit signal = (kotlin.Unit) obj;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ReaderActivity.ReaderLauncher readerLauncher = ReaderActivity.launcher;
                Context requireContext = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A bookId that does not parse as an integer, such as "abc", gives null, and the
                // reader is then opened with id 0.
                Integer bookId = kotlin.text.StringsKt.toIntOrNull(fragment.bookId);
                fragment.startActivity(readerLauncher.createIntent(requireContext, bookId == null ? 0 : bookId.intValue(), 0, "details", "2"));
                AppEventsLogger fbLogger = Analytics.mFbLogger;
                // Both loggers are static and must be initialized before this runs; a null logger
                // throws rather than skipping the event, and by then the reader activity has
                // already been started.
                if (fbLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                fbLogger.logEvent("detail_read", null);
                PlatformCallback analytics = Analytics.mAnalytics;
                if (analytics == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                analytics.logDetailRead();
                return;
            }
            case 1: {
                BookDetailFragment fragment = this.fragment;
                final Resource resource = (Resource) obj;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus state = resource.status;
                // The payload pairs a list index with a comment; the index must lie inside
                // getTotalComments(), or set throws.
                final Pair<Integer, Comment> pair = (Pair) resource.data;
                if (state instanceof ResourceStatus.SuccessStatus) {
                    if (pair != null) {
                        // A copy of the comment, not the emitted object itself, is stored at that
                        // index.
                        fragment.getTotalComments().set(pair.getFirst().intValue(), Comment.copy(pair.getSecond()));
                        DetailController detailController = fragment.controller;
                        if (detailController != null) {
                            // The whole list and its current size are handed over, not just the
                            // changed item.
                            detailController.setComments(fragment.getTotalComments(), fragment.getTotalComments().size());
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                    }
                    // A success with no data changes nothing.
                    return;
                } else if (state instanceof ResourceStatus.Error) {
                    Context requireContext = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Error error = (ResourceStatus.Error) state;
                    // The error's code and description are turned into display text using the
                    // fragment's context.
                    String message = ErrorMessages.format(requireContext, error.code, error.desc);
                    ToastUtils.showToast(fragment.getContext(), message);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                BookDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Success here is tested by equality with the singleton instance, and every other
                // status, errors included, is dropped without a message.
                if (kotlin.jvm.internal.Intrinsics.areEqual(resource.status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    Score score = (Score) resource.data;
                    if (score != null) {
                        DetailController detailController = fragment.controller;
                        if (detailController != null) {
                            detailController.setUserScoreInfo(score);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                BookDetailFragment fragment = this.fragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                // The button icon and the inLibrary flag are always set together, so the image
                // matches the flag for both true and false.
                if (booleanValue) {
                    BookDetailBinding bookDetailBinding = (BookDetailBinding) fragment.binding;
                    // The binding must still be non-null when the value arrives, so the fragment's
                    // view has to exist at that point.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bookDetailBinding);
                    bookDetailBinding.addButton.setImageResource(R.drawable.ic_book_detail_in_library);
                    fragment.inLibrary = true;
                    return;
                }
                BookDetailBinding bookDetailBinding = (BookDetailBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bookDetailBinding);
                bookDetailBinding.addButton.setImageResource(R.drawable.ic_book_detail_add_to_library);
                fragment.inLibrary = false;
                return;
            }
        }
    }
}
