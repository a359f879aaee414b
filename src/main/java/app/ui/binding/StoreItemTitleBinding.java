/*
 * Binds a ConstraintLayout-rooted layout holding a discount LimitChronometer, a hint TextView, a
 * more label inside a LinearLayoutCompat, and a name TextView. bind resolves six ids in order,
 * including a second LimitChronometer under store_item_title_chronometer. It builds the binding
 * from five of them plus the root only when all six exist. The first id not found is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LimitChronometer;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class StoreItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LimitChronometer storeItemTitleDiscountChronometer;

  @NonNull
  public final TextView storeItemTitleHint;

  @NonNull
  public final AppCompatTextView storeItemTitleMore;

  @NonNull
  public final LinearLayoutCompat storeItemTitleMoreView;

  @NonNull
  public final TextView storeItemTitleName;

  public StoreItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitChronometer storeItemTitleDiscountChronometer,
      @NonNull TextView storeItemTitleHint, @NonNull AppCompatTextView storeItemTitleMore,
      @NonNull LinearLayoutCompat storeItemTitleMoreView, @NonNull TextView storeItemTitleName) {
    this.rootView = rootView;
    this.storeItemTitleDiscountChronometer = storeItemTitleDiscountChronometer;
    this.storeItemTitleHint = storeItemTitleHint;
    this.storeItemTitleMore = storeItemTitleMore;
    this.storeItemTitleMoreView = storeItemTitleMoreView;
    this.storeItemTitleName = storeItemTitleName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This chronometer must be present for bind to succeed. Because it is checked first, its
      // absence is reported before any other missing view.
      id = R.id.store_item_title_chronometer;
      LimitChronometer storeItemTitleChronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_discount_chronometer;
      // Both chronometer lookups cast to LimitChronometer, so either id on a view of another class
      // throws ClassCastException rather than the missing-view error.
      LimitChronometer storeItemTitleDiscountChronometer = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleDiscountChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_hint;
      TextView storeItemTitleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleHint == null) {
        break missingId;
      }

      id = R.id.store_item_title_more;
      AppCompatTextView storeItemTitleMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleMore == null) {
        break missingId;
      }

      id = R.id.store_item_title_more_view;
      LinearLayoutCompat storeItemTitleMoreView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleMoreView == null) {
        break missingId;
      }

      id = R.id.store_item_title_name;
      TextView storeItemTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: discount chronometer, hint, more text, more
      // container, name. The hint and name are both TextViews, so swapping them would compile
      // unnoticed.
      return new StoreItemTitleBinding((ConstraintLayout) rootView,
          storeItemTitleDiscountChronometer, storeItemTitleHint, storeItemTitleMore,
          storeItemTitleMoreView, storeItemTitleName);
    }
    // For example, for a layout with both chronometers and the hint but no store_item_title_more,
    // id is R.id.store_item_title_more here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
