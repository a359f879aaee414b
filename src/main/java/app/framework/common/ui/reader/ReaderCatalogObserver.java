/*
 * Handles values from the reader fragment's streams, with the action number picking the behaviour:
 * offering to resume from a read log, passing a paragraph report on, reloading loaded chapters
 * named in a list of indexes, or showing the chapter catalog from a resource. Each branch casts
 * the value to the type its stream carries, so an action paired with the wrong stream fails with a
 * ClassCastException.
 */
package app.framework.common.ui.reader;

import android.content.Context;
import android.widget.TextView;

import app.framework.common.ui.settings.CommonTwoDialog;
import com.idealfic.app.R;
import app.ui.binding.ReaderBinding;
import io.reactivex.functions.Consumer;
import group.deny.app.reader.ChapterItem;
import app.model.ReadLog;
import app.resource.Resource;
import resource.ResourceStatus;
import app.theme.WhiteTheme;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class ReaderCatalogObserver implements Consumer {
   /** Selects which of the fragment's subscriptions this consumer handles. */
   public final int action;
   public final ReaderFragment fragment;

   public ReaderCatalogObserver(ReaderFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object o) {
      switch (this.action) {
      case 0: {
         ReadLog readLog = (ReadLog) o;
         // A book id of 0 skips the dialog entirely.
         if (readLog.bookId != 0) {
            CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance("",
                  fragment.getString(R.string.dialog_message_readlog, readLog.chapterTitle),
                  fragment.getString(R.string.cancel_cap),
                  fragment.getString(R.string.dialog_message_readlog_submit), R.drawable.bg_stroke_605c64_20);
            // Only the right button opens the logged chapter, at its saved position.
            dialog.setOnRightClick(() -> { fragment.getViewModel().openChapter(readLog.chapterId, readLog.getPosition(), false); return kotlin.Unit.INSTANCE; });
            dialog.show(fragment.getChildFragmentManager(), "ReadLatestChapterDialog");
         }
         return;
      }
      case 1: {
         // The pair holds the reason first and the paragraph number second; each is read as a
         // Number and turned into a decimal string, so 42 becomes "42". The book and chapter ids
         // come from the fragment instead.
         Pair pair = (Pair) o;
         String bookId = String.valueOf(fragment.getBookId());
         String chapterId = String.valueOf(fragment.getViewModel().getCurrentChapter().id);
         String paragraphId = String.valueOf(((Number) pair.getSecond()).intValue());
         fragment.getViewModel().getCurrentChapter();
         String reason = String.valueOf(((Number) pair.getFirst()).intValue());
         androidx.appcompat.widget.r_2.h(bookId, "bookId", chapterId, "chapterId", paragraphId, "paragraphId", reason, "reason");
         return;
      }
      case 2: {
         // The list holds chapter indexes; each of the three chapters the page view keeps is
         // checked on its own, and a null one is skipped.
         List list = (List) o;
         ChapterItem currentChapter = ((ReaderBinding) fragment.binding).readerPageView.getCurrentChapter();
         if (currentChapter != null && list.contains(currentChapter.getChapterIndex())) {
            // The current chapter is loaded again from offset 0 behind a loading indicator, while
            // the neighbours are reloaded in place, with -1 for the previous chapter and 1 for the
            // next.
            fragment.setLoading(true);
            fragment.getViewModel().currentChapterId = fragment.getViewModel().getCurrentChapter().id;
            fragment.getViewModel().loadChapter(fragment.getViewModel().currentChapterId, 0L, false);
         }

         ChapterItem previousChapter = ((ReaderBinding) fragment.binding).readerPageView.getPreviousChapter();
         if (previousChapter != null && list.contains(previousChapter.getChapterIndex())) {
            fragment.getViewModel().reloadChapter(previousChapter.getChapterIndex(), -1);
         }

         ChapterItem nextChapter = ((ReaderBinding) fragment.binding).readerPageView.getNextChapter();
         if (nextChapter != null && list.contains(nextChapter.getChapterIndex())) {
            fragment.getViewModel().reloadChapter(nextChapter.getChapterIndex(), 1);
         }
         return;
      }
      default: {
         Resource resource = (Resource) o;
         ResourceStatus status = resource.status;
         if (kotlin.jvm.internal.Intrinsics.areEqual(status, ResourceStatus.LoadingStatus.INSTANCE)) {
            fragment.mBookIndexStateHelper.reset();
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, ResourceStatus.SuccessStatus.INSTANCE)) {
            if (fragment.restartOnCatalogLoaded) {
               // Clearing the flag first means the next successful load fills the catalog instead
               // of restarting the reader again.
               fragment.restartOnCatalogLoaded = false;
               Context context = fragment.requireContext();
               ReaderActivity.Companion.start(context, fragment.getBookId(), 0, "other", null);
            } else {
               Collection chapters = (Collection) resource.data;
               // A null or empty list shows the empty state and leaves the adapter and
               // catalogLoaded untouched.
               if (chapters == null || chapters.isEmpty()) {
                  fragment.mBookIndexStateHelper.showEmpty();
               } else {
                  fragment.mBookIndexStateHelper.showContent();
                  ChapterIndexAdapter adapter = fragment.adapter;
                  boolean nightMode = fragment.getSettings().getTheme().isNightMode();
                  boolean whiteTheme = fragment.getSettings().getTheme() instanceof WhiteTheme;
                  // Theme flags are set before the items change so the rebind below uses them.
                  adapter.setDarkTheme(nightMode);
                  adapter.setDarkBackground(whiteTheme);
                  ChapterIndexAdapter catalogAdapter = fragment.adapter;
                  List chapterList = (List) resource.data;
                  // Items are replaced, not merged, so a repeated success shows only the newest
                  // list.
                  catalogAdapter.getItems().clear();
                  catalogAdapter.getItems().addAll(chapterList);
                  catalogAdapter.notifyDataSetChanged();
                  TextView totalView = ((ReaderBinding) fragment.binding).chaptersTotalDes;
                  String format = fragment.getString(R.string.reader_catalog_chapters_total_des);
                  // The list size is the only format argument: 120 chapters pass "120".
                  String text = String.format(format,
                        Arrays.copyOf(new Object[]{String.valueOf(((List) resource.data).size())}, 1));
                  totalView.setText(text);
                  // Selects the catalog row of the view model's current chapter id.
                  int position = fragment.getChapterPosition(fragment.getViewModel().currentChapterId);
                  ((ReaderBinding) fragment.binding).readerCatalog.setSelection(position);
                  fragment.catalogLoaded = true;
               }
            }
         } else if (status instanceof ResourceStatus.Error) {
            // Any status other than loading, success or error changes nothing.
            fragment.mBookIndexStateHelper.showError();
         }
         return;
      }
      }
   }
}
