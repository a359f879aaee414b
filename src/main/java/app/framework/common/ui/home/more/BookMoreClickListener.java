/*
 * Click handler for a book-more list entry: it passes the name given at construction to the
 * entry's item-click callback, if one is set, then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package app.framework.common.ui.home.more;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BookMoreClickListener implements View.OnClickListener {
        public final BookMoreListItem item;
        public final String name;

        public BookMoreClickListener(BookMoreListItem bookMoreListItem, String str) {
            item = bookMoreListItem;
            name = str;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            kotlin.jvm.functions.Function1 itemClick = item.getMFlItemClick();
            if (itemClick != null) {
                itemClick.invoke(name);
            }
            // Tracking runs whether or not a callback was set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
