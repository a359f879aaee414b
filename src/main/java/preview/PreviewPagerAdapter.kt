/*
 * Feeds a ViewPager fragments built on demand; only the page in view is resumed, and pages out of
 * view may be destroyed with their state saved.
 */
package preview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.preview.PreviewFragment

/** One PreviewFragment a page, each showing the image at its url. */
class PreviewPagerAdapter(fragmentManager: FragmentManager, private val urls: Array<String>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * An empty array gives a pager with no pages.
     */
    override fun getCount(): Int = urls.size

    /**
     * Builds a new fragment on each call; the url reaches it under the "url" argument key.
     */
    override fun getItem(position: Int): Fragment =
        PreviewFragment().apply { arguments = bundleOf("url" to urls[position]) }
}
