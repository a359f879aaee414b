/*
 * Binds a VIP join layout rooted in a ConstraintLayout. It holds description and title texts, a
 * CircleImageView, an icon image and a nested ConstraintLayout under vip_head. bind looks up the
 * five ids in order and keeps each one. The first id that is not found ends the lookups, and its
 * name becomes the message of a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VipJoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvJoinVipDesc;

  @NonNull
  public final AppCompatTextView tvJoinVipTitle;

  /**
   * CircleImageView comes from de.hdodenhof.circleimageview. A view under user_avatar of any other
   * class throws ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatImageView userVipIcon;

  /**
   * A second ConstraintLayout, separate from rootView, found by the id vip_head.
   */
  @NonNull
  public final ConstraintLayout vipHead;

  public VipJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvJoinVipDesc, @NonNull AppCompatTextView tvJoinVipTitle,
      @NonNull CircleImageView userAvatar, @NonNull AppCompatImageView userVipIcon,
      @NonNull ConstraintLayout vipHead) {
    this.rootView = rootView;
    this.tvJoinVipDesc = tvJoinVipDesc;
    this.tvJoinVipTitle = tvJoinVipTitle;
    this.userAvatar = userAvatar;
    this.userVipIcon = userVipIcon;
    this.vipHead = vipHead;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every child found here is stored. The first id for which ViewBindings.findChildViewById returns null is
   * named in a NullPointerException.
   */
  @NonNull
  public static VipJoinBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, if the two texts are found but user_avatar is not, id is R.id.user_avatar at
    // the break, and user_vip_icon and vip_head are never looked up.
    missingId: {
      id = R.id.tv_join_vip_desc;
      AppCompatTextView tvJoinVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_join_vip_title;
      AppCompatTextView tvJoinVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVipTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_vip_icon;
      AppCompatImageView userVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userVipIcon == null) {
        break missingId;
      }

      id = R.id.vip_head;
      ConstraintLayout vipHead = ViewBindings.findChildViewById(rootView, id);
      if (vipHead == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the ConstraintLayout cast of the root runs
      // last.
      return new VipJoinBinding((ConstraintLayout) rootView, tvJoinVipDesc, tvJoinVipTitle,
          userAvatar, userVipIcon, vipHead);
    }
    // The id left by the break becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
