/*
 * Serves ReaderFragment as three callbacks in one object: an activity-result callback, a toolbar
 * menu click listener and an RxJava predicate. A result with code 1 that carries a chapter_id
 * extra makes the view model load that chapter from position 0. The bookmark menu item saves
 * either the highlighted lines or a bookmark for the current page on a background scheduler. The
 * more item opens ReaderMoreDialog with callbacks wired back to fragment methods. The predicate
 * lets a Resource through only once the view model has a current chapter.
 */
package app.framework.common.ui.reader;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import schedulers.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.resource.Resource;
import group.deny.app.reader.ChapterItem;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlin.Pair;
import app.reader.text.TextPage;
import app.ui.binding.ReaderBinding;
import app.prediction.ViewFinder;
import app.model.ChapterDetail;
import io.reactivex.functions.Predicate;

public final class ReaderFragmentMenuListener implements Predicate, ActivityResultCallback, Toolbar.OnMenuItemClickListener {
	public final ReaderFragment fragment;

	public void onActivityResult(final Object obj) {
		final ReaderFragment fragment = this.fragment;
		final ActivityResult result = (ActivityResult)obj;
		final ReaderFragment.Companion companion = ReaderFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		// Only result code 1 is acted on; any other code, a missing Intent or missing extras leave
		// the reader unchanged.
		if (result.getResultCode() == 1) {
			Intent data = result.getData();
			if (data != null) {
				BaseBundle extras1 = data.getExtras();
				if (extras1 != null) {
					int chapterId;
					// getInt returns 0 when chapter_id is absent from extras that are present, and
					// that 0 is then passed to loadChapter.
					chapterId = extras1.getInt("chapter_id");
					fragment.getViewModel().loadChapter(chapterId, 0L, false);
				}
			}
		}
	}

