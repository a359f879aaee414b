/*
 * Binds a FrameLayout-rooted layout that holds a single RecommendBannerView. bind looks it up by
 * id under the root and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.framework.common.widgets.RecommendBannerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class HomeRecommendBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecommendBannerView homeRecommendBanner;

  public HomeRecommendBinding2(@NonNull FrameLayout rootView,
      @NonNull RecommendBannerView homeRecommendBanner) {
    this.rootView = rootView;
    this.homeRecommendBanner = homeRecommendBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_recommend_banner;
      RecommendBannerView homeRecommendBanner = (RecommendBannerView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendBanner == null) {
        break missingId;
      }

      // Only this one id is checked. The root cast requires a FrameLayout, or a ClassCastException
      // follows.
      return new HomeRecommendBinding2((FrameLayout) rootView, homeRecommendBanner);
    }
    // Reached only when the banner is absent, so the message always names home_recommend_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
