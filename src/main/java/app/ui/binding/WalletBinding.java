/*
 * Binds a wallet screen under a CoordinatorLayout root. It holds a toolbar, a top-up
 * MaterialButton, a help icon, value and description text for coins, gems and vouchers, and three
 * LinearLayout entries for unlocks, top-up history and voucher history. bind looks up nineteen
 * child ids in a fixed order, and all must be present or it throws a NullPointerException naming
 * the first missing id. Seven of those views are required but stored in no field: the three click
 * rows, the three icons and the app bar.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.idealfic.app.R;

public final class WalletBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This field is found under btn_top_up; the field name does not follow the id.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Coins, gems and vouchers each have a description field and a value field, filled from tv_*_des
   * and tv_*_value respectively. For example, coinDescription comes from tv_coin_des and coinValue
   * from tv_coin_value.
   */
  @NonNull
  public final TextView coinDescription;

  @NonNull
  public final TextView coinValue;

  @NonNull
  public final TextView gemsDescription;

  @NonNull
  public final TextView gemsValue;

  @NonNull
  public final AppCompatImageView walletHelpIcon;

  @NonNull
  public final LinearLayout myUnlockLayout;

  @NonNull
  public final LinearLayout topupHistoryLayout;

  @NonNull
  public final LinearLayout vouchersHistoryLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voucherDescription;

  @NonNull
  public final TextView voucherValue;

  /**
   * Parameter order differs from field declaration order: walletHelpIcon, the three layouts and
   * the toolbar come before all the text views. Code calling this constructor directly must keep
   * this order, since six parameters share the TextView type and a mix-up would still compile.
   */
  public WalletBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView walletHelpIcon, @NonNull LinearLayout myUnlockLayout,
      @NonNull LinearLayout topupHistoryLayout, @NonNull LinearLayout vouchersHistoryLayout,
      @NonNull Toolbar toolbar, @NonNull TextView coinDescription, @NonNull TextView coinValue,
      @NonNull TextView gemsDescription, @NonNull TextView gemsValue,
      @NonNull TextView voucherDescription, @NonNull TextView voucherValue) {
    this.rootView = rootView;
    this.button = button;
    this.walletHelpIcon = walletHelpIcon;
    this.myUnlockLayout = myUnlockLayout;
    this.topupHistoryLayout = topupHistoryLayout;
    this.vouchersHistoryLayout = vouchersHistoryLayout;
    this.toolbar = toolbar;
    this.coinDescription = coinDescription;
    this.coinValue = coinValue;
    this.gemsDescription = gemsDescription;
    this.gemsValue = gemsValue;
    this.voucherDescription = voucherDescription;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to search, so after a break id names the view that
    // failed. With nineteen steps, a missing tv_voucher_value is reported only if all eighteen
    // earlier ids resolved.
    missingId: {
      id = R.id.btn_top_up;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The three click rows, their icons and topPanel below are checked for presence only.
      // Leaving any of them out of the layout makes bind throw.
      id = R.id.clickCoin;
      RelativeLayout rlCoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      RelativeLayout rlGems = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      RelativeLayout rlVoucher = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVoucher == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView vCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView vGems = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView vVoucher = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vVoucher == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatImageView ivWalletHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_unlock;
      LinearLayout llMyUnlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyUnlock == null) {
        break missingId;
      }

      id = R.id.ll_topup_history;
      LinearLayout llTopupHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopupHistory == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_history;
      LinearLayout llVouchersHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVouchersHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_des;
      TextView tvCoinDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDescription == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_gems_des;
      TextView tvGemsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemsDescription == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      TextView tvGemsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_des;
      TextView tvVoucherDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView tvVoucherValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order. The root is cast only here,
      // so a non-CoordinatorLayout root throws ClassCastException after every child has been
      // found.
      return new WalletBinding((CoordinatorLayout) rootView, button, ivWalletHelp, llMyUnlock,
          llTopupHistory, llVouchersHistory, toolbar, tvCoinDescription, tvCoinValue,
          tvGemsDescription, tvGemsValue, tvVoucherDescription, tvVoucherValue);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, for example
    // one ending in id/clickGems, so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
