/*
 * Runs one of two actions on a MineFragment, chosen by kind. Kind 0 takes a User and, only when
 * ServiceLocator.getStoreBalance() is positive, loads the avatar with Glide, sets the nickname and
 * updates the earn-rewards red dot from the fragment's hasLoaded and pendingRefresh flags. Any
 * other kind passes a ShareClick to startLoginIfNeededWithDefaults.
 */
package app.framework.common.ui.mine;

import android.view.View;

import app.framework.common.BaseFragment;

import app.ui.binding.MineFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.di.ServiceLocator;

import app.prediction.ViewFinder;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.model.User;

public final class MineAvatarConsumer implements Consumer {
    public final MineFragment fragment;
    public final int kind;

    public MineAvatarConsumer(MineFragment mineFragment, int i) {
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
                User user = (User) obj;
                // Throws NullPointerException if getViewModel() returns null.
                Objects.requireNonNull(mineFragment.getViewModel());
                // With a balance of zero or less the whole update is skipped, and the views keep
                // what they showed before.
                if (ServiceLocator.getStoreBalance() > 0) {
                    // The default user drawable serves as the placeholder and error image, with
                    // animation off and centre cropping.
                    com.bumptech.glide.RequestBuilder apply = com.bumptech.glide.Glide.with(mineFragment).load(user.avatar)
                            .apply(((com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) androidx.appcompat.widget.h_2.e(R.drawable.ic_user_default))
                            .error(R.drawable.ic_user_default).dontAnimate()).centerCrop());
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    apply.into(binding.accountAvatar);
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The nickname shows only for a positive id with userIdentity 2. For example,
                    // id 0, or identity 1, both show the welcome string instead.
                    binding.accountNick.setText(user.id > 0 && user.userIdentity == 2 ? user.nick : mineFragment.getString(R.string.mine_welcome));
                    // The check-in state goes into hasLoaded. MineNotifyConsumer reads the same
                    // flag when it sets this red dot.
                    mineFragment.hasLoaded = user.checkIn;
                    binding = (MineFragmentBinding) mineFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view = binding.earnRewardsRedDot;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.earnRewardsRedDot");
                    // The dot shows while the hasLoaded flag is off or a refresh is pending.
                    boolean visible = false;
                    if (!mineFragment.hasLoaded || mineFragment.pendingRefresh) {
                        visible = true;
                    }
                    // For example, checkIn true with no pending refresh hides the dot, and checkIn
                    // false shows it.
                    view.setVisibility(visible ? 0 : 8);
                    return;
                }
                return;
            default:
                MineFragment mineFragment2 = this.fragment;
                int i2 = MineFragment.defaultValue;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                mineFragment2.startLoginIfNeededWithDefaults(null, "mine", new ShareClick(mineFragment2));
                return;
        }
    }
}
