/*
 * Handles values emitted by several RxJava streams of the reader, and the mode passed at
 * construction chooses the handler. Mode 0 receives a ContentItem. It lays out the item's lines,
 * builds an unlock drawable and sends an analytics event for locked chapters, then hands the
 * chapter to the page view as the previous, current or pending chapter. Mode 1 replaces the
 * catalog adapter's read chapter ids. Mode 2 copies unlocked chapter ids from the view model into
 * the adapter. Any other mode switches the side panel to the table of contents. A throwable from
 * any branch is rethrown unchanged.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.MultiCallback;
import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable;
import app.framework.common.widgets.DefaultStateHelper;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import app.resource.Resource;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.app.reader.ContentItem;
import group.deny.app.reader.UnlockItem;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import org.json.JSONObject;
import page.PageLayout;
import app.ui.binding.ReaderBinding;
import app.prediction.ViewFinder;
import app.model.Chapter;
import app.model.ChapterDetail;
import io.reactivex.functions.Consumer;

public final class ReaderFragmentConsumer implements Consumer {
	public final int mode;
	public final ReaderFragment fragment;

	public void accept(final Object obj) {
		try {
			switch (this.mode) {
				case 0: {
					final ReaderFragment fragment = this.fragment;
					final ContentItem item = (ContentItem) obj;
					final ReaderFragment.Companion companion = ReaderFragment.Companion;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					Intrinsics.checkNotNullExpressionValue(item, "it");
					// The chapter's lines are laid out against the current page layout before the
					// item reaches the page view below.
					item.chapterItem.layoutLines(fragment.getPageLayout());
					final UnlockItem unlock = item.unlockItem;
					if (unlock != null) {
						final Context context = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
						final PageLayout layout = fragment.getPageLayout();
						Intrinsics.checkNotNullParameter(layout, "layout");
						// Coin and premium fall back to 0 when getUserInfo returns null, so the
						// drawable can still be built.
						final app.model.User user = app.di.ServiceLocator.getUserInfo();
						unlock.unlockDrawable = new ChapterUnlockDrawable(context, layout, unlock.textSize, unlock.discountText, unlock.originalPrice, unlock.discountPercent, unlock.width, unlock.height, user == null ? 0 : user.coin, user == null ? 0 : user.premium, unlock.locked, unlock.showDiscount);
						// The analytics event fires only when both the chapter item and its unlock
						// item are marked locked.
						if (item.chapterItem.isLocked && unlock.locked) {
							final String bookId = String.valueOf(fragment.getBookId());
							final String chapterIdText = String.valueOf(item.chapterId);
							final ChapterDetail detail = fragment.getViewModel().lastChapter;
							// chapter_code falls back to 0 when the view model has no last
							// chapter.
							var chapterCode = detail == null ? 0: detail.chapterCode;

							final ReaderViewModel2 viewModel = fragment.getViewModel();
							final int chapterId = item.chapterId;
							final Resource resource = viewModel.chapterListSubject.getValue();
							// A locked chapter is the first locked one when it opens the list or follows a free chapter.
							boolean isFirstLocked;
							List chapters;
							int index;
							// Gives false when the list, its data or the chapter id is missing, or
							// when the chapter's vip flag is not 1. Example: with vip flags [0, 0,
							// 1, 1], the chapter at index 2 counts as first locked and the one at
							// index 3 does not.
							if (resource != null && (chapters = (List) resource.data) != null && (index = kotlin.collections.CollectionsKt.indexOfFirst(chapters, c -> ((Chapter) c).id == chapterId)) >= 0 && ((Chapter)chapters.get(index)).vip == 1) {
								isFirstLocked = (index == 0 || ((Chapter)chapters.get(index - 1)).vip == 0);
							} else {
								isFirstLocked = false;
							}

							// price is sent from unlock.width, and is_discount is true when that
							// same value differs from originalPrice.
							final boolean isDiscount = unlock.width != unlock.originalPrice;

							final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;

							Intrinsics.checkNotNullParameter(bookId, "bookId");
							Intrinsics.checkNotNullParameter(chapterIdText, "chapterId");
							JSONObject properties = new JSONObject();
							properties.put("book_id", bookId);
							properties.put("chapter_id", chapterIdText);
							properties.put("chapter_code", chapterCode);
							properties.put("is_first_locked", isFirstLocked);
							properties.put("price", unlock.width);
							properties.put("is_discount", isDiscount);
							// The event is dropped when no Sensors Data API has been set on the
							// tracker.
							final SensorsDataAPI sensorsDataApi = AnalyticsTracker.sensorsDataApi;
							if(sensorsDataApi != null){
								sensorsDataApi.track("view_chapter_locked", properties);
							}
						}
					}

					final ChapterItem chapterItem = item.chapterItem;
					final DefaultStateHelper stateHelper = fragment.stateHelper;
					// Reaching this point before the fragment sets stateHelper throws the Kotlin
					// uninitialized-property exception for mStateHelper.
					if (stateHelper == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
						throw null;
					}
					// Content is shown and marked as shown for every direction, including values
					// outside -1, 0 and 1.
					stateHelper.showContent();
					final int direction = item.direction;
					final long position = item.position;
					final boolean autoFlip = item.autoFlip;
					final UnlockItem unlockItem = item.unlockItem;
					fragment.setContentShown(true);
					// Direction -1 stores it as the previous chapter, 0 opens the chapter at the given
					// position, and 1 stores it as the pending chapter. Any other value only shows
					// content.
					if (direction != -1) {
						if (direction != 0) {
							if (direction == 1) {
								ViewBinding binding2 = fragment.binding;
								Intrinsics.checkNotNull(binding2);
								final BookPageView2 pageView = ((ReaderBinding) binding2).readerPageView;
								final Boolean value3 = autoFlip;
								// The pending chapter is stored whatever autoFlip is. Pages are
								// rebuilt and redrawn at once only when autoFlip is true.
								pageView.pendingChapter = chapterItem;
								// The bookmark color is recomputed for the page view's width and
								// layout before the chapter is drawn.
								chapterItem.updateBookmarkColor((int)pageView.pageWidth, pageView.layout);
								if (value3) {
									pageView.updatePages();
									pageView.invalidatePages();
								}
							}
						} else {
							// Opening a chapter resets the fragment's page index to 0 before the
							// page view receives the chapter.
							fragment.pageIndex = 0;
							ViewBinding binding3 = fragment.binding;
							Intrinsics.checkNotNull(binding3);
							((ReaderBinding) binding3).readerPageView.setChapter(chapterItem, unlockItem, position);
							// On the first load of a chapter with a header opened at position 0,
							// the chapter is set again with position -1 and isFirstLoad is
							// cleared. Later loads then take the else branch unless isFirstLoad is
							// set again.
							if (chapterItem.withHeader && position == 0L && fragment.isFirstLoad) {
								fragment.isFirstLoad = false;
								ViewBinding binding4 = fragment.binding;
								Intrinsics.checkNotNull(binding4);
								((ReaderBinding) binding4).readerPageView.setChapter(chapterItem, unlockItem, -1L);
							} else {
								ViewBinding binding5 = fragment.binding;
								Intrinsics.checkNotNull(binding5);
								((ReaderBinding) binding5).readerPageView.setChapter(chapterItem, unlockItem, position);
							}
							// Once the chapter is in place, the page-changing flag is cleared and
							// the read timer is stopped.
							fragment.isPageChanging = false;
							fragment.readTimer.stop();
						}
					} else {
						ViewBinding binding6 = fragment.binding;
						Intrinsics.checkNotNull(binding6);
						var pageView = ((ReaderBinding) binding6).readerPageView;
						final Boolean value2 = autoFlip;
						pageView.previousChapter = chapterItem;
						chapterItem.updateBookmarkColor((int)pageView.pageWidth, pageView.layout);
						// A previous chapter with a header gets a bitmap callback bound to the
						// page view.
						if (pageView.previousChapter.withHeader) {
							pageView.previousChapter.bitmapCallback = new MultiCallback(pageView, 21);
						}
						// As with the pending chapter, pages are rebuilt at once only when
						// autoFlip is set. This branch uses the text-page update and invalidate
						// calls.
						if (value2) {
							pageView.updateTextPages();
							pageView.invalidateTextPages();
						}
					}
					// Loading is cleared after whichever direction branch ran.
					fragment.setLoading(false);
					return;
				}
				case 1: {
					final ReaderFragment fragment = this.fragment;
					final Set set2 = (Set) obj;
					final ReaderFragment.Companion companion = ReaderFragment.Companion;
					Intrinsics.checkNotNullParameter(fragment, "this$0");

					ChapterIndexAdapter adapter = fragment.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
						throw null;
					} else {
						Intrinsics.checkNotNullExpressionValue(set2, "it");
						// Clear followed by addAll replaces the read set with the emitted one, so
						// ids missing from the new set lose their read mark. notifyDataSetChanged
						// then rebinds every row.
						adapter.readChapterIds.clear();
						adapter.readChapterIds.addAll(set2);
						adapter.notifyDataSetChanged();
						return;
					}
				}
				case 2: {
					final ReaderFragment fragment = this.fragment;
					final kotlin.Unit value2 = (kotlin.Unit) obj;
					final ReaderFragment.Companion companion = ReaderFragment.Companion;
					Intrinsics.checkNotNullParameter(fragment, "this$0");

					ReaderViewModel2 viewModel = fragment.getViewModel();
					// The Unit payload carries no data. pendingPages and requireNetwork are read
					// from the view model at the moment of emission.
					final Pair pair = new Pair(viewModel.pendingPages, viewModel.requireNetwork);

					ChapterIndexAdapter adapter = fragment.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
						throw null;
					} else {
						var ids = (Set<Integer>) pair.getFirst();
						boolean requireNetwork = (Boolean) pair.getSecond();
						Intrinsics.checkNotNullParameter(ids, "ids");
						// Unlocked ids only accumulate, because addAll never removes ids from
						// earlier emissions. allUnlocked is overwritten on each emission with
						// requireNetwork.
						adapter.unlockedChapterIds.addAll(ids);
						adapter.allUnlocked = requireNetwork;
						return;
					}
				}
				default: {
					// Shows the catalog state view and hides the bookmark view, then marks the
					// contents tab selected and the marks tab unselected.
					final BaseFragment fragment2 = this.fragment;
					final kotlin.Unit value = (kotlin.Unit) obj;
					final ReaderFragment.Companion companion = ReaderFragment.Companion;
					Intrinsics.checkNotNullParameter(fragment2, "this$0");
					ViewBinding binding7 = fragment2.binding;
					Intrinsics.checkNotNull(binding7);
					final View catalogState = ((ReaderBinding) binding7).readerCatalogState;
					Intrinsics.checkNotNullExpressionValue(catalogState, "mBinding.readerCatalogState");
					catalogState.setVisibility(View.VISIBLE);
					ViewBinding binding8 = fragment2.binding;
					Intrinsics.checkNotNull(binding8);
					final View bookMarkView = ((ReaderBinding) binding8).bookMarkView;
					Intrinsics.checkNotNullExpressionValue(bookMarkView, "mBinding.bookMarkView");
					bookMarkView.setVisibility(View.GONE);
					ViewBinding binding9 = fragment2.binding;
					Intrinsics.checkNotNull(binding9);
					((ReaderBinding) binding9).tableContent.setSelected(true);
					ViewBinding binding10 = fragment2.binding;
					Intrinsics.checkNotNull(binding10);
					((ReaderBinding) binding10).tableMark.setSelected(false);
				}
			}
		}
		catch (Throwable error) {
			// Any throwable from the branches, including the uninitialized-property errors, passes
			// through rethrow without wrapping.
			throw rethrow(error);
		}

	}

	public ReaderFragmentConsumer(final ReaderFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	/**
	 * The unchecked cast to T lets any throwable, checked or not, leave accept without being
	 * wrapped. The RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
