/*
 * Binds the book-unlock dialog: bind finds twenty-one child views by id in a fixed order and stops
 * at the first one absent with a NullPointerException naming it. Otherwise it builds a binding
 * over the root ConstraintLayout with fourteen fields. These cover the balance texts, the unlock
 * coin texts, the cover, discount, recharge tips, title, the unlock and close controls, and two
 * loading views. One child is an included layout, wrapped in its own VipCardBinding. The balance
 * container, the wallet help text, four icon images and the coin row are required but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LoadingView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class UnlockBookDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * loadingView comes from reader_loading_indicator, while loadingLayout comes from
   * unlock_loading_view; they have different ids and are therefore two separate views, a
   * LoadingView and a FrameLayout.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * coinValue, gemsValue and voucherValue come from tv_coin_value, tv_gems_value and
   * tv_voucher_value. The image views with the matching _img ids are only checked for presence.
   */
  @NonNull
  public final AppCompatTextView coinValue;

  @NonNull
  public final AppCompatTextView gemsValue;

  @NonNull
  public final AppCompatTextView voucherValue;

  @NonNull
  public final MaterialButton unlockButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * unlockCoin and originalCoin are the text views from unlock_book_coin and
   * unlock_book_original_coin; the binding writes no text into them.
   */
  @NonNull
  public final AppCompatTextView unlockCoin;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView discount;

  @NonNull
  public final AppCompatTextView originalCoin;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView title;

  /**
   * vipEntry holds the VipCardBinding built from the included unlock_book_to_vip view, not the
   * view itself.
   */
  @NonNull
  public final VipCardBinding vipEntry;

  @NonNull
  public final FrameLayout loadingLayout;

  public UnlockBookDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView coinValue,
      @NonNull AppCompatTextView gemsValue, @NonNull AppCompatTextView voucherValue,
      @NonNull MaterialButton unlockButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView unlockCoin, @NonNull ShapeableImageView cover,
      @NonNull TextView discount, @NonNull AppCompatTextView originalCoin,
      @NonNull TextView rechargeTips, @NonNull TextView title, @NonNull VipCardBinding vipEntry,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.coinValue = coinValue;
    this.gemsValue = gemsValue;
    this.voucherValue = voucherValue;
    this.unlockButton = unlockButton;
    this.closeButton = closeButton;
    this.unlockCoin = unlockCoin;
    this.cover = cover;
    this.discount = discount;
    this.originalCoin = originalCoin;
    this.rechargeTips = rechargeTips;
    this.title = title;
    this.vipEntry = vipEntry;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the listed order and each assigns id first, so when several views are
   * absent only the earliest is reported. For example, a layout missing both cl_balance and
   * unlock_loading_view fails naming cl_balance without checking the rest.
   */
  @NonNull
  public static UnlockBookDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_balance;
      ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.reader_loading_indicator;
      LoadingView loadingIndicator = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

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

      id = R.id.unlock_book_button;
      MaterialButton unlockBookButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookButton == null) {
        break missingId;
      }

      id = R.id.unlock_book_close;
      AppCompatImageView unlockBookClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookClose == null) {
        break missingId;
      }

      id = R.id.unlock_book_coin;
      AppCompatTextView unlockBookCoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookCoin == null) {
        break missingId;
      }

      id = R.id.unlock_book_coin_img;
      AppCompatImageView unlockBookCoinImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookCoinImg == null) {
        break missingId;
      }

      id = R.id.unlock_book_coin_view;
      LinearLayoutCompat unlockBookCoinView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookCoinView == null) {
        break missingId;
      }

      id = R.id.unlock_book_cover;
      ShapeableImageView unlockBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookCover == null) {
        break missingId;
      }

      id = R.id.unlock_book_discount;
      TextView unlockBookDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookDiscount == null) {
        break missingId;
      }

      id = R.id.unlock_book_original_coin;
      AppCompatTextView unlockBookOriginalCoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookOriginalCoin == null) {
        break missingId;
      }

      id = R.id.unlock_book_recharge_tips;
      TextView unlockBookRechargeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookRechargeTips == null) {
        break missingId;
      }

      id = R.id.unlock_book_title;
      TextView unlockBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBookTitle == null) {
        break missingId;
      }

      id = R.id.unlock_book_to_vip;
      // The included layout is found as a plain View with no cast, because the binding keeps only
      // what VipCardBinding.bind returns for it.
      View unlockBookToVip = ViewBindings.findChildViewById(rootView, id);
      if (unlockBookToVip == null) {
        break missingId;
      }
      // VipCardBinding.bind runs before unlock_loading_view is checked, so any exception it raises
      // surfaces first, and the missing-view message below is not reached in that case.
      VipCardBinding binding_unlockBookToVip = VipCardBinding.bind(unlockBookToVip);

      id = R.id.unlock_loading_view;
      FrameLayout unlockLoadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockLoadingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-one lookups, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new UnlockBookDialogBinding((ConstraintLayout) rootView, loadingIndicator,
          tvCoinValue, tvGemsValue, tvVoucherValue, unlockBookButton, unlockBookClose,
          unlockBookCoin, unlockBookCover, unlockBookDiscount, unlockBookOriginalCoin,
          unlockBookRechargeTips, unlockBookTitle, binding_unlockBookToVip, unlockLoadingView);
    }
    // getResourceName turns the stored id into its resource name, so the message names, for
    // example, unlock_book_cover when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
