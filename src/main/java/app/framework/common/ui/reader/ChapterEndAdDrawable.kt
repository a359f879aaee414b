package app.framework.common.ui.reader

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The ad slot drawn after a chapter's last page. The ad network here (the AppLovin stand-in)
 * never fills, so the slot stays empty and draws nothing.
 */
class ChapterEndAdDrawable : Drawable() {

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
