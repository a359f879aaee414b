/*
 * Wraps an inflated check-in rewards layout in an object that exposes its child views as typed,
 * final fields. The static bind method looks up each required child of a ConstraintLayout root by
 * resource id, in one fixed order. It stops at the first id that is absent and throws an exception
 * naming that id's resource. When every lookup succeeds, bind passes the views to the constructor,
 * which only stores them. The layout has a rule button and seven day slots, each with a frame,
 * card, checked frame, icon, mask, title and rewards count, and day seven also has an image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, by the constructor. The fields can therefore be read straight
 * after bind returns, and they never change for the life of the binding.
 */
public final class CheckInRewardsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot hands it back as a plain
   * View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.check_rule, which is the only button this binding exposes.
   */
  @NonNull
  public final AppCompatImageButton checkRule;

  /**
   * Bound from R.id.day_five; the Frame suffix exists only in the field name. Each day repeats
   * this group in the same order: Frame from day_X, Card from day_X_card, Checked from
   * day_X_checked, Icon from day_X_iv and Mask from day_X_mask.
   */
  @NonNull
  public final FrameLayout dayFiveFrame;

  @NonNull
  public final CardView dayFiveCard;

  @NonNull
  public final FrameLayout dayFiveChecked;

  /**
   * The Icon fields map to ids ending in _iv, not _icon, so search the layout for day_five_iv when
   * changing this view.
   */
  @NonNull
  public final AppCompatImageView dayFiveIcon;

  @NonNull
  public final AppCompatImageView dayFiveMask;

  @NonNull
  public final FrameLayout dayFourFrame;

  @NonNull
  public final CardView dayFourCard;

  @NonNull
  public final FrameLayout dayFourChecked;

  @NonNull
  public final AppCompatImageView dayFourIcon;

  @NonNull
  public final AppCompatImageView dayFourMask;

  @NonNull
  public final FrameLayout dayOneFrame;

  @NonNull
  public final CardView dayOneCard;

  @NonNull
  public final FrameLayout dayOneChecked;

  @NonNull
  public final AppCompatImageView dayOneIcon;

  @NonNull
  public final AppCompatImageView dayOneMask;

  @NonNull
  public final FrameLayout daySevenFrame;

  @NonNull
  public final CardView daySevenCard;

  @NonNull
  public final FrameLayout daySevenChecked;

  /**
   * Only day seven has this extra view, bound from R.id.day_seven_image, so its group holds six
   * views where the other days hold five. It sits between Checked and Icon, which keeps the
   * parameter and argument order in line with the id order.
   */
  @NonNull
  public final AppCompatImageView daySevenImage;

  @NonNull
  public final AppCompatImageView daySevenIcon;

  @NonNull
  public final AppCompatImageView daySevenMask;

  @NonNull
  public final FrameLayout daySixFrame;

  @NonNull
  public final CardView daySixCard;

  @NonNull
  public final FrameLayout daySixChecked;

  @NonNull
  public final AppCompatImageView daySixIcon;

  @NonNull
  public final AppCompatImageView daySixMask;

  @NonNull
  public final FrameLayout dayThreeFrame;

  @NonNull
  public final CardView dayThreeCard;

  @NonNull
  public final FrameLayout dayThreeChecked;

  @NonNull
  public final AppCompatImageView dayThreeIcon;

  @NonNull
  public final AppCompatImageView dayThreeMask;

  @NonNull
  public final FrameLayout dayTwoFrame;

  @NonNull
  public final CardView dayTwoCard;

  @NonNull
  public final FrameLayout dayTwoChecked;

  @NonNull
  public final AppCompatImageView dayTwoIcon;

  @NonNull
  public final AppCompatImageView dayTwoMask;

  /**
   * The text-view fields come from ids with a tv_ prefix, for example tv_day_five_rewards_count.
   * Each day has one RewardsCount and one Title.
   */
  @NonNull
  public final AppCompatTextView dayFiveRewardsCount;

  @NonNull
  public final AppCompatTextView dayFiveTitle;

  @NonNull
  public final AppCompatTextView dayFourRewardsCount;

  @NonNull
  public final AppCompatTextView dayFourTitle;

  @NonNull
  public final AppCompatTextView dayOneRewardsCount;

  @NonNull
  public final AppCompatTextView dayOneTitle;

  @NonNull
  public final AppCompatTextView daySevenRewardsCount;

  @NonNull
  public final AppCompatTextView daySevenTitle;

  @NonNull
  public final AppCompatTextView daySixRewardsCount;

  @NonNull
  public final AppCompatTextView daySixTitle;

  @NonNull
  public final AppCompatTextView dayThreeRewardsCount;

  @NonNull
  public final AppCompatTextView dayThreeTitle;

  @NonNull
  public final AppCompatTextView dayTwoRewardsCount;

  @NonNull
  public final AppCompatTextView dayTwoTitle;

  public CheckInRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton checkRule, @NonNull FrameLayout dayFiveFrame,
      @NonNull CardView dayFiveCard, @NonNull FrameLayout dayFiveChecked,
      @NonNull AppCompatImageView dayFiveIcon, @NonNull AppCompatImageView dayFiveMask,
      @NonNull FrameLayout dayFourFrame, @NonNull CardView dayFourCard,
      @NonNull FrameLayout dayFourChecked, @NonNull AppCompatImageView dayFourIcon,
      @NonNull AppCompatImageView dayFourMask, @NonNull FrameLayout dayOneFrame,
      @NonNull CardView dayOneCard, @NonNull FrameLayout dayOneChecked,
      @NonNull AppCompatImageView dayOneIcon, @NonNull AppCompatImageView dayOneMask,
      @NonNull FrameLayout daySevenFrame, @NonNull CardView daySevenCard,
      @NonNull FrameLayout daySevenChecked, @NonNull AppCompatImageView daySevenImage,
      @NonNull AppCompatImageView daySevenIcon, @NonNull AppCompatImageView daySevenMask,
      @NonNull FrameLayout daySixFrame, @NonNull CardView daySixCard,
      @NonNull FrameLayout daySixChecked, @NonNull AppCompatImageView daySixIcon,
      @NonNull AppCompatImageView daySixMask, @NonNull FrameLayout dayThreeFrame,
      @NonNull CardView dayThreeCard, @NonNull FrameLayout dayThreeChecked,
      @NonNull AppCompatImageView dayThreeIcon, @NonNull AppCompatImageView dayThreeMask,
      @NonNull FrameLayout dayTwoFrame, @NonNull CardView dayTwoCard,
      @NonNull FrameLayout dayTwoChecked, @NonNull AppCompatImageView dayTwoIcon,
      @NonNull AppCompatImageView dayTwoMask, @NonNull AppCompatTextView dayFiveRewardsCount,
      @NonNull AppCompatTextView dayFiveTitle, @NonNull AppCompatTextView dayFourRewardsCount,
      @NonNull AppCompatTextView dayFourTitle, @NonNull AppCompatTextView dayOneRewardsCount,
      @NonNull AppCompatTextView dayOneTitle, @NonNull AppCompatTextView daySevenRewardsCount,
      @NonNull AppCompatTextView daySevenTitle, @NonNull AppCompatTextView daySixRewardsCount,
      @NonNull AppCompatTextView daySixTitle, @NonNull AppCompatTextView dayThreeRewardsCount,
      @NonNull AppCompatTextView dayThreeTitle, @NonNull AppCompatTextView dayTwoRewardsCount,
      @NonNull AppCompatTextView dayTwoTitle) {
    // Plain field assignments with no copying. Each field refers to the live view inside the
    // inflated hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.checkRule = checkRule;
    this.dayFiveFrame = dayFiveFrame;
    this.dayFiveCard = dayFiveCard;
    this.dayFiveChecked = dayFiveChecked;
    this.dayFiveIcon = dayFiveIcon;
    this.dayFiveMask = dayFiveMask;
    this.dayFourFrame = dayFourFrame;
    this.dayFourCard = dayFourCard;
    this.dayFourChecked = dayFourChecked;
    this.dayFourIcon = dayFourIcon;
    this.dayFourMask = dayFourMask;
    this.dayOneFrame = dayOneFrame;
    this.dayOneCard = dayOneCard;
    this.dayOneChecked = dayOneChecked;
    this.dayOneIcon = dayOneIcon;
    this.dayOneMask = dayOneMask;
    this.daySevenFrame = daySevenFrame;
    this.daySevenCard = daySevenCard;
    this.daySevenChecked = daySevenChecked;
    this.daySevenImage = daySevenImage;
    this.daySevenIcon = daySevenIcon;
    this.daySevenMask = daySevenMask;
    this.daySixFrame = daySixFrame;
    this.daySixCard = daySixCard;
    this.daySixChecked = daySixChecked;
    this.daySixIcon = daySixIcon;
    this.daySixMask = daySixMask;
    this.dayThreeFrame = dayThreeFrame;
    this.dayThreeCard = dayThreeCard;
    this.dayThreeChecked = dayThreeChecked;
    this.dayThreeIcon = dayThreeIcon;
    this.dayThreeMask = dayThreeMask;
    this.dayTwoFrame = dayTwoFrame;
    this.dayTwoCard = dayTwoCard;
    this.dayTwoChecked = dayTwoChecked;
    this.dayTwoIcon = dayTwoIcon;
    this.dayTwoMask = dayTwoMask;
    this.dayFiveRewardsCount = dayFiveRewardsCount;
    this.dayFiveTitle = dayFiveTitle;
    this.dayFourRewardsCount = dayFourRewardsCount;
    this.dayFourTitle = dayFourTitle;
    this.dayOneRewardsCount = dayOneRewardsCount;
    this.dayOneTitle = dayOneTitle;
    this.daySevenRewardsCount = daySevenRewardsCount;
    this.daySevenTitle = daySevenTitle;
    this.daySixRewardsCount = daySixRewardsCount;
    this.daySixTitle = daySixTitle;
    this.dayThreeRewardsCount = dayThreeRewardsCount;
    this.dayThreeTitle = dayThreeTitle;
    this.dayTwoRewardsCount = dayTwoRewardsCount;
    this.dayTwoTitle = dayTwoTitle;
  }

  @NonNull
  public static CheckInRewardsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below. The id
    // variable still holds the lookup that failed, so the message names that view.
    missingId: {
      // This view must be present for bind to succeed. It is checked like the others but is not
      // passed on to the constructor.
      id = R.id.bg_top;
      // findChildViewById returns a generic type, so the cast to each declared type happens at the
      // assignment. A view with that id but of another class fails there with a
      // ClassCastException, not with the missing-view exception.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under the root. The block is left with
      // id still set to R.id.bg_top.
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.check_rule;
      AppCompatImageButton checkRule = ViewBindings.findChildViewById(rootView, id);
      if (checkRule == null) {
        break missingId;
      }

      // The day groups are checked in the alphabetical order of their ids: five, four, one, seven,
      // six, three, two. If several views are absent, only the first one in this order is
      // reported; the later ones are never looked up.
      id = R.id.day_five;
      FrameLayout dayFiveFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveFrame == null) {
        break missingId;
      }

      id = R.id.day_five_card;
      CardView dayFiveCard = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveCard == null) {
        break missingId;
      }

      id = R.id.day_five_checked;
      FrameLayout dayFiveChecked = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveChecked == null) {
        break missingId;
      }

      id = R.id.day_five_iv;
      AppCompatImageView dayFiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveIcon == null) {
        break missingId;
      }

      id = R.id.day_five_mask;
      AppCompatImageView dayFiveMask = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveMask == null) {
        break missingId;
      }

      id = R.id.day_four;
      FrameLayout dayFourFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayFourFrame == null) {
        break missingId;
      }

      id = R.id.day_four_card;
      CardView dayFourCard = ViewBindings.findChildViewById(rootView, id);
      if (dayFourCard == null) {
        break missingId;
      }

      id = R.id.day_four_checked;
      FrameLayout dayFourChecked = ViewBindings.findChildViewById(rootView, id);
      if (dayFourChecked == null) {
        break missingId;
      }

      id = R.id.day_four_iv;
      AppCompatImageView dayFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayFourIcon == null) {
        break missingId;
      }

      id = R.id.day_four_mask;
      AppCompatImageView dayFourMask = ViewBindings.findChildViewById(rootView, id);
      if (dayFourMask == null) {
        break missingId;
      }

      id = R.id.day_one;
      FrameLayout dayOneFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayOneFrame == null) {
        break missingId;
      }

      id = R.id.day_one_card;
      CardView dayOneCard = ViewBindings.findChildViewById(rootView, id);
      if (dayOneCard == null) {
        break missingId;
      }

      id = R.id.day_one_checked;
      FrameLayout dayOneChecked = ViewBindings.findChildViewById(rootView, id);
      if (dayOneChecked == null) {
        break missingId;
      }

      id = R.id.day_one_iv;
      AppCompatImageView dayOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayOneIcon == null) {
        break missingId;
      }

      id = R.id.day_one_mask;
      AppCompatImageView dayOneMask = ViewBindings.findChildViewById(rootView, id);
      if (dayOneMask == null) {
        break missingId;
      }

      id = R.id.day_seven;
      FrameLayout daySevenFrame = ViewBindings.findChildViewById(rootView, id);
      if (daySevenFrame == null) {
        break missingId;
      }

      id = R.id.day_seven_card;
      CardView daySevenCard = ViewBindings.findChildViewById(rootView, id);
      if (daySevenCard == null) {
        break missingId;
      }

      id = R.id.day_seven_checked;
      FrameLayout daySevenChecked = ViewBindings.findChildViewById(rootView, id);
      if (daySevenChecked == null) {
        break missingId;
      }

      // An extra required lookup for day seven only. If a layout variant drops this image, bind
      // fails here even when every other day view is present.
      id = R.id.day_seven_image;
      AppCompatImageView daySevenImage = ViewBindings.findChildViewById(rootView, id);
      if (daySevenImage == null) {
        break missingId;
      }

      id = R.id.day_seven_iv;
      AppCompatImageView daySevenIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySevenIcon == null) {
        break missingId;
      }

      id = R.id.day_seven_mask;
      AppCompatImageView daySevenMask = ViewBindings.findChildViewById(rootView, id);
      if (daySevenMask == null) {
        break missingId;
      }

      id = R.id.day_six;
      FrameLayout daySixFrame = ViewBindings.findChildViewById(rootView, id);
      if (daySixFrame == null) {
        break missingId;
      }

      id = R.id.day_six_card;
      CardView daySixCard = ViewBindings.findChildViewById(rootView, id);
      if (daySixCard == null) {
        break missingId;
      }

      id = R.id.day_six_checked;
      FrameLayout daySixChecked = ViewBindings.findChildViewById(rootView, id);
      if (daySixChecked == null) {
        break missingId;
      }

      id = R.id.day_six_iv;
      AppCompatImageView daySixIcon = ViewBindings.findChildViewById(rootView, id);
      if (daySixIcon == null) {
        break missingId;
      }

      id = R.id.day_six_mask;
      AppCompatImageView daySixMask = ViewBindings.findChildViewById(rootView, id);
      if (daySixMask == null) {
        break missingId;
      }

      id = R.id.day_three;
      FrameLayout dayThreeFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeFrame == null) {
        break missingId;
      }

      id = R.id.day_three_card;
      CardView dayThreeCard = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeCard == null) {
        break missingId;
      }

      id = R.id.day_three_checked;
      FrameLayout dayThreeChecked = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeChecked == null) {
        break missingId;
      }

      id = R.id.day_three_iv;
      AppCompatImageView dayThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeIcon == null) {
        break missingId;
      }

      id = R.id.day_three_mask;
      AppCompatImageView dayThreeMask = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeMask == null) {
        break missingId;
      }

      id = R.id.day_two;
      FrameLayout dayTwoFrame = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoFrame == null) {
        break missingId;
      }

      id = R.id.day_two_card;
      CardView dayTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoCard == null) {
        break missingId;
      }

      id = R.id.day_two_checked;
      FrameLayout dayTwoChecked = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoChecked == null) {
        break missingId;
      }

      id = R.id.day_two_iv;
      AppCompatImageView dayTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoIcon == null) {
        break missingId;
      }

      id = R.id.day_two_mask;
      AppCompatImageView dayTwoMask = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoMask == null) {
        break missingId;
      }

      // From here on, the lookups switch to the tv_ text views. They follow the same alphabetical
      // day order, with the rewards count checked before the title for each day.
      id = R.id.tv_day_five_rewards_count;
      AppCompatTextView dayFiveRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_five_title;
      AppCompatTextView dayFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_four_rewards_count;
      AppCompatTextView dayFourRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dayFourRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_four_title;
      AppCompatTextView dayFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_one_rewards_count;
      AppCompatTextView dayOneRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dayOneRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_one_title;
      AppCompatTextView dayOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_seven_rewards_count;
      AppCompatTextView daySevenRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (daySevenRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_seven_title;
      AppCompatTextView daySevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySevenTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_six_rewards_count;
      AppCompatTextView daySixRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (daySixRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_six_title;
      AppCompatTextView daySixTitle = ViewBindings.findChildViewById(rootView, id);
      if (daySixTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_three_rewards_count;
      AppCompatTextView dayThreeRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_three_title;
      AppCompatTextView dayThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_two_rewards_count;
      AppCompatTextView dayTwoRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_day_two_title;
      AppCompatTextView dayTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoTitle == null) {
        break missingId;
      }

      // The last required lookup. Like bg_top, it only has to be present and is not handed to the
      // constructor.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is reached only after all lookups succeed. A root
      // of another type throws ClassCastException here, after the children were found. The
      // argument order mirrors the constructor's parameter list exactly.
      return new CheckInRewardsBinding((ConstraintLayout) rootView, checkRule, dayFiveFrame,
          dayFiveCard, dayFiveChecked, dayFiveIcon, dayFiveMask, dayFourFrame, dayFourCard,
          dayFourChecked, dayFourIcon, dayFourMask, dayOneFrame, dayOneCard, dayOneChecked,
          dayOneIcon, dayOneMask, daySevenFrame, daySevenCard, daySevenChecked, daySevenImage,
          daySevenIcon, daySevenMask, daySixFrame, daySixCard, daySixChecked, daySixIcon,
          daySixMask, dayThreeFrame, dayThreeCard, dayThreeChecked, dayThreeIcon, dayThreeMask,
          dayTwoFrame, dayTwoCard, dayTwoChecked, dayTwoIcon, dayTwoMask, dayFiveRewardsCount,
          dayFiveTitle, dayFourRewardsCount, dayFourTitle, dayOneRewardsCount, dayOneTitle,
          daySevenRewardsCount, daySevenTitle, daySixRewardsCount, daySixTitle,
          dayThreeRewardsCount, dayThreeTitle, dayTwoRewardsCount, dayTwoTitle);
    }
    // Reached only through a break. Example: if day_five_card is absent, id equals
    // R.id.day_five_card. getResourceName then returns a name of the form
    // package:id/day_five_card, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch a
    // missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root instance that was passed to bind, not a copy.
    return rootView;
  }
}
