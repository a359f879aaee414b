/*
 * Binds a single product row with a LinearLayout root, exposing four text views found by ID. bind
 * checks caption, price, title and badge in that order and throws NullPointerException naming the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GpSkuItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    /**
     * Found under item_product_badge, an ID outside the gp_sku prefix used by the other three.
     */
    @NonNull
    public final TextView badge;

    /**
     * All four text views share a type, so arguments swapped in order would still compile; bind
     * passes them as caption, price, title, badge.
     */
    public GpSkuItemBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView caption, @NonNull TextView price,
                            @NonNull TextView title, @NonNull TextView badge) {
        this.rootView = rootView;
        this.caption = caption;
        this.price = price;
        this.title = title;
        this.badge = badge;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GpSkuItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.gp_sku_caption;
        TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (caption != null) {
            id = R.id.gp_sku_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price != null) {
                id = R.id.gp_sku_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.item_product_badge;
                    TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (badge != null) {
                        // Throws ClassCastException if the root is not a LinearLayout, even when
                        // all four children were found.
                        return new GpSkuItemBinding((LinearLayout) rootView, caption, price, title, badge);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
