/*
 * Binds a dialog layout with a ConstraintLayout root and exposes only its confirm text view,
 * primeOk. bind still demands that the content and title text views and the inner prime_view
 * layout exist. It throws a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class PrimeDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView primeOk;

  public PrimeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primeOk) {
    this.rootView = rootView;
    this.primeOk = primeOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, ok, title, then view, so if both content and ok were absent, the
      // message would name prime_content.
      id = R.id.prime_content;
      TextView primeContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.prime_content);
      if (primeContent == null) {
        break missingId;
      }

      id = R.id.prime_ok;
      TextView primeOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.prime_ok);
      if (primeOk == null) {
        break missingId;
      }

      id = R.id.prime_title;
      TextView primeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.prime_title);
      if (primeTitle == null) {
        break missingId;
      }

      id = R.id.prime_view;
      ConstraintLayout primeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.prime_view);
      if (primeView == null) {
        break missingId;
      }

      // Only primeOk goes into the binding; the other three views were checked and are discarded
      // here.
      return new PrimeDialogBinding((ConstraintLayout) rootView, primeOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
