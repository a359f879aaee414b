/*
 * Binds a list item whose ConstraintLayout root holds an AppCompatImageView with id rights_iv and
 * an AppCompatTextView with id tv_benefit_desc, and exposes them as the typed fields rightsIcon
 * and benefitDescription. bind takes a view that is already inflated and looks up each child. It
 * returns a binding only when both are found; otherwise it throws a NullPointerException naming
 * the first id that is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class BenefitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView benefitDescription;

  @NonNull
  public final AppCompatImageView rightsIcon;

  public BenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rightsIcon,
      @NonNull AppCompatTextView benefitDescription) {
    this.rootView = rootView;
    this.rightsIcon = rightsIcon;
    this.benefitDescription = benefitDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching. A break out of this labeled block
    // therefore leaves id at the first view not found, and the code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.rights_iv;
      AppCompatImageView rightsIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightsIv == null) {
        break missingId;
      }

      id = R.id.tv_benefit_desc;
      AppCompatTextView tvBenefitDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      return new BenefitItemBinding((ConstraintLayout) rootView, rightsIv, tvBenefitDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
