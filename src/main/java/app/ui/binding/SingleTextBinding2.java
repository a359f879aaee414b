/*
 * Wraps a layout that is a single AppCompatTextView and exposes that one view under two field
 * names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class SingleTextBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView firstText;

  public SingleTextBinding2(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    AppCompatTextView rootView_ = (AppCompatTextView) rootView;

    // The same view fills both arguments, so rootView and firstText are one object, and a change
    // made through either field shows in both.
    return new SingleTextBinding2(rootView_, rootView_);
  }
}
