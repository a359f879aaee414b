/*
 * Holds a chapter's price, discount and lock state along with the tools for drawing its unlock
 * prompt. These are a text paint, a reused Canvas and Rect, a tint drawable and an optional unlock
 * drawable.
 */
package group.deny.app.reader

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable
import drawables.TintedDrawable
import page.PageLayout

class UnlockItem(
  @JvmField val price: Int,
  @JvmField val textSize: Float,
  @JvmField val discountText: String,
  @JvmField val originalPrice: Int,
  @JvmField val discountPercent: Int,
  @JvmField val width: Int,
  @JvmField val height: Int,
  @JvmField val spacing: Int,
  @JvmField val radius: Int,
  @JvmField val locked: Boolean,
  @JvmField val showDiscount: Boolean,
) {
  @JvmField var unlockDrawable: ChapterUnlockDrawable? = null
  val tintHelper = TintedDrawable()
  val canvas = Canvas()

  val textPaint =
    TextPaint(Paint.ANTI_ALIAS_FLAG)
  val rect = Rect()

  /**
   * Wraps text to the page width minus horizontal padding on both sides, either centred or
   * left-aligned. From API 23 the text is capped at 10 lines with an end ellipsis, while the older
   * constructor has no cap. Both paths use a 1.1 multiplier plus 1 px of extra line spacing.
   */
  fun buildLayout(layout: PageLayout, text: String, center: Boolean): StaticLayout =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StaticLayout.Builder.obtain(
        text, 0, text.length,
        textPaint, (layout.width - layout.readerConfig.horizontalPadding * 2).toInt()
      )
        .setAlignment(if (center) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(1f, 1.1f)
        .setMaxLines(10)
        .setEllipsize(TextUtils.TruncateAt.END)
        .build()
    } else {
      @Suppress("DEPRECATION")
      StaticLayout(
        text, 0, text.length,
        textPaint, (layout.width - layout.readerConfig.horizontalPadding * 2).toInt(),
        if (center) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL,
        1.1f, 1f, false
      )
    }

  /**
   * Sets the tint alpha and gives the tint paint the reader's background colour, then invalidates
   * so the drawable redraws.
   */
  fun updateColor(alpha: Int, layout: PageLayout) {
    tintHelper.setTintAlpha(alpha)
    val color = layout.readerConfig.backgroundColor
    tintHelper.paint.color = color
    tintHelper.invalidateSelf()
  }
}
