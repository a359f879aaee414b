/*
 * Binds a VIP card layout. bind requires four children under the root but keeps only the card view
 * and the description text, with the root cast to ConstraintLayout. The first absent id ends
 * binding with a NullPointerException that names it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class VipCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares its ConstraintLayout type with rootView, so passing the two in swapped order to the
   * constructor still compiles.
   */
  @NonNull
  public final ConstraintLayout vipCardView;

  @NonNull
  public final TextView vipDesText;

  public VipCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout vipCardView,
      @NonNull TextView vipDesText) {
    this.rootView = rootView;
    this.vipCardView = vipCardView;
    this.vipDesText = vipDesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was absent.
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      id = R.id.vip_card_view;
      ConstraintLayout vipCardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vip_des_text;
      TextView vipDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipDesText == null) {
        break missingId;
      }

      // vip_go_arrow and vip_icon are only checked for presence; no field keeps them.
      id = R.id.vip_go_arrow;
      AppCompatImageView vipGoArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipGoArrow == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new VipCardBinding((ConstraintLayout) rootView, vipCardView, vipDesText);
    }
    // Example: with vip_des_text absent, id holds its value when the break runs, so the message
    // names vip_des_text even if the arrow or the icon is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
