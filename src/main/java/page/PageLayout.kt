package page

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.reader.text.TextLine
import app.reader.text.TextWord
import util.DensityUtil

/**
 * The reader's page: its size, margins and spacing ([config], also read as [readerConfig]), its
 * colour [theme] and the paints of its text ([textStyle]). The page engine lays chapters out and
 * draws pages with it.
 */
class PageLayout(
    @JvmField var width: Float = 0f,
    @JvmField var height: Float = 0f
) {
    @JvmField
    val config = Config()

    @JvmField
    var theme = Theme()

    @JvmField
    val textStyle = TextStyle()

    val readerConfig: Config
        get() = config

    /** The indent of a paragraph's first line: two characters of the body text. */
    val titleOffset: Float
        get() = textStyle.paint.measureText("\u3000\u3000")

    fun contentWidth(): Float = width - config.paddingStart() - config.paddingEnd()

    fun setSize(width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()
    }

    /** Applies a colour theme: the page background and the colour of every text paint. */
    fun applyTheme(theme: Theme) {
        this.theme = theme
        config.isNightMode = theme.isNightMode
        config.backgroundColor = theme.backgroundColor
        textStyle.setColor(theme.textColor)
    }

    /** Lines of a title in the title paint, as wide as the content; [words] are measured when null. */
    fun createLines(text: String, words: List<TextWord>?): List<TextLine> {
        val titleWords = ArrayList<TextWord>()
        if (words == null) {
            titleWords.addAll(TextLayout.splitWords(text, ""))
        } else {
            titleWords.addAll(words)
        }
        TextLayout.measureWords(text, titleWords, textStyle.titlePaint)
        return TextLayout.breakLines(titleWords, 0f, contentWidth())
    }

    /** Draws a header or footer text (clock, title, page number) with its top at [y]. */
    fun drawText(canvas: Canvas, text: String, x: Float, y: Float) {
        canvas.drawText(text, x, y + textStyle.baseline(), textStyle.textPaint)
    }

    /** Draws one title line, made by [createLines] from [text], with its top at [y]. */
    fun drawLine(canvas: Canvas, text: String, line: TextLine, x: Float, y: Float) {
        val paint = textStyle.titlePaint
        val baseline = y - paint.fontMetrics.ascent
        var left = x
        for (word in line.words) {
            canvas.drawText(text, word.offsetInText, word.offsetInText + word.length, left, baseline, paint)
            left += word.width
        }
    }

    /** Margins, spacing and colours of a page, in pixels. */
    class Config {
        var horizontalPadding: Int = DensityUtil.dp(20)
        var verticalPadding: Int = DensityUtil.dp(12)
        var headerGap: Int = DensityUtil.dp(8)
        var titleSpacing: Int = DensityUtil.dp(16)
        var contentSpacing: Int = DensityUtil.dp(24)
        var lineGap: Int = DensityUtil.dp(12)
        var paragraphGap: Int = DensityUtil.dp(16)
        var isNightMode: Boolean = false
        var backgroundColor: Int = Color.parseColor("#FFF7F8FC")
        var markColor: Int = Color.parseColor("#FFFF6B6B")
        var textColor: Int = Color.parseColor("#FF22162E")
        var customColor: Boolean = false
        var indent: Boolean = true
        var verticalText: Boolean = false

        fun paddingStart(): Int = horizontalPadding
        fun paddingEnd(): Int = horizontalPadding
        fun paddingTop(): Int = verticalPadding
        fun headerSpacing(): Float = headerGap.toFloat()
        fun titleGap(): Int = titleSpacing
        fun contentGap(): Int = contentSpacing
        fun verticalMargin(): Int = verticalPadding
        fun paragraphSpacing(): Float = paragraphGap.toFloat()
        fun lastLineSpacing(): Float = lineGap.toFloat()
        fun bookmarkColor(): Int = markColor
        fun useCustomColor(): Boolean = customColor
        fun customTextColor(): Int = textColor
        fun hasOffset(): Boolean = indent
        fun isVerticalText(): Boolean = verticalText
    }

    /** A colour theme of the reader, named like "theme.1"; the night theme has its own colours. */
    class Theme(
        val themeName: String = "theme.4",
        val isNightMode: Boolean = false,
        val backgroundColor: Int = Color.parseColor("#FFF7F8FC"),
        val textColor: Int = Color.parseColor("#FF22162E"),
        val nightColor: Int = Color.parseColor("#FF8A8580"),
        val padding: Int = DensityUtil.dp(20)
    ) {
        fun getThemeId(): String = themeName
    }

    /** The paints of a page: body text, header and footer text, and titles. */
    class TextStyle {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DensityUtil.sp(18f) }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DensityUtil.sp(12f) }
        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = DensityUtil.sp(22f)
            isFakeBoldText = true
        }
        val defaultPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = DensityUtil.sp(12f) }

        /** The height of one title line, in pixels. */
        val lineHeight: Float
            get() = titlePaint.fontMetrics.let { it.descent - it.ascent }

        fun lineHeight(): Int = Math.ceil(lineHeight.toDouble()).toInt()

        /** The height of a header or footer line: where its baseline lies below its top. */
        fun baseline(): Int = Math.ceil(-textPaint.fontMetrics.ascent.toDouble()).toInt()

        fun setTextSize(size: Float) {
            paint.textSize = size
        }

        fun setTypeface(typeface: Typeface?) {
            paint.typeface = typeface
            titlePaint.typeface = typeface
        }

        fun setColor(color: Int) {
            paint.color = color
            titlePaint.color = color
            textPaint.color = color
            textPaint.alpha = 0x99
            defaultPaint.color = color
        }
    }
}
