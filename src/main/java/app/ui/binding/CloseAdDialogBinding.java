/*
 * Binds the close-ad dialog's root LinearLayout and its two TextViews by id, and fails fast when
 * either TextView is absent; getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

/**
 * Binding for close_ad_dialog: a cancel and a confirm button.
 */
public final class CloseAdDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;

    public CloseAdDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @NonNull
    public static CloseAdDialogBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the first view not
        // found, checking cancel before confirm.
        int id = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(view, id);
        if (cancel != null) {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(view, id);
            if (confirm != null) {
                // The cast assumes the given view is the layout's LinearLayout root; any other
                // view type throws ClassCastException.
                return new CloseAdDialogBinding((LinearLayout) view, cancel, confirm);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
