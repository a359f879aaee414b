package group.deny.app.reader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import drawables.CommentCountDrawable
import drawables.TintedDrawable
import page.PageLayout

/**
 * The reader's page view: shows one page of the current chapter, drawn by the chapter into a
 * page-sized bitmap. A tap on the left third turns back a page, on the right third forward, and in
 * the middle asks [pageCallback] for the menu. Turning past the chapter's last page moves to the
 * next chapter once one is set ([pendingChapter]), and before its first page to [previousChapter].
 * A turn shows by [turnMode], the reader settings' page turn.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ChapterItem.ReaderHost {

    /** What the page asks of its screen. */
    interface PageCallback {
        fun onExchangeClick()
        fun onOpenChapter(chapterId: Int, isFork: Boolean)
        fun onReloadChapter(chapterId: Int)
        fun onPaymentClick()
        fun onDownloadClick(chapterId: Int)
        fun onPageAction()
        fun onPageBitmap(chapterId: Int, bitmap: Bitmap, pageIndex: Int, pageOffset: Int) {}
        /** A tap on the unlock offer drawn in the lower half of a locked chapter's page. */
        fun onUnlockClick(chapterId: Int) {}
    }

    @JvmField
    val layout = PageLayout()

    @JvmField
    var pageWidth: Float = 0f

    @JvmField
    var currentChapter: ChapterItem? = null

    /** The chapter after the current one, laid out ahead. */
    @JvmField
    var pendingChapter: ChapterItem? = null

    @JvmField
    var previousChapter: ChapterItem? = null

    @JvmField
    var unlockItem: UnlockItem? = null

    @JvmField
    var pageCallback: PageCallback? = null

    @JvmField
    var chapterId: Int = 0

    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var pageOffset: Int = 0

    /** Called after the page or the chapter shown changed. */
    var onPageChanged: ((ChapterItem) -> Unit)? = null

    /** Called when the last page of the current chapter is turned and no next chapter is held. */
    var onLastPage: (() -> Unit)? = null

    /** Called when the first page of the current chapter is turned back and no previous chapter is held. */
    var onFirstPage: (() -> Unit)? = null

    /** Called when a paragraph of the page is pressed long, with its index in the chapter (it is then selected). */
    var onParagraphLongPress: ((ChapterItem, Int) -> Unit)? = null

    /**
     * How a page turn shows: [TURN_FLIP] at once; [TURN_SHIFT] the page turned to slides in sideways (from the right
     * going forward, from the left going back) as the old one slides out; [TURN_VERTICAL] the same from below (back:
     * from above); [TURN_FADE] the page turned to fades in over the old one.
     */
    @JvmField
    var turnMode = TURN_FLIP

    /** Runs a turn other than [TURN_FLIP] from 0 to 1; the page draws its frames meanwhile. */
    val turnAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(TURN_MILLIS).apply { addUpdateListener { invalidate() } }

    /** The page turned away from, drawn while [turnAnimator] runs. */
    private var outgoingBitmap: Bitmap? = null
    private var turnForward = true
    private val fadePaint = Paint()

    /** Where the last touch went down (the paragraph popup shows there). */
    var downY = 0f
        private set
    private var longPressed = false
    private val longPress = Runnable {
        longPressed = true
        val chapter = currentChapter ?: return@Runnable
        val page = chapter.pages.getOrNull(chapter.pageIndex) as? app.reader.text.TextPage.Content ?: return@Runnable
        // Lines are placed below the page's header block (see ChapterItem.layoutLines).
        val top = layout.config.headerSpacing() + layout.config.paddingTop() * 2 + layout.textStyle.baseline()
        val line = page.lines.getOrNull(chapter.getClickLineIndex(page, downY - top)) ?: return@Runnable
        chapter.selectedIndex = line.indexOfParagraph
        invalidate()
        onParagraphLongPress?.invoke(chapter, line.indexOfParagraph)
    }

    private var coverBitmap: Bitmap? = null
    private var pageBitmap: Bitmap? = null
    private val pageBackground = ColorDrawable(layout.config.backgroundColor)
    /** The mark of a page with a bookmark, filled in the page's bookmark colour, in its top right corner. */
    private val bookmarkDrawable = TintedDrawable().apply { paint.color = layout.config.bookmarkColor() }
    private val commentDrawable = CommentCountDrawable()
    private var downX = 0f

    /** The chapter whose paragraph is selected, if any. */
    val selectedChapter: ChapterItem?
        get() = currentChapter?.takeIf { it.hasSelection() }

    fun getCurrentChapter(): ChapterItem? = currentChapter

    fun getPreviousChapter(): ChapterItem? = previousChapter

    fun getNextChapter(): ChapterItem? = pendingChapter

    /** The character offset of the page shown in its chapter (its first line's, also where a chapter opened at -1). */
    fun getCurrentPosition(): Long = (currentChapter?.let { (it.pages.getOrNull(it.pageIndex) as? app.reader.text.TextPage.Content)?.offsetInText ?: it.charPosition } ?: 0).toLong()

    fun getCoverBitmap(): Bitmap? = coverBitmap

    /**
     * Shows [chapter] at character [position] (-1: its last page). Another chapter than the one on screen (a jump)
     * drops the neighbours held for the old one; the reader fetches the new one's.
     */
    fun setChapter(chapter: ChapterItem, unlock: UnlockItem?, position: Long) {
        if (chapter.chapterIndex != currentChapter?.chapterIndex) {
            previousChapter = null
            pendingChapter = null
        }
        currentChapter = chapter
        unlockItem = unlock
        chapter.charPosition = position.toInt()
        prepare(chapter)
        if (chapter.laidOut) {
            chapter.seekToPosition(position)
        }
        pageChanged()
    }

    fun setCoverBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        invalidate()
    }

    /** Lays the chapters out again, as after a change of page size, text size or spacing. */
    fun updatePages() {
        listOfNotNull(previousChapter, currentChapter, pendingChapter).forEach { relayout(it) }
    }

    fun invalidatePages() = invalidate()

    /** Lays the current chapter out again. */
    fun updateTextPages() {
        currentChapter?.let { relayout(it) }
    }

    fun invalidateTextPages() = invalidate()

    fun invalidatePage() = invalidate()

    /**
     * Redraws the current chapter: laid out again when [relayout], back at its first page unless
     * [keepPosition] when laid out again, and reported to [onPageChanged] when [notify].
     */
    fun refreshChapter(relayout: Boolean, keepPosition: Boolean, notify: Boolean) {
        val chapter = currentChapter ?: return
        if (relayout) {
            relayout(chapter)
            if (!keepPosition) chapter.moveToPage(0)
        }
        if (notify) pageChanged() else invalidate()
    }

    fun nextPage(): Boolean {
        val chapter = currentChapter ?: return false
        if (chapter.hasNextPage() || pendingChapter != null) startTurn(chapter, true)
        if (chapter.hasNextPage()) {
            chapter.moveToPage(chapter.pageIndex + 1)
        } else {
            val next = pendingChapter ?: return false.also { onLastPage?.invoke() }
            previousChapter = chapter
            pendingChapter = null
            unlockItem = null
            currentChapter = next
            prepare(next)
            next.moveToPage(0)
        }
        pageChanged()
        return true
    }

    fun previousPage(): Boolean {
        val chapter = currentChapter ?: return false
        if (chapter.hasPreviousPage() || previousChapter != null) startTurn(chapter, false)
        if (chapter.hasPreviousPage()) {
            chapter.moveToPage(chapter.pageIndex - 1)
        } else {
            val previous = previousChapter ?: return false.also { onFirstPage?.invoke() }
            pendingChapter = chapter
            previousChapter = null
            unlockItem = null
            currentChapter = previous
            prepare(previous)
            previous.moveToPage(previous.pageCount - 1)
        }
        pageChanged()
        return true
    }

    /** Draws the page of [chapter] on screen as the one turned away from, and starts a turn unless [turnMode] flips. */
    private fun startTurn(chapter: ChapterItem, forward: Boolean) {
        if (turnAnimator.isRunning) turnAnimator.end()
        val outgoing = outgoingBitmap ?: return
        if (turnMode == TURN_FLIP || !chapter.laidOut || chapter.pageCount == 0) return
        pageBackground.color = layout.config.backgroundColor
        chapter.drawPage(bookmarkDrawable, commentDrawable, pageBackground, outgoing, layout)
        turnForward = forward
        turnAnimator.start()
    }

    /** Draws [page], the page on screen, or while a turn runs the page turned away from and [page] by [turnMode]. */
    private fun drawTurn(canvas: Canvas, page: Bitmap) {
        val outgoing = outgoingBitmap
        if (!turnAnimator.isRunning || outgoing == null) {
            canvas.drawBitmap(page, 0f, 0f, null)
            return
        }
        val done = turnAnimator.animatedValue as Float
        val sign = if (turnForward) 1f else -1f
        when (turnMode) {
            TURN_SHIFT -> {
                canvas.drawBitmap(outgoing, -sign * done * width, 0f, null)
                canvas.drawBitmap(page, sign * (1f - done) * width, 0f, null)
            }
            TURN_VERTICAL -> {
                canvas.drawBitmap(outgoing, 0f, -sign * done * height, null)
                canvas.drawBitmap(page, 0f, sign * (1f - done) * height, null)
            }
            else -> {
                canvas.drawBitmap(outgoing, 0f, 0f, null)
                fadePaint.alpha = (255 * done).toInt()
                canvas.drawBitmap(page, 0f, 0f, fadePaint)
            }
        }
    }

    private fun prepare(chapter: ChapterItem) {
        chapter.host = this
        // A chapter laid out before its words were split (as the reader's content handler does) is laid out again.
        if ((!chapter.laidOut || chapter.words.isEmpty()) && width > 0 && height > 0) {
            relayout(chapter)
        }
    }

    private fun relayout(chapter: ChapterItem) {
        if (width <= 0 || height <= 0) return
        chapter.splitWords(layout)
        chapter.layoutLines(layout)
        chapter.clearLineRects()
        chapter.updateBookmarkColor(layout.textStyle.textPaint.color, layout)
    }

    private fun pageChanged() {
        currentChapter?.let {
            pageIndex = it.pageIndex
            pageOffset = it.charPosition
            onPageChanged?.invoke(it)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        pageWidth = w.toFloat()
        layout.setSize(w, h)
        pageBackground.setBounds(0, 0, w, h)
        bookmarkDrawable.setBounds(w - layout.config.paddingEnd() - util.DensityUtil.dp(12), 0, w - layout.config.paddingEnd(), util.DensityUtil.dp(24))
        pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        outgoingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        updatePages()
        currentChapter?.let { it.seekToPosition(it.charPosition.toLong()) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chapter = currentChapter ?: return
        val bitmap = pageBitmap ?: return
        if (!chapter.laidOut || chapter.pageCount == 0) return
        pageBackground.color = layout.config.backgroundColor
        chapter.drawPage(bookmarkDrawable, commentDrawable, pageBackground, bitmap, layout)
        drawTurn(canvas, bitmap)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                longPressed = false
                postDelayed(longPress, android.view.ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_CANCEL -> removeCallbacks(longPress)
            MotionEvent.ACTION_UP -> {
                removeCallbacks(longPress)
                if (longPressed) return true
                val third = width / 3f
                when {
                    unlockItem?.locked == true && event.y > height / 2f -> pageCallback?.onUnlockClick(currentChapter?.chapterIndex ?: 0)
                    downX < third -> previousPage()
                    downX > width - third -> nextPage()
                    else -> pageCallback?.onPageAction()
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        /** The page turns, in the order of the reader settings' Flip, Shift, Vertical and Fade. */
        const val TURN_FLIP = 0
        const val TURN_SHIFT = 1
        const val TURN_VERTICAL = 2
        const val TURN_FADE = 3
        const val TURN_MILLIS = 300L
    }
}
