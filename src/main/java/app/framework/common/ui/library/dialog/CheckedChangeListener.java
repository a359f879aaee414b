/*
 * Routes a radio-group selection to one of two screens, picked by the kind value given at
 * construction. Kind 0 treats the target as a LibraryFilterDialog: it reports a filter type, then
 * closes the dialog. Any other kind treats the target as a ReaderSettingView and reports a text
 * font. Both paths then record the selection with the Sensors analytics helper.
 */
package app.framework.common.ui.library.dialog;

import android.widget.RadioGroup;

import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.TextFontType;

import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only 0 is matched exactly, so any other kind value (1, 7, -1) takes the reader-font path
        // and casts the target to ReaderSettingView.
        switch (this.kind) {
            case 0: {
                LibraryFilterDialog dialog = (LibraryFilterDialog) this.target;
                // "All" maps to filter type 0 and "updated today" to 1. Any other id reports
                // nothing, but the dialog is still dismissed.
                if (checkedId != R.id.dialog_library_more_all) {
                    if (checkedId == R.id.dialog_library_more_updated_today) {
                        dialog.getOnFilterType().invoke(1);
                    }
                } else {
                    dialog.getOnFilterType().invoke(0);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                break;
            }
            default: {
                ReaderSettingView settingView = (ReaderSettingView) this.target;
                ReaderSettingView.SettingChangeListener listener = settingView.settingChangeListener;
                // With no listener set, no font change is reported, but the selection is still
                // tracked below.
                if (listener != null) {
                    TextFontType type;
                    switch (checkedId) {
                        case R.id.reader_setting_font_lato:
                            type = TextFontType.LATO;
                            break;
                        case R.id.reader_setting_font_libre:
                            type = TextFontType.LIBRE;
                            break;
                        // Any id other than the two named fonts falls back to SYSTEM.
                        default:
                            type = TextFontType.SYSTEM;
                            break;
                    }
                    listener.onTextFontChanged(type);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                break;
            }
        }
    }

    /**
     * The target must match the kind: a LibraryFilterDialog for 0, a ReaderSettingView otherwise,
     * or the cast in onCheckedChanged fails.
     */
    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
