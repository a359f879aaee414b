/*
 * Binds a card whose single required child is a BannerView, returning the card as root and
 * throwing with the banner's resource name when the banner is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.BannerView;
import androidx.viewbinding.ViewBinding;

public final class HomeRecommendBinding implements ViewBinding {
    public final CardView rootView;

    public final BannerView homeRecommendBanner;

    public HomeRecommendBinding(CardView cardView, BannerView bannerView) {
        this.rootView = cardView;
        this.homeRecommendBanner = bannerView;
    }

    public static HomeRecommendBinding bind(View view) {
        int i = R.id.home_recommend_banner;
        BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, R.id.home_recommend_banner);
        if (bannerView != null) {
            // There is only one lookup, so i never changes; the root must be a CardView or the
            // cast throws ClassCastException.
            return new HomeRecommendBinding((CardView) view, bannerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
