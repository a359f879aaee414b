package render

import android.graphics.Canvas
import android.graphics.Paint
import app.reader.text.TextLine

/** Draws one line of a laid-out page. */
object LineRenderer {

    /**
     * Draws the words of [line] from [text] with its top at the line's height. A paragraph's first
     * line starts [offset] in; a line inside a paragraph is justified to [width] by widening the
     * gaps between its words, except in vertical text.
     */
    @JvmStatic
    fun drawLine(
        canvas: Canvas,
        text: String,
        line: TextLine,
        width: Float,
        offset: Float,
        paint: Paint,
        vertical: Boolean
    ) {
        val words = line.words
        if (words.isEmpty()) return
        val baseline = line.height - paint.fontMetrics.ascent
        var x = if (line.startOfParagraph) offset else 0f
        val gap = if (!vertical && !line.endOfParagraph && words.size > 1) {
            ((width - line.width) / (words.size - 1)).coerceAtLeast(0f)
        } else {
            0f
        }
        for (word in words) {
            val start = word.offsetInText
            canvas.drawText(text, start, start + word.length, x, baseline, paint)
            x += word.width + gap
        }
    }
}
