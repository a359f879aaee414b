/*
 * Handles a tap on an action dialog. It tries to open the dialog's link through a new
 * UrlNavigator, then either closes the dialog or starts the login screen, depending on the boolean
 * the navigator returns. The fragment, detail and dialog are captured at construction and read on
 * every click.
 */
package app.framework.common;

import android.content.Context;
import android.view.View;

import app.model.ActionDetail;

import app.framework.common.ui.login.LoginActivity;
import app.framework.common.view.actiondialog.ActionDialogView;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.navigation.UrlNavigator;

public final class ActionDialogClickListener
implements View.OnClickListener {
    public final ActionDialogDelegateFragment fragment;
    public final ActionDetail detail;
    public final ActionDialogView dialog;

    public ActionDialogClickListener(ActionDialogDelegateFragment actionDialogDelegateFragment, ActionDetail actionDetail, ActionDialogView actionDialogView) {
        this.fragment = actionDialogDelegateFragment;
        this.detail = actionDetail;
        this.dialog = actionDialogView;
    }

    @Override
    public final void onClick(View view) {
        ActionDialogDelegateFragment actionDialogDelegateFragment = this.fragment;
        ActionDetail actionDetail = this.detail;
        ActionDialogView actionDialogView = this.dialog;
        int n = ActionDialogDelegateFragment.NONE;
        // The captured fragment and detail are checked first, and a null throws before any
        // navigation starts.
        Intrinsics.checkNotNullParameter(actionDialogDelegateFragment, "this$0");
        Intrinsics.checkNotNullParameter(actionDetail, "$detail");
        UrlNavigator urlNavigator = new UrlNavigator();
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detaching fails here.
        Context navigatorContext = actionDialogDelegateFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(navigatorContext, "requireContext()");

        // Opening the link fails when the user has to sign in first.
        if (!urlNavigator.navigate(navigatorContext, actionDetail.link, "popup", "0")) {
            LoginActivity.launcher launcher = LoginActivity.launcher;
            Context context = actionDialogDelegateFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            launcher.start(context);
        } else {
            // The dialog is closed only when navigation succeeded. On the login path it is left
            // open.
            actionDialogView.dismiss();
        }
        // The click is reported to the analytics helper on both paths, after navigation has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
