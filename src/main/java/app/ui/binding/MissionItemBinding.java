/*
 * Binds a ConstraintLayout item view by checking three required child ids: mission_daily_button,
 * mission_daily_name and mission_point_store. Only the two text views are kept as fields, and a
 * missing id makes bind throw with that id's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class MissionItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pointStoreText;

    public MissionItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView nameText, @NonNull TextView pointStoreText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.pointStoreText = pointStoreText;
    }

    @Override
    @NonNull public View getRoot() {
        return rootView;
    }

    @NonNull public static MissionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The daily button must exist for bind to succeed, though the binding stores no
            // reference to it.
            id = R.id.mission_daily_button;
            ConstraintLayout dailyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (dailyButton != null) {
                id = R.id.mission_daily_name;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (nameText != null) {
                    id = R.id.mission_point_store;
                    TextView pointStoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    // Unlike the other bindings, this ladder has no break statements. A failed
                    // check simply ends its if, and control falls out of the labelled block to the
                    // exception with id still set to the failing lookup.
                    if (pointStoreText != null) {
                        return new MissionItemBinding((ConstraintLayout) rootView, nameText, pointStoreText);
                    }
                }
            }
        }

        // For example, if the name text is found but the point store text is not, id holds
        // R.id.mission_point_store, and that name is reported.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
