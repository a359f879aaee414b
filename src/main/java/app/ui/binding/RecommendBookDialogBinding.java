/*
 * Binds a close button and an Epoxy recycler list under a ConstraintLayout root. bind finds both
 * by id, throws a NullPointerException naming whichever is missing first, and otherwise builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.idealfic.app.R;

public final class RecommendBookDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton btnClose;

  public final EpoxyRecyclerView rvRecommendBookList;

  public RecommendBookDialogBinding(ConstraintLayout rootView,
      AppCompatImageButton btnClose, EpoxyRecyclerView rvRecommendBookList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRecommendBookList = rvRecommendBookList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * If btn_close is missing, the break leaves id at R.id.btn_close and rv_recommend_book_list is
   * never searched. If only the list is missing, id holds the list's id instead.
   */
  public static RecommendBookDialogBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      EpoxyRecyclerView rvRecommendBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBookList == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RecommendBookDialogBinding((ConstraintLayout) rootView, btnClose,
          rvRecommendBookList);
    }
    // getResourceName resolves the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