	public boolean onMenuItemClick(final MenuItem item) {
		final ReaderFragment fragment = this.fragment;
		final ReaderFragment.Companion companion = ReaderFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		boolean notEmpty;
		int itemId = item.getItemId();
		String markDesc;
		int end;
		// Menu ids other than more and the bookmark item do nothing apart from tracking.
		if (itemId != R.id.more) {
			if (itemId != R.id.reader_menu_more_bookmark) {
			}
			else {
				// The labeled block lets the first check skip saving while the toolbar is still
				// toggled at the end.
				bookmark:{
					// Nothing is saved when the view model's chapter has no previous chapter and
					// the page view has no page before the current one, that is, on the opening
					// page.
					if(fragment.getViewModel().getCurrentChapter().prevChapter == null){
						var binding2 = fragment.binding;
						Intrinsics.checkNotNull(binding2);
						if(((ReaderBinding)binding2).readerPageView.getCurrentChapter().hasPreviousPage()){
						}
						else
							break bookmark;
					}

					var binding17 = fragment.binding;
					Intrinsics.checkNotNull(binding17);
					// Locked chapters are never bookmarked, but the toolbar still toggles.
					if(((ReaderBinding)binding17).readerPageView.getCurrentChapter().isLocked){
					}
					else {
						var binding18 = fragment.binding;
						Intrinsics.checkNotNull(binding18);
						if (((ReaderBinding) binding18).readerPageView.getCurrentChapter().highlightedLines.isEmpty()) {
							notEmpty = false;
						} else {
							notEmpty = true;
						}

						// With no highlighted lines, the current page position is saved as a
						// bookmark. Otherwise the highlighted line positions are saved instead.
						if (!notEmpty) {
							final ChapterDetail chapterDetail = fragment.getViewModel().getCurrentChapter();
							final ReaderViewModel2 viewModel = fragment.getViewModel();
							final int chapterDetailId = chapterDetail.id;
							final ViewBinding binding3 = fragment.binding;
							Intrinsics.checkNotNull(binding3);
							// The page view's position is narrowed to int here.
							final int position = (int) ((ReaderBinding) binding3).readerPageView.getCurrentPosition();
							final int chapterIndex = fragment.findChapterIndex(chapterDetail.id);
							markDesc = chapterDetail.name;
							var binding4 = fragment.binding;
							Intrinsics.checkNotNull(binding4);
							final ChapterItem currentChapter = ((ReaderBinding) binding4).readerPageView.getCurrentChapter();
							String text;
							// Only content pages give a text snippet; any other page type stores
							// an empty description.
							if (currentChapter.pages.get(currentChapter.pageIndex) instanceof TextPage.Content) {
								var pages = currentChapter.pages.get(currentChapter.pageIndex);
								TextPage.Content page = (TextPage.Content) pages;
								// The snippet runs from the page's start offset to the end of its
								// fifth line, or of its last line when the page has fewer.
								// Example: a page with 3 lines uses index min(4, 2) = 2.
								int lineIndex = Math.min(4, page.lines.size() - 1);

								end = page.lines.get(lineIndex).end;

								CharSequence displayText = currentChapter.displayText;
								int offsetInText = page.offsetInText;
								text = displayText.subSequence(offsetInText, end).toString();
							} else {
								text = "";
							}

							Objects.requireNonNull(viewModel);
							Intrinsics.checkNotNullParameter(markDesc, "chapterTitle");
							Intrinsics.checkNotNullParameter(text, "markDesc");
							final ReadingRecordTask task = new ReadingRecordTask(viewModel, chapterDetailId, position, chapterIndex, markDesc, text);
							// The task runs on the background scheduler, and its Disposable is
							// added to the view model's disposables so it is disposed with them.
							final Disposable dispose = Completable.fromAction(task).subscribeOn(SchedulerProvider.BACKGROUND).subscribe();
							viewModel.disposables.add(dispose);
						} else {
							final ReaderViewModel2 viewModel2 = fragment.getViewModel();
							final ChapterDetail currentChapter = fragment.getViewModel().getCurrentChapter();
							var binding14 = fragment.binding;
							Intrinsics.checkNotNull(binding14);
							final LinkedHashSet positions = ((ReaderBinding) binding14).readerPageView.getCurrentChapter().highlightedLines;
							final int chapterId = currentChapter.id;
							Objects.requireNonNull(viewModel2);
							Intrinsics.checkNotNullParameter(positions, "positions");
							final ReadPositionsTask task = new ReadPositionsTask(positions, viewModel2, chapterId);
							final Disposable disposables1 = Completable.fromAction(task).subscribeOn(SchedulerProvider.BACKGROUND).subscribe();
							viewModel2.disposables.add(disposables1);
						}
					}
				}

				// The toolbar toggles on every path through the bookmark item, including the paths
				// that saved nothing.
				fragment.toggleToolbar();
			}
		}
		else {
			final ViewBinding binding16 = fragment.binding;
			Intrinsics.checkNotNull(binding16);
			// The more dialog opens only when the page view has a current chapter with non-empty
			// content.
			if(((ReaderBinding)binding16).readerPageView.getCurrentChapter() != null){
				var binding5 = fragment.binding;
				Intrinsics.checkNotNull(binding5);
				if(((ReaderBinding)binding5).readerPageView.getCurrentChapter().getContent().isEmpty()){
				}
				else {
					var autoUnlock = fragment.isAutoUnlock;
					var showParagraphComments = fragment.showParagraphComments;
					markDesc = fragment.getPageLayout().theme.getThemeId();
					var isNightMode = fragment.getPageLayout().theme.isNightMode();
					Intrinsics.checkNotNullParameter(markDesc, "themeId");
					// The dialog's arguments hold autoUnlock, showParagraphComments, themeId and
					// isNightMode as they were at the moment of the click.
					ReaderMoreDialog dialog = new ReaderMoreDialog();

					//更多弹层数据传入
					var pairA = kotlin.TuplesKt.to("autoUnlock", autoUnlock);
					var pairB = kotlin.TuplesKt.to("showParagraphComments", showParagraphComments);
					var pairC = kotlin.TuplesKt.to("themeId", markDesc);
					var pairD = kotlin.TuplesKt.to("isNightMode", isNightMode);
					var arrayNew = new Pair[]{pairA, pairB, pairC, pairD};
					var bun = androidx.core.os.BundleKt.bundleOf(arrayNew);
					dialog.setArguments(bun);

					// Report and detail clicks dismiss the dialog before calling the fragment,
					// while the two toggle callbacks leave it open.
					dialog.onReportClick = () -> { dialog.dismiss(); fragment.showChapterReport(); return kotlin.Unit.INSTANCE; };
					dialog.onDetailClick = () -> { dialog.dismiss(); fragment.showBookDetail(); return kotlin.Unit.INSTANCE; };
					dialog.onAutoUnlockChanged = enabled -> { fragment.changeAutoUnlock(enabled); return kotlin.Unit.INSTANCE; };
					dialog.onParagraphCommentsChanged = show -> { fragment.changeParagraphComments(show); return kotlin.Unit.INSTANCE; };
					dialog.show(fragment.getParentFragmentManager(), "IssueReportDialog");
					var binding9 = fragment.binding;
					Intrinsics.checkNotNull(binding9);
					((ReaderBinding)binding9).readerSettingView.setMoreLayout(false);
				}
			}
		}
		// Every click returns true, so the menu treats the item as handled even when no branch
		// acted.
		SensorsDataAutoTrackHelper.trackMenuItem(item);
		return true;
	}

	@Override
	public boolean test(final Object obj) {
		final ReaderFragment fragment = this.fragment;
		final Resource it = (Resource)obj;
		final ReaderFragment.Companion companion = ReaderFragment.Companion;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		// Filters out Resource values until the view model has a current chapter; the resource
		// itself is only null-checked.
		return fragment.getViewModel().currentChapter != null;
	}



	public ReaderFragmentMenuListener(final ReaderFragment fragment) {
		this.fragment = fragment;
	}
}
