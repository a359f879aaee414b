/*
 * Routes a swipe-to-refresh gesture to one of four screens, chosen by the integer given at
 * construction: 0 recommend, 1 ranking, 2 rewards, and any other value the external web page. The
 * host fragment is cast to the type that pageType implies, so the two constructor arguments must
 * agree or onRefresh throws ClassCastException.
 */
package app.framework.common.ui.home.recommend;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.web.ExternalWebFragment;

import app.ui.binding.RankingFragmentBinding;
import app.ui.binding.WebViewBinding;

import java.util.Collection;

/**
 * Pull-to-refresh listener shared by several screens; pageType selects which host is refreshed.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Fixed at construction; there is no range check, so negative or large values all take the web
   * branch.
   */
  public final int pageType;

  /**
   * Held only to be cast in onRefresh; each branch reads that fragment's view model or view
   * binding.
   */
  public final BaseFragment host;

  public RefreshDispatcher(BaseFragment baseFragment, int i) {
    this.pageType = i;
    this.host = baseFragment;
  }

  @Override
  public final void onRefresh() {
    switch (pageType) {
      case 0: {
        SubRecommendFragment fragment = (SubRecommendFragment) host;
        fragment.getMViewModel().fetchRecommend();
        break;
      }
      case 1: {
        RankingFragment fragment = (RankingFragment) host;
        ((RankingFragmentBinding) fragment.binding).rankingFragmentRefresh.setRefreshing(true);
        Collection data = fragment.getMRankingTabAdapter().getData();
        // Nothing loaded yet: request the whole ranking, otherwise reload the first page
        if (data == null || data.isEmpty()) {
          fragment.getMViewModel().loadRanking(fragment.getMSection());
        } else {
          fragment.loadRankings(1);
        }
        break;
      }
      case 2: {
        RewardsFragment fragment = (RewardsFragment) host;
        fragment.getViewModel().loadState();
        break;
      }
      default: {
        // The web branch resets the progress bar to 0 and shows it before reload, then stops the
        // swipe spinner at once, so only the progress bar tracks the page load.
        ExternalWebFragment fragment = (ExternalWebFragment) host;
        ((WebViewBinding) fragment.binding).progressBar.setProgress(0);
        ((WebViewBinding) fragment.binding).progressBar.setVisibility(View.VISIBLE);
        ((WebViewBinding) fragment.binding).webView.reload();
        ((WebViewBinding) fragment.binding).refreshLayout.setRefreshing(false);
        break;
      }
    }
  }
}
