/*
 * Click handler for RankingFragment whose type picks the action. Type 0 asks the fragment's view
 * model to load the ranking for the fragment's current section. Any other type finishes the
 * hosting activity through ActivityCompat, which plays the exit transition where the platform
 * supports it.
 */
package app.framework.common.ui.ranking;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RankingClickListener implements View.OnClickListener {
    // 0 reloads the ranking, anything else closes the screen.
    public final int type;
    public final RankingFragment fragment;

    public RankingClickListener(RankingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View obj) {
        RankingFragment target = this.fragment;
        switch (this.type) {
            case 0:
                RankingFragment rankingFragment = target;
                RankingFragment.Companion companion = RankingFragment.Companion;
                Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
                // The section is read at click time, so the reload uses whatever section the
                // fragment holds now.
                rankingFragment.getMViewModel().loadRanking(rankingFragment.getMSection());
                // Tracking runs only after the action returns; if the action throws, no click
                // event is recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(obj);
                return;
            default:
                Fragment fragment = target;
                RankingFragment.Companion companion2 = RankingFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached to an activity.
                ActivityCompat.finishAfterTransition(fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(obj);
                return;
        }
    }
}
