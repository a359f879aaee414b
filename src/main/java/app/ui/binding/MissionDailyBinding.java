/*
 * Binds a daily mission item whose `ConstraintLayout` root contains a button container with its
 * text, a description with an image, an icon, a name, a progress bar and a progress hint. `bind`
 * looks these up in that order, stops at the first absent id and throws with its resource name.
 * When all eight exist, seven are passed to the constructor and the description image is dropped
 * after its presence check. Instances only hold references, so callers change text, progress and
 * visibility through the public fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class MissionDailyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout missionDailyButton;
    @NonNull
    public final TextView missionDailyButtonText;
    @NonNull
    public final TextView missionDailyDesc;
    @NonNull
    public final AppCompatImageView missionDailyIcon;
    @NonNull
    public final TextView missionDailyName;
    @NonNull
    public final ProgressBar missionDailyProgress;
    @NonNull
    public final TextView missionDailyProgressHint;

    /**
     * Stores the seven views as given with no checks; `bind` is the path that guarantees none is
     * null.
     */
    public MissionDailyBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout missionDailyButton,
                               @NonNull TextView missionDailyButtonText, @NonNull TextView missionDailyDesc,
                               @NonNull AppCompatImageView missionDailyIcon,
                               @NonNull TextView missionDailyName, @NonNull ProgressBar missionDailyProgress,
                               @NonNull TextView missionDailyProgressHint) {
        this.rootView = rootView;
        this.missionDailyButton = missionDailyButton;
        this.missionDailyButtonText = missionDailyButtonText;
        this.missionDailyDesc = missionDailyDesc;
        this.missionDailyIcon = missionDailyIcon;
        this.missionDailyName = missionDailyName;
        this.missionDailyProgress = missionDailyProgress;
        this.missionDailyProgressHint = missionDailyProgressHint;
    }

    @NonNull
    public static MissionDailyBinding bind(@NonNull View view) {
        // `i` is reassigned before each lookup, so it always names the view that failed. For
        // example, if `mission_daily_desc` is present but `mission_daily_desc_img` is not, the
        // exception names `mission_daily_desc_img`, and the icon, name and progress lookups never
        // run.
        int i = R.id.mission_daily_button;
        ConstraintLayout missionDailyButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mission_daily_button);
        if (missionDailyButton != null) {
            i = R.id.mission_daily_button_text;
            TextView missionDailyButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.mission_daily_button_text);
            if (missionDailyButtonText != null) {
                i = R.id.mission_daily_desc;
                TextView missionDailyDesc = (TextView) ViewBindings.findChildViewById(view, R.id.mission_daily_desc);
                if (missionDailyDesc != null) {
                    i = R.id.mission_daily_desc_img;
                    // Presence-only check; the `AppCompatImageView` cast still rejects a view of
                    // another class under this id.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mission_daily_desc_img)) != null) {
                        i = R.id.mission_daily_icon;
                        AppCompatImageView missionDailyIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mission_daily_icon);
                        if (missionDailyIcon != null) {
                            i = R.id.mission_daily_name;
                            TextView missionDailyName = (TextView) ViewBindings.findChildViewById(view, R.id.mission_daily_name);
                            if (missionDailyName != null) {
                                i = R.id.mission_daily_progress;
                                // Must be a `ProgressBar`; `bind` leaves its range and current
                                // value as the layout set them.
                                ProgressBar missionDailyProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.mission_daily_progress);
                                if (missionDailyProgress != null) {
                                    i = R.id.mission_daily_progress_hint;
                                    TextView missionDailyProgressHint = (TextView) ViewBindings.findChildViewById(view, R.id.mission_daily_progress_hint);
                                    if (missionDailyProgressHint != null) {
                                        // Only this line builds an instance; every other path
                                        // reaches the throw below.
                                        return new MissionDailyBinding((ConstraintLayout) view, missionDailyButton, missionDailyButtonText, missionDailyDesc, missionDailyIcon, missionDailyName, missionDailyProgress, missionDailyProgressHint);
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
    @NonNull
    public final View getRoot() {
        // Returns the same root object that `bind` cast, never a looked-up child.
        return this.rootView;
    }
}
