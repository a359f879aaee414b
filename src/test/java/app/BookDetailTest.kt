package app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Book detail: from the store's home cover to the detail, its catalogue, top fans and gifts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class BookDetailTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppHarness.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppHarness.stopBackend()
    }

    @Test
    fun homeCoverOpensDetailWithCatalogue() {
        val main = AppHarness.launch().get()
        settle { "The Clockmaker's Alibi" in texts(main.window.decorView) }
        AppHarness.clickText(main.window.decorView, "The Clockmaker's Alibi")
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        val root = detail.window.decorView
        settle { "The Clockmaker's Alibi" in texts(root) && "Mara Quill" in texts(root) }
        settle { "Hot" in texts(root) }
        println("DETAIL " + texts(root))
        AppHarness.clickText(root, "Winding Down")
        val index = AppHarness.nextStarted<android.app.Activity>(detail)
        settle { "Seven Past Nine" in texts(index.window.decorView) }
        println("INDEX " + texts(index.window.decorView))
    }
}
