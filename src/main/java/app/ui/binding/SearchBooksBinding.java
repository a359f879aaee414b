/*
 * Binds a book search screen rooted in a CoordinatorLayout: a toolbar, a text search field with a
 * cancel icon, an EpoxyRecyclerView and a FrameLayout kept as rvContainer. bind checks seven child
 * ids in order, casting each one to its widget type, and throws a NullPointerException naming the
 * first one missing. The container and topPanel views must be present but are not kept; the other
 * five become fields alongside the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class SearchBooksBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Bound from rv_container. A different id, container, is also required by bind and must be a
     * FrameLayout, but it has no field.
     */
    public final FrameLayout rvContainer;

    public final EpoxyRecyclerView rvSearchBooks;

    public final AppCompatEditText searchView;

    public final AppCompatImageView searchViewCancel;

    public final Toolbar toolbar;

    public SearchBooksBinding(final CoordinatorLayout rootView, final FrameLayout rvContainer,
            final EpoxyRecyclerView rvSearchBooks, final AppCompatEditText searchView,
            final AppCompatImageView searchViewCancel, final Toolbar toolbar) {
        this.rootView = rootView;
        this.rvContainer = rvContainer;
        this.rvSearchBooks = rvSearchBooks;
        this.searchView = searchView;
        this.searchViewCancel = searchViewCancel;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches among rootView's descendants. The root itself is used only through the
     * final cast to CoordinatorLayout, which throws ClassCastException for any other root type.
     */
    public static SearchBooksBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.rv_container;
            FrameLayout rvContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rv_container);
            if (rvContainer == null) {
                break missingId;
            }

            id = R.id.rv_search_books;
            EpoxyRecyclerView rvSearchBooks = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search_books);
            if (rvSearchBooks == null) {
                break missingId;
            }

            id = R.id.search_view;
            AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.search_view);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.search_view_cancel;
            AppCompatImageView searchViewCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.search_view_cancel);
            if (searchViewCancel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // topPanel must be an AppBarLayout. It is the last check, so it is reported only when
            // every earlier id was found.
            id = R.id.topPanel;
            AppBarLayout panel = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
            if (panel == null) {
                break missingId;
            }

            return new SearchBooksBinding((CoordinatorLayout) rootView, rvContainer, rvSearchBooks, searchView, searchViewCancel, toolbar);
        }
        // For example, with search_view_cancel absent, id holds R.id.search_view_cancel when
        // control leaves the block, toolbar and topPanel are never looked up, and the message
        // names search_view_cancel.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
