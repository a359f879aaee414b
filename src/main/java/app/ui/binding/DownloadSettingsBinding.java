/*
 * Maps a download-settings layout to typed view fields. bind walks nineteen child lookups in a
 * fixed nested order, and each step runs only if the previous view was found. When all are present
 * it builds the binding around the CoordinatorLayout root; otherwise it converts the last
 * attempted ID to its resource name and throws. The constructor only stores what bind passes in,
 * and getRoot returns that root to the caller. Several looked-up views, such as the app bar and
 * the balance container, are checked for presence but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * All references are public final fields set once in the constructor, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class DownloadSettingsBinding implements ViewBinding {
   /**
    * This is the same object that was passed to bind, cast to CoordinatorLayout.
    */
   public final CoordinatorLayout rootView;
   /**
    * The checkbox and its description text come from the auto_load_switch and
    * auto_load_switch_desc IDs.
    */
   public final AppCompatCheckBox autoLoadSwitch;
   public final AppCompatTextView autoLoadSwitchDesc;
   /**
    * The button comes from chapter_download_unlock. downloadUnlockCoin, downloadUnlockCoinImg and
    * downloadUnlockNum come from download_unlock_coin, download_unlock_coin_img and
    * download_unlock_num.
    */
   public final MaterialButton chapterDownloadUnlock;
   public final RecyclerView downloadListView;
   public final AppCompatTextView downloadUnlockCoin;
   public final AppCompatImageView downloadUnlockCoinImg;
   public final AppCompatTextView downloadUnlockNum;
   public final StatusLayout subPageState;
   public final Toolbar toolbar;
   /**
    * The balance text views come from tv_coin_value, tv_gems_value and tv_voucher_value. The
    * images beside them are required by bind but have no fields here.
    */
   public final AppCompatTextView coinValue;
   public final AppCompatTextView gemsValue;
   public final AppCompatTextView voucherValue;

   /**
    * Stores each argument as given, with no null checks of its own. bind is the path that
    * guarantees every argument was found, so calling this constructor directly moves that duty to
    * the caller.
    */
   public DownloadSettingsBinding(
      CoordinatorLayout rootView,
      AppCompatCheckBox autoLoadSwitch,
      AppCompatTextView autoLoadSwitchDesc,
      MaterialButton chapterDownloadUnlock,
      RecyclerView downloadListView,
      AppCompatTextView downloadUnlockCoin,
      AppCompatImageView downloadUnlockCoinImg,
      AppCompatTextView downloadUnlockNum,
      StatusLayout subPageState,
      Toolbar toolbar,
      AppCompatTextView coinValue,
      AppCompatTextView gemsValue,
      AppCompatTextView voucherValue
   ) {
      this.rootView = rootView;
      this.autoLoadSwitch = autoLoadSwitch;
      this.autoLoadSwitchDesc = autoLoadSwitchDesc;
      this.chapterDownloadUnlock = chapterDownloadUnlock;
      this.downloadListView = downloadListView;
      this.downloadUnlockCoin = downloadUnlockCoin;
      this.downloadUnlockCoinImg = downloadUnlockCoinImg;
      this.downloadUnlockNum = downloadUnlockNum;
      this.subPageState = subPageState;
      this.toolbar = toolbar;
      this.coinValue = coinValue;
      this.gemsValue = gemsValue;
      this.voucherValue = voucherValue;
   }

   /**
    * Satisfies ViewBinding by returning the wrapped CoordinatorLayout, widened to View.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * Resolves every required child with ViewBindings.findChildViewById, which searches the
    * children of view (not view itself) and returns null for an absent ID. Results go into typed
    * locals, so a view of a different class under one of these IDs raises ClassCastException
    * instead of reaching the null branch.
    */
   public static DownloadSettingsBinding bind(View view) {
      // id is rewritten just before each lookup, so on any miss it equals the ID that failed. For
      // example, if appbar and auto_load_switch resolve but auto_load_switch_desc does not, the
      // exception reports auto_load_switch_desc.
      int id = R.id.appbar;
      // The app bar must exist for bind to succeed, but only its presence is checked.
      AppBarLayout appbar = ViewBindings.findChildViewById(view, R.id.appbar);
      if (appbar != null) {
         id = R.id.auto_load_switch;
         AppCompatCheckBox autoLoadSwitch = ViewBindings.findChildViewById(view, R.id.auto_load_switch);
         if (autoLoadSwitch != null) {
            id = R.id.auto_load_switch_desc;
            AppCompatTextView autoLoadSwitchDesc = ViewBindings.findChildViewById(view, R.id.auto_load_switch_desc);
            if (autoLoadSwitchDesc != null) {
               id = R.id.chapter_download_unlock;
               MaterialButton chapterDownloadUnlock = ViewBindings.findChildViewById(view, R.id.chapter_download_unlock);
               if (chapterDownloadUnlock != null) {
                  // The balance container is likewise checked for presence only, and its reference
                  // is dropped.
                  id = R.id.cl_balance;
                  ConstraintLayout clBalance = ViewBindings.findChildViewById(view, R.id.cl_balance);
                  if (clBalance != null) {
                     id = R.id.download_list_view;
                     RecyclerView downloadListView = ViewBindings.findChildViewById(view, R.id.download_list_view);
                     if (downloadListView != null) {
                        id = R.id.download_unlock_coin;
                        AppCompatTextView downloadUnlockCoin = ViewBindings.findChildViewById(view, R.id.download_unlock_coin);
                        if (downloadUnlockCoin != null) {
                           id = R.id.download_unlock_coin_img;
                           AppCompatImageView downloadUnlockCoinImg = ViewBindings.findChildViewById(view, R.id.download_unlock_coin_img);
                           if (downloadUnlockCoinImg != null) {
                              id = R.id.download_unlock_num;
                              AppCompatTextView downloadUnlockNum = ViewBindings.findChildViewById(view, R.id.download_unlock_num);
                              if (downloadUnlockNum != null) {
                                 // The same pattern applies to wallet help, the select title and,
                                 // further down, the coin, gem and voucher images. Missing any one
                                 // of them fails bind, yet none is passed to the constructor.
                                 id = R.id.iv_wallet_help;
                                 AppCompatTextView walletHelp = ViewBindings.findChildViewById(view, R.id.iv_wallet_help);
                                 if (walletHelp != null) {
                                    id = R.id.select_title;
                                    AppCompatTextView selectTitle = ViewBindings.findChildViewById(view, R.id.select_title);
                                    if (selectTitle != null) {
                                       id = R.id.sub_page_state;
                                       StatusLayout subPageState = ViewBindings.findChildViewById(view, R.id.sub_page_state);
                                       if (subPageState != null) {
                                          id = R.id.toolbar;
                                          Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                          if (toolbar != null) {
                                             id = R.id.tv_coin_value;
                                             AppCompatTextView coinValue = ViewBindings.findChildViewById(view, R.id.tv_coin_value);
                                             if (coinValue != null) {
                                                id = R.id.tv_coin_value_img;
                                                AppCompatImageView coinValueImg = ViewBindings.findChildViewById(view, R.id.tv_coin_value_img);
                                                if (coinValueImg != null) {
                                                   id = R.id.tv_gem_value_img;
                                                   AppCompatImageView gemValueImg = ViewBindings.findChildViewById(view, R.id.tv_gem_value_img);
                                                   if (gemValueImg != null) {
                                                      id = R.id.tv_gems_value;
                                                      AppCompatTextView gemsValue = ViewBindings.findChildViewById(view, R.id.tv_gems_value);
                                                      if (gemsValue != null) {
                                                         id = R.id.tv_voucher_value;
                                                         AppCompatTextView voucherValue = ViewBindings.findChildViewById(view, R.id.tv_voucher_value);
                                                         if (voucherValue != null) {
                                                            id = R.id.tv_voucher_value_img;
                                                            AppCompatImageView voucherValueImg = ViewBindings.findChildViewById(view, R.id.tv_voucher_value_img);
                                                            if (voucherValueImg != null) {
                                                               // Reached only when all nineteen lookups succeeded.
                                                               // The cast throws ClassCastException if view is not
                                                               // a CoordinatorLayout. The argument order must match
                                                               // the constructor exactly, because several
                                                               // neighbouring parameters share the
                                                               // AppCompatTextView type and would be swapped
                                                               // without a compile error.
                                                               return new DownloadSettingsBinding(
                                                                  (CoordinatorLayout)view,
                                                                  autoLoadSwitch,
                                                                  autoLoadSwitchDesc,
                                                                  chapterDownloadUnlock,
                                                                  downloadListView,
                                                                  downloadUnlockCoin,
                                                                  downloadUnlockCoinImg,
                                                                  downloadUnlockNum,
                                                                  subPageState,
                                                                  toolbar,
                                                                  coinValue,
                                                                  gemsValue,
                                                                  voucherValue
                                                               );
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reachable only after a null result, since every success path returns earlier; id then
      // names the first missing view in sequence order.
      String resourceName = view.getResources().getResourceName(id);
      // bind throws instead of returning null, so callers never receive a partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
