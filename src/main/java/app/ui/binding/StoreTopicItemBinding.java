/*
 * Binds a topic item whose root is a MaterialCardView holding a cover image and an IconTextView
 * name. bind requires both ids, keeps both as fields, and throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import elritix.io.component.widget.IconTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoreTopicItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * topicCover is filled from store_item_book_topic_cover, and topicName from
   * store_item_book_topic_name.
   */
  @NonNull
  public final ShapeableImageView topicCover;

  @NonNull
  public final IconTextView topicName;

  public StoreTopicItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView topicCover, @NonNull IconTextView topicName) {
    this.rootView = rootView;
    this.topicCover = topicCover;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTopicItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing cover is reported even when the name is also
    // absent.
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      ShapeableImageView topicCover = ViewBindings.findChildViewById(rootView, id);
      if (topicCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      IconTextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new StoreTopicItemBinding((MaterialCardView) rootView, topicCover, topicName);
    }
    // Only reached through a break; the failing id's resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
