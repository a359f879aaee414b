/*
 * Binds a profile-style layout (avatar, wallet, membership card and menu entries) to typed fields.
 * bind resolves forty-two child views one after another inside a labeled block and breaks out on
 * the first absent one, so the last ID tried becomes the resource name in a NullPointerException.
 * Twenty-eight of the found views, plus the CoordinatorLayout root, are handed to the constructor
 * and exposed as final fields; the other fourteen only have to exist. getRoot returns that root to
 * the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import elritix.io.component.widget.BannerView;

/**
 * Every field is final and assigned once by the constructor, so one instance always refers to the
 * views of the tree it was bound from.
 */
public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Field names do not always match IDs. accountAvatar, accountId, accountNick and
   * accountUserLevel come from account_center_header_avatar, account_center_header_id,
   * account_center_header_nick and account_center_user_level.
   */
  @NonNull
  public final CircleImageView accountAvatar;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountNick;

  @NonNull
  public final AppCompatImageView accountUserLevel;

  /**
   * Image from active_center_red_dot. earnRewardsRedDot below is the matching image from
   * earn_rewards_red_dot.
   */
  @NonNull
  public final ShapeableImageView activeCenterRedDot;

  /**
   * Container under the ID activity. Its icon, activity_icon, is required by bind but not stored.
   */
  @NonNull
  public final ConstraintLayout activity;

  @NonNull
  public final ImageView bgLoginMethod;

  @NonNull
  public final ConstraintLayout clSignIn;

  /**
   * clickRecharge and clickWallet keep their ID names unchanged; the first is a text view and the
   * second a container.
   */
  @NonNull
  public final AppCompatTextView clickRecharge;

  @NonNull
  public final ConstraintLayout clickWallet;

  @NonNull
  public final ConstraintLayout earnRewards;

  @NonNull
  public final ShapeableImageView earnRewardsRedDot;

  /**
   * Container and label from help_center and help_center_text. The help_center_icon looked up
   * between them is only checked.
   */
  @NonNull
  public final ConstraintLayout helpCenter;

  @NonNull
  public final TextView helpCenterText;

  /**
   * Image view from message, paired with its label from message_text.
   */
  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView messageText;

  /**
   * Banner widget from mine_recommend_banner. Its CardView wrapper, from
   * mine_recommend_banner_wrap, follows, and both must exist.
   */
  @NonNull
  public final BannerView mineRecommendBanner;

  @NonNull
  public final CardView mineRecommendBannerWrap;

  @NonNull
  public final RecyclerView motionMenuDown;

  @NonNull
  public final RecyclerView motionMenuUp;

  /**
   * rating, setting and share are ConstraintLayout entries. Each has an _icon child that bind
   * requires but does not keep.
   */
  @NonNull
  public final ConstraintLayout rating;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final ConstraintLayout share;

  /**
   * The membership card container pairs with the description, icon, join button and name views
   * from the vip_des_text, vip_icon, vip_join_btn and vip_name_text IDs.
   */
  @NonNull
  public final ConstraintLayout vipCardView;

  @NonNull
  public final TextView vipDesText;

  @NonNull
  public final ShapeableImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipJoinBtn;

  @NonNull
  public final TextView vipNameText;

  public MineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView accountAvatar, @NonNull TextView accountId,
      @NonNull TextView accountNick, @NonNull AppCompatImageView accountUserLevel,
      @NonNull ShapeableImageView activeCenterRedDot, @NonNull ConstraintLayout activity,
      @NonNull ImageView bgLoginMethod, @NonNull ConstraintLayout clSignIn,
      @NonNull AppCompatTextView clickRecharge, @NonNull ConstraintLayout clickWallet,
      @NonNull ConstraintLayout earnRewards, @NonNull ShapeableImageView earnRewardsRedDot,
      @NonNull ConstraintLayout helpCenter, @NonNull TextView helpCenterText,
      @NonNull ImageView message, @NonNull TextView messageText,
      @NonNull BannerView mineRecommendBanner, @NonNull CardView mineRecommendBannerWrap,
      @NonNull RecyclerView motionMenuDown, @NonNull RecyclerView motionMenuUp,
      @NonNull ConstraintLayout rating, @NonNull ConstraintLayout setting,
      @NonNull ConstraintLayout share, @NonNull ConstraintLayout vipCardView,
      @NonNull TextView vipDesText, @NonNull ShapeableImageView vipIcon,
      @NonNull AppCompatTextView vipJoinBtn, @NonNull TextView vipNameText) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.accountId = accountId;
    this.accountNick = accountNick;
    this.accountUserLevel = accountUserLevel;
    this.activeCenterRedDot = activeCenterRedDot;
    this.activity = activity;
    this.bgLoginMethod = bgLoginMethod;
    this.clSignIn = clSignIn;
    this.clickRecharge = clickRecharge;
    this.clickWallet = clickWallet;
    this.earnRewards = earnRewards;
    this.earnRewardsRedDot = earnRewardsRedDot;
    this.helpCenter = helpCenter;
    this.helpCenterText = helpCenterText;
    this.message = message;
    this.messageText = messageText;
    this.mineRecommendBanner = mineRecommendBanner;
    this.mineRecommendBannerWrap = mineRecommendBannerWrap;
    this.motionMenuDown = motionMenuDown;
    this.motionMenuUp = motionMenuUp;
    this.rating = rating;
    this.setting = setting;
    this.share = share;
    this.vipCardView = vipCardView;
    this.vipDesText = vipDesText;
    this.vipIcon = vipIcon;
    this.vipJoinBtn = vipJoinBtn;
    this.vipNameText = vipNameText;
  }

  /**
   * Returns the CoordinatorLayout the binding wraps, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the children of rootView and their
   * descendants but not rootView itself. Assigning the generic result to a typed local makes a
   * wrong view class fail with ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and never after, so it names the first missing view in
    // sequence order. If both message and vip_icon were absent, only message would be reported,
    // because its lookup comes first.
    int id;
    missingId: {
      id = R.id.account_center_header_avatar;
      CircleImageView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      // This view is checked for presence only. The same holds for account_center_out,
      // activity_icon, collapsing_toolbar_layout, earn_rewards_icon, earn_rewards_text,
      // help_center_icon, rating_icon, root, setting_icon, share_icon, toolbar, topPanel and
      // unlockedIcon. Deleting any of them from the layout makes bind throw.
      id = R.id.account_center_header_avatar_layout;
      FrameLayout accountCenterHeaderAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatarLayout == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountNick = ViewBindings.findChildViewById(rootView, id);
      if (accountNick == null) {
        break missingId;
      }

      id = R.id.account_center_out;
      ConstraintLayout accountCenterOut = ViewBindings.findChildViewById(rootView, id);
      if (accountCenterOut == null) {
        break missingId;
      }

      id = R.id.account_center_user_level;
      AppCompatImageView accountUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (accountUserLevel == null) {
        break missingId;
      }

      id = R.id.active_center_red_dot;
      ShapeableImageView activeCenterRedDot = ViewBindings.findChildViewById(rootView, id);
      if (activeCenterRedDot == null) {
        break missingId;
      }

      id = R.id.activity;
      ConstraintLayout activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.bg_login_method;
      ImageView bgLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (bgLoginMethod == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.clickRecharge;
      AppCompatTextView clickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clickRecharge == null) {
        break missingId;
      }

      id = R.id.clickWallet;
      ConstraintLayout clickWallet = ViewBindings.findChildViewById(rootView, id);
      if (clickWallet == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.earn_rewards;
      ConstraintLayout earnRewards = ViewBindings.findChildViewById(rootView, id);
      if (earnRewards == null) {
        break missingId;
      }

      id = R.id.earn_rewards_icon;
      AppCompatImageView earnRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsIcon == null) {
        break missingId;
      }

      id = R.id.earn_rewards_red_dot;
      ShapeableImageView earnRewardsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsRedDot == null) {
        break missingId;
      }

      id = R.id.earn_rewards_text;
      TextView earnRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsText == null) {
        break missingId;
      }

      id = R.id.help_center;
      ConstraintLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.help_center_icon;
      AppCompatImageView helpCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIcon == null) {
        break missingId;
      }

      id = R.id.help_center_text;
      TextView helpCenterText = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner;
      BannerView mineRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBanner == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner_wrap;
      CardView mineRecommendBannerWrap = ViewBindings.findChildViewById(rootView, id);
      if (mineRecommendBannerWrap == null) {
        break missingId;
      }

      id = R.id.motion_menu_down;
      RecyclerView motionMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (motionMenuDown == null) {
        break missingId;
      }

      id = R.id.motion_menu_up;
      RecyclerView motionMenuUp = ViewBindings.findChildViewById(rootView, id);
      if (motionMenuUp == null) {
        break missingId;
      }

      id = R.id.rating;
      ConstraintLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      // R.id.root is a LinearLayout found below rootView, not the rootView parameter itself, since
      // the search skips the view passed in.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The toolbar is required, though the binding keeps no field for it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.unlockedIcon;
      AppCompatImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockedIcon == null) {
        break missingId;
      }

      id = R.id.vip_card_view;
      ConstraintLayout vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vip_des_text;
      TextView vipDesText = ViewBindings.findChildViewById(rootView, id);
      if (vipDesText == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ShapeableImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_join_btn;
      AppCompatTextView vipJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipJoinBtn == null) {
        break missingId;
      }

      id = R.id.vip_name_text;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      // Reached only after all forty-two lookups pass. The cast fails with ClassCastException for
      // a root that is not a CoordinatorLayout. The arguments must follow the constructor order
      // exactly, because many adjacent parameters share a type (several ConstraintLayout and
      // TextView ones), so a misordered call would still compile and put views in the wrong
      // fields.
      return new MineFragmentBinding((CoordinatorLayout) rootView, accountAvatar, accountId,
          accountNick, accountUserLevel, activeCenterRedDot, activity, bgLoginMethod, clSignIn,
          clickRecharge, clickWallet, earnRewards, earnRewardsRedDot, helpCenter, helpCenterText,
          message, messageText, mineRecommendBanner, mineRecommendBannerWrap, motionMenuDown,
          motionMenuUp, rating, setting, share, vipCardView, vipDesText, vipIcon, vipJoinBtn,
          vipNameText);
    }
    // This is the shared failure path for every break. getResourceName gives the
    // package:type/entry name of the ID that failed, and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
