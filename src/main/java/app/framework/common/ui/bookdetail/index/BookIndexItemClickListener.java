/*
 * Handles taps on the book catalog list. It looks up the chapter at the tapped position in the
 * index adapter, opens the reader at that chapter with the source "catalog", then reports the
 * click to Sensors auto-tracking.
 */
package app.framework.common.ui.bookdetail.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.framework.common.ui.reader.ReaderActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

import app.model.Chapter;

public final class BookIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final BookIndexFragment fragment;

    public BookIndexItemClickListener(BookIndexFragment bookIndexFragment) {
        this.fragment = bookIndexFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        BookIndexFragment fragment = this.fragment;
        // The position indexes straight into the adapter's chapter list, so list rows must match
        // that list one to one. An out-of-range position throws here before the reader opens.
        Chapter chapter = fragment.getIndexAdapter().getChapters().get(i);
        ReaderActivity.Companion companion = ReaderActivity.Companion;
        Context context = fragment.requireContext();
        Integer bookId = StringsKt.toIntOrNull(fragment.bookId);
        // Opens the reader at the tapped chapter; an unparsable book id falls back to 0
        ReaderActivity.Companion.start(context, bookId == null ? 0 : bookId.intValue(), chapter.id, "catalog", null);
        // Tracking runs after the reader start call returns, so a failure in start skips it.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
