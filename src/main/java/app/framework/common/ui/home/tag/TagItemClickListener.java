package app.framework.common.ui.home.tag;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

public final class TagItemClickListener implements View.OnClickListener {
    public final TagListItem item;
    public final String name;

    public TagItemClickListener(TagListItem tagListItem, String str) {
        this.item = tagListItem;
        this.name = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The click callback is optional. Without it, only the analytics event is sent. The book
        // section id is passed as a string.
        Function2 flItemClick = this.item.getFlItemClick();
        if (flItemClick != null) {
            flItemClick.invoke(this.name, String.valueOf(this.item.getBook().getSectionId()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
