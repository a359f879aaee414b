/*
 * Binds a list row with a ConstraintLayout root, an ImageView and a TextView. bind looks up both
 * children and throws a NullPointerException with the resource name of the first one missing.
 * Otherwise it returns a holder exposing both children and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LanguageSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * check is filled from language_select_item_check, and text from language_select_item_text.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView text;

  public LanguageSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.check = check;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. If the check view is missing, the text view is never
    // searched for.
    int id;
    missingId: {
      id = R.id.language_select_item_check;
      ImageView languageSelectItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectItemCheck == null) {
        break missingId;
      }

      id = R.id.language_select_item_text;
      TextView languageSelectItemText = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new LanguageSelectItemBinding((ConstraintLayout) rootView,
          languageSelectItemCheck, languageSelectItemText);
    }
    // Runs only after a break; the failing id's resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
