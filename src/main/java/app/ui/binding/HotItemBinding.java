/*
 * Binds a row holding an icon and a word text, and throws with the name of the first of the two
 * IDs that cannot be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HotItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final ImageView itemHotIcon;

    public final TextView itemHotWord;

    public HotItemBinding(LinearLayoutCompat linearLayoutCompat, ImageView imageView, TextView textView) {
        this.rootView = linearLayoutCompat;
        this.itemHotIcon = imageView;
        this.itemHotWord = textView;
    }

    public static HotItemBinding bind(View view) {
        // If item_hot_icon is missing, i still holds its ID and the throw names it; only after the
        // icon is found does i move on to item_hot_word.
        int i = R.id.item_hot_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.item_hot_icon);
        if (imageView != null) {
            i = R.id.item_hot_word;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_hot_word);
            if (textView != null) {
                // The root is cast to LinearLayoutCompat once both children exist.
                return new HotItemBinding((LinearLayoutCompat) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
