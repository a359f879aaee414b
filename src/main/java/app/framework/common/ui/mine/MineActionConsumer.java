/*
 * Runs one of three actions on a MineFragment, chosen by kind. Kind 0 receives a UserVipOwner and
 * restyles the VIP card, icon, join button, level badge, avatar border and texts for members or
 * non-members, and also sets the fragment's mIsVip flag. Kind 1 passes a RechargeClick to
 * startLoginIfNeededWithDefaults. Any other kind opens FeedBackActivity and logs an analytics
 * event. Kind 0 reads the fragment's view binding, so it must run only while that binding is set,
 * or checkNotNull throws.
 */
package app.framework.common.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.help.FeedBackActivity;

import app.ui.binding.MineFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import io.reactivex.functions.Consumer;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.model.UserVipOwner;

public final class MineActionConsumer implements Consumer {
    public final MineFragment fragment;
    /**
     * 0 for VIP state, 1 for recharge, any other value for the help center.
     */
    public final int kind;

    public MineActionConsumer(MineFragment mineFragment, int i) {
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
                UserVipOwner userVipOwner = (UserVipOwner) obj;
                Intrinsics.checkNotNullExpressionValue(userVipOwner, "it");
                // The opening flag picks the member styling. Both branches set the same views, so
                // switching between states leaves nothing behind from the other look.
                if (userVipOwner.opening) {
                    mineFragment.mIsVip = true;
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.vipCardView.setBackgroundResource(R.drawable.bg_mine_to_member_vip);
                    binding.vipIcon.setBackgroundColor(Color.parseColor("#FF6F3811"));
                    View view = binding.vipJoinBtn;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.vipJoinBtn");
                    // 8 is View.GONE and 0 below is View.VISIBLE, so members see the level badge
                    // in place of the join button.
                    view.setVisibility(8);
                    View view2 = binding.accountUserLevel;
                    Intrinsics.checkNotNullExpressionValue(view2, "mBinding.accountCenterUserLevel");
                    view2.setVisibility(0);
                    binding.accountAvatar.setBorderColor(ContextCompat.getColor(mineFragment.requireContext(), R.color.color_mine_vip_border));
                    String string = mineFragment.getString(R.string.datetime_format_minute);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.datetime_format_minute)");
                    // The date pattern comes from a string resource and is applied in the device's
                    // default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string, Locale.getDefault());
                    Calendar instance = Calendar.getInstance();
                    // expiryTime is treated as seconds since the epoch and scaled to milliseconds,
                    // so 90 becomes 90000. The long factor keeps the product in long arithmetic.
                    instance.setTimeInMillis(userVipOwner.expiryTime * ((long) 1000));
                    String format = simpleDateFormat.format(instance.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "sdf.format(instance.time)");
                    // The formatted expiry becomes the argument of the ongoing-time string
                    // resource.
                    binding.vipDesText.setText(mineFragment.getString(R.string.actcenter_ongoing_time, format));
                    binding.vipNameText.setTextColor(Color.parseColor("#FF6F3811"));
                    binding.vipDesText.setTextColor(Color.parseColor("#FFB15514"));
                    return;
                }
                // Non-member state shows the join button, hides the level badge and applies the
                // non-member colours.
                mineFragment.mIsVip = false;
                binding = (MineFragmentBinding) mineFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.vipCardView.setBackgroundResource(R.drawable.bg_mine_to_member_vip_no_open);
                binding.vipIcon.setBackgroundColor(Color.parseColor("#FF1F1F25"));
                View view3 = binding.vipJoinBtn;
                Intrinsics.checkNotNullExpressionValue(view3, "mBinding.vipJoinBtn");
                view3.setVisibility(0);
                View view4 = binding.accountUserLevel;
                Intrinsics.checkNotNullExpressionValue(view4, "mBinding.accountCenterUserLevel");
                view4.setVisibility(8);
                binding.accountAvatar.setBorderColor(Color.parseColor("#FF686674"));
                binding.vipDesText.setText(mineFragment.getString(R.string.mine_join_vip_des));
                binding.vipNameText.setTextColor(Color.parseColor("#FFFDC33E"));
                binding.vipDesText.setTextColor(Color.parseColor("#FFF3E0CC"));
                return;
            case 1:
                MineFragment mineFragment2 = this.fragment;
                int i2 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                // The RechargeClick and the "mine" tag are handed to
                // startLoginIfNeededWithDefaults; this class never invokes the click itself.
                mineFragment2.startLoginIfNeededWithDefaults(null, "mine", new RechargeClick(mineFragment2));
                return;
            default:
                Fragment fragment = this.fragment;
                int i3 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FeedBackActivity.Companion companion = FeedBackActivity.Companion;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Context context = requireContext;
                // Opens the feedback screen with an explicit intent built from the fragment's
                // context.
                context.startActivity(new Intent(context, FeedBackActivity.class));
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                // The activity is already started when the analytics fields are checked. If
                // mFbLogger or mAnalytics is uninitialized, UninitializedPropertyAccessException
                // naming that field is thrown after navigation.
                if (appEventsLogger != null) {
                    appEventsLogger.logEvent("help_center_click", (Bundle) null);
                    PlatformCallback platformCallback = Analytics.mAnalytics;
                    if (platformCallback != null) {
                        platformCallback.onPayStart();
                        return;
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
