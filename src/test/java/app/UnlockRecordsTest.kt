package app

import android.content.Intent
import android.view.View
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import com.idealfic.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The records of what a reader unlocked: the books, a book's unlocks, and the chapters of a batch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class UnlockRecordsTest : BackendTest() {

    @Test
    fun aBatchUnlockIsListedWithItsChapters() {
        AppHarness.validatedNetwork()
        val main = AppHarness.launch().get()
        AppHarness.signIn("reader@example.com")
        // A batch: book 103's chapters 2 and 3 (both locked) unlocked from the download screen opened at chapter 2
        // (from the book's start, all its chapters would be the whole book, whose record has no chapters to list).
        val screen = AppHarness.chooseDownloadRange(main, 103, 103002, "The Clockmaker's Alibi", "300", 2)
        AppHarness.tap(screen.findViewById(R.id.chapter_download_unlock))
        assertTrue(settle { AppHarness.server!!.wallet("reader@example.com")["unlocked"] == 2 })
        // My unlocked books (as the wallet opens them), the book's unlocks: one batch row, then its chapters.
        val records = AppHarness.open<SubscribeRecordActivity>(Intent(main, SubscribeRecordActivity::class.java))
        assertTrue(settle { texts(records.window.decorView).contains("The Clockmaker's Alibi") })
        AppHarness.tap(records.findViewById(R.id.item_subscribe_record_detail))
        val unlocks = AppHarness.nextStarted<ChapterSubscribeActivity>(records)
        assertTrue(settle { texts(unlocks.window.decorView).contains("The Apprentice - Winding Down") })
        AppHarness.tap(unlocks.findViewById(R.id.item_chapter_record_detail))
        val batch = AppHarness.nextStarted<BatchSubscribeLogActivity>(unlocks)
        assertTrue(settle { texts(batch.window.decorView).containsAll(listOf("The Apprentice", "Winding Down")) })
    }
}
