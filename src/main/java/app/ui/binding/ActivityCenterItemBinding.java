/*
 * Checks that a card-shaped item layout contains six required children, and wraps only its root.
 * bind looks up each id in turn and stops at the first missing one, throwing with that id's
 * resource name. Otherwise it returns a holder whose single field is the root cast to
 * CircularRevealCardView. None of the six children can be reached through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCenterItemBinding implements ViewBinding {
  @NonNull
  public final CircularRevealCardView rootView;

  /**
   * The constructor takes only the root, so a holder built directly skips every child check that
   * bind performs.
   */
  public ActivityCenterItemBinding(@NonNull CircularRevealCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. For example, if item_actcenter_time is missing, lookups stop
    // there, and item_actcenter_title is never checked.
    int id;
    missingId: {
      id = R.id.item_actcenter_cl;
      ConstraintLayout itemActcenterCl = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterCl == null) {
        break missingId;
      }

      id = R.id.item_actcenter_expired;
      TextView itemActcenterExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterExpired == null) {
        break missingId;
      }

      id = R.id.item_actcenter_image;
      ImageView itemActcenterImage = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterImage == null) {
        break missingId;
      }

      id = R.id.item_actcenter_ongoing;
      TextView itemActcenterOngoing = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterOngoing == null) {
        break missingId;
      }

      id = R.id.item_actcenter_time;
      TextView itemActcenterTime = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterTime == null) {
        break missingId;
      }

      id = R.id.item_actcenter_title;
      TextView itemActcenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemActcenterTitle == null) {
        break missingId;
      }

      // The six views found above are dropped, so success only proves they exist. The cast throws
      // ClassCastException if the root is not a CircularRevealCardView.
      return new ActivityCenterItemBinding((CircularRevealCardView) rootView);
    }
    // Runs only after a break; the resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
