/*
 * Binds a download-list screen whose root is a CoordinatorLayout. bind() checks nine ids in order
 * and breaks out of a labeled block at the first missing one, so that id can be reported in a
 * NullPointerException. When all are found, it passes eight views to the constructor, including
 * checkboxes, the list, a status layout and the toolbar. The app bar is checked but not stored.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class DownloadListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox downloadDeleteCheckbox;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final StatusLayout downloadListState;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final FrameLayout taskDelete;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given; bind is what checks that each one was found in the layout.
   */
  public DownloadListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox downloadDeleteCheckbox, @NonNull RecyclerView downloadList,
      @NonNull StatusLayout downloadListState, @NonNull AppCompatCheckBox selectAll,
      @NonNull FrameLayout selectAllGroup, @NonNull ConstraintLayout selectGroup,
      @NonNull FrameLayout taskDelete, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadDeleteCheckbox = downloadDeleteCheckbox;
    this.downloadList = downloadList;
    this.downloadListState = downloadListState;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.taskDelete = taskDelete;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout containing every listed id. A wrong root
   * type surfaces as a ClassCastException when the binding is built, after all lookups succeed.
   */
  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.download_delete_checkbox;
      AppCompatCheckBox downloadDeleteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (downloadDeleteCheckbox == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.download_list_state;
      StatusLayout downloadListState = ViewBindings.findChildViewById(rootView, id);
      if (downloadListState == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.task_delete;
      FrameLayout taskDelete = ViewBindings.findChildViewById(rootView, id);
      if (taskDelete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must exist for bind to succeed, but no field keeps it; callers that need the app
      // bar must find it themselves.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast here only, after every child has been found, so a missing child is
      // reported before a wrong root type.
      return new DownloadListBinding((CoordinatorLayout) rootView, downloadDeleteCheckbox,
          downloadList, downloadListState, selectAll, selectAllGroup, selectGroup, taskDelete,
          toolbar);
    }
    // id is the one that failed at the break, and getResourceName turns it into a readable name
    // such as "<package>:id/download_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
