/*
 * Gives typed access to six views of a fan user row under a ConstraintLayout root: avatar, head
 * image, level, name, rank icon and rank number. bind finds each child by id in the order the
 * fields are declared. It either returns a binding holding all six or throws, naming the first one
 * missing. The constructor does no checking, so code that builds the binding directly must pass
 * non-null views itself.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class FanUserItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fanUserAvatar;

  @NonNull
  public final ShapeableImageView fanUserHead;

  @NonNull
  public final AppCompatImageView fanUserLevel;

  @NonNull
  public final AppCompatTextView fanUserName;

  @NonNull
  public final AppCompatImageView fanUserRank;

  @NonNull
  public final AppCompatTextView fanUserRankNum;

  public FanUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fanUserAvatar, @NonNull ShapeableImageView fanUserHead,
      @NonNull AppCompatImageView fanUserLevel, @NonNull AppCompatTextView fanUserName,
      @NonNull AppCompatImageView fanUserRank, @NonNull AppCompatTextView fanUserRankNum) {
    this.rootView = rootView;
    this.fanUserAvatar = fanUserAvatar;
    this.fanUserHead = fanUserHead;
    this.fanUserLevel = fanUserLevel;
    this.fanUserName = fanUserName;
    this.fanUserRank = fanUserRank;
    this.fanUserRankNum = fanUserRankNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FanUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives failures a single exit: every null check breaks to the same throw
    // below, which reads whatever id was set last.
    missingId: {
      id = R.id.fan_user_avatar;
      AppCompatImageView fanUserAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.fan_user_avatar);
      if (fanUserAvatar == null) {
        break missingId;
      }

      id = R.id.fan_user_head;
      ShapeableImageView fanUserHead = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.fan_user_head);
      if (fanUserHead == null) {
        break missingId;
      }

      id = R.id.fan_user_level;
      AppCompatImageView fanUserLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.fan_user_level);
      if (fanUserLevel == null) {
        break missingId;
      }

      id = R.id.fan_user_name;
      AppCompatTextView fanUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.fan_user_name);
      if (fanUserName == null) {
        break missingId;
      }

      id = R.id.fan_user_rank;
      AppCompatImageView fanUserRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.fan_user_rank);
      if (fanUserRank == null) {
        break missingId;
      }

      id = R.id.fan_user_rank_num;
      AppCompatTextView fanUserRankNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.fan_user_rank_num);
      if (fanUserRankNum == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded; the cast of the root to ConstraintLayout
      // happens here, after the lookups.
      return new FanUserItemBinding((ConstraintLayout) rootView, fanUserAvatar, fanUserHead,
          fanUserLevel, fanUserName, fanUserRank, fanUserRankNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable; for example, it ends in id/fan_user_rank_num when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
