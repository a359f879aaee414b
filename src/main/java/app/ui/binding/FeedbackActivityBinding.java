/*
 * Binds a CoordinatorLayout screen with an app bar, a FrameLayout container, two action texts and
 * a toolbar. bind requires all five ids in the order appbar_layout, container, feedback_action,
 * feedback_action_mine, toolbar. It keeps the two texts and the toolbar. If any id is missing it
 * throws a NullPointerException naming that id; otherwise it wraps the root cast to
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from feedback_action; feedbackActionMine is filled from feedback_action_mine.
   */
  @NonNull
  public final TextView feedbackAction;

  @NonNull
  public final TextView feedbackActionMine;

  @NonNull
  public final Toolbar toolbar;

  public FeedbackActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView feedbackAction, @NonNull TextView feedbackActionMine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedbackAction = feedbackAction;
    this.feedbackActionMine = feedbackActionMine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar_layout is checked first, so a layout missing it fails before any other lookup.
      // Neither it nor container is stored after the check.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback_action;
      TextView feedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAction == null) {
        break missingId;
      }

      id = R.id.feedback_action_mine;
      TextView feedbackActionMine = ViewBindings.findChildViewById(rootView, id);
      if (feedbackActionMine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout, and it runs
      // only after all five lookups pass.
      return new FeedbackActivityBinding((CoordinatorLayout) rootView, feedbackAction,
          feedbackActionMine, toolbar);
    }
    // id still holds the failing lookup's value here. For example, a missing toolbar yields a
    // message ending in the toolbar id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
