/*
 * Binds a rewards block whose FrameLayout root holds a rewards text and a "get it" action text.
 * bind requires both ids in order, keeps both, and throws a NullPointerException naming the first
 * missing one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.idealfic.app.R;

public final class RewardsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * A public field named getIt, not a getter method; callers read it as binding.getIt.
   */
  @NonNull
  public final AppCompatTextView getIt;

  @NonNull
  public final AppCompatTextView tvRewards;

  public RewardsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView getIt,
      @NonNull AppCompatTextView tvRewards) {
    this.rootView = rootView;
    this.getIt = getIt;
    this.tvRewards = tvRewards;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.get_it;
      AppCompatTextView getIt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      AppCompatTextView tvRewards = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException after both
      // lookups pass.
      return new RewardsBinding((FrameLayout) rootView, getIt, tvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
