/*
 * Binds the sort dialog layout of the library screen. bind checks that three radio buttons, the
 * radio group and the tips title exist under the root, then keeps only the radio group and the
 * root. The root is cast to ConstraintLayout, so a root of another type makes bind throw
 * ClassCastException once the first four lookups have passed.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class LibrarySortDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup dialogLibrarySort;

  public LibrarySortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup dialogLibrarySort) {
    this.rootView = rootView;
    this.dialogLibrarySort = dialogLibrarySort;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySortDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      // The three buttons and the tips title only have to exist; no field keeps them.
      id = R.id.dialog_library_more_default;
      RadioButton dialogLibraryMoreDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreDefault == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_recent_reading;
      RadioButton dialogLibraryMoreRecentReading = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreRecentReading == null) {
        break missingId;
      }

      id = R.id.dialog_library_more_time_updated;
      RadioButton dialogLibraryMoreTimeUpdated = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogLibraryMoreTimeUpdated == null) {
        break missingId;
      }

      id = R.id.dialog_library_sort;
      RadioGroup dialogLibrarySort = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dialogLibrarySort == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is reported before title_tips is ever
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tips;
      TextView titleTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // rootLayout is the root cast above, so getRoot returns the very view that was passed to
      // bind.
      return new LibrarySortDialogBinding(rootLayout, dialogLibrarySort);
    }
    // Example: with title_tips absent and all else present, the cast has already run and id still
    // holds title_tips, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
