/*
 * Holds the views of a web page menu under a ConstraintLayout root: back, forward, refresh and
 * report buttons, a close image, a menu list, a container frame and a title. bind looks up fifteen
 * ids in order and throws at the first missing one, naming it. When all are found it casts the
 * root and passes eight views to the constructor, which stores them all. Several decorative views
 * and a second title must exist but are only checked, not kept.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.idealfic.app.R;

/**
 * All fields are final; nothing else is stored.
 */
public final class WebMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView externalMenuList;

  @NonNull
  public final FrameLayout externalView;

  @NonNull
  public final ConstraintLayout forward;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ConstraintLayout report;

  @NonNull
  public final TextView webMenuTitle;

  /**
   * Parameter order matches the field order, and every parameter is assigned.
   */
  public WebMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout back,
      @NonNull ImageView close, @NonNull RecyclerView externalMenuList,
      @NonNull FrameLayout externalView, @NonNull ConstraintLayout forward,
      @NonNull ConstraintLayout refresh, @NonNull ConstraintLayout report,
      @NonNull TextView webMenuTitle) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.externalMenuList = externalMenuList;
    this.externalView = externalView;
    this.forward = forward;
    this.refresh = refresh;
    this.report = report;
    this.webMenuTitle = webMenuTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMenuBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.back;
      // The cast throws ClassCastException if the view with this id is not a ConstraintLayout.
      ConstraintLayout back = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, so any view type with this id satisfies the check;
      // it is required but not stored.
      id = R.id.back_top_bg;
      View backTopBg = ViewBindings.findChildViewById(rootView, id);
      if (backTopBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView externalMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (externalMenuList == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout externalView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout forward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View forwardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (forwardTopBg == null) {
        break missingId;
      }

      // The icon, and the title looked up below, must exist but are not stored; only webMenuTitle
      // reaches a field.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout refresh = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View refreshTopBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout report = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View reportTopBg = ViewBindings.findChildViewById(rootView, id);
      if (reportTopBg == null) {
        break missingId;
      }

      // Like the other uncast lookups, this only requires some view with the id to be present.
      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webMenuTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new WebMenuBinding((ConstraintLayout) rootView, back, close, externalMenuList,
          externalView, forward, refresh, report, webMenuTitle);
    }
    // getResourceName converts the failed numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
