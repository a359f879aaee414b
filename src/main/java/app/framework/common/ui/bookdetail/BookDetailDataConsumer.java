/*
 * Turns emissions from book-detail streams into updates on the owning BookDetailFragment, with
 * kind choosing the branch: 0 handles the result of removing a comment, 1 handles a loaded Book,
 * and any other value handles a chapter-complaint result. Every branch reads or writes the
 * fragment's fields directly (controller, stateHelper, bookInfo, bookId), so it must run after the
 * fragment has set them up. An unset controller or stateHelper raises Kotlin's
 * UninitializedPropertyAccessException. In both Resource branches, an error status becomes a toast
 * built by ErrorMessages from the error code and message.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;

import app.framework.common.widgets.DefaultStateHelper;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import errors.ErrorMessages;
import group.deny.app.analytics.AnalyticsTracker;
import app.model.Book;
import app.model.BookDetailTopBook;
import app.model.BookDetailViewPagerInfo;
import app.model.ComplaintChapter;
import app.model.Image;
import app.resource.Resource;
import resource.ResourceStatus;
import util.ToastUtils;

import kotlin.Triple;

import org.json.JSONObject;

// 书籍基本数据
public final class BookDetailDataConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept; only 0 and 1 are special, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Fragment whose fields and views every branch reads or changes.
     */
    public final BookDetailFragment fragment;

    @Override
    public final void accept(Object item) {
        // Stays null and serves as the fallback wherever a nested value is missing.
        String str = null;
        switch (this.kind) {
            case 0:
                BookDetailFragment this$0 = this.fragment;
                Resource this_removeCommentAt = (Resource) item;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(this_removeCommentAt, "it");
                ResourceStatus status = this_removeCommentAt.status;
                // The success payload is a Triple whose first element is the position of the
                // comment to remove; its other two elements are not read here.
                Triple this_removeCommentAt2 = (Triple) this_removeCommentAt.data;
                // Success with null data does nothing, and loading or any other status is ignored.
                if (status instanceof ResourceStatus.SuccessStatus) {
                    if (this_removeCommentAt2 != null) {
                        DetailController detailController = this$0.controller;
                        if (detailController != null) {
                            detailController.removeCommentAt(((Number) this_removeCommentAt2.getFirst()).intValue());
                        } else {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null is never reached; the same pair recurs below.
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                    }
                } else if (status instanceof ResourceStatus.Error) {
                    Context requireContext = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The message is resolved with requireContext, which throws if the fragment is
                    // detached, while the toast itself is given getContext.
                    ToastUtils.show(this$0.getContext(), ErrorMessages.getErrorMessage(requireContext,((ResourceStatus.Error) status).code, ((ResourceStatus.Error) status).message));
                }
                break;
            case 1:
                BookDetailFragment this$02 = this.fragment;
                Book detailBook = (Book) item;
                // The view event is tracked only on the first book load, while bookInfo is still
                // null, so later reloads into the same fragment skip tracking.
                if (this$02.bookInfo == null) {
                    String value = this$02.getSourcePage();
                    Intrinsics.checkNotNullExpressionValue(value, "sourcePage");
                    String bookId = this$02.bookId;
                    // The numeric status is sent as text, so a status of 2 becomes "2".
                    String valueOf2 = String.valueOf(detailBook.status);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    Intrinsics.checkNotNullParameter(bookId, "bookId");
                    Intrinsics.checkNotNullParameter(valueOf2, "status");
                    // Builds the properties of the view_book_details event; is_preview_page is
                    // always false on this path.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("source_page", value);
                        jSONObject.put("book_id", bookId);
                        jSONObject.put("book_status", valueOf2);
                        jSONObject.put("is_preview_page", false);
                        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
                        // When the analytics API has not been set, tracking is skipped without any
                        // error.
                        if (sensorsDataAPI != null) {
                            sensorsDataAPI.track("view_book_details", jSONObject);
                        }
                    } catch (Throwable th) {
                        // JSONObject.put declares JSONException; rethrow passes it on without
                        // wrapping it.
                        throw rethrow(th);
                    }
                }
                // This is stored after the tracking check, because that check relies on bookInfo
                // still being null on the first load.
                this$02.bookInfo = detailBook;
                // The top-book pager is filled from this book only when there is no recommend id
                // and rankType passes kotlin.text.StringsKt.isBlank.
                if (this$02.getRecommendId() == 0) {
                    String rankType = this$02.getRankType();
                    Intrinsics.checkNotNullExpressionValue(rankType, "rankType");
                    if (kotlin.text.StringsKt.isBlank(rankType)) {
                        DetailController detailController2 = this$02.controller;
                        if (detailController2 != null) {
                            String str2 = this$02.bookId;
                            Image image = detailBook.cover;
                            // Without a cover this yields null (str), and the next line turns a
                            // null vertical image into "".
                            String str3 = image != null ? image.vert : str;
                            String str4 = str3 != null ? str3 : "";
                            int i = detailBook.bookId;
                            float f = detailBook.score;
                            // Builds a one-entry pager from this book's vertical cover, numeric id
                            // and score; the two empty lists and the "0" and 0 arguments are fixed
                            // for this case.
                            detailController2.setTopBooks(new BookDetailViewPagerInfo(str2, "", new java.util.ArrayList<>(), new java.util.ArrayList<>(), ToastUtils.singletonList(new BookDetailTopBook(str4, i, f, "0", 0))));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                    }
                }
                DefaultStateHelper defaultStateHelper = this$02.stateHelper;
                if (defaultStateHelper != null) {
                    // Content is shown first, and then setBook hands the book to the controller.
                    defaultStateHelper.showContent();
                    DetailController detailController3 = this$02.controller;
                    if (detailController3 != null) {
                        detailController3.setBook(detailBook);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                break;
            default:
                // Default branch: a Resource from the chapter-complaint request.
                BookDetailFragment this$03 = (BookDetailFragment) this.fragment;
                Resource resource = (Resource) item;
                BookDetailFragment.Companion companion4 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ResourceStatus status2 = resource.status;
                if (status2 instanceof ResourceStatus.SuccessStatus) {
                    Context requireContext2 = this$03.requireContext();
                    ComplaintChapter complaintChapter = (ComplaintChapter) resource.data;
                    // On success the complaint's desc is toasted; a null payload passes null (str)
                    // to the toast.
                    ToastUtils.show(requireContext2,complaintChapter != null ? complaintChapter.desc : str);
                    return;
                }
                if (status2 instanceof ResourceStatus.Error) {
                    Context requireContext3 = this$03.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    ToastUtils.show(this$03.getContext(), ErrorMessages.getErrorMessage(requireContext3,((ResourceStatus.Error) status2).code, ((ResourceStatus.Error) status2).message));
                    return;
                }
                return;
        }
    }

    /**
     * kind must match one of the branches in accept; any value other than 0 or 1 takes the default
     * branch.
     */
    public BookDetailDataConsumer(BookDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
