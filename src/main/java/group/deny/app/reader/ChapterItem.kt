/*
 * Holds one chapter's text and turns it into drawable pages. splitWords fills words and textLength
 * from processedContent, and layoutLines then measures those words, breaks them into lines and
 * pages through TextLayout, and re-seeks to charPosition, so splitWords must run first. pageIndex
 * and charPosition are the shared reading position: seekToPosition maps a character offset to a
 * page, while moveToPage and syncCharPosition map a page back to its offset. drawPage renders
 * pages[pageIndex] into a caller's bitmap, through the host's unlock item for locked chapters and
 * through drawContent otherwise.
 */
package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import app.framework.common.ui.reader.ChapterRestrictedDrawable
import com.luhuiguo.chinese.Converter
import util.DensityUtil
import drawables.CommentCountDrawable
import drawables.DottedLineDrawable
import drawables.SelectedParagraphDrawable
import drawables.TintedDrawable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import page.TextLayout
import page.PageLayout
import render.LineRenderer
import app.reader.text.TextLine
import app.reader.text.TextPage
import app.reader.text.TextWord
import util.ToastUtils

class ChapterItem(
    val chapterIndex: Int,
    val title: String,
    val content: String,
    @JvmField val withHeader: Boolean = false,
    var drawsMarks: Boolean = true,
    val bookmarkPositions: List<Int> = arrayListOf(),
    val isEndOfBook: Boolean,
    val languageType: Int,
    @JvmField val isLocked: Boolean = false,
    val locale: Locale?,
){
    /**
     * drawPage calls onBitmapReady only for an Empty page, handing back the bitmap it was given
     * without drawing on it.
     */
    interface BitmapCallback {
        fun onBitmapReady(bmp: Bitmap)
    }

    /**
     * drawPage casts host to BookPageView2 for locked chapters.
     */
    interface ReaderHost
    @JvmField var bitmapCallback: BitmapCallback? = null
    /**
     * Character offset of the current page's first character. It is -1 after seekToPosition(-1).
     */
    var charPosition = 0
    /**
     * Set by layoutLines to page width minus start and end padding, a horizontal span. drawContent
     * uses it as the width of the selection bar on lines that do not end their paragraph.
     */
    var contentHeight = 0f
    val countBounds: Rect = Rect()
    val endDrawable: ChapterRestrictedDrawable = ChapterRestrictedDrawable()
    val bookmarkDrawable: TintedDrawable = TintedDrawable()
    var host: ReaderHost? = null
    /**
     * Font ascent-to-descent distance. With ascent -30 and descent 8 this is |-30 - 8| = 38. It
     * also sizes selection bars and comment badges.
     */
    var lineHeight: Float = 0f
    @JvmField var pageIndex: Int = 0
    /**
     * Paragraph index of the selected paragraph. -1 means there is no selection, as hasSelection
     * checks.
     */
    var selectedIndex: Int = -1
    var selectedEndIndex: Int = -1
    val textBounds: Rect = Rect()
    /**
     * Length of displayText, set in splitWords. seekToPosition(-1) uses it as the end position.
     */
    var textLength: Long = 0
    var laidOut: Boolean = false
    /**
     * Bookmark positions that fall on the page drawn last. drawContent rebuilds it on each draw,
     * except for the end-of-book page.
     */
    @JvmField val highlightedLines = LinkedHashSet<Int>()
    /**
     * One canvas reused by drawContent, rebound to the target bitmap on every draw.
     */
    val canvas: Canvas = Canvas()
    @JvmField var displayText = ""
    val dottedLineDrawable: DottedLineDrawable by lazy {
        DottedLineDrawable()
    }
    val selectedParagraphDrawable: SelectedParagraphDrawable by lazy {
        SelectedParagraphDrawable()
    }

    val words: ArrayList<TextWord> = ArrayList()
    val lines: ArrayList<TextLine> = ArrayList()
    @JvmField val pages: ArrayList<TextPage> = ArrayList()
    /**
     * Comment badge bounds cached per paragraph index the first time a badge is drawn.
     * clearLineRects empties it so the bounds get recomputed.
     */
    val lineRects = LinkedHashMap<Int, Rect>()
    /**
     * Comment counts per paragraph. drawContent looks them up with indexOfParagraph + 1, so keys
     * are one-based paragraph numbers.
     */
    val commentCounts = LinkedHashMap<Int, Int>()

    /**
     * Rebuilt on every read, so each access repeats the blank check, the space stripping and the
     * script conversion.
     */
    val processedContent: String
        get() {
            var text = content
            if(text.isBlank()) {
                // Blank or whitespace-only content becomes a fallback message, in Chinese for
                // either Chinese locale and in English otherwise. For language types 1 and 2 the
                // message is then processed like any other text.
                text = if (locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) "章节内容为空，您可向我们反馈该问题。"
                    else "Content is empty, please report the error to us."
            }
            // Chinese text: strip ideographic and plain spaces, convert to traditional unless simplified
            if(languageType in (1..2)) {
                text = text.replace("[\\u3000\\u0020]*".toRegex(), "")
                // Any locale other than SIMPLIFIED_CHINESE, null included, gets the traditional
                // conversion.
                return if(locale != Locale.SIMPLIFIED_CHINESE) Converter.TRADITIONAL.convert(text) else text
            }
            return text
        }

    // Binary search for the line whose vertical span contains y
    fun getClickLineIndex(contentPage: TextPage.Content, y: Float): Int {
        val lines = contentPage.lines
        var low = 0
        var high = lines.size - 1
        while(low <= high) {
            val mid = (low + high).ushr(1)
            val g = lines[mid].height
            // Each line's height field is used as its top y, and a line covers [height, height +
            // lineHeight]. With tops 0, 40, 80 and lineHeight 38, y = 50 matches index 1, while y
            // = 79 falls in the gap and returns -(2 + 1) = -3.
            val cmp = if(g <= y && g + lineHeight >= y) 0 else if(g > y) 1 else -1
            if(cmp < 0) {
                low = mid + 1
            } else if(cmp <= 0) {
                return mid
            } else {
                high = mid - 1
            }
        }
        // When nothing matches, returns the insertion point encoded as -(low + 1), which is always
        // negative.
        return -(low + 1)
    }

    val selectedText: String
        get() {
            val stringBuilder = StringBuilder()
            if(hasSelection()) {
                // Expects the current page to be a Content page; on an Empty page this cast
                // throws. Only the part of the selected paragraph on the current page is
                // collected.
                val contentPage = pages[pageIndex] as TextPage.Content
                for (textLine in contentPage.lines) {
                    if (textLine.indexOfParagraph == selectedIndex) {
                        var length = 0
                        for (textWord in textLine.words) {
                            // The summed word lengths give the line's character count, and
                            // offsetInText gives its start in processedContent.
                            length += textWord.length
                        }
                        val i = textLine.offsetInText
                        stringBuilder.append(processedContent, i, length + i)
                    }
                }
            }
            return stringBuilder.toString()
        }

    fun layoutLines(layoutParams: PageLayout) {
        // Uses the page width, not the height; see the contentHeight field.
        contentHeight = (layoutParams.width - layoutParams.config.paddingStart() - layoutParams.config.paddingEnd()).toFloat()
        val fontMetrics = layoutParams.textStyle.paint.fontMetrics
        lineHeight = Math.abs(fontMetrics.ascent - fontMetrics.descent)
        // Measures the existing words list, so splitWords must have filled it for the same text.
        TextLayout.measureWords(processedContent, words, layoutParams.textStyle.paint)
        val textLines = TextLayout.breakLines(
            words,
            if(layoutParams.config.hasOffset())
                layoutParams.titleOffset else
                    0.0f, layoutParams.contentWidth()
        )
        // These are the title's lines. They are stored in lines, which drawContent draws at the
        // top of the chapter's first content page.
        val paragraphs: List<TextLine> = layoutParams.createLines(title, null)
        lines.clear()
        lines.addAll(paragraphs)
        val paragraphCount = paragraphs.size
        val fontMetrics3 = layoutParams.textStyle.paint.fontMetrics
        val lineMax = Math.abs(fontMetrics3.ascent - fontMetrics3.descent)
        val titleHeight = layoutParams.textStyle.lineHeight().toFloat() * paragraphCount.toFloat()
        val contentLeading = layoutParams.config.titleGap().toFloat()
        val spaceFour = layoutParams.config.contentGap().toFloat()
        // Vertical space the title takes on the first content page: the title lines plus the title
        // and content gaps.
        val allContentHeight: Float = titleHeight + contentLeading + spaceFour
        val pageHeight: Float = layoutParams.height.toFloat()
        val hf = layoutParams.config.headerSpacing() + (layoutParams.config.paddingTop() * 2).toFloat()
        val baseline = layoutParams.textStyle.baseline()
        val yOffset = hf + baseline.toFloat()
        val pageRealHeight = baseline + layoutParams.config.verticalMargin() * 2
        // Usable text height per page: the page height minus a header band (headerSpacing +
        // 2·paddingTop + baseline) and a footer band (baseline + 2·verticalMargin). With height
        // 2000, headerSpacing 40, paddingTop 30, baseline 36 and verticalMargin 20, this is 2000 −
        // 136 − 76 = 1788.
        val defaultBaseline = pageHeight - yOffset - pageRealHeight.toFloat()
        val vTextLines = textLines
        val lineSpacing = layoutParams.config.paragraphSpacing()
        val paragraphLineGap = layoutParams.config.lastLineSpacing()
        val posters: List<TextPage> =
            TextLayout.breakPages(allContentHeight, defaultBaseline, vTextLines, lineMax, lineSpacing, paragraphLineGap)
        pages.clear()
        // Chapter 0 and chapters with a header get a leading Empty page, which drawPage passes
        // straight to bitmapCallback.
        if(chapterIndex == 0 || withHeader) {
            pages.add(TextPage.Empty())
        }
        pages.addAll(posters)
        // Re-seeks after relayout so the same character offset stays visible, even though page
        // boundaries may have moved.
        seekToPosition(charPosition.toLong())
        laidOut = true
    }

    fun updateBookmarkColor(textColor: Int, layoutParams: PageLayout) {
        bookmarkDrawable.applyTint(textColor)
        // The paint color is set after applyTint, so the configured bookmark color is what the
        // paint holds afterwards.
        val drawableTint = layoutParams.config.bookmarkColor()
        val paint = bookmarkDrawable.paint
        paint.color = drawableTint
        bookmarkDrawable.invalidateSelf()
    }

    val pageCount: Int
        get() = pages.size

    val headerOffset: Int
        get() = if(pages[pageIndex] !is TextPage.Content) 1 else 0

    fun drawPage(
        bookmarkDrawable: Drawable,
        activeMark: Drawable,
        backcolor: Drawable,
        backgroundBitmap: Bitmap,
        layoutParams: PageLayout) {
        // Clamps pageIndex to the last page. An empty pages list still fails here.
        val page = pages[pageIndex.coerceAtMost(pages.size - 1)]
        if(page is TextPage.Content) {
            // Locked chapters are drawn onto the host's unlock item canvas. With no host or no
            // unlock item, nothing is drawn.
            if(isLocked) {
                val host = host
                if(host != null) {
                    val srcChapterTitle = title
                    val srcPageText = content
                    // host is the BookPageView2 showing this chapter, otherwise this cast throws.
                    val unlockItem = (host as BookPageView2).unlockItem
                    if(unlockItem != null) {
                        unlockItem.canvas.setBitmap(backgroundBitmap)
                        backcolor.draw(unlockItem.canvas)
                        val left = layoutParams.config.paddingStart().toFloat()
                        val top = layoutParams.config.paddingTop().toFloat() + layoutParams.config.headerSpacing()
                        val currentTime = System.currentTimeMillis()
                        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = currentTime
                        val timeString: String = formatter.format(calendar.time)
                        layoutParams.drawText(unlockItem.canvas, timeString, left, top)
                        val baseline = layoutParams.textStyle.baseline().toFloat()
                        val dp: Float = DensityUtil.dp(20.0f)
                        val t2 = layoutParams.config.headerSpacing() + layoutParams.config.paddingTop()
                        val space1 = baseline - DensityUtil.dp(8.0f)
                        val space = space1 / 2
                        val h = t2.toFloat()
                        layoutParams.textStyle.textPaint.getTextBounds(timeString, 0, timeString.length, unlockItem.rect)
                        val l = (unlockItem.rect.right - unlockItem.rect.left) + left.toInt()
                        val left2 = l + DensityUtil.dp(4.0f).toInt()
                        unlockItem.tintHelper.setBounds(left2, (h + space).toInt(), (left2 + dp).toInt(), (h + baseline - space).toInt())
                        unlockItem.tintHelper.draw(unlockItem.canvas)
                        val top2: Float = top + layoutParams.config.titleGap().toFloat()
                        unlockItem.canvas.save()
                        // A locked item places the title just below the header. Otherwise the
                        // title starts 60dp above the vertical middle and the body begins at the
                        // middle.
                        val x2: Float = if(unlockItem.locked) {
                            top2
                        } else {
                            layoutParams.height.toFloat() / 2.0f - ToastUtils.dpToPx(60)
                        }
                        unlockItem.canvas.translate(left, x2)
                        unlockItem.textPaint.setTextSize(DensityUtil.sp(22.0f))
                        unlockItem.textPaint.setColor(if(layoutParams.config.useCustomColor()) layoutParams.config.customTextColor() else Color.parseColor("#FF22162E"))
                        unlockItem.textPaint.setFakeBoldText(true)
                        val textLayout: Layout = unlockItem.buildLayout(layoutParams, srcChapterTitle, true)
                        val bottom2: Float = if(unlockItem.locked) {
                            DensityUtil.dp(20.0f) + textLayout.height.toFloat() + top2
                        } else {
                            layoutParams.height.toFloat() / 2.0f
                        }
                        textLayout.draw(unlockItem.canvas)
                        unlockItem.canvas.restore()
                        unlockItem.textPaint.setTextSize(DensityUtil.sp(15.0f))
                        unlockItem.textPaint.setFakeBoldText(false)
                        if(!unlockItem.locked) {
                            unlockItem.textPaint.setColor(if(layoutParams.config.useCustomColor()) layoutParams.config.customTextColor() else Color.parseColor("#FF999999"))
                        }
                        unlockItem.canvas.save()
                        unlockItem.canvas.translate(left, bottom2)
                        // Body text is drawn at 15sp below the title. The last argument passed to
                        // buildLayout is the inverse of the locked flag.
                        val textLayout2: Layout = unlockItem.buildLayout(layoutParams, srcPageText, !unlockItem.locked)
                        val bottom3: Float = bottom2 + textLayout2.height.toFloat()
                        textLayout2.draw(unlockItem.canvas)
                        unlockItem.canvas.restore()
                        (unlockItem.unlockDrawable)?.let {
                            // The unlock drawable spans the full width, from 30dp below the body
                            // text to the page bottom.
                            it.setBounds(0, ToastUtils.dpToPx(30) + bottom3.toInt(), layoutParams.width.toInt(), layoutParams.height.toInt())
                            it.draw(unlockItem.canvas)
                        }
                    }
                }
            } else {
                drawContent(bookmarkDrawable, activeMark, backcolor, backgroundBitmap, pageIndex, layoutParams)
            }
        } else if(page is TextPage.Empty) {
            bitmapCallback?.onBitmapReady(backgroundBitmap)
        }
    }

    fun drawContent(
        bookmarkDrawable: Drawable,
        activeMark: Drawable,
        backcolor: Drawable,
        backgroundBitmap: Bitmap,
        pageIndex: Int,
        layoutParams: PageLayout) {
        // The parameter shadows the field. An out-of-range index triggers a re-seek from
        // charPosition and uses the resulting page instead.
        val pageIndex = if(pageIndex >= pages.size) {
            seekToPosition(charPosition.toLong())
            this.pageIndex
        } else pageIndex
        val canvas = canvas
        canvas.setBitmap(backgroundBitmap)
        backcolor.draw(canvas)
        val contentPadding: Float = layoutParams.config.paddingStart().toFloat()
        val timePadding: Float = layoutParams.config.paddingTop().toFloat() + layoutParams.config.headerSpacing()
        val pagePosition = pages[pageIndex] as TextPage.Content
        if(!isEndOfBook) {
            highlightedLines.clear()
            for(position in bookmarkPositions) {
                // Expects the next page, or this page when it is the last, to be a Content page;
                // otherwise the cast throws.
                val nextPagePosition = (pages[Math.min(pageIndex + 1, pages.size - 1)] as TextPage.Content).offsetInText
                val positionInText = pagePosition.offsetInText
                // A bookmark belongs to this page if it lies between this page's offset and the next page's
                if(position == positionInText || position > positionInText && (position < nextPagePosition || pageIndex == pages.size - 1)) {
                    if(pagePosition.lines.isNotEmpty()) {
                        // The parameter drawable is drawn at whatever bounds it already has. Take
                        // a page at 1000 and a next page at 1500: 1200 matches, 1500 belongs to
                        // the next page, and on the last page any position from 1000 up matches.
                        bookmarkDrawable.draw(canvas)
                        highlightedLines.add(position)
                    }
                }
            }
        }
        val currentTime = System.currentTimeMillis()
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        val timeString: String = formatter.format(calendar.time)
        layoutParams.drawText(canvas, timeString, contentPadding, timePadding)
        val baseline = layoutParams.textStyle.baseline().toFloat()
        val dp: Float = DensityUtil.dp(20.0f)
        val t2 = layoutParams.config.headerSpacing() + layoutParams.config.paddingTop()
        // Centers the icon in the clock's baseline band. If baseline is 36 and dp(8) gives 16px,
        // the inset space is (36 − 16) / 2 = 10, so the icon spans h+10 to h+26 and is dp(20)
        // wide.
        val space1 = baseline - DensityUtil.dp(8.0f)
        val space = space1 / 2
        val h = t2.toFloat()
        layoutParams.textStyle.textPaint.getTextBounds(timeString, 0, timeString.length, textBounds)
        val l = (textBounds.right - textBounds.left) + contentPadding.toInt()
        val left2 = l + DensityUtil.dp(4.0f).toInt()
        // This is the field bookmarkDrawable, not the parameter: it is placed 4dp to the right of
        // the measured clock text.
        this.bookmarkDrawable.setBounds(left2, (h + space).toInt(), (left2 + dp).toInt(), (h + baseline - space).toInt())
        this.bookmarkDrawable.draw(canvas)
        // Lines' height values are relative to this translated origin.
        val top = layoutParams.textStyle.baseline() + layoutParams.config.paddingTop() + timePadding
        canvas.save()
        canvas.translate(contentPadding, top)
        var y: Float
        // Title lines appear only on the chapter's first content page, starting titleGap down and
        // advancing one text-style line height each.
        if(pagePosition.indexOfPage == 0) {
            y = layoutParams.config.titleGap().toFloat()
            val lineHeight = layoutParams.textStyle.lineHeight().toFloat()
            val iterator = lines.iterator()
            while(iterator.hasNext()) {
                layoutParams.drawLine(canvas, title, iterator.next(), 0.0f, y)
                y += lineHeight
            }
        }
        // The last chapter shows only the centered end drawable and returns before the body lines
        // and the footer.
        if(isEndOfBook) {
            val width: Float = layoutParams.width - layoutParams.config.paddingEnd() - layoutParams.config.paddingStart()
            val drawableHeight = endDrawable.intrinsicHeight
            val start = layoutParams.config.paddingStart()
            val end = (layoutParams.height / 2 - drawableHeight / 2).toInt()
            endDrawable.setBounds(start, end, width.toInt() + start, drawableHeight + end)
            endDrawable.draw(canvas)
            return
        }
        for(textLine in pagePosition.lines) {
            // Comment badges go only on lines that end a paragraph, and only for positive counts.
            if(drawsMarks && textLine.endOfParagraph) {
                commentCounts[textLine.indexOfParagraph + 1]?.let { count ->
                    if(count > 0) {
                        lineRects[textLine.indexOfParagraph]?.let { rect ->
                            activeMark.setBounds(rect)
                            // activeMark must be a CommentCountDrawable, or this cast throws.
                            val countDrawable = activeMark as CommentCountDrawable
                            countDrawable.count = count
                            countDrawable.invalidateSelf()
                            activeMark.draw(canvas)
                        } ?: run {
                            val padding = ToastUtils.dpToPx(4)
                            val width = DensityUtil.dp(17.0f)
                            val doublePadding = (padding * 2).toFloat()
                            val height = DensityUtil.dp(15.0f) + doublePadding
                            // Badge box: 17dp plus 4dp padding on each side in width, 15dp plus
                            // the same padding in height. It sits just past the line's end and is
                            // vertically centered on the line.
                            val left = (DensityUtil.dp(1.0f) + textLine.width - padding).toInt()
                            val top = ((lineHeight - height) / 2.0f + textLine.height).toInt()
                            val right = (left + (width + doublePadding)).toInt()
                            val bottom = (top + height).toInt()
                            val rect = Rect(left, top, right, bottom)
                            lineRects[textLine.indexOfParagraph] = rect
                            activeMark.setBounds(rect)
                            val countDrawable = activeMark as CommentCountDrawable
                            countDrawable.count = count
                            countDrawable.invalidateSelf()
                            activeMark.draw(canvas)
                        }
                    }
                }
            }
            if(textLine.indexOfParagraph == selectedIndex) {
                var selectedWidth = 0.0f
                // The last line of the selected paragraph is highlighted to its own width; other
                // lines are highlighted across the full text span.
                selectedWidth = if(textLine.endOfParagraph) selectedWidth + textLine.width else selectedWidth + contentHeight
                val selectedHeight: Float = lineHeight
                val top = textLine.height
                selectedParagraphDrawable.setBounds(0, top.toInt(), (selectedWidth + 0.0f).toInt(), (top + selectedHeight).toInt())
                selectedParagraphDrawable.draw(canvas)
            }
            LineRenderer.drawLine(
                canvas,
                processedContent,
                textLine,
                layoutParams.contentWidth(),
                if(layoutParams.config.hasOffset())
                    layoutParams.titleOffset else
                        0.0f,
                layoutParams.textStyle.paint,
                layoutParams.config.isVerticalText()
            )
        }
        canvas.restore()
        // The footer baseline sits one baseline plus verticalMargin above the page bottom. The
        // chapter title goes at the left, the page counter at the right.
        val bottom2: Float = layoutParams.height.toFloat() - layoutParams.config.verticalMargin().toFloat() - layoutParams.textStyle.baseline().toFloat()
        layoutParams.drawText(canvas, title, contentPadding, bottom2)
        val headerString: String
        if(withHeader || chapterIndex == 0) {
            // With a leading Empty page, it is left out of both numbers, so the first
            // content page reads "1/N-1".
            headerString = "$pageIndex/${pageCount - 1}"
        } else {
            // Without a leading Empty page, pageIndex 3 of 10 pages reads "4/10".
            headerString = "${pageIndex + 1}/${pageCount}"
        }
        layoutParams.textStyle.textPaint.getTextBounds(headerString, 0, headerString.length, countBounds)
        // Right-aligns the counter: page width minus end padding minus the counter's measured
        // width.
        val sizeLen = (layoutParams.width.toFloat() - layoutParams.config.paddingEnd().toFloat() - countBounds.width().toFloat())
        layoutParams.drawText(canvas, headerString, sizeLen, bottom2)
    }

    fun splitWords(layoutParams: PageLayout) {
        val processedContent1 = processedContent
        // displayText and textLength capture the text that words are split from. layoutLines and
        // drawContent read processedContent again, so both must yield the same string.
        displayText = processedContent1
        textLength = processedContent1.length.toLong()
        words.clear()
        // Language type 17 uses the locale-based splitter. Other types map to a language code, and
        // unknown types pass an empty code.
        if(languageType == 17) {
            words.addAll(TextLayout.splitWordsByLocale(displayText))
        } else {
            val language = when(languageType) {
                1, 2 -> "zh"
                7 -> "en"
                9 -> "es"
                21 -> "ru"
                else -> ""
            }
            words.addAll(TextLayout.splitWords(displayText, language))
        }
    }

    // Selects the page containing the given character offset; -1 stands for the end of the text
    fun seekToPosition(position: Long) {
        val len = if(position == -1L) textLength else position
        // Stores the raw argument, so -1 is kept as -1, not as textLength.
        charPosition = position.toInt()
        for(i in pages.indices) {
            val page = pages[i]
            if(page is TextPage.Content) {
                if (page.offsetInText == len.toInt()) {
                    pageIndex = i
                    return
                }
                // The page before the first one starting past the target is the one holding it.
                // With content offsets 0, 800 and 1600 at indices 1 to 3, position 1000 gives
                // index 2. A target before the first content page's offset lands on index 0, the
                // Empty page when there is one.
                if (page.offsetInText > len.toInt()) {
                    pageIndex = i - 1
                    return
                }
                // A position beyond the last page's start selects the last page. If the last page
                // is not Content, pageIndex is left unchanged.
                if (i == pages.size - 1) {
                    pageIndex = i
                    return
                }
            }
        }
    }

    fun moveToPage(pageIndex: Int) {
        // Out-of-range indices are ignored and leave both the page and charPosition unchanged.
        if(pageIndex >= 0 && pageIndex < pages.size) {
            this.pageIndex = pageIndex
            syncCharPosition()
        }
    }

    fun hasNextPage(): Boolean {
        return pageCount - 1 > pageIndex
    }

    fun hasPreviousPage(): Boolean {
        return pageIndex > 0
    }

    fun syncCharPosition() {
        val page = pages[pageIndex]
        // Landing on an Empty page keeps the previous charPosition, so a later re-seek returns to
        // the last content position.
        if(page is TextPage.Empty) return
        if(page is TextPage.Content) {
            charPosition = page.offsetInText
        }
    }

    fun hasSelection(): Boolean {
        return selectedIndex >= 0
    }

    fun clearLineRects() {
        lineRects.clear()
    }

    /** Moves to the page holding character [position] (-1: the last page), as [seekToPosition]. */
    fun update(position: Long) = seekToPosition(position)
}
