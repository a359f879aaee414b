/*
 * Click handling shared by several screens: the int stored with the target picks which branch
 * runs, and each branch casts the target to the type it expects. Every branch follows one pattern:
 * act on the target, then report the click to the analytics helper and return. Kinds 0 to 4 run
 * share, back, reload, forward-menu and cancel handling; any other value runs the confirm branch.
 */
package app.framework.common.ui.share;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;
import app.framework.common.ui.web.Action;
import app.framework.common.ui.web.MenuDialog;
import app.framework.common.view.actiondialog.AbstractActionDialog;
import app.framework.common.view.actiondialog.DialogType4;
import app.framework.common.view.actiondialog.Type1ActionDialog;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.util.ShareTextHelper;

import app.model.ActionDetail;

/**
 * Shared click listener; {@code kind} selects which screen's click handling runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it has to match the runtime type of target, or that branch's
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Dismisses the dialog first, then passes title, description and link to the
            // text-share helper with the dialog's context; a null title fails the check and
            // throws.
            case 0:
                ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.target;
                ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(shareDialogFragment, "this$0");
                shareDialogFragment.dismiss();
                Context requireContext = shareDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String title = shareDialogFragment.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "title");
                ShareTextHelper.INSTANCE.shareText(requireContext, title, shareDialogFragment.getDesc(), shareDialogFragment.getLink(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Goes back only while the fragment is attached to an activity; when it is detached,
            // the click is only tracked.
            case 1:
                ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) this.target;
                int zero = ChapterSubscribeFragment.ZERO;
                Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                FragmentActivity activity = chapterSubscribeFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Resets the state view, then restarts loading at page 0; an unset stateHelper throws
            // an uninitialized-property exception before anything reloads.
            case 2:
                SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
                int recordZero = SubscribeRecordFragment.ZERO;
                Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
                DefaultStateHelper defaultStateHelper = subscribeRecordFragment.stateHelper;
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                defaultStateHelper.reset();
                SubscribeRecordViewModel viewModel = subscribeRecordFragment.getViewModel();
                viewModel.disposables.clear();
                viewModel.loadPage(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Passes FORWARD to the optional callback before dismissing, so the callback runs
            // before the dialog is closed.
            case 3:
                MenuDialog menuDialog = (MenuDialog) this.target;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                Function1 itemClickCallback = menuDialog.onActionSelected;
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(Action.FORWARD);
                }
                menuDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Runs the dialog's cancel handling, then logs the click with label "2" and the
            // detail's tracking fields; the logging is skipped when there is no action detail.
            case 4:
                Type1ActionDialog actionDialog = (Type1ActionDialog) this.target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                actionDialog.onCancelClicked(view);
                ActionDetail actionDetail = actionDialog.actionDetail;
                if (actionDetail != null) {
                    AnalyticsTracker.trackActionDialogClick(String.valueOf(actionDetail.id), "2", actionDetail.trackArg, actionDetail.trackExt, actionDetail.trackExtra);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Every kind outside 0 to 4 lands here and treats target as a DialogType4, running its
            // confirm handling.
            default:
                AbstractActionDialog confirmDialog = (DialogType4) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.onConfirmClicked(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
