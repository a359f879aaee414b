/*
 * Draws a five-square code field over an EditText whose own text is transparent and whose cursor
 * is hidden, so only the squares and digits from onDraw show. Input is limited to numbers and five
 * characters. Each onDraw pass reads the current text, boxes every position, and highlights the
 * next empty one while focused. The two setters recolour the paints and invalidate, so the change
 * shows at once.
 */
package app.framework.common.ui.settings.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The verification code field: one square a digit. The square of the next digit to type is drawn in
 * the highlight colour, the others and the digits in the text colour.
 */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val numberOfFields = 5
    private val density = resources.displayMetrics.density

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.parseColor("#FF333333")
    }
    private val highlightPaint = Paint(boxPaint).apply { color = Color.parseColor("#FFFF4242") }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#FF333333")
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        isCursorVisible = false
        background = null
        setTextColor(Color.TRANSPARENT)
        minHeight = (48 * density).toInt()
    }

    fun setHighlightPaintColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        boxPaint.color = color
        digitPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        // The width left after four gaps is split five ways and capped by the height. For example,
        // width 400 at density 2 gives a gap of 16 and (400-64)/5 = 67.2, which a height of 96
        // (the minimum at that density) leaves unchanged.
        val size = minOf((width - gap * (numberOfFields - 1)) / numberOfFields, height.toFloat())
        val top = (height - size) / 2
        val code = text?.toString().orEmpty()
        digitPaint.textSize = size / 2
        for (i in 0 until numberOfFields) {
            val left = i * (size + gap)
            // Once five digits are typed, code.length is 5 and no index matches, so no square is
            // highlighted.
            val paint = if (i == code.length && isFocused) highlightPaint else boxPaint
            canvas.drawRect(left, top, left + size, top + size, paint)
            if (i < code.length) {
                // Ascent is negative, so subtracting half of descent plus ascent centres the glyph
                // vertically in the square.
                val baseline = top + size / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code, i, i + 1, left + size / 2, baseline, digitPaint)
            }
        }
    }
}
