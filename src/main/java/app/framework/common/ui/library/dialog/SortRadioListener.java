/*
 * Turns a sort choice in the library sort dialog into a numeric sort type, closes the dialog and
 * tracks the selection.
 */
package app.framework.common.ui.library.dialog;

import android.widget.RadioGroup;

import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SortRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final LibrarySortDialog dialog;

    public SortRadioListener(LibrarySortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        LibrarySortDialog dialog = this.dialog;
        // Default, recent reading and time updated map to 10, 11 and 12; any other id reports no
        // sort type.
        switch (checkedId) {
            case R.id.dialog_library_more_default:
                dialog.getOnSortType().invoke(10);
                break;
            case R.id.dialog_library_more_recent_reading:
                dialog.getOnSortType().invoke(11);
                break;
            case R.id.dialog_library_more_time_updated:
                dialog.getOnSortType().invoke(12);
                break;
            default:
                break;
        }
        // The dialog is dismissed and the selection tracked even when the id matched no sort
        // option.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }
}
