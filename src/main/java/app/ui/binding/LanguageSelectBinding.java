/*
 * Binds a language-selection screen whose ConstraintLayout root holds a title and a RecyclerView
 * list. bind requires both children by id, in that order, but keeps only the list, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.idealfic.app.R;

public final class LanguageSelectBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageSelectList;

  public LanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageSelectList) {
    this.rootView = rootView;
    this.languageSelectList = languageSelectList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id._language_select_title;
      // The title must exist for bind to succeed, yet the binding keeps no field for it; its id
      // begins with an underscore, so the error message for it ends in id/_language_select_title.
      AppCompatTextView languageSelectTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectTitle == null) {
        break missingId;
      }

      id = R.id.language_select_list;
      RecyclerView languageSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so languageSelectList is never null in a
      // returned instance.
      return new LanguageSelectBinding((ConstraintLayout) rootView, languageSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
