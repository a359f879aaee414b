/*
 * Binds a dialog layout with a ConstraintLayout root, a checkbox, content and title texts, and
 * left and right button texts. bind checks five ids in order and keeps the checkbox and both
 * buttons. The content and title only have to exist. The first missing id makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from notice_check, the first id bind checks.
   */
  @NonNull
  public final CheckBox noticeCheck;

  /**
   * leftButton and rightButton are filled from notice_tips_left_btn and notice_tips_right_btn, not
   * from ids named after the fields.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  public NoticeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox noticeCheck,
      @NonNull TextView leftButton, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.noticeCheck = noticeCheck;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_check;
      CheckBox noticeCheck = ViewBindings.findChildViewById(rootView, id);
      if (noticeCheck == null) {
        break missingId;
      }

      // notice_content is required but not stored. The same holds for notice_title, which is
      // checked last.
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_tips_left_btn;
      TextView noticeTipsLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsLeftBtn == null) {
        break missingId;
      }

      id = R.id.notice_tips_right_btn;
      TextView noticeTipsRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsRightBtn == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout. The arguments
      // keep the checkbox, left, right order of the constructor.
      return new NoticeDialogBinding((ConstraintLayout) rootView, noticeCheck,
          noticeTipsLeftBtn, noticeTipsRightBtn);
    }
    // id still holds the first failing lookup. For example, a missing notice_title yields its
    // entry name after the other four have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
