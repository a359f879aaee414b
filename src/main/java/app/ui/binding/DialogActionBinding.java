/*
 * Binds a dialog layout with a cancel image, a check text, a cover image, a description and a
 * title. bind looks up all five children in a fixed order, keeps every one of them and throws a
 * NullPointerException naming the first missing ID. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView dialogActionCancel;

    public final TextView dialogActionCheck;

    public final AppCompatImageView userActionCover;

    public final TextView userActionDesc;

    public final TextView userActionTitle;

    /**
     * Two image views and three text views share types, so the argument order (cancel, check,
     * cover, desc, title) decides which field gets which view.
     */
    public DialogActionBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, AppCompatImageView appCompatImageView2, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.dialogActionCancel = appCompatImageView;
        this.dialogActionCheck = textView;
        this.userActionCover = appCompatImageView2;
        this.userActionDesc = textView2;
        this.userActionTitle = textView3;
    }

    public static DialogActionBinding bind(View view) {
        // i tracks the ID currently being searched; when a lookup fails, the nested ifs fall
        // through to the throw with that ID still in i.
        int i = R.id.dialog_action_cancel;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dialog_action_cancel);
        if (appCompatImageView != null) {
            i = R.id.dialog_action_check;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_action_check);
            if (textView != null) {
                i = R.id.user_action_cover;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.user_action_cover);
                if (appCompatImageView2 != null) {
                    i = R.id.user_action_desc;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_action_desc);
                    if (textView2 != null) {
                        i = R.id.user_action_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.user_action_title);
                        if (textView3 != null) {
                            // The root is cast only after all five lookups succeed, so a wrong
                            // root type surfaces as ClassCastException, not as a missing-ID error.
                            return new DialogActionBinding((ConstraintLayout) view, appCompatImageView, textView, appCompatImageView2, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
