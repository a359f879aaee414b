/*
 * Handles a tap on a search result by building the detail pager's book list from the Recommend
 * data. It stores that pager info on the fragment and in WeakDetailCache under the fragment's
 * pending keyword, then opens BookDetailActivity for the tapped book. The tapped book is read from
 * the fragment's emptyAdapter at the clicked position, not from items.
 */
package app.framework.common.ui.search.result

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend
import app.model.Book

class SearchItemClickListener(
  private val fragment: SearchResultFragment,
  private val items: Recommend
) : OnItemClickListener() {

  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    val list = items.data
    var dataIndex = 0
    val dataList = ArrayList<BookDetailTopBook>(list.size)
    // Each Recommend entry becomes one BookDetailTopBook in the same order, and an entry with no
    // cover gets an empty cover string.
    for (b in list) {
      val w = b.cover
      dataIndex = b.bookId
      val z = b.score
      dataList.add(BookDetailTopBook(w?.vert ?: "", dataIndex, z))
    }

    fragment.presenter = BookDetailViewPagerInfo(
      bookId = (fragment.emptyAdapter.data[position] as Book).bookId.toString(),
      topBooks = dataList
    )

    WeakDetailCache.put(
      fragment.pendingKeyword,
      fragment.presenter
    )

    // pendingKeyword must hold an integer, since toInt throws NumberFormatException otherwise.
    BookDetailActivity.start(
      fragment.requireContext(),
      (fragment.emptyAdapter.data[position] as Book).bookId.toString(),
      sourcePage = "search",
      recommendId = fragment.pendingKeyword.toInt()
    )
  }
}
