/*
 * Binds a layout that consists solely of a NestedScrollableRecyclerView, returning that one view
 * as both rootView and recyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import elritix.io.component.widget.NestedScrollableRecyclerView;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableRecyclerView rootView;

  @NonNull
  public final NestedScrollableRecyclerView recyclerView;

  public RecyclerBinding(@NonNull NestedScrollableRecyclerView rootView,
      @NonNull NestedScrollableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView, before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens. A root of any other type fails this cast with ClassCastException.
    NestedScrollableRecyclerView recyclerView = (NestedScrollableRecyclerView) rootView;
    return new RecyclerBinding((NestedScrollableRecyclerView) rootView, recyclerView);
  }
}
