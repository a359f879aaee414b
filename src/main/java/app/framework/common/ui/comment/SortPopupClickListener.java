/*
 * Handles a tap inside the sort popup. It walks the popup's text entries with a running index, and
 * when the tapped entry falls within the option list it sets the fragment's sort mode. It then
 * updates the sort label and tells the view model to re-sort. Every entry is recoloured as
 * selected or not. It reads the Highlight stored by CommentSortConsumer, and fails if that has not
 * been set.
 */
package app.framework.common.ui.comment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import app.ui.binding.BookCommentListBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.Highlight;

import java.util.Iterator;
import java.util.List;

public final class SortPopupClickListener implements View.OnClickListener {
    public final LinearLayout popListView;
    public final List list;
    public final CommentFragment fragment;
    public final LinearLayout popupView;

    public SortPopupClickListener(LinearLayout popListView, List list, CommentFragment fragment, LinearLayout popupView) {
        this.popListView = popListView;
        this.list = list;
        this.fragment = fragment;
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        // Walks the popup's children in order, keeping a separate index alongside them.
        Iterator<View> iterator = ViewGroupKt.getChildren(popListView).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            View child = iterator.next();
            int nextIndex = index + 1;
            // Guards against the int index overflowing past Integer.MAX_VALUE, as Kotlin's indexed
            // iteration does, by throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Every child is cast to TextView, so any other view type in the list throws.
            TextView item = (TextView) child;
            // Sort changes only for the tapped child, and only if its index is below the option
            // list's size. With three entries, tapping index 0 gives sort mode 1 and the liked
            // label, while tapping index 2 gives mode 0 and the latest label.
            if (Intrinsics.areEqual(view, item) && index < list.size()) {
                // the first entry selects sort type 1, every other entry sort type 0
                fragment.sortMode = index == 0 ? 1 : 0;
                BookCommentListBinding binding = (BookCommentListBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView sortText = binding.rightSelect;
                Resources resources;
                int textRes;
                if (fragment.sortMode == 1) {
                    resources = popupView.getResources();
                    textRes = R.string.comment_liked;
                } else {
                    resources = popupView.getResources();
                    textRes = R.string.comment_latest;
                }
                sortText.setText(resources.getString(textRes));
                // sortChanged is set before the view model is asked to change the sort type.
                fragment.sortChanged = true;
                fragment.getViewModel().changeSortType(fragment.sortMode);
            }
            // Every child is recoloured. getSortColor gets true only for the tapped entry.
            item.setTextColor(fragment.getSortColor(Intrinsics.areEqual(view, item)));
            // The stored sort popup must exist; otherwise an uninitialized-property exception is
            // thrown. dismiss is called inside the loop for each child.
            Highlight popWindow = fragment.getSortHighlight();
            if (popWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopWindow");
                throw null;
            }
            popWindow.dismiss();
            index = nextIndex;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
