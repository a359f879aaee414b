/*
 * Binds a daily card whose `CardView` root holds an `EpoxyRecyclerView` and a title. `bind`
 * requires both, in that order, and throws naming the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.idealfic.app.R;

public final class DailyCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final EpoxyRecyclerView rvDaily;
    @NonNull
    public final AppCompatTextView tvDailyTitle;

    public DailyCardBinding(@NonNull CardView rootView, @NonNull EpoxyRecyclerView rvDaily,
                            @NonNull AppCompatTextView tvDailyTitle) {
        this.rootView = rootView;
        this.rvDaily = rvDaily;
        this.tvDailyTitle = tvDailyTitle;
    }

    @NonNull
    public static DailyCardBinding bind(@NonNull View view) {
        int i = R.id.rv_daily;
        // The list is the first lookup, so a card missing both views reports `rv_daily`, not
        // `tv_daily_title`.
        EpoxyRecyclerView rvDaily = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_daily);
        if (rvDaily != null) {
            i = R.id.tv_daily_title;
            AppCompatTextView tvDailyTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_daily_title);
            if (tvDailyTitle != null) {
                // Both children are kept. The root is cast to `CardView` only now, so a root of
                // another type throws `ClassCastException` here.
                return new DailyCardBinding((CardView) view, rvDaily, tvDailyTitle);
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
