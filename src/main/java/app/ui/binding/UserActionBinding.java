/*
 * Binds a ConstraintLayout whose only required child is an AreaClickView, exposes it as
 * userActionCover and throws with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.AreaClickView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UserActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AreaClickView userActionCover;

    public UserActionBinding(ConstraintLayout constraintLayout, AreaClickView areaClickView) {
        this.rootView = constraintLayout;
        this.userActionCover = areaClickView;
    }

    public static UserActionBinding bind(View view) {
        int i = R.id.user_action_cover;
        // The ID user_action_cover also appears in DialogActionBinding as an image view; here the
        // same ID must resolve to an AreaClickView, or the cast throws ClassCastException.
        AreaClickView areaClickView = (AreaClickView) ViewBindings.findChildViewById(view, R.id.user_action_cover);
        if (areaClickView != null) {
            return new UserActionBinding((ConstraintLayout) view, areaClickView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
