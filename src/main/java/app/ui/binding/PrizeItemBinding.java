/*
 * Binds a prize item whose `CardView` root holds an icon and a number label. `bind` requires and
 * keeps both, throwing with the name of the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.idealfic.app.R;

public final class PrizeItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatImageView ivPrizeIcon;
    @NonNull
    public final AppCompatTextView tvPrizeNum;

    public PrizeItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivPrizeIcon,
                            @NonNull AppCompatTextView tvPrizeNum) {
        this.rootView = rootView;
        this.ivPrizeIcon = ivPrizeIcon;
        this.tvPrizeNum = tvPrizeNum;
    }

    @NonNull
    public static PrizeItemBinding bind(@NonNull View view) {
        // The icon is checked first, so a card with neither view reports `iv_prize_icon`.
        int i = R.id.iv_prize_icon;
        AppCompatImageView ivPrizeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_prize_icon);
        if (ivPrizeIcon != null) {
            i = R.id.tv_prize_num;
            AppCompatTextView tvPrizeNum = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_prize_num);
            if (tvPrizeNum != null) {
                // The root is cast to `CardView` after both lookups succeed; a root of another
                // type throws `ClassCastException` here instead of the missing-view error.
                return new PrizeItemBinding((CardView) view, ivPrizeIcon, tvPrizeNum);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
