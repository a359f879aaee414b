/*
 * Builds bindings for the earned-reward dialog layout, either by inflating it through `inflate` or
 * by binding an existing view. Both routes end in `bind`, which requires the coin label and the OK
 * label and throws naming the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class RewardDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView rewardCoin;
    @NonNull
    public final AppCompatTextView rewardOk;

    public RewardDialogBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatTextView rewardCoin,
                               @NonNull AppCompatTextView rewardOk) {
        this.rootView = rootView;
        this.rewardCoin = rewardCoin;
        this.rewardOk = rewardOk;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and `attachToRoot` false, so the root's `layout_` attributes are
        // not resolved against a parent and the caller must place `getRoot` in the dialog itself.
        return bind(inflater.inflate(R.layout.dialog_user_earned_reward, null, false));
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View view) {
        int i = R.id.reward_coin;
        AppCompatTextView rewardCoin = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.reward_coin);
        if (rewardCoin != null) {
            i = R.id.reward_ok;
            AppCompatTextView rewardOk = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.reward_ok);
            if (rewardOk != null) {
                // The root is cast to `ConstraintLayout` only after both labels are found.
                return new RewardDialogBinding((ConstraintLayout) view, rewardCoin, rewardOk);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
