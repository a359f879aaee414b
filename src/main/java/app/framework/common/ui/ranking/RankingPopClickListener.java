/*
 * Handles a tap on one option in the ranking popup, using state kept on RankingFragment. It walks
 * the popup's children in order and finds the tapped one by index. That index is stored as
 * mRightPos and combined with the current left tab at mLeftPos to rebuild the right-hand title
 * through mController. Then it triggers loadRankings, recolours every child and dismisses
 * mPopWindow.
 */
package app.framework.common.ui.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import group.deny.highlight.Highlight;

import app.model.RankingTitle;

import util.ToastUtils;

import java.util.Iterator;
import java.util.List;

public final class RankingPopClickListener implements View.OnClickListener {
    public final LinearLayout popListView;
    public final List list;
    public final RankingFragment fragment;

    public RankingPopClickListener(LinearLayout popListView, List list, RankingFragment fragment) {
        this.popListView = popListView;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View obj) {
        LinearLayout linearLayout = this.popListView;
        List<RankingSelect> list = this.list;
        RankingFragment rankingFragment = this.fragment;
        RankingFragment.Companion companion = RankingFragment.Companion;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(linearLayout, "popListView");
        // index counts children from 0 and is used as a position in list, so the popup's children
        // must be in the same order as list.
        int index = 0;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        // Highlight the tapped entry, reload the ranking for it and close the popup.
        while (true) {
            Iterator<View> childIterator = it;
            if (!childIterator.hasNext()) {
                break;
            }
            Object next = childIterator.next();
            int nextIndex = index + 1;
            // The counter only turns negative if it wraps past Integer.MAX_VALUE, and that case
            // throws.
            if (index >= 0) {
                // Every child is cast to TextView, so any other kind of child throws
                // ClassCastException.
                TextView textView = (TextView) (View) next;
                // The size check means a tapped child with no matching entry in list is only
                // recoloured, with no title change or reload.
                if (Intrinsics.areEqual(obj, textView) && index < list.size()) {
                    // mRightPos is set first because the title below reads list.get(mRightPos).
                    rankingFragment.mRightPos = index;
                    RankingController rankingController = rankingFragment.mController;
                    if (rankingController == null) {
                        // An mController that was never assigned throws
                        // UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }
                    // The third argument is true only when there is more than one option, e.g. 3
                    // options give true and 1 gives false.
                    rankingController.setRightTitleView(new RankingTitle(((RankingTab) rankingFragment.getMRankingTabAdapter().getData().get(rankingFragment.mLeftPos)).getRankTypeTitle(), ((RankingSelect) list.get(rankingFragment.mRightPos)).getRankTitle(), list.size() > 1));
                    rankingFragment.loadRankings(1);
                }
                // This runs for every child, so the tapped entry gets the selected colour and all
                // the others get the unselected one.
                textView.setTextColor(rankingFragment.getTabTextColor(Intrinsics.areEqual(obj, textView)));
                // This lookup and dismiss happen once per child. If mPopWindow was never set, the
                // first child throws and the rest are not recoloured.
                Highlight powerMenu = rankingFragment.mPopWindow;
                if (powerMenu != null) {
                    powerMenu.dismiss();
                    index = nextIndex;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPopWindow");
                    throw null;
                }
            } else {
                ToastUtils.throwIndexOverflow();
                throw null;
            }
        }
        // The click is tracked once, after the whole loop.
        SensorsDataAutoTrackHelper.trackViewOnClick(obj);
    }
}
