/*
 * Binds a two-text layout, a report title and a description, under a ConstraintLayout root. It
 * looks up the description before the title and throws a NullPointerException naming whichever one
 * is found missing first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class ReportTitleDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reportDesc;

  @NonNull
  public final AppCompatTextView reportTitle;

  /**
   * The description comes before the title in the parameter list. Both are AppCompatTextView, so
   * swapped arguments would compile but cross the two fields.
   */
  public ReportTitleDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reportDesc, @NonNull AppCompatTextView reportTitle) {
    this.rootView = rootView;
    this.reportDesc = reportDesc;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTitleDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_desc;
      AppCompatTextView reportDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R.id.report_title;
      AppCompatTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      return new ReportTitleDescBinding((ConstraintLayout) rootView, reportDesc, reportTitle);
    }
    // Example: if only report_title is absent, the description lookup succeeds, id holds
    // report_title when the block is exited, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
