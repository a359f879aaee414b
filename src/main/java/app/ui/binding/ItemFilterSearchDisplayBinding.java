/*
 * Inflates or binds a small item layout with a clear icon and a word text under a
 * LinearLayoutCompat root. Both inflate overloads inflate the same layout resource without letting
 * the inflater attach it, then run bind. bind looks up the two children and throws a
 * NullPointerException naming the first one absent. The fields use the short names clear and word
 * for the views whose ids are item_clear and item_word.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class ItemFilterSearchDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final TextView word;

  public ItemFilterSearchDisplayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemClear, @NonNull TextView itemWord) {
    this.rootView = rootView;
    this.clear = itemClear;
    this.word = itemWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSearchDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is passed but the view is not attached, so the inflater can build layout params
    // from the parent. The returned view is the inflated item root, not the parent.
    View root = inflater.inflate(R.layout.item_filter_search_display, parent, false);
    return bind(root);
  }

  @NonNull
  public static ItemFilterSearchDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_search_display, parent, false);
    // Attaching is done by hand after inflation and before bind. The root is therefore already
    // inside the parent when its children are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSearchDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_clear;
      AppCompatImageView itemClear = ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_word;
      TextView itemWord = ViewBindings.findChildViewById(rootView, id);
      if (itemWord == null) {
        break missingId;
      }

      return new ItemFilterSearchDisplayBinding((LinearLayoutCompat) rootView, itemClear, itemWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
