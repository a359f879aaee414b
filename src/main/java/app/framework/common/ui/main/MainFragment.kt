/*
 * Hosts the main tabs behind a bottom navigation bar and swaps one child fragment at a time into
 * main_home_container. The tab index lives in the activity-scoped MainViewModel's selectedTab.
 * Collecting that flow picks the tag, reuses or creates the fragment and syncs the bar's
 * selection. A tap on the bar writes the tapped index back into selectedTab, and the selected menu
 * id is saved across recreation and, on restore, published on positionSubject.
 */
package app.framework.common.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.framework.common.BaseFragment
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import com.idealfic.app.R
import app.ui.binding.MainBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainFragment : BaseFragment<MainBinding>() {
    /**
     * tags and menuItemIds are parallel arrays, so one tab index picks both the fragment tag and
     * the menu item; for example, index 2 gives "genres" and main_bottom_nav_genres.
     */
    private val tags = arrayOf("bookshelf", "discover", "genres", "user")
    private val menuItemIds = arrayOf(
        R.id.main_bottom_nav_library,
        R.id.main_bottom_nav_featured,
        R.id.main_bottom_nav_genres,
        R.id.main_bottom_nav_mine
    )
    /**
     * Built with requireActivity() as owner, so this fragment shares one MainViewModel with other
     * screens of the activity; lazy, so it is first created by the recordSession call in
     * onViewCreated.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.Factory()
        ).get(MainViewModel::class.java)
    }

    companion object {
        /**
         * Not what selectedTab starts with: MainViewModel uses its own DEFAULT_INDEX, which is 1.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainBinding =
        MainBinding.bind(inflater.inflate(R.layout.main_frag, container, false))

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(
            "navigation_selected_id",
            (binding!! as MainBinding).mainHomeNavigation.selectedItemId
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.dataSource.recordSession()

        (binding!! as MainBinding).mainHomeNavigation.itemIconTintList = null
        lifecycleScope.launch {
            if (null != savedInstanceState) {
                val id = savedInstanceState.getInt("navigation_selected_id")
                // getInt returns 0 when the key is absent, so only a stored id gets here; its
                // position in menuItemIds is published on positionSubject rather than written to
                // selectedTab.
                if (id > 0) {
                    val pos = menuItemIds.indexOf(id)
                    mViewModel.positionSubject.onNext(pos)
                }
            }

            // A StateFlow delivers its current value first, so the starting tab is shown at once,
            // and this collect suspends for the view's whole lifetime, handling every later tab
            // change; equal consecutive values are not re-emitted.
            mViewModel.selectedTab.collect { index ->
                val tag = tags[index]
                val transaction = childFragmentManager.beginTransaction()
                // findFragmentByTag reuses a fragment still held by childFragmentManager, for
                // example after recreation, so replace does not stack a second instance under the
                // same tag.
                val fragment = childFragmentManager.findFragmentByTag(tag) ?: when (tag) {
                    "bookshelf" -> LibraryFragment()
                    "discover" -> DiscoverFragment()
                    "genres" -> GenreFragment()
                    "user" -> MineFragment()
                    else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                }
                transaction.replace(R.id.main_home_container, fragment, tag)
                transaction.commit()

                // A tap has already moved the bar's selection, so the id is only set when the
                // change came from elsewhere, such as the initial value; this avoids setting the
                // same item again.
                if ((binding!! as MainBinding).mainHomeNavigation.selectedItemId != menuItemIds[index]) {
                    (binding!! as MainBinding).mainHomeNavigation.selectedItemId = menuItemIds[index]
                }
            }
        }

        (binding!! as MainBinding).mainHomeNavigation.setOnItemSelectedListener(::onBottomNavItemSelected)
        (binding!! as MainBinding).mainHomeNavigation.setOnItemReselectedListener {}

        addDisposables(
            mViewModel.loadingObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
        )
    }

    /**
     * Maps the tapped item to its tab index through menuItemIds and stores it in selectedTab; the
     * collector in onViewCreated then swaps the fragment. Returning true lets the bar show the
     * item as selected.
     */
    private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean {
        lifecycleScope.launch {
            mViewModel.selectedTab.value = menuItemIds.indexOf(menuItem.itemId)
        }
        return true
    }

}
