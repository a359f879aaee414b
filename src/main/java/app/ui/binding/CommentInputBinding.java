/*
 * Binds a comment panel layout with a list, a status layout, two text views, a text input inside
 * its own group, an input container and a close control, and can inflate that layout itself.
 * inflate builds the tree from the layout resource and hands it to bind. bind walks eleven child
 * IDs in a fixed order, keeps eight of them and throws on the first one that is absent. All fields
 * are final and set once in the constructor, so a binding always refers to a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommentInputBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView commentList;

    public final AppCompatTextView commentPost;

    public final FrameLayout icClose;

    public final ConstraintLayout inputGroup;

    public final AppCompatEditText realInput;

    public final ConstraintLayout realInputGroup;

    public final StatusLayout statusLayout;

    public final AppCompatTextView tvInputClick;

    /**
     * Parameter order matters: two FrameLayouts, two ConstraintLayouts and two AppCompatTextViews
     * share types, so swapping any pair would compile but bind the wrong views.
     */
    public CommentInputBinding(FrameLayout frameLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout2, StatusLayout statusLayout, AppCompatTextView appCompatTextView2) {
        this.rootView = frameLayout;
        this.commentList = recyclerView;
        this.commentPost = appCompatTextView;
        this.icClose = frameLayout2;
        this.inputGroup = constraintLayout;
        this.realInput = appCompatEditText;
        this.realInputGroup = constraintLayout2;
        this.statusLayout = statusLayout;
        this.tvInputClick = appCompatTextView2;
    }

    /** Inflates R.layout.comment_float_frag into parent (attached only when attachToParent). */
    public static CommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; parent may be null only when attachToParent is false, because
        // addView below dereferences it.
        View root = inflater.inflate(R.layout.comment_float_frag, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so bind sees the same tree either way, and a
            // missing child still throws after the view has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommentInputBinding bind(View view) {
        // Each assignment to i comes before its lookup, so the exception message names the
        // resource that returned null; for example, real_input is named when the edit field is
        // absent.
        int i = R.id.comment_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.comment_list);
        if (recyclerView != null) {
            i = R.id.comment_post;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.comment_post);
            if (appCompatTextView != null) {
                i = R.id.ic_close;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ic_close);
                if (frameLayout != null) {
                    i = R.id.input_group;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.input_group);
                    if (constraintLayout != null) {
                        i = R.id.ll_input_group;
                        // ll_input_group, ll_real_input and real_input_flag are only checked for
                        // presence, and none of them becomes a field.
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_input_group)) != null) {
                            i = R.id.ll_real_input;
                            if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_real_input)) != null) {
                                i = R.id.real_input;
                                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.real_input);
                                if (appCompatEditText != null) {
                                    i = R.id.real_input_flag;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.real_input_flag)) != null) {
                                        i = R.id.real_input_group;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.real_input_group);
                                        if (constraintLayout2 != null) {
                                            i = R.id.status_layout;
                                            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, R.id.status_layout);
                                            if (statusLayout != null) {
                                                i = R.id.tv_input_click;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_input_click);
                                                if (appCompatTextView2 != null) {
                                                    // The root is cast to FrameLayout here, only after
                                                    // all lookups succeed.
                                                    return new CommentInputBinding((FrameLayout) view, recyclerView, appCompatTextView, frameLayout, constraintLayout, appCompatEditText, constraintLayout2, statusLayout, appCompatTextView2);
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
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
