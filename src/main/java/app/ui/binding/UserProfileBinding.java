/*
 * Binds a user profile screen under a CoordinatorLayout, with an avatar and its edit mark, a
 * nickname editor with a clear button and container, a user id row, a reading-preference entry, a
 * logout text, a toolbar and a header. bind looks up fourteen ids in a fixed order and throws a
 * NullPointerException naming the first missing one. Three of those views (the nickname
 * description, the app bar and the nickname group) are required but not kept. The constructor
 * stores the nickname editor twice, so nickName and editText always refer to one view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout readingPreference;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatEditText nickName;
  /** The same view as nickName, under the name the Java handlers read. */
  public final AppCompatEditText editText;

  @NonNull
  public final ConstraintLayout nickNameContainer;

  @NonNull
  public final TextView profileLoginout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userIdGroup;

  /** The edit mark over the avatar: shown in view mode, hidden while the nickname is edited. */
  @NonNull
  public final AppCompatImageView userEdit;

  /**
   * Takes the root and eleven views; editText has no parameter of its own because the constructor
   * fills it from nickName.
   */
  public UserProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ConstraintLayout readingPreference, @NonNull AppCompatImageView clearText,
      @NonNull AppCompatEditText nickName, @NonNull ConstraintLayout nickNameContainer,
      @NonNull TextView profileLoginout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topHeader, @NonNull TextView userId,
      @NonNull ConstraintLayout userIdGroup, @NonNull AppCompatImageView userEdit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.readingPreference = readingPreference;
    this.clearText = clearText;
    this.nickName = nickName;
    // Filled from the nickName argument, so the alias cannot differ from nickName and is non-null
    // whenever nickName is.
    this.editText = nickName;
    this.nickNameContainer = nickNameContainer;
    this.profileLoginout = profileLoginout;
    this.toolbar = toolbar;
    this.topHeader = topHeader;
    this.userId = userId;
    this.userIdGroup = userIdGroup;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_center_header_avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The edit mark over the avatar, stored as userEdit.
      id = R.id.account_center_header_avatar_view;
      AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cl_reading_preference;
      ConstraintLayout readingPreference = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (readingPreference == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.nick_name;
      AppCompatEditText nickName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.nick_name_des;
      // The nickname description must be present for bind to succeed, but the binding keeps no
      // field for it.
      TextView nickNameDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickNameDes == null) {
        break missingId;
      }

      id = R.id.profile_loginout;
      TextView profileLoginout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLoginout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // Uses the topPanel id, and the cast needs an AppBarLayout; this view is required but not
      // stored.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // This id is written in camel case, userId, unlike the snake-case ids around it, so the
      // layout must use exactly this name.
      id = R.id.userId;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_nick_name_group;
      ConstraintLayout userNickNameGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNickNameGroup == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; nickName appears once here
      // and fills both nickName and editText.
      return new UserProfileBinding((CoordinatorLayout) rootView, avatar, readingPreference,
          clearText, nickName, nickNameContainer, profileLoginout, toolbar, topHeader, userId,
          userIdGroup, avatarView);
    }
    // A layout missing only user_nick_name_group passes the first thirteen lookups and then
    // reports that id, even though every kept view was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
