/*
 * Gives typed access to a genre screen laid out in a ConstraintLayout: two Epoxy recycler lists
 * (the genre list and a top list), a swipe-refresh wrapper, a status layout and a search icon.
 * bind resolves six child ids in order and returns a binding only when all six are present.
 * Otherwise it throws a NullPointerException that names the first missing id. The fields are
 * final, so a binding always reflects the views found at bind time.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.idealfic.app.R;

public final class GenrePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView genreList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout stateLayout;

  @NonNull
  public final EpoxyRecyclerView topList;

  @NonNull
  public final AppCompatImageView searchIcon;

  public GenrePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView genreList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout stateLayout, @NonNull EpoxyRecyclerView topList,
      @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.topList = topList;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenrePageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early through break. Because id was set just before the failing
    // lookup, the message after the block names exactly that view.
    missingId: {
      id = R.id.genre_page_list;
      EpoxyRecyclerView genreList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_page_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.genre_page_state;
      StatusLayout stateLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // genre_title is checked for presence only. The binding exposes no field for it, yet a
      // layout without it cannot be bound.
      id = R.id.genre_title;
      TextView genreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_top_list;
      EpoxyRecyclerView topList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.img_main_search;
      AppCompatImageView imgMainSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainSearch == null) {
        break missingId;
      }

      // The view found at img_main_search becomes the searchIcon field. The root cast comes after
      // all six lookups, so a wrong root type is reported only when every child exists.
      return new GenrePageBinding((ConstraintLayout) rootView, genreList, refreshLayout,
          stateLayout, topList, imgMainSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
