/*
 * Binds a home screen whose root is a LinearLayoutCompat. bind() checks each required child by id
 * in order and breaks out with the first missing id, which then becomes a NullPointerException
 * naming that resource. Found views go to the constructor as public final fields. Two children,
 * the language code text and the sign point image, are checked but not kept. rootCompat is the
 * same object as rootView, exposed a second time under another name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View bgSearch;

  /**
   * Always the same instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat rootCompat;

  @NonNull
  public final AppCompatImageView imgMainLanguage;

  @NonNull
  public final AppCompatImageView imgMainMessage;

  @NonNull
  public final AppCompatTextView imgMainMessageRedDot;

  @NonNull
  public final AppCompatImageView imgMainSign;

  @NonNull
  public final ViewPager2 mainTypePager;

  @NonNull
  public final MagicIndicator mainTypeTab;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final AppBarLayout topPanel;

  /**
   * The constructor stores its arguments without checks; bind is the only shown path that makes
   * sure they exist.
   */
  public HomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull View bgSearch,
      @NonNull LinearLayoutCompat rootCompat, @NonNull AppCompatImageView imgMainLanguage,
      @NonNull AppCompatImageView imgMainMessage,
      @NonNull AppCompatTextView imgMainMessageRedDot, @NonNull AppCompatImageView imgMainSign,
      @NonNull ViewPager2 mainTypePager, @NonNull MagicIndicator mainTypeTab,
      @NonNull AppCompatImageView searchImage, @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.rootCompat = rootCompat;
    this.imgMainLanguage = imgMainLanguage;
    this.imgMainMessage = imgMainMessage;
    this.imgMainMessageRedDot = imgMainMessageRedDot;
    this.imgMainSign = imgMainSign;
    this.mainTypePager = mainTypePager;
    this.mainTypeTab = mainTypeTab;
    this.searchImage = searchImage;
    this.topPanel = topPanel;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.bg_search;
      View bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      // The root is cast here, after only bg_search has been checked. A root that is not a
      // LinearLayoutCompat throws a ClassCastException before the remaining ids are looked up,
      // unlike the other binders, which cast last.
      LinearLayoutCompat rootCompat = (LinearLayoutCompat) rootView;

      id = R.id.img_main_language;
      AppCompatImageView imgMainLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgMainLanguage == null) {
        break missingId;
      }

      // Required but not stored; a layout without this id fails binding.
      id = R.id.img_main_language_code;
      AppCompatTextView imgMainLanguageCode = ViewBindings.findChildViewById(rootView, id);
      if (imgMainLanguageCode == null) {
        break missingId;
      }

      id = R.id.img_main_message;
      AppCompatImageView imgMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMainMessage == null) {
        break missingId;
      }

      id = R.id.img_main_message_red_dot;
      AppCompatTextView imgMainMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgMainMessageRedDot == null) {
        break missingId;
      }

      id = R.id.img_main_sign;
      AppCompatImageView imgMainSign = ViewBindings.findChildViewById(rootView, id);
      if (imgMainSign == null) {
        break missingId;
      }

      // Also only checked. The red dot for messages is kept, but this view is not.
      id = R.id.img_main_sign_point;
      AppCompatImageView imgMainSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgMainSignPoint == null) {
        break missingId;
      }

      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = ViewBindings.findChildViewById(rootView, id);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      MagicIndicator mainTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      id = R.id.search_image;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayoutCompat) rootView, bgSearch, rootCompat, imgMainLanguage,
          imgMainMessage, imgMainMessageRedDot, imgMainSign, mainTypePager, mainTypeTab,
          searchImage, topPanel);
    }
    // id still holds the failed lookup, so the exception names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
