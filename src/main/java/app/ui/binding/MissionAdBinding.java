/*
 * Builds the view holder for a mission list item inflated from item_mission_ad, whose root is a
 * CardView. inflate creates the view tree and then calls bind. bind looks up twelve child ids in a
 * fixed order, casts each one to its widget type, and throws a NullPointerException naming the
 * first one missing. Seven of those views are kept as fields, among them a custom LimitChronometer
 * and a loading panel; the other five must exist but are dropped once checked. The instance holds
 * nothing beyond these references.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LimitChronometer;

import com.idealfic.app.R;

public final class MissionAdBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;

    public final AppCompatTextView missionAdButtonComplete;

    public final AppCompatTextView missionAdDesc;

    public final AppCompatTextView missionAdFinish;

    /**
     * A ConstraintLayout rather than a text view, bound under mission_ad_loading; the progress and
     * tv_loading views, which bind only checks, are separate lookups.
     */
    public final ConstraintLayout missionAdLoading;

    public final AppCompatTextView missionAdName;

    public final AppCompatTextView missionAdReload;

    /**
     * Custom chronometer type from the app's widgets package; the cast in bind requires the view
     * under mission_ad_timing to be that class or a subclass.
     */
    public final LimitChronometer missionAdTiming;

    public MissionAdBinding(final CardView rootView,
            final AppCompatTextView missionAdButtonComplete,
            final AppCompatTextView missionAdDesc, final AppCompatTextView missionAdFinish,
            final ConstraintLayout missionAdLoading, final AppCompatTextView missionAdName,
            final AppCompatTextView missionAdReload, final LimitChronometer missionAdTiming) {
        this.rootView = rootView;
        this.missionAdButtonComplete = missionAdButtonComplete;
        this.missionAdDesc = missionAdDesc;
        this.missionAdFinish = missionAdFinish;
        this.missionAdLoading = missionAdLoading;
        this.missionAdName = missionAdName;
        this.missionAdReload = missionAdReload;
        this.missionAdTiming = missionAdTiming;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so the inflater returns the item's own root
     * rather than parent, while a non-null parent can still supply layout params. When the flag is
     * true, the root is then added to parent by hand, so parent must be non-null in that case.
     * Either way bind runs on the new root, so a layout missing any required id throws before the
     * caller gets a binding, even if the view was already added to parent.
     */
    public static MissionAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mission_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView, because the final constructor call casts it. All twelve lookups
     * happen first, so a missing child is reported before a wrong root type.
     */
    public static MissionAdBinding bind(View rootView) {
        int id;
        missingId: {
            // cl_ad_layout is only checked for presence; its reference is not stored, and the same
            // holds for mission_ad_desc_img, mission_ad_icon, progress and tv_loading below.
            id = R.id.cl_ad_layout;
            ConstraintLayout clAdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_ad_layout);
            if (clAdLayout == null) {
                break missingId;
            }

            id = R.id.mission_ad_button_complete;
            AppCompatTextView missionAdButtonComplete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_button_complete);
            if (missionAdButtonComplete == null) {
                break missingId;
            }

            id = R.id.mission_ad_desc;
            AppCompatTextView missionAdDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_desc);
            if (missionAdDesc == null) {
                break missingId;
            }

            id = R.id.mission_ad_desc_img;
            AppCompatImageView missionAdDescImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_desc_img);
            if (missionAdDescImg == null) {
                break missingId;
            }

            id = R.id.mission_ad_finish;
            AppCompatTextView missionAdFinish = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_finish);
            if (missionAdFinish == null) {
                break missingId;
            }

            id = R.id.mission_ad_icon;
            AppCompatImageView missionAdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_icon);
            if (missionAdIcon == null) {
                break missingId;
            }

            id = R.id.mission_ad_loading;
            ConstraintLayout missionAdLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mission_ad_loading);
            if (missionAdLoading == null) {
                break missingId;
            }

            id = R.id.mission_ad_name;
            AppCompatTextView missionAdName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_name);
            if (missionAdName == null) {
                break missingId;
            }

            id = R.id.mission_ad_reload;
            AppCompatTextView missionAdReload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_reload);
            if (missionAdReload == null) {
                break missingId;
            }

            id = R.id.mission_ad_timing;
            // The cast here throws ClassCastException if the view is a plain chronometer or any
            // other type rather than a LimitChronometer.
            LimitChronometer missionAdTiming = (LimitChronometer) ViewBindings.findChildViewById(rootView, R.id.mission_ad_timing);
            if (missionAdTiming == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            AppCompatTextView tvLoading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_loading);
            if (tvLoading == null) {
                break missingId;
            }

            return new MissionAdBinding((CardView) rootView, missionAdButtonComplete, missionAdDesc, missionAdFinish, missionAdLoading, missionAdName, missionAdReload, missionAdTiming);
        }
        // For example, if mission_ad_reload is absent, id still holds R.id.mission_ad_reload when
        // the break lands here, mission_ad_timing and the later ids are never tried, and the
        // message ends with the full name in package:id/mission_ad_reload form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
