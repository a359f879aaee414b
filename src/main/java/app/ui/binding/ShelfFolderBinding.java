/*
 * Binds a bookshelf screen rooted in a CoordinatorLayout. bind resolves fifteen child IDs in a
 * fixed order, from bg_folder_view through tv_folder_name, and keeps fourteen; the app bar under
 * topPanel is required but not stored. Fields cover two RecyclerViews, shelf_list and folder_rv,
 * selection and delete controls, a folder name editor and label, a toolbar and a status view. Any
 * missing ID stops the chain and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShelfFolderBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout bgFolderView;

    /**
     * Editable text found under et_folder_name, a different view from folderTitle, the text view
     * found under tv_folder_name.
     */
    @NonNull
    public final AppCompatEditText folderName;

    @NonNull
    public final AppCompatImageView folderClose;

    /**
     * Found under folder_rv; shelfList is the other RecyclerView, found under shelf_list.
     */
    @NonNull
    public final RecyclerView folderList;

    /**
     * Kept as a plain View with no cast, so any widget type under folder_top satisfies bind.
     */
    @NonNull
    public final View folderTop;

    /**
     * Found under library_list_state.
     */
    @NonNull
    public final StatusLayout libraryState;

    /**
     * The checkbox itself, found under select_all, whereas shelfSelectAll is the FrameLayout found
     * under shelf_select_all.
     */
    @NonNull
    public final AppCompatCheckBox selectAll;

    @NonNull
    public final ConstraintLayout selectGroup;

    /**
     * FrameLayout found under shelf_delete; its label is shelfDeleteText, found under
     * shelf_delete_tv.
     */
    @NonNull
    public final FrameLayout shelfDelete;

    @NonNull
    public final AppCompatTextView shelfDeleteText;

    @NonNull
    public final RecyclerView shelfList;

    @NonNull
    public final FrameLayout shelfSelectAll;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView folderTitle;

    /**
     * Several arguments share a type: two ConstraintLayouts, two RecyclerViews, two FrameLayouts
     * and two AppCompatTextViews. Swapping same-typed arguments compiles but binds the wrong
     * views, so the order must match the call in bind.
     */
    public ShelfFolderBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout bgFolderView, @NonNull AppCompatEditText folderName, @NonNull AppCompatImageView folderClose, @NonNull RecyclerView folderList, @NonNull View folderTop, @NonNull StatusLayout libraryState, @NonNull AppCompatCheckBox selectAll, @NonNull ConstraintLayout selectGroup, @NonNull FrameLayout shelfDelete, @NonNull AppCompatTextView shelfDeleteText, @NonNull RecyclerView shelfList, @NonNull FrameLayout shelfSelectAll, @NonNull Toolbar toolbar, @NonNull AppCompatTextView folderTitle) {
        this.rootView = rootView;
        this.bgFolderView = bgFolderView;
        this.folderName = folderName;
        this.folderClose = folderClose;
        this.folderList = folderList;
        this.folderTop = folderTop;
        this.libraryState = libraryState;
        this.selectAll = selectAll;
        this.selectGroup = selectGroup;
        this.shelfDelete = shelfDelete;
        this.shelfDeleteText = shelfDeleteText;
        this.shelfList = shelfList;
        this.shelfSelectAll = shelfSelectAll;
        this.toolbar = toolbar;
        this.folderTitle = folderTitle;
    }

    @NonNull
    public static ShelfFolderBinding bind(@NonNull View rootView) {
        // Reset before each lookup, so it still names the failing view when the chain falls
        // through to the throw.
        int id;
        id = R.id.bg_folder_view;
        ConstraintLayout bgFolderView = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (bgFolderView != null) {
            id = R.id.et_folder_name;
            AppCompatEditText folderName = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
            if (folderName != null) {
                id = R.id.folder_close;
                AppCompatImageView folderClose = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                if (folderClose != null) {
                    id = R.id.folder_rv;
                    RecyclerView folderList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                    if (folderList != null) {
                        id = R.id.folder_top;
                        View folderTop = ViewBindings.findChildViewById(rootView, id);
                        if (folderTop != null) {
                            id = R.id.library_list_state;
                            StatusLayout libraryState = (StatusLayout)ViewBindings.findChildViewById(rootView, id);
                            if (libraryState != null) {
                                id = R.id.select_all;
                                AppCompatCheckBox selectAll = (AppCompatCheckBox)ViewBindings.findChildViewById(rootView, id);
                                if (selectAll != null) {
                                    id = R.id.select_group;
                                    ConstraintLayout selectGroup = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (selectGroup != null) {
                                        id = R.id.shelf_delete;
                                        FrameLayout shelfDelete = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (shelfDelete != null) {
                                            id = R.id.shelf_delete_tv;
                                            AppCompatTextView shelfDeleteText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                            if (shelfDeleteText != null) {
                                                id = R.id.shelf_list;
                                                RecyclerView shelfList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                if (shelfList != null) {
                                                    id = R.id.shelf_select_all;
                                                    FrameLayout shelfSelectAll = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (shelfSelectAll != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            // Required for bind to succeed though not passed to
                                                            // the constructor; with topPanel missing, the
                                                            // message names topPanel and tv_folder_name is never
                                                            // looked up.
                                                            id = R.id.topPanel;
                                                            AppBarLayout topPanel = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (topPanel != null) {
                                                                id = R.id.tv_folder_name;
                                                                AppCompatTextView folderTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (folderTitle != null) {
                                                                    // The root cast throws ClassCastException if the
                                                                    // view given to bind is not a CoordinatorLayout.
                                                                    return new ShelfFolderBinding((CoordinatorLayout)rootView, bgFolderView, folderName, folderClose, folderList, folderTop, libraryState, selectAll, selectGroup, shelfDelete, shelfDeleteText, shelfList, shelfSelectAll, toolbar, folderTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
