/*
 * Gives typed access to the views of the comment list dialog. The inflate method builds the
 * comment_list_dialog layout, optionally adds it to a parent and then calls bind. bind looks up
 * each required child id in order and throws, naming the first id it cannot find. On success, bind
 * casts the root to NestedScrollView and passes the found views to the constructor, whose fields
 * stay fixed afterwards.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.idealfic.app.R;

/**
 * Comment dialog view binding.
 */
public final class CommentDialogBinding implements androidx.viewbinding.ViewBinding {

    /** Rootview. */
    @NonNull
    public final NestedScrollView rootView;

    /** Comment dialog close button. */
    @NonNull
    public final AppCompatImageButton closeButton;

    /** Comment dialog submit button. */
    @NonNull
    public final AppCompatTextView submitButton;

    /** Comment dialog title. */
    @NonNull
    public final AppCompatTextView titleText;

    /** Comment dialog comment input. */
    @NonNull
    public final AppCompatEditText commentInput;

    /** Comment list loading view. */
    @NonNull
    public final ShimmerFrameLayout loadingLayout;

    /** Comment list view. */
    @NonNull
    public final RecyclerView commentList;

    /** Comment list status layout. */
    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Create comment dialog binding.
     *
     * @param root root view
     * @param closeButton close button
     * @param submitButton submit button
     * @param titleText title text
     * @param commentInput comment input
     * @param loadingLayout comment list loading
     * @param commentList comment list
     * @param statusLayout status layout
     */
    public CommentDialogBinding(NestedScrollView root,
                                 AppCompatImageButton closeButton,
                                 AppCompatTextView submitButton,
                                 AppCompatTextView titleText,
                                 AppCompatEditText commentInput,
                                 ShimmerFrameLayout loadingLayout,
                                 RecyclerView commentList,
                                 StatusLayout statusLayout) {
        this.rootView = root;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.commentInput = commentInput;
        this.loadingLayout = loadingLayout;
        this.commentList = commentList;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull public static CommentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                        android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params for
        // the new root from parent without attaching it; attaching is done by hand in the next
        // step.
        View root = inflater.inflate(R.layout.comment_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a layout missing a required id throws after the root
        // has already been added to parent.
        return bind(root);
    }

    /** Create comment dialog binding. */
    @NonNull public static CommentDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the exception below names the first view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.btn_dialog_close;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.btn_submit;
                AppCompatTextView submitButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = R.id.dialog_title;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.divider;
                        // The divider is fetched as a plain View with no cast, so a view of any
                        // class with this id passes the check. It still must exist for bind to
                        // continue.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.et_comment;
                            AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                            if (commentInput != null) {
                                id = R.id.list_container;
                                // The list container must be present as a FrameLayout, even though
                                // the binding keeps no field for it.
                                FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (listContainer != null) {
                                    id = R.id.loading_layout;
                                    ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingLayout != null) {
                                        id = R.id.rv_comments;
                                        RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (commentList != null) {
                                            id = R.id.status_layout;
                                            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (statusLayout != null) {
                                                // The root is cast to NestedScrollView only once all
                                                // nine lookups have succeeded.
                                                return new CommentDialogBinding((NestedScrollView) rootView,
                                                        closeButton, submitButton, titleText, commentInput, loadingLayout, commentList, statusLayout);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if the title is found but the divider is not, id holds R.id.divider, and
        // the message carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
