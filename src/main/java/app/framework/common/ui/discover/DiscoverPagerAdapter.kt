/*
 * Supplies the discover pager's pages from the channel list. The channel id decides the page type:
 * "ranking" and "home" get their own fragments, and any other id gets an ExclusiveFragment
 * carrying the channel's id and name as arguments. The page count follows the list; replacing
 * channels does not by itself tell the pager to refresh.
 */
package app.framework.common.ui.discover

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.framework.common.ui.exclusive.ExclusiveFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.ranking.RankingFragment
import app.model.DiscoverChannel

class DiscoverPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    @JvmField var channels: List<DiscoverChannel> = listOf()

    override fun createFragment(position: Int): Fragment {
        // The position must lie within channels, or the list lookup throws.
        val channelId = channels[position].channelId
        return when (channelId) {
            "ranking" -> RankingFragment()
            "home" -> HomeFragment()
            else -> {
                val channel = channels[position]
                ExclusiveFragment().apply {
                    arguments = bundleOf(
                        "channel_id" to channel.channelId,
                        "channel_name" to channel.name
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = channels.size
}
