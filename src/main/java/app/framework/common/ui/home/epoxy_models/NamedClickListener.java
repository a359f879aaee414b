/*
 * Handles a tap by passing a fixed name to a callback owned by the layout it was created for, then
 * reporting the click to SensorsDataAutoTrackHelper. The kind field decides how the layout is cast
 * and which callback runs. A BookLikeItem's tag listener gets the name plus the book's section id
 * as text. A BookRankingNewItem's item-click callback gets the name alone.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.widget.FrameLayout;

import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NamedClickListener implements View.OnClickListener {
    // 0 when the layout is a BookLikeItem, anything else for a BookRankingNewItem
    public final int kind;
    /**
     * The layout is kept rather than its callback, so the callback is read at click time and
     * reflects any later change.
     */
    public final FrameLayout frameLayout;
    public final String name;

    public NamedClickListener(FrameLayout frameLayout, String name, int kind) {
        this.kind = kind;
        this.frameLayout = frameLayout;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // kind must match the layout's real class, or this cast throws ClassCastException.
                BookLikeItem item = (BookLikeItem) this.frameLayout;
                String name = this.name;
                Function2 listener = item.getTagListener();
                if (listener != null) {
                    // getBook() must be non-null here. The section id is passed as text, for
                    // example 12 becomes "12".
                    listener.invoke(name, String.valueOf(item.getBook().sectionId));
                }
                // Click tracking runs whether or not a callback was set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Any kind other than 0 ends up here, so the layout must be a BookRankingNewItem.
                BookRankingNewItem item = (BookRankingNewItem) this.frameLayout;
                String name = this.name;
                Function1 listener = item.getMFlItemClick();
                if (listener != null) {
                    listener.invoke(name);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
