/*
 * Binds a small notifier card rooted in a MaterialCardView, with an icon, a message and a button
 * text view. bind looks up the three ids in order and wraps them in a new instance, or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.idealfic.app.R;

public final class NotifierViewBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView rootView;

    public final TextView notifierViewButton;

    public final ImageView notifierViewIcon;

    public final TextView notifierViewMessage;

    public NotifierViewBinding(final MaterialCardView rootView, final TextView notifierViewButton,
            final ImageView notifierViewIcon, final TextView notifierViewMessage) {
        this.rootView = rootView;
        this.notifierViewButton = notifierViewButton;
        this.notifierViewIcon = notifierViewIcon;
        this.notifierViewMessage = notifierViewMessage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * All three children are required and all three are kept, so the constructor receives every
     * view bind finds. The root is cast to MaterialCardView only after the lookups, so a wrong
     * root type raises ClassCastException rather than the missing-view error.
     */
    public static NotifierViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notifier_view_button;
            TextView notifierViewButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.notifier_view_button);
            if (notifierViewButton == null) {
                break missingId;
            }

            id = R.id.notifier_view_icon;
            ImageView notifierViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.notifier_view_icon);
            if (notifierViewIcon == null) {
                break missingId;
            }

            id = R.id.notifier_view_message;
            TextView notifierViewMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.notifier_view_message);
            if (notifierViewMessage == null) {
                break missingId;
            }

            return new NotifierViewBinding((MaterialCardView) rootView, notifierViewButton, notifierViewIcon, notifierViewMessage);
        }
        // id still holds the last id tried, which is the one that came back null; getResourceName
        // turns it into the readable package:id/name form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
