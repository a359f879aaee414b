/*
 * Binds a splash layout with an active image, a nested view holding a logo image and logo text, a
 * separate logo image with its own text, and a countdown container with a number text. bind walks
 * nine IDs in order, keeps eight of them and only checks splash_active_logo for presence, then
 * builds the binding with the ConstraintLayout root. Any missing child stops binding with a
 * NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView splashActive;

    public final ShapeableImageView splashActiveLogoIv;

    public final AppCompatTextView splashActiveLogoTv;

    public final ConstraintLayout splashActiveView;

    public final LinearLayoutCompat splashCountdown;

    public final AppCompatTextView splashCountdownNum;

    public final ShapeableImageView splashLogo;

    public final TextView splashLogoTv;

    /**
     * The constructor takes nine views, and two ShapeableImageViews, two AppCompatTextViews and
     * two ConstraintLayouts share types; the order (root, active, active logo image, active logo
     * text, active view, countdown, countdown number, logo, logo text) must match the field
     * assignments or views bind to the wrong fields.
     */
    public SplashBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView2, ShapeableImageView shapeableImageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.splashActive = appCompatImageView;
        this.splashActiveLogoIv = shapeableImageView;
        this.splashActiveLogoTv = appCompatTextView;
        this.splashActiveView = constraintLayout2;
        this.splashCountdown = linearLayoutCompat;
        this.splashCountdownNum = appCompatTextView2;
        this.splashLogo = shapeableImageView2;
        this.splashLogoTv = textView;
    }

    public static SplashBinding bind(View view) {
        // i is set before each of the nine lookups, so a failure at, say, splash_countdown_num
        // reports that name even though the six earlier views were found.
        int i = R.id.splash_active;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.splash_active);
        if (appCompatImageView != null) {
            i = R.id.splash_active_logo;
            // splash_active_logo must exist but is dropped after the check, so nothing outside
            // this class can reach it through the binding.
            if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.splash_active_logo)) != null) {
                i = R.id.splash_active_logo_iv;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.splash_active_logo_iv);
                if (shapeableImageView != null) {
                    i = R.id.splash_active_logo_tv;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.splash_active_logo_tv);
                    if (appCompatTextView != null) {
                        i = R.id.splash_active_view;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.splash_active_view);
                        if (constraintLayout != null) {
                            i = R.id.splash_countdown;
                            // The local is named linearLayoutCompat2 even though no other
                            // LinearLayoutCompat local exists, because the earlier
                            // LinearLayoutCompat lookup is never stored.
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.splash_countdown);
                            if (linearLayoutCompat2 != null) {
                                i = R.id.splash_countdown_num;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.splash_countdown_num);
                                if (appCompatTextView2 != null) {
                                    i = R.id.splash_logo;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.splash_logo);
                                    if (shapeableImageView2 != null) {
                                        i = R.id.splash_logo_tv;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.splash_logo_tv);
                                        if (textView != null) {
                                            // The root is cast to ConstraintLayout last, so a root
                                            // of another type passes every lookup and then throws
                                            // ClassCastException.
                                            return new SplashBinding((ConstraintLayout) view, appCompatImageView, shapeableImageView, appCompatTextView, constraintLayout, linearLayoutCompat2, appCompatTextView2, shapeableImageView2, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
