/*
 * Wraps a ConstraintLayout root whose layout must contain a TextView with id detail_comment_title;
 * bind checks that this child exists, keeps only the root, and throws if the child is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class DetailCommentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DetailCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCommentBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // even when the title view is present.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.detail_comment_title;
      TextView detailCommentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_comment_title);
      // The title only has to exist; the binding stores no reference to it.
      if (detailCommentTitle == null) {
        break missingId;
      }

      return new DetailCommentBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
