/*
 * Binds a dialog layout rooted in a ConstraintLayout, exposing its title, its content text and the
 * positive and negative text views. bind checks five child ids in order, including an image view
 * that must exist but is not kept. It throws a NullPointerException naming the first absent id;
 * otherwise it wraps the found views in a new instance whose getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class ConfirmDialogBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView content;

    public final TextView negative;

    public final TextView positive;

    public final TextView title;

    public ConfirmDialogBinding(final ConstraintLayout rootView, final TextView content,
            final TextView negative, final TextView positive, final TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order content, img_top, negative, positive, title, so when several are
     * absent only the first in that order is reported. Each found view is cast to its widget type,
     * so a view of another type throws ClassCastException instead.
     */
    public static ConfirmDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            // com.idealfic.app.R.id and the imported R.id name the same class here, so these ids
            // come from the same table as the others.
            id = com.idealfic.app.R.id.img_top;
            ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, com.idealfic.app.R.id.img_top);
            if (imgTop == null) {
                break missingId;
            }

            id = com.idealfic.app.R.id.negative;
            TextView negative = (TextView) ViewBindings.findChildViewById(rootView, com.idealfic.app.R.id.negative);
            if (negative == null) {
                break missingId;
            }

            id = com.idealfic.app.R.id.positive;
            TextView positive = (TextView) ViewBindings.findChildViewById(rootView, com.idealfic.app.R.id.positive);
            if (positive == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast; img_top is not passed on.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, content, negative, positive, title);
        }
        // Reached only through a break. For example, a layout without negative leaves id at
        // R.id.negative, positive and title are never tried, and the message ends with the full
        // resource name in package:id/negative form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
