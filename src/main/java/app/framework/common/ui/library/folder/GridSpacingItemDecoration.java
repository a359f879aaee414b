/*
 * Sets grid item offsets so that every column keeps the same width. Each item gets bigSpace /
 * spanCount of horizontal offset in total, split so the outer edges get gridHorizontal and
 * neighbouring items sit spaceHorizontal apart; each item also gets a top offset of dpToPx(16).
 */
package app.framework.common.ui.library.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

/**
 * 书籍列表间距
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            final int itemPosition = parent.getChildAdapterPosition(view);
            final int itemColumnInGroup = itemPosition % spanCount;

            float spaceHorizontal = DensityUtil.dpToPx(16.0F);
            float gridHorizontal = DensityUtil.dpToPx(16.0F);

            float bigSpace = gridHorizontal * 2 + spaceHorizontal * (spanCount - 1);
            float smallSpacePre = spaceHorizontal - bigSpace / spanCount;

            // Example with both spacings at 48 px and 3 spans: bigSpace is 192, and columns 0, 1
            // and 2 get left/right of 48/16, 32/32 and 16/48. That gives gaps of 48 between items,
            // and each item gives up 64.
            outRect.left = (int) (gridHorizontal + smallSpacePre *itemColumnInGroup);
            outRect.right = (int) (bigSpace * (itemColumnInGroup + 1) / spanCount - spaceHorizontal * itemColumnInGroup - gridHorizontal);
            outRect.top = (int) DensityUtil.dpToPx(16.0F);
        }
    }
}
