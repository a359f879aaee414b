package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.prediction.ViewFinder;

import c1.a_2;

import com.idealfic.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View holder for the VIP join header. It has five child fields and the root, all final.
 */
public final class VipJoinBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvJoinVipDesc;

  @NonNull
  public final AppCompatTextView tvJoinVipTitle;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final AppCompatImageView userVipIcon;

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

  /**
   * Returns the root view, the same object as rootView.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  /**
   * Every child found here is stored. The first id for which ViewFinder.findView returns null is
   * named in a NullPointerException.
   */
  @NonNull
  public static VipJoinBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_join_vip_desc;
      AppCompatTextView tvJoinVipDesc = ViewFinder.findView(rootView, id);
      if (tvJoinVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_join_vip_title;
      AppCompatTextView tvJoinVipTitle = ViewFinder.findView(rootView, id);
      if (tvJoinVipTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewFinder.findView(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_vip_icon;
      AppCompatImageView userVipIcon = ViewFinder.findView(rootView, id);
      if (userVipIcon == null) {
        break missingId;
      }

      id = R.id.vip_head;
      ConstraintLayout vipHead = ViewFinder.findView(rootView, id);
      if (vipHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
      // another type throws ClassCastException.
      return new VipJoinBinding((ConstraintLayout) rootView, tvJoinVipDesc, tvJoinVipTitle,
          userAvatar, userVipIcon, vipHead);
    }
    // Resource name of the first missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
