/*
 * Holds lookup tables of page identifier strings: a fixed list of tab names, and a map from a
 * Fragment class's simple name to that page's identifier.
 */
package app.framework.common.view.actiondialog

import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.payment.PaymentFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.rewards.RewardsFragment

/** 将 Fragment 的类名映射到页面标识。*/
object FragmentPageMap {

    /**
     * A plain array exposed to Java as a static field through JvmField; callers can only index it
     * by position, so reordering changes what each index means.
     */
    @JvmField
    val TAB_NAMES = arrayOf("APP", "mine", "store", "ranking", "bookshelf")

    /**
     * 映射的常量，用于将一个 Fragment 映射到特定的页面标识。
     */
    @JvmField
    val FRAGMENT_PAGES = mapOf(
        ReaderFragment::class.java.simpleName to "reader",
        PaymentFragment::class.java.simpleName to "pay",
        GenreMoreFragment::class.java.simpleName to "genre-%s",
        RankingFragment::class.java.simpleName to "ranking",
        RewardsFragment::class.java.simpleName to "lottery",
        LibraryFragment::class.java.simpleName to "bookshelf",
        HomeFragment::class.java.simpleName to "store",
        MineFragment::class.java.simpleName to "mine"
    )
}
