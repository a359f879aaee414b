/*
 * Binds a support item whose ConstraintLayout root must contain two AppCompatTextViews,
 * support_desc and tv_title. bind verifies that both exist and throws a NullPointerException
 * naming the first missing one. The binding it returns holds only the root, so the text views are
 * not available as fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class SupportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SupportItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.support_desc;
      AppCompatTextView supportDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (supportDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is passed on; the two lookups above serve as a check that the layout has
      // both text views.
      return new SupportItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
