/*
 * Handles a tap on a row of the reader's chapter index list. It takes the chapter from the
 * fragment's ChapterIndexAdapter and ignores a tap on the chapter already open. Otherwise it
 * closes the drawer and either shows a sign-in dialog (a VIP chapter with a balance at or below
 * zero) or starts loading the chosen chapter through the view model. The analytics list-view hook
 * is called on each of the three exit paths.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.ReaderBinding;

import app.di.ServiceLocator;

import app.model.Chapter;

public final class ReaderChapterClickListener implements AdapterView.OnItemClickListener {
    public final ReaderFragment fragment;

    public ReaderChapterClickListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ReaderFragment fragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChapterIndexAdapter chapterIndexAdapter = fragment.adapter;
        // If the fragment has not yet set its adapter, a tap throws an uninitialized-property
        // exception instead of reading a row.
        if (chapterIndexAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Chapter chapter = chapterIndexAdapter.getItem(position);
        // Comparing ids means a tap on the current chapter only records the analytics event; the
        // drawer stays open.
        if (chapter.id == fragment.getViewModel().getCurrentChapter().id) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        ReaderBinding readerBinding = (ReaderBinding) fragment.binding;
        Intrinsics.checkNotNull(readerBinding);
        readerBinding.readerDrawerLayout.closeDrawers();
        // vip == 1 marks a paid chapter. With a store balance of 0 or less, only the dialog is
        // shown: loading is not switched on and nothing is scheduled.
        if (chapter.vip == 1 && ServiceLocator.getStoreBalance() <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            String string = fragment.getString(R.string.dialog_title_login_expired);
            builder.setTitle(string);
            builder.setPositiveButton(R.string.text_sign_in, new ReaderDialogClickListener(fragment, 1));
            builder.setNegativeButton(fragment.getString(R.string.cancel), null);
            builder.create().show();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        fragment.setLoading(true);
        // The chosen id is stored on the fragment before scheduleLoad runs; the load is requested
        // with 0L and false.
        fragment.pendingChapterId = chapter.id;
        fragment.getViewModel().scheduleLoad(chapter.id, 0L, false);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
