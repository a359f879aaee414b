/*
 * Binds a layout rooted at a CoordinatorLayout that holds a text input with a count label, an
 * image grid with its own count, a phone number input, a type grid with a title, a submit TextView
 * and a Toolbar. bind resolves ten ids under the root in a fixed order. Only if every one is found
 * does it pass nine of the views, along with the root, to the constructor. The first missing id
 * ends the search and is reported in a NullPointerException by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView feedBackEditCount;

  @NonNull
  public final AppCompatEditText feedBackEditInput;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final RecyclerView imgGrid;

  @NonNull
  public final TextView imgGridCount;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typeGridGroup;

  @NonNull
  public final TextView typeTitle;

  public FeedBackBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView feedBackEditCount,
      @NonNull AppCompatEditText feedBackEditInput, @NonNull TextView feedBackSubmit,
      @NonNull RecyclerView imgGrid, @NonNull TextView imgGridCount,
      @NonNull AppCompatEditText phoneNumber, @NonNull Toolbar toolbar,
      @NonNull RecyclerView typeGridGroup, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.feedBackEditCount = feedBackEditCount;
    this.feedBackEditInput = feedBackEditInput;
    this.feedBackSubmit = feedBackSubmit;
    this.imgGrid = imgGrid;
    this.imgGridCount = imgGridCount;
    this.phoneNumber = phoneNumber;
    this.toolbar = toolbar;
    this.typeGridGroup = typeGridGroup;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Starts unassigned, but it is always set before any break because the first statement in the
    // block assigns it, which is what lets the code after the block read it.
    int id;
    missingId: {
      // Checked first, so a layout missing both this title and a later view reports
      // feed_back_addimage_title. The title must be present for bind to succeed.
      id = R.id.feed_back_addimage_title;
      TextView feedBackAddimageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackAddimageTitle == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_count;
      TextView feedBackEditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackEditCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      // Both inputs are cast to AppCompatEditText, so a view of another class with one of these
      // ids makes bind throw ClassCastException rather than return null.
      AppCompatEditText feedBackEditInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedBackEditInput == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackSubmit == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgGridCount == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatEditText phoneNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      RecyclerView typeGridGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (typeGridGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Four parameters are TextViews and two are AppCompatEditTexts, so swapping same-typed
      // arguments would still compile. Each variable must go to the slot of its own name.
      return new FeedBackBinding((CoordinatorLayout) rootView, feedBackEditCount, feedBackEditInput,
          feedBackSubmit, imgGrid, imgGridCount, phoneNumber, toolbar, typeGridGroup, typeTitle);
    }
    // For example, if the type grid exists but type_title does not, id is R.id.type_title here and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
