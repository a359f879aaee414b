/*
 * Binds a three-place fan ranking layout rooted in a ConstraintLayout. It exposes three name
 * TextViews, three ShapeableImageViews and two of the three RelativeLayout reward containers. bind
 * checks twelve ids in turn and keeps only the ones the constructor takes. The three rank icons
 * and top_fans_reward1 must be present, but they are not kept. A missing id ends the checks at
 * once and becomes a NullPointerException carrying its resource name. All fields are final, so a
 * binding always refers to the views of one inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class FansRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fansName1;

  @NonNull
  public final TextView fansName2;

  @NonNull
  public final TextView fansName3;

  @NonNull
  public final ShapeableImageView topFansHead1;

  @NonNull
  public final ShapeableImageView topFansHead2;

  @NonNull
  public final ShapeableImageView topFansHead3;

  /**
   * Only slots 2 and 3 have reward fields. top_fans_reward1 must exist for bind to succeed but is
   * not kept, so code that needs it has to look it up from the root itself.
   */
  @NonNull
  public final RelativeLayout topFansReward2;

  @NonNull
  public final RelativeLayout topFansReward3;

  public FansRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fansName1,
      @NonNull TextView fansName2, @NonNull TextView fansName3,
      @NonNull ShapeableImageView topFansHead1, @NonNull ShapeableImageView topFansHead2,
      @NonNull ShapeableImageView topFansHead3, @NonNull RelativeLayout topFansReward2,
      @NonNull RelativeLayout topFansReward3) {
    this.rootView = rootView;
    this.fansName1 = fansName1;
    this.fansName2 = fansName2;
    this.fansName3 = fansName3;
    this.topFansHead1 = topFansHead1;
    this.topFansHead2 = topFansHead2;
    this.topFansHead3 = topFansHead3;
    this.topFansReward2 = topFansReward2;
    this.topFansReward3 = topFansReward3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Twelve children are required, and the constructor receives only eight of them. The first child
   * for which ViewBindings.findChildViewById returns null is named in a NullPointerException. A root that is
   * not a ConstraintLayout throws ClassCastException after all the checks pass.
   */
  @NonNull
  public static FansRankBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // Each null result breaks out with id still set to the id just tried. For example, if the
    // three icons and all three names are found but top_fans_head1 is missing, id equals
    // R.id.top_fans_head1 at the break, and the six views already found are dropped.
    missingId: {
      // The rank icons are checked in one, three, two order. A layout missing both
      // icon_fan_rank_two and icon_fan_rank_three therefore reports icon_fan_rank_three.
      id = R.id.icon_fan_rank_one;
      ImageView iconFanRankOne = ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankOne == null) {
        break missingId;
      }

      id = R.id.icon_fan_rank_three;
      ImageView iconFanRankThree = ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankThree == null) {
        break missingId;
      }

      id = R.id.icon_fan_rank_two;
      ImageView iconFanRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankTwo == null) {
        break missingId;
      }

      id = R.id.textView_fansName1;
      TextView fansName1 = ViewBindings.findChildViewById(rootView, id);
      if (fansName1 == null) {
        break missingId;
      }

      id = R.id.textView_fansName2;
      TextView fansName2 = ViewBindings.findChildViewById(rootView, id);
      if (fansName2 == null) {
        break missingId;
      }

      id = R.id.textView_fansName3;
      TextView fansName3 = ViewBindings.findChildViewById(rootView, id);
      if (fansName3 == null) {
        break missingId;
      }

      id = R.id.top_fans_head1;
      ShapeableImageView topFansHead1 = ViewBindings.findChildViewById(rootView, id);
      if (topFansHead1 == null) {
        break missingId;
      }

      id = R.id.top_fans_head2;
      ShapeableImageView topFansHead2 = ViewBindings.findChildViewById(rootView, id);
      if (topFansHead2 == null) {
        break missingId;
      }

      id = R.id.top_fans_head3;
      ShapeableImageView topFansHead3 = ViewBindings.findChildViewById(rootView, id);
      if (topFansHead3 == null) {
        break missingId;
      }

      // This view is only null-checked and then discarded; no field or constructor parameter
      // receives it.
      id = R.id.top_fans_reward1;
      RelativeLayout topFansReward1 = ViewBindings.findChildViewById(rootView, id);
      if (topFansReward1 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward2;
      RelativeLayout topFansReward2 = ViewBindings.findChildViewById(rootView, id);
      if (topFansReward2 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward3;
      RelativeLayout topFansReward3 = ViewBindings.findChildViewById(rootView, id);
      if (topFansReward3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, and this return is the only way past the
      // throw below.
      return new FansRankBinding((ConstraintLayout) rootView, fansName1, fansName2, fansName3,
          topFansHead1, topFansHead2, topFansHead3, topFansReward2, topFansReward3);
    }
    // getResourceName turns the id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
