/*
 * Maps the settings screen's view tree to typed fields: bind looks up eighteen child views by id
 * under the CoordinatorLayout root, and the private constructor stores them together with the
 * root. The lookups run one after another inside a labeled block. The first lookup that returns
 * null leaves the block, and bind then throws with that view's id, so a binding is only ever built
 * with every field set. Callers reach each view through its field and the screen's root through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

/**
 * Binding for the settings screen (settings_frag).
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat aboutEnvironment;

  @NonNull
  public final TextView adIdText;

  @NonNull
  public final TextView accountItem;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final SwitchCompat autoLoadSwitch;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView logoutButton;

  /**
   * Typed as a plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View notificationDivider;

  @NonNull
  public final TextView privacyItem;

  @NonNull
  public final TextView rateItem;

  @NonNull
  public final TextView settingNotifyView;

  @NonNull
  public final LinearLayout settingsCheckUpdate;

  @NonNull
  public final ProgressBar settingsCheckUpdateProgress;

  @NonNull
  public final TextView settingsClearCache;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every view passed in has already been
   * found.
   */
  private SettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat aboutEnvironment,
      @NonNull TextView adIdText,
      @NonNull TextView accountItem,
      @NonNull LinearLayout accountSection,
      @NonNull SwitchCompat autoLoadSwitch,
      @NonNull TextView cacheSize,
      @NonNull TextView checkUpdate,
      @NonNull TextView copyrightText,
      @NonNull TextView logoutButton,
      @NonNull View notificationDivider,
      @NonNull TextView privacyItem,
      @NonNull TextView rateItem,
      @NonNull TextView settingNotifyView,
      @NonNull LinearLayout settingsCheckUpdate,
      @NonNull ProgressBar settingsCheckUpdateProgress,
      @NonNull TextView settingsClearCache,
      @NonNull View snackbarAnchor,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutEnvironment = aboutEnvironment;
    this.adIdText = adIdText;
    this.accountItem = accountItem;
    this.accountSection = accountSection;
    this.autoLoadSwitch = autoLoadSwitch;
    this.cacheSize = cacheSize;
    this.checkUpdate = checkUpdate;
    this.copyrightText = copyrightText;
    this.logoutButton = logoutButton;
    this.notificationDivider = notificationDivider;
    this.privacyItem = privacyItem;
    this.rateItem = rateItem;
    this.settingNotifyView = settingNotifyView;
    this.settingsCheckUpdate = settingsCheckUpdate;
    this.settingsCheckUpdateProgress = settingsCheckUpdateProgress;
    this.settingsClearCache = settingsClearCache;
    this.snackbarAnchor = snackbarAnchor;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind was given.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // break missingId jumps past the return to the throw below; the block never ends normally,
    // because its last statement is a return.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the rest: if both
      // about_environment and toolbar are missing, only about_environment is reported.
      id = R.id.about_environment;
      SwitchCompat aboutEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (aboutEnvironment == null) {
        break missingId;
      }

      id = R.id.ad_id_text;
      TextView adIdText = ViewBindings.findChildViewById(rootView, id);
      if (adIdText == null) {
        break missingId;
      }

      id = R.id.account_item;
      TextView accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.account_section;
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.auto_load_switch;
      SwitchCompat autoLoadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLoadSwitch == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.check_update;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.copyright_text;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = R.id.privacy_item;
      TextView privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.rate_item;
      TextView rateItem = ViewBindings.findChildViewById(rootView, id);
      if (rateItem == null) {
        break missingId;
      }

      id = R.id.setting_notify_view;
      TextView settingNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyView == null) {
        break missingId;
      }

      // This id is a LinearLayout, separate from the check_update TextView looked up earlier; bind
      // requires both.
      id = R.id.settings_check_update;
      LinearLayout settingsCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.settings_check_update_progress;
      ProgressBar settingsCheckUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckUpdateProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      TextView settingsClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCache == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only after toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind must get the screen's root view, not a
      // child; any other type throws ClassCastException.
      return new SettingsBinding((CoordinatorLayout) rootView, aboutEnvironment, adIdText, accountItem, accountSection, autoLoadSwitch, cacheSize, checkUpdate, copyrightText, logoutButton, notificationDivider, privacyItem, rateItem, settingNotifyView, settingsCheckUpdate, settingsCheckUpdateProgress, settingsClearCache, snackbarAnchor, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // missing from the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
