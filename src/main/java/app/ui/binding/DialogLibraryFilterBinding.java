/*
 * Binds a filter dialog layout and exposes only its radio group, under a ConstraintLayout root.
 * bind also requires two radio buttons and a tips text to be present under the root. It checks
 * them after the group and drops them once found. It throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class DialogLibraryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup dialogLibraryFilter;

  public DialogLibraryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup dialogLibraryFilter) {
    this.rootView = rootView;
    this.dialogLibraryFilter = dialogLibraryFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_library_filter;
      RadioGroup dialogLibraryFilter = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryFilter == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root rather than from the group, so this check
      // passes wherever they sit below the root.
      id = R.id.dialog_library_more_all;
      RadioButton dialogLibraryMoreAll = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreAll == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_updated_today;
      RadioButton dialogLibraryMoreUpdatedToday = ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreUpdatedToday == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // Only the group is passed on. Code that needs a specific button must find it again, for
      // example through the group's children or its checked id.
      return new DialogLibraryFilterBinding((ConstraintLayout) rootView, dialogLibraryFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
