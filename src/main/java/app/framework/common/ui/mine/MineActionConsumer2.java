/*
 * Dispatches on kind, fixed at construction, so one RxJava Consumer class can serve three
 * MineFragment callbacks. Kind 0 receives an ActOperationList and either fills and shows the
 * recommendation banner or hides it. Kind 1 opens the rewards screen and records the click with
 * Facebook and the analytics platform. Any other kind asks MineFragment to require login before
 * running a WalletClick. Analytics.mFbLogger must be set before kinds 0 and 1 run, and kind 1 also
 * needs Analytics.mAnalytics; otherwise an UninitializedPropertyAccessException is thrown after
 * the UI work is already done.
 */
package app.framework.common.ui.mine;

import android.content.Context;

import app.framework.common.BaseFragment;
import app.framework.common.ui.home.SensorReportViewModel;
import app.framework.common.ui.rewards.RewardsActivity;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import app.ui.binding.MineFragmentBinding;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.model.ActOperation;
import app.model.ActOperationList;

import elritix.io.component.widget.BannerView;

import io.reactivex.functions.Consumer;

public final class MineActionConsumer2 implements Consumer {
  /**
   * Selects the branch in accept: 0 for banner data, 1 for the rewards entry, anything else for
   * the wallet entry.
   */
  public final int kind;
  public final MineFragment fragment;

  public MineActionConsumer2(MineFragment mineFragment, int i) {
    this.kind = i;
    this.fragment = mineFragment;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.kind;
    MineFragment mineFragment = this.fragment;
    switch (i) {
      case 0:
        ActOperationList actOperationList = (ActOperationList) obj;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(actOperationList, "it");
        // The banner is shown only when total is positive and list is non-null and non-empty; any
        // other combination, such as total 0 with items present, falls through to hiding both the
        // wrap and the banner.
        if (actOperationList.total > 0) {
          Collection collection = actOperationList.list;
          if (!(collection == null || collection.isEmpty())) {
            ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.imageOptions.placeholderRes = R.drawable.banner_placeholder;
            ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.imageOptions.errorRes = R.drawable.banner_placeholder;
            BannerView bannerView = ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner;
            // Each ActOperation becomes one inner BannerItem of the fragment, in list order; the
            // capacity hint is the list size because list is a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actOperationList.list, 10));
            Iterator<ActOperation> it = actOperationList.list.iterator();
            while (it.hasNext()) {
              arrayList.add(mineFragment.new BannerItem(it.next()));
            }
            bannerView.setData(arrayList);
            // The indicator follows total rather than the list size: a total of 1 gives GONE (8),
            // and a total of 2 or more gives VISIBLE (0).
            if (actOperationList.total < 2) {
              ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.indicator.setVisibility(8);
            } else {
              ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.indicator.setVisibility(0);
            }
            ((MineFragmentBinding) mineFragment.binding).mineRecommendBannerWrap.setVisibility(0);
            ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.setVisibility(0);
            // One event_banner_show is logged per operation, with position 19 and its actId as
            // event_id. After the loop, updateBannerExposure receives only the first item's actId,
            // eventId and groupId, and a position listener is attached to the banner.
            for (ActOperation actOperation : actOperationList.list) {
              String valueOf = String.valueOf(actOperation.actId);
              Intrinsics.checkNotNullParameter(valueOf, "eventId");
              AppEventsLogger appEventsLogger = Analytics.mFbLogger;
              if (appEventsLogger != null) {
                appEventsLogger.logEvent("event_banner_show", androidx.core.os.BundleKt.bundleOf(new Pair("position", "19"), new Pair("event_id", valueOf)));
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                throw null;
              }
            }
            ((SensorReportViewModel) mineFragment.homeViewModel.getValue()).updateBannerExposure("2", String.valueOf(actOperationList.list.get(0).actId), "0", true, actOperationList.list.get(0).eventId, String.valueOf(actOperationList.list.get(0).groupId));
            ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.setOnIndicatorPositionChangedListener(new androidx.room.c_2(mineFragment, actOperationList, 1));
            return;
          }
        }
        ((MineFragmentBinding) mineFragment.binding).mineRecommendBannerWrap.setVisibility(8);
        ((MineFragmentBinding) mineFragment.binding).mineRecommendBanner.setVisibility(8);
        return;
      // The rewards activity is started before logging, so a missing logger throws only after
      // navigation has begun.
      case 1:
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        RewardsActivity.Companion lotteryIntentFactory = RewardsActivity.Companion;
        Context requireContext = mineFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        mineFragment.startActivity(lotteryIntentFactory.createIntent(requireContext));
        AppEventsLogger logger = Analytics.mFbLogger;
        if (logger != null) {
          logger.logEvent("earn_reward_click", androidx.core.os.BundleKt.bundleOf(new Pair("position", " menu")));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
          throw null;
        }
        PlatformCallback analyticsPlatform = Analytics.mAnalytics;
        if (analyticsPlatform == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
          throw null;
        }
        analyticsPlatform.onEarnRewardClick();
        return;
      // Any kind other than 0 or 1 lands here; the wallet action runs through
      // startLoginIfNeededWithDefaults with the source mine.
      default:
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        mineFragment.startLoginIfNeededWithDefaults(null, "mine", new WalletClick(mineFragment));
        return;
    }
  }
}
