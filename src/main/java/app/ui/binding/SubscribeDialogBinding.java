/*
 * Holds the views of a subscribe dialog whose root is a LinearLayout: an auto-unlock checkbox,
 * single and bulk unlock buttons, a tips image, a recharge button and a recharge-more text. bind
 * checks twenty-two ids in a fixed order and throws at the first one with no matching child,
 * naming it. When every lookup succeeds it casts the root and passes eighteen of the found views
 * to the constructor. The constructor keeps six of those as fields. A layout must therefore
 * contain all twenty-two views, even though most of them cannot be reached through this holder.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

/**
 * Six view fields plus the root; all are final and set once in the constructor.
 */
public final class SubscribeDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox subscribeAutoUnlock;

  @NonNull
  public final TextView subscribeButtonUnlock;

  @NonNull
  public final TextView subscribeButtonUnlockBulk;

  @NonNull
  public final AppCompatImageView subscribeDedicatedTips;

  @NonNull
  public final ConstraintLayout subscribeRechargeButton;

  @NonNull
  public final TextView subscribeRechargeMore;

  // Takes every bound view, but only keeps the ones used later as fields.
  public SubscribeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subscribeActionGroup,
      @NonNull AppCompatCheckBox subscribeAutoUnlock, @NonNull TextView subscribeButtonUnlock,
      @NonNull TextView subscribeButtonUnlockBulk, @NonNull TextView subscribeChapterDesc,
      @NonNull TextView subscribeChapterTitle,
      @NonNull AppCompatTextView subscribeDedicatedAvailable,
      @NonNull LinearLayout subscribeDedicatedContainer,
      @NonNull AppCompatImageView subscribeDedicatedTips, @NonNull TextView subscribeDiscountPrice,
      @NonNull ConstraintLayout subscribeRechargeButton,
      @NonNull TextView subscribeRechargeCoin, @NonNull LinearLayout subscribeRechargeGroup,
      @NonNull TextView subscribeRechargeMore, @NonNull TextView subscribeRechargePrice,
      @NonNull AppCompatTextView tvCoinValue, @NonNull AppCompatTextView tvGemsValue,
      @NonNull AppCompatTextView tvVoucherValue) {
    // Only the root and six of the eighteen view parameters are assigned; the remaining parameters
    // are read nowhere in the constructor.
    this.rootView = rootView;
    this.subscribeAutoUnlock = subscribeAutoUnlock;
    this.subscribeButtonUnlock = subscribeButtonUnlock;
    this.subscribeButtonUnlockBulk = subscribeButtonUnlockBulk;
    this.subscribeDedicatedTips = subscribeDedicatedTips;
    this.subscribeRechargeButton = subscribeRechargeButton;
    this.subscribeRechargeMore = subscribeRechargeMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeDialogBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing id is reported.
    int id;
    // Each lookup that finds nothing breaks out of this block to the throw at its end, with id
    // naming that lookup.
    missingId: {
      // The balance layout and the wallet help view are required to exist, but neither is passed
      // to the constructor.
      id = R.id.cl_balance;
      ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      // Despite the id's prefix, this view is cast to AppCompatTextView, so a layout that declares
      // it as another type fails here with ClassCastException.
      AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      // From here on, the found views are passed to the constructor in the order they are looked
      // up, except for the three image views further down.
      id = R.id.subscribe_action_group;
      LinearLayout subscribeActionGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscribeActionGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_auto_unlock;
      // The cast throws ClassCastException if the view with this id exists but is not an
      // AppCompatCheckBox.
      AppCompatCheckBox subscribeAutoUnlock = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (subscribeAutoUnlock == null) {
        break missingId;
      }

      id = R.id.subscribe_button_unlock;
      TextView subscribeButtonUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonUnlock == null) {
        break missingId;
      }

      id = R.id.subscribe_button_unlock_bulk;
      TextView subscribeButtonUnlockBulk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonUnlockBulk == null) {
        break missingId;
      }

      id = R.id.subscribe_chapter_desc;
      TextView subscribeChapterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeChapterDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_chapter_title;
      TextView subscribeChapterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeChapterTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_available;
      AppCompatTextView subscribeDedicatedAvailable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedAvailable == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_container;
      LinearLayout subscribeDedicatedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_tips;
      AppCompatImageView subscribeDedicatedTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedTips == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_price;
      TextView subscribeDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_button;
      ConstraintLayout subscribeRechargeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscribeRechargeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_coin;
      TextView subscribeRechargeCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeRechargeCoin == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_group;
      LinearLayout subscribeRechargeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscribeRechargeGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_more;
      TextView subscribeRechargeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeRechargeMore == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_price;
      TextView subscribeRechargePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // This coin image, the gem image and the voucher image below must each exist, but none of
      // the three is passed to the constructor.
      id = R.id.tv_coin_value_img;
      AppCompatImageView tvCoinValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValueImg == null) {
        break missingId;
      }

      id = R.id.tv_gem_value_img;
      AppCompatImageView tvGemValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemValueImg == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      AppCompatTextView tvGemsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      AppCompatTextView tvVoucherValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value_img;
      AppCompatImageView tvVoucherValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValueImg == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast throws ClassCastException
      // if bind was given a root that is not a LinearLayout.
      return new SubscribeDialogBinding((LinearLayout) rootView,
          subscribeActionGroup, subscribeAutoUnlock, subscribeButtonUnlock,
          subscribeButtonUnlockBulk, subscribeChapterDesc, subscribeChapterTitle,
          subscribeDedicatedAvailable, subscribeDedicatedContainer, subscribeDedicatedTips,
          subscribeDiscountPrice, subscribeRechargeButton, subscribeRechargeCoin,
          subscribeRechargeGroup, subscribeRechargeMore, subscribeRechargePrice, tvCoinValue,
          tvGemsValue, tvVoucherValue);
    }
    // For example, if the checkbox were absent, the earlier lookups would pass, id would hold
    // subscribe_auto_unlock, and the message would carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
