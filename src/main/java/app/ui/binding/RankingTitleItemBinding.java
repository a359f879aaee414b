/*
 * Binds a ranking section header whose ConstraintLayout root must contain a "more" IconTextView
 * and a name text. inflate builds the header and calls bind. bind checks that both children exist
 * but stores only the root, so callers reach the children through getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import elritix.io.component.widget.IconTextView;

public final class RankingTitleItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RankingTitleItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_title_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ranking_item_title_more;
      // Checked first, so a header missing both children reports ranking_item_title_more; the cast
      // also requires this view to be an IconTextView.
      IconTextView rankingItemTitleMore = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemTitleMore == null) {
        break missingId;
      }

      id = R.id.ranking_item_title_name;
      TextView rankingItemTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemTitleName == null) {
        break missingId;
      }

      // Both children are verified above but discarded, so this binding carries nothing beyond the
      // root.
      return new RankingTitleItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
