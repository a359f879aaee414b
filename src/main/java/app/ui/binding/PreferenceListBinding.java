/*
 * Binds a list screen under a CoordinatorLayout, holding a RecyclerView, a StatusLayout widget,
 * and a toolbar inside an app bar. bind checks four ids in order, keeps three of them, and throws
 * a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class PreferenceListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView prefersList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  public PreferenceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView prefersList, @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.prefersList = prefersList;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_prefers_list;
      RecyclerView prefersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (prefersList == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // The cast requires the view with this id to be the StatusLayout class; a plain view
      // carrying this id throws ClassCastException.
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This screen's app bar id is top_panel, not the topPanel id used by other bindings in this
      // package, so the layout must use exactly this name or bind stops here.
      id = R.id.top_panel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The app bar is required but not stored, so the binding exposes only the list, the status
      // layout and the toolbar.
      return new PreferenceListBinding((CoordinatorLayout) rootView, prefersList, statusLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
