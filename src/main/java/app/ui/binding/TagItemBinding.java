/*
 * Binds a tag item whose `FrameLayout` root contains one `TextView` with the id `tag`. `bind`
 * returns an instance holding both, or throws if the text view is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.idealfic.app.R;

public final class TagItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tag;

    public TagItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tag) {
        this.rootView = rootView;
        this.tag = tag;
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View view) {
        TextView tag = (TextView) ViewBindings.findChildViewById(view, R.id.tag);
        if (tag != null) {
            return new TagItemBinding((FrameLayout) view, tag);
        }
        // With a single lookup there is no `i` to track, so the message always names the `tag` id
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tag)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
