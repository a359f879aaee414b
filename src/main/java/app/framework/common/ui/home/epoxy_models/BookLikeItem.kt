/*
 * Shows a book with its cover, name, intro, an optional score and at most three tag chips built
 * from comma-separated tags. The caller sets book, then calls bind. bind reuses the tag chips of
 * the previous bind through the tagViews pool, so rebinding in a list inflates as few chip views
 * as possible. Tag chips get their own click listener carrying the tag text, while the root view
 * gets the item click handler.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.j_2
import androidx.core.view.children
import androidx.core.view.isVisible
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.StoreBookItemBinding2
import com.bumptech.glide.Glide as ImageLoader
import app.model.Book
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookLikeItem constructor(context: Context) :
    FrameLayout(context, null, 0) {

    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(
            R.layout.store_item_book_like, this, false
        )
        addView(root)
        StoreBookItemBinding2.bind(root)
    }

    lateinit var sensorData: ItemSensorData

    lateinit var book: Book

    var listener: ((Book, ItemSensorData) -> Unit)? = null

    var tagListener: ((String, String) -> Unit)? = null

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Pool of detached tag views. Each bind fills it with the current chips and takes from its
     * front. Views that are not reused stay in it for the next bind.
     */
    private val tagViews = ArrayDeque<View>()

    fun bind() {
        binding.apply {
            j_2.g(
                ImageLoader.with(storeItemBookCover),
                book.cover?.vert ?: "",
                R.drawable.default_cover,
                R.drawable.place_holder_cover
            ).transition(DrawableTransitionOptions.withCrossFade())
                .into(storeItemBookCover)
            storeItemBookName.text = book.bookName
            storeItemBookDesc.text = book.intro
            bookScore.isVisible = book.score > 0.0f
            // One decimal place: a score of 7.56 is shown as "7.6". A score of 0 or below is
            // hidden by the line above.
            bookScore.text = String.format("%.1f", book.score)

            if (book.tags.isNotBlank()) {
                rankingBookFlow.isVisible = true
                // An empty piece between commas is skipped by the blank check below: "a,,b" yields
                // chips for a and b only.
                val tags = book.tags.split(",")
                rankingBookFlow.apply {
                    // Keep the old tag views for reuse before rebuilding the row
                    tagViews.addAll(children)
                    removeAllViews()
                    tags.forEachIndexed { index, t ->
                        if (t.isNotBlank() && childCount <= 2) {
                            // Reuses a pooled view if one exists; otherwise it inflates a new chip
                            // without attaching it, because addView attaches it below.
                            val view = tagViews.removeFirstOrNull() as TextView?
                                ?: LayoutInflater.from(this@BookLikeItem.context)
                                    .inflate(
                                        R.layout.ranking_item_book_tab,
                                        this,
                                        false
                                    ) as TextView
                            view.text = t
                            view.setOnClickListener(TagClickListener(this@BookLikeItem, t, 0))
                            addView(view)
                        }
                    }
                }
            } else {
                // Only hides the row; its previous chips stay inside it until a bind with tags
                // rebuilds the row.
                rankingBookFlow.isVisible = false
            }
        }

        // Set on the inflated root rather than on this frame, so clicks on tag chips go to their
        // own listeners.
        binding.root.setOnClickListener(SwitchClickListener(this, 12))
    }

}
