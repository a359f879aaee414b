/*
 * Handles taps from the feedback screen's adapters and writes the results back into the
 * SubmitFeedBackFragment it holds. A child tap on an image's remove button deletes that image and
 * restores the add tile. An item tap selects a feedback label and sets the fragment's feedType.
 */
package app.framework.common.ui.feedback.submit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idealfic.app.R;

public final class FeedBackAdapterClickListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final SubmitFeedBackFragment fragment;

    public FeedBackAdapterClickListener(SubmitFeedBackFragment submitFeedBackFragment) {
        this.fragment = submitFeedBackFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SubmitFeedBackFragment submitFeedBackFragment = this.fragment;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
        // A null view yields no id, so the tap is ignored.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null) {
            if (valueOf.intValue() == R.id.item_feed_back_img_remove) {
                submitFeedBackFragment.getMViewImgAdapter().remove(i);
                // Re-adds the add tile at the end once fewer than four entries remain, and never
                // twice: with four images and no add tile, removing one leaves three, and the tile
                // is appended to give four again.
                if (submitFeedBackFragment.getMViewImgAdapter().getItemCount() < 4) {
                    SubmitFeedBackImgAdapter imgAdapter = submitFeedBackFragment.getMViewImgAdapter();
                    if (!imgAdapter.getData().contains(imgAdapter.addItem)) {
                        SubmitFeedBackImgAdapter imgAdapter2 = submitFeedBackFragment.getMViewImgAdapter();
                        imgAdapter2.addData(imgAdapter2.addItem);
                    }
                }
                submitFeedBackFragment.updateImageCount();
            }
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SubmitFeedBackFragment submitFeedBackFragment = this.fragment;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
        SubmitFeedBackLableAdapter labelAdapter = submitFeedBackFragment.getMViewLabelAdapter();
        // Every label is redrawn so the old selection clears; feedType is the position plus one,
        // so the first label gives type 1.
        labelAdapter.selectedPosition = i;
        labelAdapter.notifyDataSetChanged();
        submitFeedBackFragment.feedType = i + 1;
    }
}
