/*
 * Binds a channel item. `bind` casts the root to `ConstraintLayout`, then looks up the icon, the
 * `iv_selected` image, the extra-discount label and the name in that order. It returns an instance
 * only if all four exist. The root is stored twice, as `rootView` and `channelLayout`, so both
 * fields and `getRoot` refer to one object. A missing child stops the chain and the exception
 * names it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class ChannelItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout channelLayout;
    @NonNull
    public final AppCompatImageView ivChannelIcon;
    @NonNull
    public final AppCompatImageView ivSelected;
    @NonNull
    public final AppCompatTextView tvChannelExtraDiscount;
    @NonNull
    public final AppCompatTextView tvChannelName;

    /**
     * Accepts `rootView` and `channelLayout` separately, but `bind` passes the same layout for
     * both; a caller building an instance directly could pass different views.
     */
    public ChannelItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout channelLayout,
                              @NonNull AppCompatImageView ivChannelIcon,
                              @NonNull AppCompatImageView ivSelected,
                              @NonNull AppCompatTextView tvChannelExtraDiscount,
                              @NonNull AppCompatTextView tvChannelName) {
        this.rootView = rootView;
        this.channelLayout = channelLayout;
        this.ivChannelIcon = ivChannelIcon;
        this.ivSelected = ivSelected;
        this.tvChannelExtraDiscount = tvChannelExtraDiscount;
        this.tvChannelName = tvChannelName;
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View view) {
        // The root view is also exposed as the channel layout.
        ConstraintLayout layout = (ConstraintLayout) view;
        // The root cast has already run, so a root of another type throws `ClassCastException`
        // before `i` is ever used.
        int i = R.id.iv_channel_icon;
        AppCompatImageView ivChannelIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_channel_icon);
        if (ivChannelIcon != null) {
            i = R.id.iv_selected;
            AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_selected);
            if (ivSelected != null) {
                i = R.id.tv_channel_extra_discount;
                AppCompatTextView tvChannelExtraDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_channel_extra_discount);
                if (tvChannelExtraDiscount != null) {
                    i = R.id.tv_channel_name;
                    AppCompatTextView tvChannelName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_channel_name);
                    if (tvChannelName != null) {
                        // Every looked-up child is kept here, and `layout` fills both the root and
                        // `channelLayout` slots.
                        return new ChannelItemBinding(layout, layout, ivChannelIcon, ivSelected, tvChannelExtraDiscount, tvChannelName);
                    }
                }
            }
        }
        // For example, a row with the icon but no `iv_selected` leaves `i` at `iv_selected`, so
        // the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
