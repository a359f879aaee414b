/*
 * Binds a search-more row layout. bind requires fl_search, iv_arrow and tv_search_more to be
 * present, checked in that order, then wraps the ConstraintLayout root. If one is absent, it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;

public final class SearchMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Accepts the tvSearchMore text view but stores only the root, so the binding exposes no field
   * for it.
   */
  public SearchMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. Only the root is
      // kept in the returned binding.
      return new SearchMoreBinding((ConstraintLayout) rootView, tvSearchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
