/*
 * Runs one of three actions on a MineFragment, chosen by kind. Kind 0 takes a list of User and,
 * when the store balance is positive and the list is not empty, shows the first user's
 * last-login-type icon and id. Kind 1 passes a VipClick to startLoginIfNeededWithDefaults. Any
 * other kind opens SettingsActivity and logs an analytics event.
 */
package app.framework.common.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.settings.SettingsActivity;

import app.ui.binding.MineFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.idealfic.app.R;

import app.di.ServiceLocator;

import io.reactivex.functions.Consumer;

import group.deny.app.analytics.Analytics;
import group.deny.platform_api.PlatformCallback;

import java.util.Arrays;
import java.util.List;

import app.model.User;

public final class MineSettingsConsumer implements Consumer {
    public final MineFragment fragment;
    /**
     * 0 for account info, 1 for VIP, any other value for settings.
     */
    public final int kind;

    public MineSettingsConsumer(MineFragment mineFragment, int i) {
        this.kind = i;
        this.fragment = mineFragment;
    }

    @Override
    public final void accept(Object obj) {
        MineFragmentBinding binding;
        switch (this.kind) {
            case 0:
                MineFragment mineFragment = this.fragment;
                int i2 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                List list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Only the first element is read. An empty list or a balance of zero or less
                // leaves the views unchanged.
                if (ServiceLocator.getStoreBalance() > 0 && !list.isEmpty()) {
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // lastLoginType indexes menuIcons directly, so it must lie between 0 and
                    // menuIcons.length - 1 or ArrayIndexOutOfBoundsException is thrown.
                    binding.bgLoginMethod.setImageResource(mineFragment.menuIcons[((User) list.get(0)).lastLoginType]);
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The id fills the single argument of the user-id format resource; id 42, for
                    // example, is substituted into that pattern.
                    binding.accountId.setText(String.format(mineFragment.getString(R.string.mine_user_id), Arrays.copyOf(new Object[]{Integer.valueOf(((User) list.get(0)).id)}, 1)));
                    return;
                }
                return;
            case 1:
                MineFragment mineFragment2 = this.fragment;
                int i3 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                mineFragment2.startLoginIfNeededWithDefaults(null, "mine", new VipClick(mineFragment2));
                return;
            default:
                Fragment fragment = this.fragment;
                int i4 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Context context = requireContext;
                // Opens settings with an explicit intent built from the fragment's context.
                context.startActivity(new Intent(context, SettingsActivity.class));
                AppEventsLogger appEventsLogger = Analytics.mFbLogger;
                // Navigation happens first. If mFbLogger or mAnalytics is uninitialized,
                // UninitializedPropertyAccessException naming that field is thrown afterwards.
                if (appEventsLogger != null) {
                    appEventsLogger.logEvent("settings_click", (Bundle) null);
                    PlatformCallback platformCallback = Analytics.mAnalytics;
                    if (platformCallback != null) {
                        platformCallback.onHomeShow();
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
