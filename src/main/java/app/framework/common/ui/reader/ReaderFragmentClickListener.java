/*
 * Routes clicks from reader views to one of three actions on the owning ReaderFragment, picked by
 * the mode given at construction. Mode 0 toggles the toolbar, mode 1 moves the catalog list to the
 * chapter the view model is showing, and any other mode reloads bookmarks. After the action runs,
 * the click is reported to the Sensors Data auto-track helper.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.ReaderBinding;

public final class ReaderFragmentClickListener implements View.OnClickListener {
	public final int mode;
	public final ReaderFragment fragment;

	public void onClick(final View view) {
		switch (this.mode) {
			case 0: {
				final ReaderFragment fragment = this.fragment;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.toggleToolbar();
				break;
			}
			case 1: {
				final ReaderFragment fragment = this.fragment;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// findChapterIndex maps the current chapter's id to its row in the catalog, and
				// setSelection then puts that row in view.
				int index = fragment.findChapterIndex(fragment.getViewModel().getCurrentChapter().id);

				var binding = (ReaderBinding)fragment.binding;
				Intrinsics.checkNotNull(binding);
				final var catalogList = binding.readerCatalog;
				catalogList.setSelection(index);

				// The fragment is flagged after the selection is set, so the fragment's own code
				// can see that this click moved the list.
				fragment.pendingScroll = true;
				break;
			}
			default: {
				final ReaderFragment fragment = this.fragment;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				final DefaultStateHelper bookmarkStateHelper = fragment.mBookmarkStateHelper;
				if (bookmarkStateHelper == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mBookmarkStateHelper");
					throw null;
				} else {
					// The bookmark state helper is reset before the view model is asked to load
					// bookmarks again.
					bookmarkStateHelper.reset();
					fragment.getViewModel().loadBookmarks();
				}
				break;
			}
		}

		// Tracking runs after every branch, but it is skipped when the bookmark branch throws
		// because its helper was never initialized.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public ReaderFragmentClickListener(final ReaderFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
}
