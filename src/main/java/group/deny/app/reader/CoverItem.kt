package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.idealfic.app.R
import kotlin.math.abs
import app.model.Book
import page.PageLayout
import app.prediction.ViewFinder.ageClassIcon as coverDrawableRes
import app.reader.text.TextLine
import util.dp
import util.sp

class CoverItem(
  val book: Book,
  val context: Context
) {
  private val textPaint = TextPaint()
  private val copyright = context.getString(R.string.copyright_reader)
  private val ageWarningOne = context.getString(R.string.age_warning_one)
  private val ageWarningTwo = context.getString(R.string.age_warning_two)
  /**
   * Nullable: when the age-class icon resolves to no drawable, the icon step in the warning block
   * is skipped.
   */
  private val coverDrawable = ContextCompat.getDrawable(context, coverDrawableRes(book.ageClass))
  /**
   * The non-null assertion throws on first use if a lookup returns null.
   */
  private val mBackgroundImage by lazy { ContextCompat.getDrawable(context, R.drawable.reader_cover_bg_default)!! }
  private val mNightBackgroundImage by lazy { ContextCompat.getDrawable(context, R.drawable.reader_cover_bg_night)!! }
  private val mEmptyCover by lazy { ContextCompat.getDrawable(context, R.drawable.default_cover)!! }
  private val mCoverShader by lazy { ContextCompat.getDrawable(context, R.drawable.bg_shader_book_cover)!! }
  private val mNightCoverShader by lazy { ContextCompat.getDrawable(context, R.drawable.bg_night_shader_book_cover)!! }

  /**
   * Title lines to centre under the cover. Nothing in this class adds to the list, so it must be
   * filled before drawCover runs.
   */
  val lines = ArrayList<TextLine>()
  private val canvas = Canvas()
  private val bounds = Rect()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  fun drawCover(
    background: Drawable,
    bitmap: Bitmap,
    coverBitmap: Bitmap?,
    layout: PageLayout
  ) {
    val width = layout.width
    val height = layout.height
    // The cover slot is 0.4 of the width wide at x = 0.3 width, 4:3 tall, and starts 17.2% down
    // the page. For a 1080-wide page it is 432 by 576.
    val topY = height * 0.172f
    // The shader is a sixth of the width tall, and its bottom sits 25/61 of that below the cover.
    // At width 1080 it is 180 tall with its bottom about 74 below the cover, so it overlaps the
    // cover's lower 106 and spans 0.26 to 0.74 of the width.
    val shaderHeight = width * 0.5 / 3
    val shaderOffset = shaderHeight * 25 / 61

    canvas.setBitmap(bitmap)

    background.draw(canvas)

    if (layout.readerConfig.isNightMode) {
      mNightBackgroundImage.setBounds(0, 0, width.toInt(), height.toInt())
      mNightBackgroundImage.draw(canvas)

      val top =
        (width * 0.4 * 4 / 3 + topY + shaderOffset - shaderHeight).toInt()
      val bottom =
        (width * 0.4 * 4 / 3 + topY + shaderOffset).toInt()
      val left = (width * 0.26).toInt()
      val right = (width * 0.74).toInt()

      mNightCoverShader.setBounds(left, top, right, bottom)
      mNightCoverShader.draw(canvas)
    } else {
      mBackgroundImage.setBounds(0, 0, width.toInt(), height.toInt())
      mBackgroundImage.draw(canvas)

      val top =
        (width * 0.4 * 4 / 3 + topY + shaderOffset - shaderHeight).toInt()
      val bottom =
        (width * 0.4 * 4 / 3 + topY + shaderOffset).toInt()
      val left = (width * 0.26).toInt()
      val right = (width * 0.74).toInt()

      mCoverShader.setBounds(left, top, right, bottom)
      mCoverShader.draw(canvas)
    }
    // A supplied cover bitmap is drawn unscaled at the slot's corner, so it fills the
    // placeholder's box only if it is already that size.
    if (coverBitmap != null) {
      canvas.drawBitmap(
        coverBitmap,
        width * 0.3f,
        topY,
        null
      )
    } else {
      mEmptyCover.setBounds(
        (width * 0.3).toInt(),
        topY.toInt(),
        (width * 0.7).toInt(),
        (width * 0.4 * 4 / 3 + topY).toInt()
      )
      mEmptyCover.draw(canvas)
    }

    textPaint.set(layout.textStyle.paint)
    textPaint.textSize = 24f.sp
    textPaint.textAlign = Paint.Align.CENTER

    // Titles start 20dp below the cover and advance by the style's line height. Each line is
    // centred by its own width.
    var textTop =
      20f.dp + 0.4f * width * 4 / 3 + topY
    val lineHeight = layout.textStyle.lineHeight
    lines.forEach {
      val x = (width - it.width) / 2
      layout.drawLine(canvas, book.name, it, x, textTop)
      textTop += lineHeight
    }

    paint.textSize = 14f.sp
    paint.color = ContextCompat.getColor(
      context,
      if (layout.readerConfig.isNightMode) R.color.color_99fff else R.color.color_22162E
    )
    // After the loop textTop is one line below the last title line. The author's baseline goes 8dp
    // plus the name's height below that.
    if (book.isOriginal == 1 && book.userId > 0 && book.authorName.isNotEmpty()) {
      paint.getTextBounds(
        book.authorName,
        0,
        book.authorName.length,
        bounds
      )
      val textAuthorTop =
        8f.dp + bounds.height() + textTop
      canvas.drawText(
        book.authorName,
        (width - bounds.width()) / 2,
        textAuthorTop,
        paint
      )
    }

    textPaint.isFakeBoldText = false
    paint.textSize = 9f.sp
    // The font height, plus 1.5dp, is the vertical step between the stacked warning lines.
    val fontHeight = paint.fontMetricsInt.run { -top + bottom }.toFloat()
    if (book.ageClass.isNotEmpty() && !book.ageClass.isBlank()) {
      paint.color = ContextCompat.getColor(
        context, if (layout.readerConfig.isNightMode) {
          R.color.color_4dfff
        } else {
          R.color.color_4d000
        }
      )
      // The first warning is drawn as two lines when it contains a line break
      var firstText = ""
      var secodnText = ""
      if (ageWarningOne.contains("\n")) {
        firstText = ageWarningOne.substring(0, ageWarningOne.indexOf("\n"))
        secodnText = ageWarningOne.substring(ageWarningOne.indexOf("\n"), ageWarningOne.length)
      }
      // A line break at index 0 leaves firstText empty, so the whole warning is drawn as a single
      // line.
      if (firstText.isNotEmpty() && secodnText.isNotEmpty()) {
        // This is the baseline of the bottom warning line, and the other lines stack upward from
        // it. In this branch firstText sits two steps up and the second part one step up.
        val y = height - fontHeight - layout.readerConfig.verticalPadding * 5 -
            layout.readerConfig.lineGap * 2
        paint.getTextBounds(
          ageWarningTwo,
          0,
          ageWarningTwo.length,
          bounds
        )
        canvas.drawText(ageWarningTwo, 0, ageWarningTwo.length, (width - bounds.width()) / 2f, y, paint)
        paint.getTextBounds(
          firstText,
          0,
          firstText.length,
          bounds
        )
        canvas.drawText(
          firstText,
          0,
          firstText.length,
          (width - bounds.width()) / 2f,
          y - (fontHeight + 1.5f.dp) - (fontHeight + 1.5f.dp),
          paint
        )
        paint.getTextBounds(
          secodnText,
          0,
          secodnText.length,
          bounds
        )
        canvas.drawText(
          secodnText,
          0,
          secodnText.length,
          (width - bounds.width()) / 2f,
          y - (fontHeight + 1.5f.dp),
          paint
        )
        coverDrawable?.let {
          val left = (width - it.intrinsicWidth) / 2f
          // The icon's bottom edge sits one step plus 2dp above the top text baseline, and the
          // icon extends upward by its intrinsic height. At night it is drawn at alpha 150 of 255.
          val top =
            y - (fontHeight + 1.5f.dp) * 3 - 2f.dp
          it.setBounds(
            left.toInt(),
            (top - it.intrinsicHeight).toInt(),
            (left + it.intrinsicWidth).toInt(),
            top.toInt()
          )
          it.alpha = if (layout.readerConfig.isNightMode) 150 else 255
          it.draw(canvas)
        }
      } else {
        val y = height - fontHeight - layout.readerConfig.verticalPadding * 5 -
            layout.readerConfig.lineGap * 2
        paint.getTextBounds(
          ageWarningTwo,
          0,
          ageWarningTwo.length,
          bounds
        )
        canvas.drawText(ageWarningTwo, 0, ageWarningTwo.length, (width - bounds.width()) / 2f, y, paint)
        paint.getTextBounds(
          ageWarningOne,
          0,
          ageWarningOne.length,
          bounds
        )
        canvas.drawText(
          ageWarningOne,
          0,
          ageWarningOne.length,
          (width - bounds.width()) / 2f,
          y - (fontHeight + 1.5f.dp),
          paint
        )
        coverDrawable?.let {
          val left = (width - it.intrinsicWidth) / 2f
          // With only two text lines the icon is lifted two steps instead of three.
          val top =
            y - (fontHeight + 1.5f.dp) * 2 - 2f.dp
          it.setBounds(
            left.toInt(),
            (top - it.intrinsicHeight).toInt(),
            (left + it.intrinsicWidth).toInt(),
            top.toInt()
          )
          it.alpha = if (layout.readerConfig.isNightMode) 150 else 255
          it.draw(canvas)
        }
      }
    } else {
      // The baseline sits |ascent| below top, so the glyph tops start one font height plus the
      // vertical padding above the page bottom.
      val top = height - fontHeight - layout.readerConfig.verticalPadding
      val textStyle = layout.textStyle
      // This leaves the shared titlePaint holding the default paint's settings and centre
      // alignment after the call.
      textStyle.titlePaint.set(textStyle.defaultPaint)
      textStyle.titlePaint.textAlign = Paint.Align.CENTER
      canvas.drawText(
        copyright,
        width / 2,
        abs(textStyle.defaultPaint.ascent()) + top,
        textStyle.titlePaint
      )
    }
    // Detaching the bitmap stops the reused Canvas from holding the caller's bitmap between calls.
    canvas.setBitmap(null)
  }
}
