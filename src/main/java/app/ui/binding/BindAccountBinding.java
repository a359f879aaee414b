/*
 * Binds a CoordinatorLayout screen with four linked-account rows, an email row and a toolbar. Each
 * row has a name text, a switch and a clickable container. bind checks nineteen ids in a fixed
 * order. Sixteen of the found views go to the constructor as fields. The four title views and
 * topPanel are only required to exist. The first missing id aborts binding with a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BindAccountBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * appleName, appleSwitch and linkToApple come from apple_name, apple_switch and link_to_apple.
   * The same name, switch and link triple is repeated for facebook, google and line.
   */
  @NonNull
  public final TextView appleName;

  @NonNull
  public final SwitchCompat appleSwitch;

  /**
   * Filled from bind_email, a FrameLayout, while emailName comes from email_name. Unlike the other
   * rows, the email row has no switch.
   */
  @NonNull
  public final FrameLayout bindEmail;

  @NonNull
  public final TextView emailName;

  @NonNull
  public final TextView facebookName;

  @NonNull
  public final SwitchCompat facebookSwitch;

  @NonNull
  public final TextView googleName;

  @NonNull
  public final SwitchCompat googleSwitch;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final SwitchCompat lineSwitch;

  @NonNull
  public final ConstraintLayout linkToApple;

  @NonNull
  public final ConstraintLayout linkToFacebook;

  @NonNull
  public final ConstraintLayout linkToGoogle;

  @NonNull
  public final ConstraintLayout linkToLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the call in bind. Neighbouring parameters share types (five
   * TextViews, four SwitchCompats, four ConstraintLayouts), so a swap would still compile and
   * would silently put a view in the wrong field.
   */
  public BindAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appleName,
      @NonNull SwitchCompat appleSwitch, @NonNull FrameLayout bindEmail,
      @NonNull TextView emailName, @NonNull TextView facebookName,
      @NonNull SwitchCompat facebookSwitch, @NonNull TextView googleName,
      @NonNull SwitchCompat googleSwitch, @NonNull TextView lineName,
      @NonNull SwitchCompat lineSwitch, @NonNull ConstraintLayout linkToApple,
      @NonNull ConstraintLayout linkToFacebook, @NonNull ConstraintLayout linkToGoogle,
      @NonNull ConstraintLayout linkToLine, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appleName = appleName;
    this.appleSwitch = appleSwitch;
    this.bindEmail = bindEmail;
    this.emailName = emailName;
    this.facebookName = facebookName;
    this.facebookSwitch = facebookSwitch;
    this.googleName = googleName;
    this.googleSwitch = googleSwitch;
    this.lineName = lineName;
    this.lineSwitch = lineSwitch;
    this.linkToApple = linkToApple;
    this.linkToFacebook = linkToFacebook;
    this.linkToGoogle = linkToGoogle;
    this.linkToLine = linkToLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountBinding bind(@NonNull View rootView) {
    // id holds the last id tried. For example, if google_switch is missing, bind stops after
    // google_name and reports google_switch, without checking any later id.
    int id;
    missingId: {
      id = R.id.apple_name;
      TextView appleName = ViewBindings.findChildViewById(rootView, id);
      if (appleName == null) {
        break missingId;
      }

      id = R.id.apple_switch;
      SwitchCompat appleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appleSwitch == null) {
        break missingId;
      }

      // apple_title must be present or bind throws, and the same holds for facebook_title,
      // google_title and line_title. None of the four titles is stored in a field.
      id = R.id.apple_title;
      TextView appleTitle = ViewBindings.findChildViewById(rootView, id);
      if (appleTitle == null) {
        break missingId;
      }

      id = R.id.bind_email;
      FrameLayout bindEmail = ViewBindings.findChildViewById(rootView, id);
      if (bindEmail == null) {
        break missingId;
      }

      id = R.id.email_name;
      TextView emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.facebook_name;
      TextView facebookName = ViewBindings.findChildViewById(rootView, id);
      if (facebookName == null) {
        break missingId;
      }

      id = R.id.facebook_switch;
      SwitchCompat facebookSwitch = ViewBindings.findChildViewById(rootView, id);
      if (facebookSwitch == null) {
        break missingId;
      }

      id = R.id.facebook_title;
      TextView facebookTitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookTitle == null) {
        break missingId;
      }

      id = R.id.google_name;
      TextView googleName = ViewBindings.findChildViewById(rootView, id);
      if (googleName == null) {
        break missingId;
      }

      id = R.id.google_switch;
      SwitchCompat googleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleSwitch == null) {
        break missingId;
      }

      id = R.id.google_title;
      TextView googleTitle = ViewBindings.findChildViewById(rootView, id);
      if (googleTitle == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_switch;
      SwitchCompat lineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitch == null) {
        break missingId;
      }

      id = R.id.line_title;
      TextView lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      // The four link rows are checked only after all name, switch and title views. A layout
      // missing both a title and a link row therefore reports the title.
      id = R.id.link_to_apple;
      ConstraintLayout linkToApple = ViewBindings.findChildViewById(rootView, id);
      if (linkToApple == null) {
        break missingId;
      }

      id = R.id.link_to_facebook;
      ConstraintLayout linkToFacebook = ViewBindings.findChildViewById(rootView, id);
      if (linkToFacebook == null) {
        break missingId;
      }

      id = R.id.link_to_google;
      ConstraintLayout linkToGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linkToGoogle == null) {
        break missingId;
      }

      id = R.id.link_to_line;
      ConstraintLayout linkToLine = ViewBindings.findChildViewById(rootView, id);
      if (linkToLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is checked last and required, yet not kept; a layout lacking only topPanel still
      // fails after all sixteen other lookups.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout or the cast throws ClassCastException. The
      // arguments follow the constructor's parameter order exactly.
      return new BindAccountBinding((CoordinatorLayout) rootView, appleName, appleSwitch,
          bindEmail, emailName, facebookName, facebookSwitch, googleName, googleSwitch, lineName,
          lineSwitch, linkToApple, linkToFacebook, linkToGoogle, linkToLine, toolbar);
    }
    // Only reachable through a break, so id here is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
