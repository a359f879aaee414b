/*
 * Binds a user action dialog whose root is a FrameLayout, exposing a cover image, title and
 * description text, plus check and cancel text views. bind looks up five child ids in order and
 * throws a NullPointerException naming the first one missing. The root is exposed twice, once as
 * rootView and once as frame.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.idealfic.app.R;

public final class UserActionDialogBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final TextView dialogActionCancel;

    public final TextView dialogActionCheck;

    /**
     * Always the same object as rootView, because bind passes the cast root for both, so a change
     * made through one field is visible through the other.
     */
    public final FrameLayout frame;

    public final AppCompatImageView userActionCover;

    public final TextView userActionDesc;

    public final TextView userActionTitle;

    public UserActionDialogBinding(final FrameLayout rootView, final TextView dialogActionCancel,
            final TextView dialogActionCheck, final FrameLayout frame,
            final AppCompatImageView userActionCover, final TextView userActionDesc,
            final TextView userActionTitle) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogActionCheck = dialogActionCheck;
        this.frame = frame;
        this.userActionCover = userActionCover;
        this.userActionDesc = userActionDesc;
        this.userActionTitle = userActionTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout. The cast for frame happens after the two action lookups, so
     * a missing action id is reported first, while a wrong root type throws ClassCastException
     * before user_action_cover is tried.
     */
    public static UserActionDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_action_cancel;
            TextView dialogActionCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_action_cancel);
            if (dialogActionCancel == null) {
                break missingId;
            }

            id = R.id.dialog_action_check;
            TextView dialogActionCheck = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_action_check);
            if (dialogActionCheck == null) {
                break missingId;
            }

            // The root view itself also serves as the frame.
            final FrameLayout frame = (FrameLayout) rootView;

            id = R.id.user_action_cover;
            AppCompatImageView userActionCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.user_action_cover);
            if (userActionCover == null) {
                break missingId;
            }

            id = R.id.user_action_desc;
            TextView userActionDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_action_desc);
            if (userActionDesc == null) {
                break missingId;
            }

            id = R.id.user_action_title;
            TextView userActionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_action_title);
            if (userActionTitle == null) {
                break missingId;
            }

            return new UserActionDialogBinding((FrameLayout) rootView, dialogActionCancel, dialogActionCheck, frame, userActionCover, userActionDesc, userActionTitle);
        }
        // A layout missing user_action_desc passes the first two lookups, the frame cast and the
        // cover lookup. It leaves id at R.id.user_action_desc, skips user_action_title, and the
        // message names user_action_desc.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
