/*
 * Runs one of three actions on a MineFragment, chosen by kind. Kind 0 applies a UserBadge to the
 * screen: it checks the feedback, daily-task, event-centre and message badges in turn, and a null
 * badge leaves its views untouched. Kind 1 passes a HeaderClick to startLoginIfNeeded, and any
 * other kind shows a RatingDialog and logs an analytics event. Kind 0 shares the fragment's
 * pendingRefresh and hasLoaded flags with MineAvatarConsumer, which drives the same earn-rewards
 * dot.
 */
package app.framework.common.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;

import app.ui.binding.MineFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;

import io.reactivex.functions.Consumer;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import app.model.BadgeItem;
import app.model.UserBadge;

public final class MineNotifyConsumer implements Consumer {
    public final MineFragment fragment;
    /**
     * 0 for badges, 1 for the header, any other value for rating.
     */
    public final int kind;

    public MineNotifyConsumer(MineFragment mineFragment, int i) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void accept(Object obj) {
        MineFragmentBinding binding;
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = this.fragment;
                int i = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                UserBadge userBadge = (UserBadge) obj;
                Intrinsics.checkNotNullExpressionValue(userBadge, "it");
                BadgeItem badgeItem = userBadge.getFeedback();
                if (badgeItem != null) {
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view = binding.helpCenterText;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.helpCenterText");
                    // Visibility is set here and again in the branch below. The branch also sets
                    // the text, and clears it to an empty string when the badge is hidden.
                    view.setVisibility(badgeItem.show ? 0 : 8);
                    if (badgeItem.show) {
                        binding = (MineFragmentBinding) mineFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.helpCenterText.setVisibility(0);
                        binding = (MineFragmentBinding) mineFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.helpCenterText.setText(badgeItem.message);
                    } else {
                        binding = (MineFragmentBinding) mineFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.helpCenterText.setVisibility(8);
                        binding = (MineFragmentBinding) mineFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.helpCenterText.setText("");
                    }
                }
                BadgeItem badgeItem2 = userBadge.getTaskDaily();
                if (badgeItem2 != null) {
                    boolean show = badgeItem2.show;
                    // pendingRefresh can only be switched on here. Once a daily-task badge has
                    // shown, a later false does not clear it.
                    mineFragment.pendingRefresh = show || mineFragment.pendingRefresh;
                    Intrinsics.stringPlus("setupUserNotification: -->", show);
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view2 = binding.earnRewardsRedDot;
                    Intrinsics.checkNotNullExpressionValue(view2, "mBinding.earnRewardsRedDot");
                    // The dot shows while the task badge is on or the hasLoaded flag is off.
                    boolean visible = false;
                    // This uses the current show value rather than pendingRefresh. For example,
                    // show false with hasLoaded true hides the dot here even while pendingRefresh
                    // is still set.
                    if (show || !mineFragment.hasLoaded) {
                        visible = true;
                    }
                    view2.setVisibility(visible ? 0 : 8);
                }
                BadgeItem badgeItem3 = userBadge.getEventCenter();
                if (badgeItem3 != null) {
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view3 = binding.activeCenterRedDot;
                    Intrinsics.checkNotNullExpressionValue(view3, "mBinding.activeCenterRedDot");
                    view3.setVisibility(badgeItem3.show ? 0 : 8);
                }
                BadgeItem badgeItem4 = userBadge.getMessage();
                if (badgeItem4 != null) {
                    if (badgeItem4.show) {
                        // Counts of 99 and above are capped: 99 or 150 shows "99+", and 98 shows
                        // "98".
                        if (badgeItem4.unreadNum >= 99) {
                            binding = (MineFragmentBinding) mineFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.messageText.setText("99+");
                        } else {
                            binding = (MineFragmentBinding) mineFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.messageText.setText(String.valueOf(badgeItem4.unreadNum));
                        }
                        binding = (MineFragmentBinding) mineFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.messageText.setVisibility(0);
                        // The message badge is the last one handled, so returning here ends the
                        // call.
                        return;
                    }
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.messageText.setVisibility(8);
                    return;
                }
                return;
            case 1:
                MineFragment mineFragment2 = this.fragment;
                int i2 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                // This path uses startLoginIfNeeded, while the other click paths in this package
                // use the WithDefaults variant.
                mineFragment2.startLoginIfNeeded(null, "mine", new HeaderClick(mineFragment2));
                return;
            default:
                Fragment fragment = this.fragment;
                int i3 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is added through the child fragment manager under the tag
                // "RatingDialog".
                new RatingDialog().show(fragment.getChildFragmentManager(), "RatingDialog");
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                // The dialog is already shown when the analytics fields are checked. If the logger
                // or the callback is uninitialized, the exception comes after the dialog appears.
                if (appEventsLogger != null) {
                    appEventsLogger.logEvent("mine_rating_click", (Bundle) null);
                    PlatformCallback platformCallback = Analytics.mAnalytics;
                    if (platformCallback != null) {
                        platformCallback.onPaySuccess();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
        }
    }
}
