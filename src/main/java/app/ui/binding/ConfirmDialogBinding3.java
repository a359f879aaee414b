/*
 * Binds an inflated confirm-dialog layout to typed view references. The static bind method looks
 * up four child views in a fixed order and throws a NullPointerException naming the first one that
 * is absent. When all four are found, it wraps the ConstraintLayout root together with the cancel,
 * confirm and description text views, and getRoot hands that root back to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView description;

    public ConfirmDialogBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm,
            @NonNull TextView description
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.description = description;
    }

    /**
     * Each lookup overwrites id just before it runs, so on failure id holds the view that was
     * missing. The title view must also be present for bind to succeed, although no field keeps
     * it.
     */
    public static ConfirmDialogBinding3 bind(@NonNull View view) {
        int id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm != null) {
                id = R.id.des;
                TextView description = ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The cast throws ClassCastException if the view passed to bind is not a
                        // ConstraintLayout.
                        return new ConfirmDialogBinding3((ConstraintLayout) view, btnCancel, btnConfirm, description);
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the missing layout element rather than a bare number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
