package app

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.allFragments
import app.AppHarness.settle
import app.AppHarness.touchItem
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.history.HistoryActivity
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.library.dialog.LibrarySortDialog
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bookshelf: books added from their detail page, folders, delete, sort, and the shelf in the cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class BookshelfTest : BackendTest() {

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
        if (it.bookShelf.bookId == 0) it.bookShelf.folderName + ": " + it.list.map { book -> book.bookShelf.bookName } else it.bookShelf.bookName
    }

    private fun sheetShown(library: LibraryFragment) =
        library.childFragmentManager.fragments.any { it is LibraryBookInfoDialog && it.dialog?.isShowing == true }

    /**
     * Long-presses the entry [name] of the shelf, or of the open folder when [inFolder] (again while the list was still
     * settling), and taps the action [action] shown in its dialog.
     */
    private fun longPress(library: LibraryFragment, name: String, action: String, inFolder: Boolean = false) {
        val list = if (inFolder) library.mBinding.folderList else library.mBinding.shelfList
        val books = if (inFolder) library.folderBooksAdapter.data else library.selectAdapter.data
        for (attempt in 1..3) {
            touchItem(list, books.indexOfFirst { it.bookShelf.bookName == name }, 700)
            if (settle { sheetShown(library) }) break
        }
        AppHarness.clickText(dialog(library, LibraryBookInfoDialog::class.java).dialog!!.window!!.decorView, action)
    }

    /** Moves the book [name] into [folder], or into a new folder when it is null. */
    private fun moveInto(library: LibraryFragment, name: String, folder: String?) {
        longPress(library, name, "Move into a collection")
        val move = dialog(library, MoveFolderDialog::class.java).dialog!!
        AppHarness.clickText(move.window!!.decorView, folder ?: "+ New collection")
    }

    /** Opens the book [name] from the store's home page and adds it from its detail page; returns the Library tab. */
    private fun add(name: String): LibraryFragment {
        activity.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_featured
        settle { AppHarness.viewWithText(activity.window.decorView, name) != null }
        AppHarness.tap(AppHarness.swipeTo(activity.window.decorView, name))
        val detail = AppHarness.nextStarted<BookDetailActivity>(activity)
        settle { detail.findViewById<View>(R.id.cl_add_library).isShown }
        AppHarness.clickText(detail.window.decorView, "Library")
        val library = library()
        assertTrue(settle { name in shelf(library) })
        detail.finish()
        return library
    }

    private fun <T : DialogFragment> dialog(library: LibraryFragment, type: Class<T>): T {
        var found: T? = null
        settle { found = library.childFragmentManager.fragments.filterIsInstance(type).lastOrNull(); found?.dialog?.isShowing == true }
        return found!!
    }

    /**
     * Signs [email]'s reader in, and announces it as the sign-in screen does: the first pull merges the cloud shelf
     * with the new reader's first two books, which are then pushed; the cloud then holds at least [cloud].
     */
    private fun signIn(email: String, cloud: Set<Int> = setOf(101, 102)) {
        AppHarness.signIn(email)
        kotlinx.coroutines.d0_2.f(activity)
        assertTrue(settle { AppHarness.server!!.shelfOf(email).keys.containsAll(cloud) })
    }

    /** Signs the reader out from Me → settings, back to the main screen. */
    private fun signOut() {
        val settings = AppHarness.openFromMe<SettingsActivity>(activity, R.id.setting)
        AppHarness.clickText(settings.window.decorView, "Sign out")
        assertTrue(settle { settings.isFinishing })
    }

    @Test
    fun addFromDetailListsTheBookOnTheShelfAndInTheCloud() {
        activity = AppHarness.launch().get()
        signIn("add@example.com")
        val library = add("The Clockmaker's Alibi")
        assertTrue("The Clockmaker's Alibi" in AppHarness.texts(library.mBinding.shelfList))
        assertTrue(settle { AppHarness.server!!.shelfOf("add@example.com")[103] == "" })
        // Its long-press dialog opens its detail page.
        longPress(library, "The Clockmaker's Alibi", "Detail")
        assertEquals("103", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.getStringExtra("book_id"))
    }

    @Test
    fun deleteRemovesTheBookHereAndInTheCloud() {
        activity = AppHarness.launch().get()
        signIn("delete@example.com")
        val library = library()
        // The shelf's recommendation (a book not on it) lands in front of its books after they show, moving each book a
        // row down: a finger pressing a book's row meanwhile presses the one before it. Wait for it, as a user waits for
        // the shelf to load.
        assertTrue(settle { AppHarness.server!!.shelfOf("delete@example.com").keys == setOf(101, 102) && shelf(library).size == 2 &&
            "The Clockmaker's Alibi" in AppHarness.texts(library.mBinding.shelfList) })
        longPress(library, "Letters to the Orchard", "Delete")
        AppHarness.tap(dialog(library, LibraryDeleteDialog::class.java).requireView().findViewById(R.id.dialog_library_delete))
        assertTrue(settle { shelf(library) == listOf("The Lantern Road") })
        assertTrue(settle { AppHarness.server!!.shelfOf("delete@example.com").keys == setOf(101) })
    }

    @Test
    fun aBookDeletedAfterALaterSignInLeavesTheCloudAndStaysOffTheShelf() {
        activity = AppHarness.launch().get()
        signIn("again@example.com")
        signOut()
        // A later sign-in's pull is no first: the cloud shelf replaces the local one.
        signIn("again@example.com")
        var library = library()
        assertTrue(settle { shelf(library).size == 2 && "The Clockmaker's Alibi" in AppHarness.texts(library.mBinding.shelfList) })
        longPress(library, "Letters to the Orchard", "Delete")
        AppHarness.tap(dialog(library, LibraryDeleteDialog::class.java).requireView().findViewById(R.id.dialog_library_delete))
        assertTrue(settle { AppHarness.server!!.shelfOf("again@example.com").keys == setOf(101) })
        signOut()
        // Another device adds a book meanwhile: the next sign-in's pull brings it, and not the deleted one.
        AppHarness.server!!.shelve("again@example.com", 103, "")
        signIn("again@example.com", setOf(101, 103))
        library = library()
        assertTrue(settle { "The Clockmaker's Alibi" in shelf(library) })
        assertEquals(setOf("The Lantern Road", "The Clockmaker's Alibi"), shelf(library).toSet())
    }

    @Test
    fun theFirstPullOfANewInstallBringsTheCloudShelfWithItsFolders() {
        AppHarness.server!!.shelve("pull@example.com", 103, "Mysteries")
        activity = AppHarness.launch().get()
        signIn("pull@example.com")
        val library = library()
        assertTrue(settle { "Mysteries: [The Clockmaker's Alibi]" in shelf(library) })
    }

    @Test
    fun theLongPressSheetOpensTheCatalogueAndMovesABookOutOfItsFolderHereAndInTheCloud() {
        AppHarness.server!!.shelve("out@example.com", 103, "Mysteries")
        activity = AppHarness.launch().get()
        signIn("out@example.com")
        val library = library()
        assertTrue(settle { "Mysteries: [The Clockmaker's Alibi]" in shelf(library) })
        longPress(library, "The Lantern Road", "Catalog")
        val index = AppHarness.nextStarted<android.app.Activity>(activity)
        assertTrue(settle { "The Toll Keeper" in AppHarness.texts(index.window.decorView) })
        // A folder's long press opens no sheet; a tap opens it, and its book's sheet moves the book out.
        val folder = library.selectAdapter.data.indexOfFirst { it.bookShelf.bookId == 0 }
        touchItem(library.mBinding.shelfList, folder, 700)
        AppHarness.idle()
        assertFalse(sheetShown(library))
        // The folder springs back from the press (a drag that went nowhere); a device's next frame clears that away.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        library.mBinding.shelfList.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        touchItem(library.mBinding.shelfList, folder)
        longPress(library, "The Clockmaker's Alibi", "Move out", inFolder = true)
        assertTrue(settle { "The Clockmaker's Alibi" in shelf(library) })
        // The open folder no longer lists it.
        assertTrue(settle { "The Clockmaker's Alibi" !in AppHarness.texts(library.mBinding.folderList) })
        assertTrue(settle { AppHarness.server!!.shelfOf("out@example.com")[103] == "" })
    }

    @Test
    fun aFolderMadeOnTheWayGroupsItsBooks() {
        activity = AppHarness.launch().get()
        // A new reader's first shelf holds two books.
        val library = library()
        assertTrue(settle { shelf(library).toSet() == setOf("The Lantern Road", "Letters to the Orchard") })
        moveInto(library, "The Lantern Road", null)
        assertTrue(settle { shelf(library).size == 2 && shelf(library).any { it.endsWith(": [The Lantern Road]") } })
        val folder = library.selectAdapter.data.first { it.bookShelf.bookId == 0 }.bookShelf.folderName
        moveInto(library, "Letters to the Orchard", folder)
        assertTrue(settle { shelf(library) == listOf("$folder: [The Lantern Road, Letters to the Orchard]") })
        // The cell that showed a book shows the folder alone.
        assertTrue(settle { AppHarness.texts(library.mBinding.shelfList).filter { it.isNotBlank() } == listOf(folder) })
        // Opening the folder lists its books; its close button closes it.
        touchItem(library.mBinding.shelfList, 0)
        assertEquals(View.VISIBLE, library.mBinding.bgFolderView.visibility)
        assertEquals(listOf("The Lantern Road", "Letters to the Orchard"), library.folderBooksAdapter.data.map { it.bookShelf.bookName })
        AppHarness.tap(library.mBinding.folderClose)
        assertEquals(View.GONE, library.mBinding.bgFolderView.visibility)
    }

    @Test
    fun editSelectsAllAndDeletesThem() {
        activity = AppHarness.launch().get()
        val library = library()
        assertTrue(settle { shelf(library).size == 2 })
        AppHarness.clickText(library.mBinding.toolbar, "Edit")
        assertEquals(View.VISIBLE, library.mBinding.selectGroup.visibility)
        // Each book shows its check box, ticked by Select all.
        val boxes = (0..1).map { library.mBinding.shelfList.getChildAt(it).findViewById<android.widget.CheckBox>(R.id.item_shelf_checkbox) }
        assertTrue(settle { boxes.all { it.isShown && it.width > 0 && it.height > 0 } })
        AppHarness.tap(library.mBinding.shelfSelectAll)
        assertEquals(library.getString(R.string.delete) + " (2)", library.mBinding.shelfDeleteText.text.toString())
        assertTrue(boxes.all { it.isChecked })
        AppHarness.tap(library.mBinding.shelfDelete)
        AppHarness.tap(dialog(library, LibraryDeleteDialog::class.java).requireView().findViewById(R.id.dialog_library_delete))
        assertTrue(settle { shelf(library).isEmpty() })
    }

    @Test
    fun theSortOrderOfMoreOrdersTheShelf() {
        activity = AppHarness.launch().get()
        val library = add("The Clockmaker's Alibi")
        AppHarness.clickText(library.mBinding.toolbar, "More")
        AppHarness.tap(dialog(library, LibraryMoreDialog::class.java).dialog!!.findViewById(R.id.lib_sort))
        AppHarness.tap(dialog(library, LibrarySortDialog::class.java).dialog!!.findViewById(R.id.dialog_library_more_time_updated))
        assertTrue(settle { shelf(library) == listOf("The Clockmaker's Alibi", "The Lantern Road", "Letters to the Orchard") })
    }

    @Test
    fun historyListsTheCloudsReadLogs() {
        AppHarness.server!!.logRead("history@example.com", 103001)
        activity = AppHarness.launch().get()
        signIn("history@example.com")
        val library = library()
        AppHarness.clickText(library.mBinding.toolbar, "History")
        val history = AppHarness.nextStarted<HistoryActivity>(activity)
        assertTrue(settle { "The Clockmaker's Alibi" in AppHarness.texts(history.window.decorView) })
    }

    @Test
    fun theReadersAddPutsTheBookOnTheShelf() {
        activity = AppHarness.launch().get()
        val reader = AppHarness.open<ReaderActivity>(ReaderActivity.createIntent(activity, 103, 0, "library", null))
        val add = reader.findViewById<View>(R.id.reader_add_to_library)
        assertTrue(settle { add.isShown })
        AppHarness.tap(add)
        assertTrue(settle { "The Clockmaker's Alibi" in shelf(library()) })
    }
}
