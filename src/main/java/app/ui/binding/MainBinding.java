/*
 * Holds the main screen's bottom navigation view and its CoordinatorLayout root. bind requires two
 * children, a fragment container and the navigation view, and throws with the name of the first
 * one missing. Only the navigation view is kept as a field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.idealfic.app.R;

public final class MainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView mainHomeNavigation;

  public MainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView mainHomeNavigation) {
    this.rootView = rootView;
    this.mainHomeNavigation = mainHomeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // The fragment container must be present for bind to succeed, but it is not passed to the
      // constructor or stored.
      id = R.id.main_home_container;
      FragmentContainerView mainHomeContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView mainHomeNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a CoordinatorLayout.
      return new MainBinding((CoordinatorLayout) rootView, mainHomeNavigation);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
