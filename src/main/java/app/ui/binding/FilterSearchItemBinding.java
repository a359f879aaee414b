/*
 * Wraps a layout whose root is a single TextView, with no child lookups: inflate builds the layout
 * and bind only checks for null and casts the view it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.idealfic.app.R;

import java.util.Objects;

public final class FilterSearchItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView rootView;

  public FilterSearchItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no LayoutParams for the root's layout_
    // attributes, so whoever adds this view to a container supplies its sizing.
    View root = inflater.inflate(R.layout.item_filter_search, null, false);
    return bind(root);
  }

  @NonNull
  public static FilterSearchItemBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView, and a root that is not a
    // TextView throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");

    return new FilterSearchItemBinding((TextView) rootView);
  }
}
