/*
 * Draws a two-line grey notice, centred horizontally, telling the reader that a chapter is
 * restricted. Both lines are measured once in the constructor, and draw and getIntrinsicHeight
 * reuse those cached text bounds. The title's baseline sits at the top of the drawable's bounds,
 * and the message's baseline sits 20 px below the title's height.
 */
package app.framework.common.ui.reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import util.DensityUtil

class ChapterRestrictedDrawable : Drawable() {

    private val paint: TextPaint
    private val titleBounds = Rect()
    private val messageBounds = Rect()
    private val titleText = "Sorry, this chapter has been restricted"
    private val messageText = "due to its illegal content."

    /**
     * The text bounds are measured here, after the size is set. Changing textSize later would
     * leave titleBounds and messageBounds stale.
     */
    init {
        paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#888888")
        paint.textSize = DensityUtil.dp2px(14f)
        paint.isLinearText = true
        paint.getTextBounds(titleText, 0, titleText.length, titleBounds)
        paint.getTextBounds(messageText, 0, messageText.length, messageBounds)
    }

    override fun draw(canvas: Canvas) {
        // x is measured from the start of the bounds width. For example, with a width of 1080 and
        // a title width of 500, x = (1080 - 500) / 2 = 290.
        var x = (bounds.width() - titleBounds.width()) / 2.0f
        var y = bounds.top.toFloat()
        canvas.drawText(titleText, x, y, paint)

        x = (bounds.width() - messageBounds.width()) / 2.0f
        // For example, with top = 0 and a title height of 40, the message baseline is at y = 60.
        y = (bounds.top + titleBounds.height() + 20).toFloat()
        canvas.drawText(messageText, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // The result is the two measured text heights plus the same 20 px gap that draw uses
        // between the lines.
        return titleBounds.height() + messageBounds.height() + 20
    }

    override fun getIntrinsicWidth(): Int {
        // This follows the bounds the host has set, so it returns 0 until setBounds has been
        // called.
        return bounds.width()
    }
}
