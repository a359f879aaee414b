/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes six of its child views as
 * final fields: a banner image, a button, two RecyclerViews, an inner group and a title. The
 * static bind method looks up every child by id under the given root in a fixed order. It calls
 * the constructor only after all six are found, so a binding it returns has no null field. The
 * first id that cannot be found stops the search and is turned into a NullPointerException naming
 * that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class CheckinSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView checkinSuccessBannerImage;

  @NonNull
  public final TextView checkinSuccessButton;

  @NonNull
  public final RecyclerView checkinSuccessRecommend;

  @NonNull
  public final ConstraintLayout checkinSuccessRecommendGroup;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final AppCompatTextView successTitle;

  public CheckinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView checkinSuccessBannerImage,
      @NonNull TextView checkinSuccessButton, @NonNull RecyclerView checkinSuccessRecommend,
      @NonNull ConstraintLayout checkinSuccessRecommendGroup, @NonNull RecyclerView prizeList,
      @NonNull AppCompatTextView successTitle) {
    this.rootView = rootView;
    this.checkinSuccessBannerImage = checkinSuccessBannerImage;
    this.checkinSuccessButton = checkinSuccessButton;
    this.checkinSuccessRecommend = checkinSuccessRecommend;
    this.checkinSuccessRecommendGroup = checkinSuccessRecommendGroup;
    this.prizeList = prizeList;
    this.successTitle = successTitle;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, which bind takes from its own
   * argument, so getRoot() is the same view that was given to bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check fails, the break leaves it at that id,
    // so the message below names the view that is absent.
    int id;
    missingId: {
      id = R.id.checkin_success_banner_image;
      // If a child carries this id but is not a ShapeableImageView, the cast fails with a
      // ClassCastException instead of the NullPointerException below.
      ShapeableImageView checkinSuccessBannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkinSuccessBannerImage == null) {
        break missingId;
      }

      id = R.id.checkin_success_button;
      TextView checkinSuccessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkinSuccessButton == null) {
        break missingId;
      }

      id = R.id.checkin_success_recommend;
      RecyclerView checkinSuccessRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (checkinSuccessRecommend == null) {
        break missingId;
      }

      id = R.id.checkin_success_recommend_group;
      ConstraintLayout checkinSuccessRecommendGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkinSuccessRecommendGroup == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.success_title;
      AppCompatTextView successTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. Any other root type makes bind
      // throw ClassCastException after all six children were found.
      return new CheckinSuccessBinding((ConstraintLayout) rootView, checkinSuccessBannerImage,
          checkinSuccessButton, checkinSuccessRecommend, checkinSuccessRecommendGroup, prizeList,
          successTitle);
    }
    // Reached only through a break. For example, if the banner and button exist but
    // checkin_success_recommend does not, id still holds R.id.checkin_success_recommend and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
