/*
 * Binds a message row whose root is a SwipeMenuLayout. The row holds a delete button, a content
 * area, a shadow mask, title, description, hint and timestamp texts, and a checkbox. bind checks
 * eight ids in order and throws a NullPointerException naming the first one missing. It keeps
 * seven of them; the content area only has to exist. The root is stored twice, as rootView and as
 * swipeMenu.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  /**
   * Filled from btn_delete; shadowMask is filled from fl_shadow_mask.
   */
  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FrameLayout shadowMask;

  /**
   * desc, hint, timeStamp and title come from item_message_desc, item_message_hint,
   * item_message_time_stamp and item_message_title. hint alone is an AppCompatTextView.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView title;

  /**
   * Filled from item_notification_checkbox, whose id name differs from the message ids.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * The same object as rootView, because bind passes the one root, cast twice, for both
   * parameters.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  public MessageItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout btnDelete,
      @NonNull FrameLayout shadowMask, @NonNull TextView desc, @NonNull AppCompatTextView hint,
      @NonNull TextView timeStamp, @NonNull TextView title, @NonNull AppCompatCheckBox checkbox,
      @NonNull SwipeMenuLayout swipeMenu) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.shadowMask = shadowMask;
    this.desc = desc;
    this.hint = hint;
    this.timeStamp = timeStamp;
    this.title = title;
    this.checkbox = checkbox;
    this.swipeMenu = swipeMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the lookup in progress. For example, a missing item_message_hint stops
      // bind before the timestamp, title and checkbox are searched for.
      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // cl_content must be present or bind throws, but it is not kept in any field.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_shadow_mask;
      FrameLayout flShadowMask = ViewBindings.findChildViewById(rootView, id);
      if (flShadowMask == null) {
        break missingId;
      }

      id = R.id.item_message_desc;
      TextView itemMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDesc == null) {
        break missingId;
      }

      id = R.id.item_message_hint;
      AppCompatTextView itemMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageHint == null) {
        break missingId;
      }

      id = R.id.item_message_time_stamp;
      TextView itemMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.item_notification_checkbox;
      AppCompatCheckBox itemNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationCheckbox == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a wrong root
      // type. A root that is not a SwipeMenuLayout throws ClassCastException here.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      // rootView and swipeMenuLayout are the same reference. Reassigning one field in a copy would
      // not be possible anyway, since both are final.
      return new MessageItemBinding((SwipeMenuLayout) rootView, btnDelete, flShadowMask,
          itemMessageDesc, itemMessageHint, itemMessageTimeStamp, itemMessageTitle,
          itemNotificationCheckbox, swipeMenuLayout);
    }
    // Reached only through a break, so the message names the first of the eight ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
