/*
 * Binds a privacy prompt laid out in a ConstraintLayout, keeping the agree, description and
 * disagree text views. bind also requires privacy_group and privacy_title to exist but does not
 * keep them. The first of the five IDs not found is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView disagree;

    /**
     * The three TextView arguments share a type, so the order agree, desc, disagree must match the
     * order bind passes them, or the fields point at the wrong views.
     */
    public PrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree, @NonNull TextView desc, @NonNull TextView disagree) {
        this.rootView = rootView;
        this.agree = agree;
        this.desc = desc;
        this.disagree = disagree;
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.privacy_agree;
        TextView agree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (agree != null) {
            id = R.id.privacy_desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc != null) {
                id = R.id.privacy_disagree;
                TextView disagree = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (disagree != null) {
                    // Looked up after the three kept views, so a layout missing both privacy_desc
                    // and privacy_group reports only privacy_desc.
                    id = R.id.privacy_group;
                    ConstraintLayout privacyGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (privacyGroup != null) {
                        id = R.id.privacy_title;
                        TextView privacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (privacyTitle != null) {
                            // The root is cast to ConstraintLayout, which throws
                            // ClassCastException for any other root type.
                            return new PrivacyDialogBinding((ConstraintLayout) rootView, agree, desc, disagree);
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
