/*
 * Checks and exposes the views of a bulk-unlock screen. bind() looks up each required child of the
 * given root by id, in a fixed order, and stops at the first one it cannot find. When every lookup
 * succeeds, it casts the root to ConstraintLayout and hands the found views to the constructor,
 * which keeps them in public final fields for callers. Some views are checked but not kept: the
 * three guidelines, the price container and the discount divider. A missing view becomes a
 * NullPointerException that names the resource, so a layout mismatch fails at bind time rather
 * than later when a field is used.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.idealfic.app.R;

import elritix.io.component.widget.CheckableTextView;

/**
 * Each instance holds references to one inflated view tree. The fields are final, so a binding
 * never switches to another tree.
 */
public final class BulkUnlockBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bulkUnlockBalance;

  @NonNull
  public final TextView bulkUnlockBookName;

  @NonNull
  public final TextView bulkUnlockButton;

  @NonNull
  public final FrameLayout bulkUnlockLoading;
  /** The same view as bulkUnlockLoading, under the name the Java handlers read. */
  public final FrameLayout loadingIndicator;

  @NonNull
  public final CheckableTextView bulkUnlockNext10;

  @NonNull
  public final CheckableTextView bulkUnlockNext100;

  @NonNull
  public final CheckableTextView bulkUnlockNext50;

  @NonNull
  public final CheckableTextView bulkUnlockNextAll;

  @NonNull
  public final TextView bulkUnlockRealCount;

  @NonNull
  public final AppCompatTextView subscribeDedicatedAvailable;

  @NonNull
  public final LinearLayout subscribeDedicatedContainer;

  @NonNull
  public final AppCompatImageView subscribeDedicatedTips;

  @NonNull
  public final TextView subscribeDiscount;

  @NonNull
  public final Group subscribeDiscountGroup;

  @NonNull
  public final AppCompatImageView subscribeDiscountImg;

  @NonNull
  public final TextView subscribeDiscountPrice;

  @NonNull
  public final TextView subscribeNoDiscountPrice;

  @NonNull
  public final TextView subscribePrice;

  public BulkUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bulkUnlockBalance,
      @NonNull TextView bulkUnlockBookName, @NonNull TextView bulkUnlockButton,
      @NonNull FrameLayout bulkUnlockLoading, @NonNull CheckableTextView bulkUnlockNext10,
      @NonNull CheckableTextView bulkUnlockNext100, @NonNull CheckableTextView bulkUnlockNext50,
      @NonNull CheckableTextView bulkUnlockNextAll, @NonNull TextView bulkUnlockRealCount,
      @NonNull AppCompatTextView subscribeDedicatedAvailable,
      @NonNull LinearLayout subscribeDedicatedContainer,
      @NonNull AppCompatImageView subscribeDedicatedTips, @NonNull TextView subscribeDiscount,
      @NonNull Group subscribeDiscountGroup, @NonNull AppCompatImageView subscribeDiscountImg,
      @NonNull TextView subscribeDiscountPrice, @NonNull TextView subscribeNoDiscountPrice,
      @NonNull TextView subscribePrice) {
    this.rootView = rootView;
    this.bulkUnlockBalance = bulkUnlockBalance;
    this.bulkUnlockBookName = bulkUnlockBookName;
    this.bulkUnlockButton = bulkUnlockButton;
    this.bulkUnlockLoading = bulkUnlockLoading;
    // Takes the same argument as the previous line, so bulkUnlockLoading and loadingIndicator are
    // one FrameLayout; changing visibility through either field changes that single view.
    this.loadingIndicator = bulkUnlockLoading;
    this.bulkUnlockNext10 = bulkUnlockNext10;
    this.bulkUnlockNext100 = bulkUnlockNext100;
    this.bulkUnlockNext50 = bulkUnlockNext50;
    this.bulkUnlockNextAll = bulkUnlockNextAll;
    this.bulkUnlockRealCount = bulkUnlockRealCount;
    this.subscribeDedicatedAvailable = subscribeDedicatedAvailable;
    this.subscribeDedicatedContainer = subscribeDedicatedContainer;
    this.subscribeDedicatedTips = subscribeDedicatedTips;
    this.subscribeDiscount = subscribeDiscount;
    this.subscribeDiscountGroup = subscribeDiscountGroup;
    this.subscribeDiscountImg = subscribeDiscountImg;
    this.subscribeDiscountPrice = subscribeDiscountPrice;
    this.subscribeNoDiscountPrice = subscribeNoDiscountPrice;
    this.subscribePrice = subscribePrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the exact root given to bind, cast to ConstraintLayout, so callers attach or inspect
    // this object rather than a copy.
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every id below. If a child is
   * missing, the method throws a NullPointerException; if the root has the wrong type, the cast at
   * the end throws a ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  public static BulkUnlockBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.bulk_unlock_balance;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an id on the root would not count as found.
      TextView bulkUnlockBalance = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockBalance == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_book_name;
      TextView bulkUnlockBookName = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockBookName == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_button;
      TextView bulkUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockButton == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_loading;
      FrameLayout bulkUnlockLoading = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockLoading == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_10;
      CheckableTextView bulkUnlockNext10 = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext10 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_100;
      CheckableTextView bulkUnlockNext100 = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext100 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_50;
      CheckableTextView bulkUnlockNext50 = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNext50 == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_next_all;
      CheckableTextView bulkUnlockNextAll = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockNextAll == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_real_count;
      TextView bulkUnlockRealCount = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockRealCount == null) {
        break missingId;
      }

      // The three guidelines are required even though no field keeps them; a layout without them
      // fails here even if the kept views are all present.
      id = R.id.guide_line_center;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      // The price container must be present, but callers only get its children, through their own
      // fields.
      id = R.id.price;
      ConstraintLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_available;
      AppCompatTextView subscribeDedicatedAvailable = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedAvailable == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_container;
      LinearLayout subscribeDedicatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_tips;
      AppCompatImageView subscribeDedicatedTips = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDedicatedTips == null) {
        break missingId;
      }

      id = R.id.subscribe_discount;
      TextView subscribeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscount == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_divider;
      // Typed as plain View, so any widget class under this id passes the check; the other lookups
      // also require a matching type.
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_group;
      Group subscribeDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_img;
      AppCompatImageView subscribeDiscountImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountImg == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_price;
      TextView subscribeDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_no_discount_price;
      TextView subscribeNoDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNoDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      // The cast is safe only if the caller passed the root of this layout; the lookups above do
      // not check the root's type.
      return new BulkUnlockBinding((ConstraintLayout) rootView, bulkUnlockBalance, bulkUnlockBookName,
          bulkUnlockButton, bulkUnlockLoading, bulkUnlockNext10, bulkUnlockNext100, bulkUnlockNext50,
          bulkUnlockNextAll, bulkUnlockRealCount, subscribeDedicatedAvailable,
          subscribeDedicatedContainer, subscribeDedicatedTips, subscribeDiscount,
          subscribeDiscountGroup, subscribeDiscountImg, subscribeDiscountPrice,
          subscribeNoDiscountPrice, subscribePrice);
    }
    // getResourceName gives the full name, such as "<package>:id/bulk_unlock_balance", so the
    // message shows which id is missing rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; it reaches whoever called bind, usually right after inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
