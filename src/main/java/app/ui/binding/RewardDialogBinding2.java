/*
 * Binds a reward dialog whose ConstraintLayout root holds a close button, a ViewPager2, a send
 * gift info block and a group of three user head images in cards. bind checks thirteen child ids
 * in sequence and throws naming the first one missing. It keeps only the close button, the pager,
 * the send gift info view and the root, which is stored twice. The remaining children, such as the
 * tab text, send count and head images, must exist but cannot be reached through the binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.idealfic.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RewardDialogBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogRewardClose;

  /**
   * Not a child view: bind fills it with the root itself, so rewardContent and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rewardContent;

  @NonNull
  public final ViewPager2 mainTypePager;

  @NonNull
  public final ConstraintLayout sendGiftInfo;

  public RewardDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogRewardClose, @NonNull ConstraintLayout rewardContent,
      @NonNull ViewPager2 mainTypePager, @NonNull ConstraintLayout sendGiftInfo) {
    this.rootView = rootView;
    this.dialogRewardClose = dialogRewardClose;
    this.rewardContent = rewardContent;
    this.mainTypePager = mainTypePager;
    this.sendGiftInfo = sendGiftInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_reward_close;
      AppCompatImageView dialogRewardClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.dialog_reward_close);
      if (dialogRewardClose == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after the close button has been found;
      // a missing close button is still reported first.
      ConstraintLayout rewardContent = (ConstraintLayout) rootView;

      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.main_type_pager);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      TextView mainTypeTab = (TextView) ViewBindings.findChildViewById(rootView, R.id.main_type_tab);
      if (mainTypeTab == null) {
        break missingId;
      }

      id = R.id.reward_view;
      ConstraintLayout rewardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.reward_view);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.send_gift_info;
      ConstraintLayout sendGiftInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.send_gift_info);
      if (sendGiftInfo == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.send_num);
      if (sendNum == null) {
        break missingId;
      }

      // The three head images and then their three cards are checked as separate ids; for example,
      // if only user_head_card2 is absent, the lookups pass user_head_card1 and the message names
      // user_head_card2.
      id = R.id.user_head1;
      CircleImageView userHead1 = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.user_head1);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      CircleImageView userHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.user_head2);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      CircleImageView userHead3 = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.user_head3);
      if (userHead3 == null) {
        break missingId;
      }

      id = R.id.user_head_card1;
      CardView userHeadCard1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.user_head_card1);
      if (userHeadCard1 == null) {
        break missingId;
      }

      id = R.id.user_head_card2;
      CardView userHeadCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.user_head_card2);
      if (userHeadCard2 == null) {
        break missingId;
      }

      id = R.id.user_head_card3;
      CardView userHeadCard3 = (CardView) ViewBindings.findChildViewById(rootView, R.id.user_head_card3);
      if (userHeadCard3 == null) {
        break missingId;
      }

      // user_head_view is the last requirement; getting past it means all thirteen ids were found.
      id = R.id.user_head_view;
      ConstraintLayout userHeadView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.user_head_view);
      if (userHeadView == null) {
        break missingId;
      }

      // rootView and rewardContent receive the same object, one through the cast on this line and
      // one through the earlier cast.
      return new RewardDialogBinding2((ConstraintLayout) rootView, dialogRewardClose, rewardContent,
          mainTypePager, sendGiftInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
