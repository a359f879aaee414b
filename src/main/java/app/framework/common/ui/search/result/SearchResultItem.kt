/*
 * A row view for one SearchBook, which the caller fills by setting book, position and callbacks
 * before calling bindBook. Row clicks report the book and position through listener, and tag
 * clicks report the tag and the book's sectionId through flItemClick. onAction states 5 and 6
 * report visibility through visibleChangeListener. The item layout is inflated lazily on first use
 * of binding.
 */
package app.framework.common.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.SearchItemBookBinding
import app.search.model.SearchBook

class SearchResultItem(context: Context) :
  FrameLayout(context, null, 0) {

  /**
   * Must be set before bindBook or onAction 5 and 6, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var book: SearchBook
  @JvmField var position: Int = DEFAULT_VALUE
  var listener: ((SearchBook, Int) -> Unit)? = null
  var flItemClick: ((String, String) -> Unit)? = null
  var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null

  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  /**
   * Inflating without attaching and then calling addView puts the item layout inside this
   * FrameLayout exactly once, on first access.
   */
  private val binding by lazy {
    SearchItemBookBinding.bind(
      LayoutInflater.from(context)
        .inflate(R.layout.item_search_list, this, false)
        .also { addView(it) }
    )
  }

  // States 5 and 6 report the item becoming visible or invisible
  fun onAction(source: Int) {
    when (source) {
      0 -> {
        rootView.toString()
      }
      1 -> {
        binding.root.toString()
      }
      2,
      3,
      4 -> {
        binding.root.toString()
      }
      5 -> {
        visibleChangeListener?.invoke(true, book)
        binding.root.toString()
      }
      6 -> {
        visibleChangeListener?.invoke(false, book)
        binding.root.toString()
      }
    }
  }

  fun bindBook() {
    binding.searchItemBookName.text = book.name
    binding.searchItemBookDesc.text = book.intro

    // One decimal place, so a score of 7 shows as 7.0, while a score of zero or below hides the
    // label.
    binding.bookScore.text = String.format("%.1f", book.bookScore)
    binding.bookScore.visibility = if (book.bookScore <= 0) View.GONE else View.VISIBLE

    // status 2 marks a completed book
    binding.searchItemBookState.text = if (book.status == 2) {
      context.resources.getString(R.string.ranking_compelete)
    } else {
      ""
    }
    binding.searchItemBookState.setBackgroundResource(
      if (book.status == 2) {
        R.drawable.bg_btn_solid_4d000_6
      } else {
        android.R.color.transparent
      }
    )

    Glide.with(binding.searchItemBookCover)
      .load(book.cover?.vert)
      .apply(
        RequestOptions.placeholderOf(R.drawable.place_holder_cover)
          .error(R.drawable.default_cover)
      )
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.searchItemBookCover)

    // Setting the listener on each bind ties the click to the book and position of the latest
    // binding.
    setOnClickListener { listener?.invoke(book, position) }

    updateTagsUI()
  }

  /**
   * Tag TextViews taken off the chip layout on rebinding, reused before any new one is inflated.
   */
  @JvmField val viewPool = ArrayDeque<View>()

  private fun updateTagsUI() = with(binding.searchItemBookFl) {
    // A blank tag string hides the chip layout and returns early, leaving the previous chips
    // inside it.
    if (book.tags.isNotBlank()) {
      visibility = View.VISIBLE
    } else {
      visibility = View.GONE
      return@with
    }

    // Tags are comma-separated; blank entries, like the empty one in "a,,b", are skipped.
    val tagList = book.tags.split(",")
    // reuse the tag views of the previous binding
    viewPool.addAll(children)
    removeAllViews()
    for ((index, tag) in tagList.withIndex()) {
      if (tag.isBlank()) {
        continue
      }
      // Checked before adding, so at most five chips appear: counts 0 through 4 still admit one
      // more.
      if (childCount <= 4) {
        val model =
          R.layout.item_book_tab_light
        val tab: TextView =
          viewPool.removeFirstOrNull() as TextView?
              ?: LayoutInflater.from(context).inflate(model, this, false) as TextView
        tab.text = tag
        tab.setOnClickListener { flItemClick?.invoke(tag, book.sectionId.toString()) }
        addView(tab)
      }
    }
  }

  fun dumpState() {
    binding.root.toString()
    "${System.identityHashCode(this)}"
  }
}
