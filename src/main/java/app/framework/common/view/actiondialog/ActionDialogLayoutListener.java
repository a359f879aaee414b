/*
 * Global-layout callback that caps a BaseDialog's window height at 80% of the display height once
 * its content grows taller than that.
 */
package app.framework.common.view.actiondialog;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object view;

    @Override
    public final void onGlobalLayout() {
        BaseDialog baseDialog = (BaseDialog) this.view;
        Intrinsics.checkNotNullParameter(baseDialog, "this$0");
        // Limit the dialog to 80% of the screen height.
        int limit = (int) (baseDialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
        // For example, a 2000px display gives a limit of 1600; content of 1800 resizes the window
        // once, and the maxHeight check stops later layout passes from repeating it.
        if (baseDialog.getContentView().getHeight() > limit && baseDialog.maxHeight != limit) {
            baseDialog.maxHeight = limit;
            baseDialog.setWindowSize(0, limit);
        }
    }

    public ActionDialogLayoutListener(Object obj) {
        this.view = obj;
    }
}
