package app

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.allFragments
import app.AppHarness.settle
import app.AppHarness.touchItem
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idealfic.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bookshelf: books added from their detail page, folders, delete, sort, and the shelf in the cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class BookshelfTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppHarness.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppHarness.stopBackend()
    }

    private lateinit var activity: MainActivity

    /** Opens the Library tab (a new fragment each time the tab is chosen). */
    private fun library(): LibraryFragment {
        activity.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_library
        var library: LibraryFragment? = null
        settle { library = allFragments(activity.supportFragmentManager).filterIsInstance<LibraryFragment>().firstOrNull { it.isResumed }; library != null }
        return library!!
    }

    /** The shelf's entries as the Library tab lists them: names of books, and of folders with their books' names. */
    private fun shelf(library: LibraryFragment) = library.selectAdapter.data.filter { it.bookShelf.bookId >= 0 }.map {
        if (it.bookShelf.bookId == 0) it.bookShelf.folderName + it.list.map { book -> book.bookShelf.bookName } else it.bookShelf.bookName
    }

    /** Opens the book [name] from the store's home page and adds it from its detail page; returns the Library tab. */
    private fun add(name: String): LibraryFragment {
        activity.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_featured
        settle { AppHarness.viewWithText(activity.window.decorView, name) != null }
        var view: View? = AppHarness.viewWithText(activity.window.decorView, name)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        val detail = AppHarness.nextStarted<BookDetailActivity>(activity)
        val add = detail.findViewById<View>(R.id.cl_add_library)
        settle { add.isShown }
        add.performClick()
        val library = library()
        assertTrue(settle { name in shelf(library) })
        detail.finish()
        return library
    }

    private fun <T : DialogFragment> dialog(library: LibraryFragment, type: Class<T>): T {
        var found: T? = null
        settle { found = library.childFragmentManager.fragments.filterIsInstance(type).firstOrNull(); found?.dialog?.isShowing == true }
        return found!!
    }

    @Test
    fun addFromDetailListsTheBookOnTheShelf() {
        activity = AppHarness.launch().get()
        val library = add("The Clockmaker's Alibi")
        assertTrue("The Clockmaker's Alibi" in AppHarness.texts(library.mBinding.shelfList))
    }
}
