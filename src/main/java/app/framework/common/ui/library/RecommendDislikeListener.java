/*
 * Handles a tap on the dislike control of a shelf recommendation. It sends the dislike for that
 * book to the server, logs an analytics event, removes the item from the view model's pending
 * books and from the shelf adapter, and closes the highlight. If the shelf is left empty, the
 * fragment's shelf data is updated with an empty list.
 */
package app.framework.common.ui.library;

import android.view.View;

import app.api.ApiService;

import app.framework.common.ui.feedback.submit.FeedBackInputConsumer;
import app.framework.common.ui.search.result.ResponseMapper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.elritix.data.BookDataRepository;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.highlight.Highlight;

import io.reactivex.disposables.Disposable;

import kotlin.collections.EmptyList;

import app.model.BookShelf;
import app.model.ExtendBookShelf;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecommendDislikeListener implements View.OnClickListener
{
    public final LibraryFragment fragment;
    public final int position;
    public final Highlight highlight;

    public RecommendDislikeListener(final LibraryFragment fragment, final int position, final Highlight highlight) {
        this.fragment = fragment;
        this.position = position;
        this.highlight = highlight;
    }

    @Override
    public final void onClick(final View view) {
        final LibraryFragment fragment = this.fragment;
        final int position = this.position;
        final Highlight highlight = this.highlight;

        // position is fixed when the listener is created, so it must still point at the same item
        // when tapped. Every read here happens before the item is removed.
        final BookShelf bookShelf = ((ExtendBookShelf)fragment.getSelectAdapter().getData().get(position)).bookShelf;
        final LibraryViewModel viewModel = fragment.getViewModel();
        // tId must hold a decimal integer, or parseInt throws NumberFormatException before any
        // request is sent.
        final int bookId = Integer.parseInt(bookShelf.tId);
        final com.elritix.data.CoreStore dataRepository = viewModel.bookRepository.dataSource;
        final androidx.appcompat.widget.RequestClient remote = dataRepository.requestClient;
        final int section = dataRepository.cacheClient.getSection();
        final io.reactivex.Single request = remote.e.dislikeShelfGrade(bookId, section).map(ResponseMapper.mapper16);

        // The request runs only once subscribed. Its success handler does nothing, and the
        // disposable is kept in the view model.
        final Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(request, FeedBackInputConsumer.noOp).subscribe();
        viewModel.disposables.add(disposable);

        final String tagId = bookShelf.tId;

        // The item's sortIndex is sent as group_id, so a sortIndex of 3 becomes "3".
        final String value = String.valueOf(((ExtendBookShelf)fragment.getSelectAdapter().getData().get(position)).sortIndex);

        final JSONObject params = new JSONObject();
        try {
            params.put("book_id", tagId);
            params.put("group_id", value);
        } catch (JSONException e) {
            throw rethrow(e);
        }

        final SensorsDataAPI sensor = AnalyticsTracker.sensorsDataApi;
        // The event is skipped when the Sensors Data API has not been set.
        if (sensor != null) {
            sensor.track("in_library_recommend_dislike", params);
        }

        // The item is removed from pendingBooks before the adapter drops it, because the lookup
        // uses the same position.
        viewModel.pendingBooks.remove(fragment.getSelectAdapter().getData().get(position));
        fragment.getSelectAdapter().remove(position);
        highlight.dismiss();
        if (fragment.getSelectAdapter().getData().isEmpty()) {
            fragment.updateShelfData(EmptyList.INSTANCE);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked, so the original exception propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
