/*
 * Handles a tap on a dialog's exit button. For the three exit types it leaves the current screen.
 * It uses the activity's back handling when the page is a tab page, and finishes the activity
 * otherwise. Any other type leaves the screen as it is, and the click is reported to analytics in
 * every case.
 */
package app.framework.common;

import android.view.View;

import app.framework.common.view.actiondialog.FragmentPageMap;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.collections.ArraysKt;

public final class ExitDialogClickListener
implements View.OnClickListener {
    public final String type;
    public final String page;
    public final ActionDialogDelegateFragment fragment;

    public ExitDialogClickListener(String string, String string2, ActionDialogDelegateFragment actionDialogDelegateFragment) {
        this.type = string;
        this.page = string2;
        this.fragment = actionDialogDelegateFragment;
    }

    @Override
    public final void onClick(View view) {
        String string = this.type;
        String string2 = this.page;
        ActionDialogDelegateFragment actionDialogDelegateFragment = this.fragment;
        int n = ActionDialogDelegateFragment.NONE;
        // These checks throw on a null value before the switch, so the switch on type never
        // receives null.
        Intrinsics.checkNotNullParameter(string, "$type");
        Intrinsics.checkNotNullParameter(string2, "$page");
        Intrinsics.checkNotNullParameter(actionDialogDelegateFragment, "this$0");
        switch (string) {
            case "exit": 
            case "exit_from_free": 
            case "exit_from_vip": {
                FragmentPageMap fragmentPageMap = FragmentPageMap.INSTANCE;
                // Tab pages go back, any other page closes its activity.
                if (ArraysKt.contains(FragmentPageMap.TAB_NAMES, string2)) {
                    actionDialogDelegateFragment.requireActivity().onBackPressed();
                    break;
                }
                actionDialogDelegateFragment.requireActivity().finish();
                break;
            }
            default: {
                break;
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
