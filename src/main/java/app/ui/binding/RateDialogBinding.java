/*
 * Binds the rate dialog layout, either from an existing view through bind or by inflating
 * rate_dialog first through inflate. bind requires the score view, the cancel and submit texts,
 * and the content and title texts. It keeps only the score view and the two action texts, with the
 * root cast to ConstraintLayout. inflate always ends by calling bind on the new root, so both
 * paths fail the same way when a child is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.ScoreView;

import com.idealfic.app.R;

public final class RateDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScoreView bookScore;

  @NonNull
  public final AppCompatTextView rateCancel;

  @NonNull
  public final AppCompatTextView rateSubmit;

  public RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ScoreView bookScore,
      @NonNull AppCompatTextView rateCancel, @NonNull AppCompatTextView rateSubmit) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.rateCancel = rateCancel;
    this.rateSubmit = rateSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params without adding the
    // view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent before bind runs, so an absent child throws while the view
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      id = R.id.book_score;
      ScoreView bookScore = (ScoreView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.rate_cancel;
      AppCompatTextView rateCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateCancel == null) {
        break missingId;
      }

      // rate_content and rate_title are checked for presence only; no field keeps them.
      id = R.id.rate_content;
      AppCompatTextView rateContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rate_submit;
      AppCompatTextView rateSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateSubmit == null) {
        break missingId;
      }

      id = R.id.rate_title;
      AppCompatTextView rateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      return new RateDialogBinding((ConstraintLayout) rootView, bookScore, rateCancel, rateSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
