/*
 * LiveData observer serving two screens, chosen by type. Type 0 watches a list of WorkManager
 * WorkInfo entries for the reader fragment and looks only at a running first entry. Any other type
 * refills a MenuDialog's external adapter with the emitted items, then shows or hides the external
 * view.
 */
package app.framework.common.ui.reader;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.framework.common.ui.web.MenuDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReaderObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public ReaderObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int visibility = 0;
        switch (this.type) {
            case 0: {
                ReaderFragment readerFragment = (ReaderFragment) this.fragment;
                List<WorkInfo> workInfos = (List) obj;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(workInfos, "it");
                // An empty list does nothing; otherwise only the first WorkInfo is examined, and
                // only while it is RUNNING.
                if (!workInfos.isEmpty()) {
                    WorkInfo workInfo = workInfos.get(0);
                    WorkInfo.State state = workInfo.getState();
                    WorkInfo.State succeeded = WorkInfo.State.SUCCEEDED;
                    WorkInfo.State failed = WorkInfo.State.FAILED;
                    if (state == WorkInfo.State.RUNNING) {
                        // Progress is read from the work's progress map under download_progress; a
                        // missing key or a non-Float value is passed over.
                        Object progress = workInfo.getProgress().getKeyValueMap().get("download_progress");
                        if (progress instanceof Float) {
                            ((Float) progress).floatValue();
                        }
                    }
                }
                return;
            }
            default: {
                MenuDialog menuDialog = (MenuDialog) this.fragment;
                List items = (List) obj;
                int defaultValue = MenuDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(menuDialog, "this$0");
                // The adapter's list is cleared and refilled in place before notifyDataSetChanged,
                // so the adapter keeps the same list object and redraws every row.
                menuDialog.getExternalAdapter().items.clear();
                ArrayList adapterItems = menuDialog.getExternalAdapter().items;
                Intrinsics.checkNotNullExpressionValue(items, "it");
                adapterItems.addAll(items);
                menuDialog.getExternalAdapter().notifyDataSetChanged();
                View externalView = menuDialog.getBinding().externalView;
                Intrinsics.checkNotNullExpressionValue(externalView, "mBinding.externalView");
                // 8 is View.GONE and 0 is View.VISIBLE: an empty item list removes the external
                // view from the layout, while three items show it.
                if (menuDialog.getExternalAdapter().items.isEmpty()) {
                    visibility = 8;
                }
                externalView.setVisibility(visibility);
                return;
            }
        }
    }
}
