/*
 * Handles clicks for LibraryFragment in two ways, chosen by type. Type 0 resets the selection menu
 * and opens SearchActivity. Any other type opens LibraryMoreDialog with the current filter and
 * sort values and routes the dialog's four callbacks back to the fragment or to other screens.
 * Both branches report the click to Sensors auto-tracking after their work is done.
 */
package app.framework.common.ui.library;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.library.dialog.LibraryMoreDialog;
import app.framework.common.ui.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Pair;

public final class LibraryClickListener implements View.OnClickListener {
    public final int type;
    public final LibraryFragment fragment;

    public LibraryClickListener(LibraryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View item) {
        switch (this.type) {
            case 0: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The selection menu is reset before leaving, so search starts with no selection
                // state.
                libraryFragment.resetSelectMenu();
                SearchActivity.Companion companion = SearchActivity.Companion;
                Context requireContext = libraryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                companion.start(requireContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(item);
                break;
            }
            default: {
                LibraryFragment libraryFragment = this.fragment;
                int position = LibraryFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The dialog's "filter" and "sort" values are the view model's pageSize and
                // maxSelection. ShelfListConsumer reads the same fields: pageSize 1 keeps only
                // recently updated books, and maxSelection 11 or 12 picks a comparator.
                int filterBy = libraryFragment.getViewModel().pageSize;
                int sortBy = libraryFragment.getViewModel().maxSelection;
                LibraryMoreDialog dialog = new LibraryMoreDialog();
                Pair[] fragmentArgs = new Pair[]{new Pair<>("filter", Integer.valueOf(filterBy)), new Pair<>("sort", Integer.valueOf(sortBy))};
                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(fragmentArgs));
                // Download management starts from the dialog's own context, so it needs the dialog
                // to still be attached when the callback runs.
                dialog.onOpenDownLoad = () -> { app.framework.common.ui.download.manage.ChapterDownloadManageActivity.launcher.start(dialog.requireContext(), 0); return kotlin.Unit.INSTANCE; };
                dialog.onOpenUnlocked = () -> { libraryFragment.startActivity(new android.content.Intent(libraryFragment.requireContext(), app.framework.common.ui.subscribe.record.SubscribeRecordActivity.class)); return kotlin.Unit.INSTANCE; };
                dialog.onFilter = () -> { libraryFragment.showFilterDialog(); return kotlin.Unit.INSTANCE; };
                dialog.onSort = () -> { libraryFragment.showSortDialog(); return kotlin.Unit.INSTANCE; };
                // The dialog goes on the fragment's child manager under the tag
                // "LibraryMoreDialog".
                dialog.show(libraryFragment.getChildFragmentManager(), "LibraryMoreDialog");
                SensorsDataAutoTrackHelper.trackViewOnClick(item);
            }
        }
    }
}
