/*
 * Draws the unlock panel for a locked chapter as a Drawable: a single sign-in button when
 * isLoggedIn is false, otherwise a balance strip, a price line and a stack of buttons laid out
 * upward from bounds.bottom and from readerConfig.height. Every shape and text goes through the
 * one shared textPaint, and its color, size, alignment, style and strike-through are reassigned as
 * drawing proceeds, so a step inherits any property it does not set from the step before it. Which
 * buttons appear depends on whether the coin, voucher and gem balances together reach realPrice,
 * on unlockMode being 4, and on isVip. buildLayout produces the multi-line labels, which are drawn
 * after translating the canvas. setAlpha and setColorFilter only store state (drawAlpha, the
 * paint's filter) that the next draw picks up.
 */
package app.framework.common.ui.reader.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.idealfic.app.R
import util.DensityUtil
import kotlin.math.roundToInt
import page.PageLayout
import app.di.ServiceLocator
import util.ToastUtils
import java.util.Locale
import kotlin.math.abs

/**
 * realPrice and originalPrice are compared for inequality to choose between the discounted and the
 * plain price line, and discountRate is turned into the badge label inside draw. The three
 * balances are summed and checked against realPrice to choose between the get-coins branch and the
 * unlock branches.
 */
class ChapterUnlockDrawable(
    val context: Context,
    val readerConfig: PageLayout,
    val discountRate:Float,
    discountText: String,
    val originalPrice: Int,
    val gemBalance: Int,
    val realPrice: Int,
    val unlockMode: Int,
    val coinBalance: Int,
    val voucherBalance: Int,
    val isLoggedIn: Boolean,
    val isVip: Boolean
) : Drawable() {

    /**
     * Icons load lazily on their first draw, and the !! throws if ContextCompat returns null for a
     * resource. Each icon is a single instance whose bounds draw resets before every use.
     */
    private val checkedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_checked)!!
    }
    private val uncheckedIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_radio_btn_unchecked)!!
    }
    /**
     * Drawn twice per draw, once in the balance strip and once in the price line. The voucher, gem
     * and discount-badge icons copy their vertical position from coinIcon.bounds, so the result
     * depends on which setBounds call ran last.
     */
    private val coinIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_coins)!!
    }
    private val voucherIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_voucher)!!
    }
    private val gemIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_mine_gems)!!
    }
    /**
     * Stretched to the measured width of the discount label plus smallGap on each side, so it is
     * drawn as a badge behind that text.
     */
    private val offIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_reader_discount_off)!!
    }

    private val vipIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_reader_sub_to_vip)!!
    }

    /**
     * Drawn 8 units wide at the right end of the VIP row, with the VIP icon at the left end.
     */
    private val vipRightIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_reader_member_right)!!
    }

    /**
     * Used as the height of the discount badge drawn with offIcon, measured down from its top
     * edge.
     */
    private val badgeTopOffset = ToastUtils.dpInt(14)

    /**
     * Side of the square auto-unlock checkbox. It also counts toward the width test that decides
     * whether the auto-unlock label must wrap.
     */
    private val checkboxSize = ToastUtils.dpInt(16)

    /**
     * Left inset of every full-width button. The right edge is width minus the same value, and
     * button labels are laid out across width minus twice this value.
     */
    private val horizontalPadding = ToastUtils.dpInt(44)

    /**
     * Vertical gap between stacked buttons in the bulk-unlock layout.
     */
    private val rowSpacing = ToastUtils.dpInt(14)

    /**
     * Height of every button. Half of it, taken with integer division, is the corner radius, which
     * gives the buttons rounded ends.
     */
    private val buttonHeight = ToastUtils.dpInt(48)

    private val buttonTextSize = DensityUtil.sp(16f)

    private val iconSize = ToastUtils.dpInt(20)

    /**
     * Height of the balance strip at the bottom of bounds, whose background is filled in the theme
     * color.
     */
    private val rowHeight = ToastUtils.dpInt(45)

    private val balanceTextSize = DensityUtil.sp(9.6f)

    private val priceLabelTextSize = DensityUtil.sp(14f)

    private val autoUnlockTextSize = DensityUtil.sp(14f)

    private val priceTextSize = DensityUtil.sp(16f)

    private val vipTextSize = DensityUtil.sp(14f)

    private val discountTextSize = DensityUtil.sp(10f)

    /**
     * Horizontal padding inside the discount badge, on each side of its text.
     */
    private val smallGap = ToastUtils.dpInt(7)

    /**
     * Height of the band ending at priceTop, inside which the price label, coin icon and price
     * text are vertically centered.
     */
    private val priceLineOffset = ToastUtils.dpInt(28)

    /**
     * Set by draw to the checkbox square. Only the bulk-unlock path writes it.
     */
    private val autoUnlockRect = RectF()

    private val autoUnlockTextRect = RectF()

    /**
     * These button rectangles are rewritten on every draw that takes their path and keep the old
     * values otherwise.
     */
    private val unlockChapterRect = RectF()

    private val unlockBulkRect = RectF()

    private val getCoinsRect = RectF()

    private val unlockBookRect = RectF()

    private val signInRect = RectF()

    private val vipRect = RectF()

    /**
     * buildLayout hands this same paint to StaticLayout, so wrapping is measured with whatever
     * textSize is set when a layout is built. Changing the paint between building and drawing a
     * layout changes how it renders.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Chooses the checked or unchecked icon. Assigning it does not call invalidateSelf, so the
     * change only shows on the next draw.
     */
    var isAutoUnlock = true

    /**
     * Returns the baseline y that vertically centers one line of text in the band from top to top
     * + height, using the paint's current font metrics. Ascent is negative, so abs is used.
     * Example: top 100, height 40, ascent -15, descent 5 gives 100 + (40 - 20) / 2 + 15 = 125.
     * Callers must set textSize before calling.
     */
    private fun textBaseline(top: Float, height: Int): Float {
        val metrics = textPaint.fontMetrics
        return top + (height - (abs(metrics.ascent) + metrics.descent)) / 2f +
                abs(metrics.ascent)
    }

    override fun draw(canvas: Canvas) {
        // When drawAlpha is below 255, a layer is saved with that alpha so the icons fade together
        // with the text. Icons draw with their own paints and would ignore any alpha set on
        // textPaint. restoreToCount at the end pops this layer.
        val alphaSave = if (drawAlpha < 255) canvas.saveLayerAlpha(null, drawAlpha) else canvas.save()
        // Horizontal centering uses readerConfig.width rather than bounds. Vertical positions come
        // from bounds.bottom for the strip and price line, and from readerConfig.height for the
        // buttons.
        val width = readerConfig.width
        textPaint.style = Paint.Style.FILL
        // Only the sign-in branch reads this. The other branches declare their own local top
        // values.
        val top = bounds.top + ToastUtils.dpFloat(20f)
        val theme = readerConfig.theme
        // A logged-out reader sees only the sign-in button: no balances, price or other buttons.
        if (!isLoggedIn) {
            textPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
            signInRect.set(
                horizontalPadding.toFloat(),
                top,
                width - horizontalPadding.toFloat(),
                top + buttonHeight
            )
            // A corner radius of half the height rounds both ends of the button fully.
            canvas.drawRoundRect(
                signInRect,
                (buttonHeight / 2).toFloat(),
                (buttonHeight / 2).toFloat(),
                textPaint
            )
            textPaint.color = ContextCompat.getColor(context, R.color.white)
            textPaint.textSize = buttonTextSize
            textPaint.textAlign = Paint.Align.CENTER
            // With Align.CENTER, x = width / 2 centers the label horizontally. textBaseline,
            // called after textSize is set, centers it vertically in the button.
            canvas.drawText(
                context.getString(R.string.text_sign_in),
                width / 2,
                textBaseline(top, buttonHeight),
                textPaint
            )
        } else {
            // Background color for the balance strip, chosen by theme name. Unknown names fall
            // back to one of two colors depending on night mode.
            textPaint.color = when (theme.themeName) {
                "theme.1"   -> "#FFEBE1CA".toColorInt()
                "theme.2"   -> "#FFEBCD8B".toColorInt()
                "theme.3"   -> "#FFECC6D6".toColorInt()
                "theme.4"   -> "#FFF7F8FC".toColorInt()
                "theme.5"   -> "#FFA5CFA6".toColorInt()
                else -> if (theme.isNightMode) "#FF292623".toColorInt() else "#FFF7F8FC".toColorInt()
            }
            // This RectF copy shadows Drawable.bounds for the rest of the branch, so all later
            // uses of bounds here do float arithmetic.
            val bounds = RectF(bounds)

            canvas.drawRect(
                bounds.left,
                bounds.bottom - rowHeight,
                bounds.right,
                bounds.bottom,
                textPaint
            )
            textPaint.isStrikeThruText = false
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = priceLabelTextSize
            // The label is measured at priceLabelTextSize and the numbers at balanceTextSize.
            // These are the same sizes used when drawing them below, so the centered width matches
            // what is actually drawn.
            val balanceLabelWidth = textPaint.measureText(context.getString(R.string.subscribe_balance_label))
            textPaint.textSize = balanceTextSize
            val coinBalanceWidth = textPaint.measureText(coinBalance.toString())
            val voucherBalanceWidth = textPaint.measureText(voucherBalance.toString())
            val gemBalanceWidth  = textPaint.measureText(gemBalance.toString())
            // Sums the label, the three numbers, 8 after the label, three icons, a 4 gap between
            // each icon and its number, and a 20 gap between each of the groups. The x steps below
            // must add up to the same total. Example at density 1: label 60, three numbers of 10
            // each, icons 20 gives 60 + 30 + 8 + 60 + 12 + 40 = 210.
            val totalWidth = balanceLabelWidth + coinBalanceWidth + voucherBalanceWidth + gemBalanceWidth + ToastUtils.dpInt(8) + iconSize * 3 + ToastUtils.dpInt(4) * 3 + ToastUtils.dpInt(20) * 2

            // Left x that centers the row. Continuing the example with width 360: (360 - 210) / 2
            // = 75. The value goes negative if the row is wider than the page.
            val margin = (width - totalWidth) / 2f
            textPaint.color = if (theme.isNightMode) theme.nightColor else ContextCompat.getColor(context, R.color.color_A3A1A6)
            textPaint.textSize = priceLabelTextSize
            textPaint.isStrikeThruText = false
            // Baseline of the balance row, measured with the label text size and reused for all balances
            val balanceBaseline = textBaseline(bounds.bottom - rowHeight, rowHeight)
            canvas.drawText(
                context.getString(R.string.subscribe_balance_label),
                margin,
                balanceBaseline,
                textPaint
            )
            val coinLeft = margin + balanceLabelWidth + ToastUtils.dpInt(8)
            // Centers the icon in the strip using integer division. With rowHeight 45 and iconSize
            // 20, top is bottom - 32 (65 / 2) and bottom is bottom - 12 (25 / 2), giving 20 rows
            // of height.
            this.coinIcon.setBounds(
                coinLeft.toInt(),
                (bounds.bottom - (rowHeight + iconSize) / 2).toInt(),
                (coinLeft + iconSize).toInt(),
                (bounds.bottom - (rowHeight - iconSize) / 2).toInt()
            )
            coinIcon.draw(canvas)
            val coinText = coinLeft + iconSize + ToastUtils.dpInt(4)
            textPaint.color = if (theme.isNightMode) theme.nightColor else ContextCompat.getColor(context, R.color.color_22162E)
            textPaint.textSize = balanceTextSize
            // Drawn at balanceTextSize but on the baseline computed for the label size, so all
            // numbers share the label's baseline.
            canvas.drawText(coinBalance.toString(), coinText, balanceBaseline, textPaint)

            val voucherLeft = coinText + coinBalanceWidth + ToastUtils.dpInt(20)
            // Takes its top and bottom from coinIcon's balance-strip bounds, so it must run before
            // coinIcon is moved into the price line.
            voucherIcon.setBounds(
                voucherLeft.toInt(),
                coinIcon.bounds.top,
                (voucherLeft + iconSize).toInt(),
                coinIcon.bounds.bottom
            )
            voucherIcon.draw(canvas)
            val voucherText = voucherLeft + iconSize + ToastUtils.dpInt(4)
            canvas.drawText(voucherBalance.toString(), voucherText, balanceBaseline, textPaint)

            val gemLeft = voucherText + voucherBalanceWidth + ToastUtils.dpInt(20)
            gemIcon.setBounds(
                gemLeft.toInt(),
                coinIcon.bounds.top,
                (gemLeft + iconSize).toInt(),
                coinIcon.bounds.bottom
            )
            gemIcon.draw(canvas)
            val gemText = gemLeft + iconSize + ToastUtils.dpInt(4)
            canvas.drawText(gemBalance.toString(), gemText, balanceBaseline, textPaint)

            textPaint.isStrikeThruText = false
            textPaint.textSize = priceLabelTextSize
            // badgeOffIconSize is the width of the price label, a 2 gap and the coin icon.
            val priceTextWidth = textPaint.measureText(context.getString(R.string.unlock_dia_price))
            val badgeOffIconSize = iconSize + ToastUtils.dpInt(2) + priceTextWidth
            textPaint.textSize = priceTextSize
            val priceWidth = textPaint.measureText(realPrice.toString())
            // Width of label, icon and current price. It centers the plain price line and is the
            // starting width for the discounted one.
            val totalPriceWidth = badgeOffIconSize + ToastUtils.dpInt(2) + priceWidth
            // The discounted layout appears only when the two prices differ. The same test picks
            // which VIP text is shown further down.
            if (realPrice != originalPrice) {
                // The discounted line sits 12 above the strip, against 3 in the plain branch. In
                // both, its band spans priceLineOffset above priceTop.
                val priceTop = bounds.bottom - rowHeight - ToastUtils.dpInt(12)
                // Only locales equal to these two constants take this form. discountRate * 100 is
                // rounded and divided by 10, and BigDecimal drops a trailing zero: 0.85 gives 85,
                // then 8.5, shown as "8.5"; 0.8 gives 80, then 8.0, shown as "8".
                val discountText = when (ServiceLocator.getLocale()) {
                    Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE -> {
                        context.getString(R.string.reader_subscribe_off, (discountRate * 100).roundToInt().div(10.0).toString().toBigDecimal().stripTrailingZeros().toPlainString())
                    }
                    else -> {
                        // Shows the complement as a percentage: discountRate 0.85 gives (1 - 0.85)
                        // * 100 ≈ 15.0, rounded to 15, shown as "15%".
                        context.getString(R.string.reader_subscribe_off, "${((1 - discountRate) * 100).roundToInt()}%")
                    }
                }
                textPaint.textSize = discountTextSize
                textPaint.isStrikeThruText = true
                // Measured with strike-through on and at the discount size, matching how the
                // original price is drawn later.
                val originPriceWidth = textPaint.measureText(originalPrice.toString())
                val originPriceText = totalPriceWidth + ToastUtils.dpInt(2) + originPriceWidth + ToastUtils.dpInt(4)
                textPaint.isStrikeThruText = false
                val discountWidth = textPaint.measureText(discountText)
                // Full line width: label, icon and current price, then 2 plus the struck original
                // price, 4, and a badge of label width plus smallGap on both sides. The line is
                // centered on this total.
                val originBgWidth = originPriceText + discountWidth + smallGap * 2
                textPaint.textSize = priceLabelTextSize
                textPaint.color = if (theme.isNightMode) theme.nightColor
                else ContextCompat.getColor(context, R.color.color_888888)

                // Despite its name, this is the left x of the centered price line, where the label
                // starts.
                val priceActualRight = (width - originBgWidth) / 2f
                canvas.drawText(
                    context.getString(R.string.unlock_dia_price),
                    priceActualRight,
                    textBaseline(priceTop - priceLineOffset, priceLineOffset),
                    textPaint
                )
                // Moves coinIcon into the price band, vertically centered within priceLineOffset
                // above priceTop. From here on, coinIcon.bounds refers to the price line, and the
                // badge reads it.
                this.coinIcon.setBounds(
                    (priceActualRight + priceTextWidth + ToastUtils.dpInt(2)).toInt(),
                    (priceTop - (priceLineOffset + iconSize) / 2).toInt(),
                    (priceActualRight + priceTextWidth + ToastUtils.dpInt(2) + iconSize).toInt(),
                    (priceTop - (priceLineOffset - iconSize) / 2).toInt()
                )
                this.coinIcon.draw(canvas)
                textPaint.textSize = priceTextSize
                textPaint.color = if (theme.isNightMode)
                    theme.nightColor
                else
                    ContextCompat.getColor(context, R.color.color_333333)

                val nowPriceLeft = priceActualRight + priceTextWidth + ToastUtils.dpInt(2) + iconSize + ToastUtils.dpInt(2)
                canvas.drawText(
                    realPrice.toString(),
                    nowPriceLeft,
                    textBaseline(priceTop - priceLineOffset, priceLineOffset),
                    textPaint
                )
                textPaint.color = if (theme.isNightMode) {
                    theme.nightColor
                } else {
                    "#FFD2D2D2".toColorInt()
                }
                textPaint.isStrikeThruText = true
                textPaint.textSize = discountTextSize
                val originLeft = nowPriceLeft + priceWidth + ToastUtils.dpInt(2)
                // textBaseline here uses the discount text size set just above. The result is
                // pushed down by half of (priceTextSize - discountTextSize), so the small
                // struck-out price sits lower than the centered current price.
                canvas.drawText(originalPrice.toString(), originLeft, textBaseline(priceTop - priceLineOffset, priceLineOffset) + (priceTextSize - discountTextSize) / 2f, textPaint)
                textPaint.isStrikeThruText = false
                val discountLeft = originLeft + originPriceWidth + ToastUtils.dpInt(4)
                textPaint.color = ContextCompat.getColor(context, R.color.color_reader_discount)
                textPaint.textSize = discountTextSize
                textPaint.textAlign = Paint.Align.LEFT
                val discountTextLeft = discountLeft + smallGap
                // The badge starts at discountLeft and is discountWidth + 2 * smallGap wide. Its
                // top is 3 below the price-line coin icon's top, and its height is badgeTopOffset.
                offIcon.setBounds(
                    discountLeft.toInt(),
                    coinIcon.bounds.top + ToastUtils.dpInt(3),
                    (discountLeft + discountWidth + smallGap * 2).toInt(),
                    coinIcon.bounds.top + ToastUtils.dpInt(3) + badgeTopOffset
                )
                offIcon.draw(canvas)

                canvas.drawText(
                    discountText,
                    discountTextLeft,
                    textBaseline(
                        priceTop - priceLineOffset,
                        priceLineOffset
                    ),
                    textPaint
                )
            } else {
                // Plain price line: no struck-out price and no badge. It is centered on
                // totalPriceWidth alone.
                val priceTop = bounds.bottom - rowHeight - ToastUtils.dpInt(3)
                textPaint.textSize = priceLabelTextSize
                textPaint.color = if (theme.isNightMode) {
                    theme.nightColor
                } else {
                    ContextCompat.getColor(context, R.color.color_A3A1A6)
                }
                // Left x that centers label, icon and price together.
                val priceActualRight = (width - totalPriceWidth) / 2f
                canvas.drawText(
                    context.getString(R.string.unlock_dia_price),
                    priceActualRight,
                    textBaseline(priceTop - priceLineOffset, priceLineOffset),
                    textPaint
                )
                coinIcon.setBounds(
                    (priceActualRight + priceTextWidth + ToastUtils.dpInt(2)).toInt(),
                    (priceTop - (priceLineOffset + iconSize) / 2).toInt(),
                    (priceActualRight + priceTextWidth + ToastUtils.dpInt(2) + iconSize).toInt(),
                    (priceTop - (priceLineOffset - iconSize) / 2).toInt()
                )
                coinIcon.draw(canvas)
                textPaint.textSize = priceTextSize
                textPaint.color = if (theme.isNightMode) {
                    theme.nightColor
                } else {
                    ContextCompat.getColor(context, R.color.color_333333)
                }
                val nowPriceLeft = priceActualRight + priceTextWidth + ToastUtils.dpInt(2) + iconSize + ToastUtils.dpInt(2)
                canvas.drawText(
                    realPrice.toString(),
                    nowPriceLeft,
                    textBaseline(
                        priceTop - priceLineOffset,
                        priceLineOffset
                    ),
                    textPaint
                )
            }
            // The three balances are added as Ints and compared with realPrice. If they fall
            // short, a get-coins button replaces the unlock buttons.
            if (voucherBalance + coinBalance + gemBalance < realPrice) {
                // Anchored to the page height: the button spans from top - buttonHeight down to
                // top.
                val top = readerConfig.height - ToastUtils.dpInt(190)
                textPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
                getCoinsRect.set(
                    horizontalPadding.toFloat(),
                    top - buttonHeight,
                    width - horizontalPadding.toFloat(),
                    top
                )
                canvas.drawRoundRect(
                    getCoinsRect,
                    (buttonHeight / 2).toFloat(),
                    (buttonHeight / 2).toFloat(),
                    textPaint
                )
                textPaint.color = ContextCompat.getColor(context, R.color.white)
                textPaint.textSize = buttonTextSize
                textPaint.textAlign = Paint.Align.LEFT
                // Each save is paired with the restore after the layout draws, so the translate
                // does not shift anything drawn afterwards.
                canvas.save()
                // The layout spans the full button width with centered alignment. The translate
                // puts its top at top - (buttonHeight + height) / 2, which centers it in the
                // button. Example: top 1000, buttonHeight 48, layout height 20 gives 966, which is
                // 14 below the button top of 952.
                val staticLayout = buildLayout(
                    context.getString(R.string.subscribe_button_get_coins).uppercase(),
                    (readerConfig.width - horizontalPadding * 2).toInt(),
                    true
                )
                canvas.translate(
                    horizontalPadding.toFloat(),
                    (top - (buttonHeight + staticLayout.height) / 2).toFloat()
                )
                staticLayout.draw(canvas)
                canvas.restore()

                // When unlockMode is 4, a full-width note is drawn 10 above the get-coins button.
                // It spans the page width minus theme padding on each side.
                if (unlockMode == 4) {
                    val bookTips = top - buttonHeight
                    textPaint.color = if (theme.isNightMode) {
                        theme.nightColor
                    } else {
                        ContextCompat.getColor(context, R.color.color_1B1B1B)
                    }
                    textPaint.textSize = priceLabelTextSize
                    textPaint.isStrikeThruText = false
                    canvas.save()
                    val bookLayout = buildLayout(
                        context.getString(R.string.will_unlock_all_chapters_of_the_book),
                        (width - readerConfig.theme.padding * 2).toInt(),
                        true
                    )
                    canvas.translate(
                        readerConfig.theme.padding.toFloat(),
                        (bookTips - bookLayout.height - ToastUtils.dpInt(10)).toFloat()
                    )
                    bookLayout.draw(canvas)
                    canvas.restore()
                }
                // For non-VIP readers, a VIP row is added at height - 170, below the button that
                // ends at height - 190. Only its icons and text are drawn; vipRect itself is not
                // painted.
                if (!isVip) {
                    val top = readerConfig.height - ToastUtils.dpInt(170)
                    vipRect.set(
                        horizontalPadding.toFloat(),
                        top.toFloat(),
                        width - horizontalPadding.toFloat(),
                        top + buttonHeight.toFloat()
                    )
                    // A 24-unit square icon inset 13 from the left edge and 11 from the top of the
                    // row.
                    vipIcon.setBounds(
                        (vipRect.left + ToastUtils.dpInt(13)).toInt(),
                        (vipRect.top + ToastUtils.dpInt(11)).toInt(),
                        (vipRect.left + ToastUtils.dpInt(37)).toInt(),
                        (vipRect.top + ToastUtils.dpInt(35)).toInt()
                    )
                    vipIcon.draw(canvas)
                    // The arrow spans from 24 to 16 inside the right edge, and from 18 below the
                    // top to 19 above the bottom.
                    vipRightIcon.setBounds(
                        (vipRect.right - ToastUtils.dpInt(24)).toInt(),
                        (top + ToastUtils.dpInt(18)).toInt(),
                        (vipRect.right - ToastUtils.dpInt(16)).toInt(),
                        (vipRect.bottom - ToastUtils.dpInt(19)).toInt()
                    )
                    vipRightIcon.draw(canvas)

                    val toVipTip = if (realPrice != originalPrice)
                        context.getString(R.string.detail_dialog_discount_join_vip_des)
                    else
                        context.getString(R.string.detail_join_vip_des)
                    textPaint.color = ContextCompat.getColor(context, R.color.color_reader_to_vip_text)
                    textPaint.textSize = vipTextSize
                    // The text area is the row width minus 74 and is translated 44 from the left,
                    // which leaves room for both icons. The vertical offset uses integer division
                    // on the row height minus the layout height.
                    val toVipLayout = buildLayout(
                        toVipTip,
                        (vipRect.right - vipRect.left - ToastUtils.dpInt(74)).toInt(),
                        false
                    )
                    canvas.save()
                    canvas.translate(
                        vipRect.left + ToastUtils.dpInt(44),
                        top + (buttonHeight - toVipLayout.height) / 2
                    )
                    textPaint.textAlign = Paint.Align.LEFT
                    toVipLayout.draw(canvas)
                    canvas.restore()
                }
            } else {
                // Enough balance and unlockMode 4: an unlock-book button takes the get-coins slot.
                // Its note sits 20 higher than in the get-coins branch, 30 above the button.
                if (unlockMode == 4) {
                    val top = readerConfig.height - ToastUtils.dpInt(190)
                    textPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
                    unlockBookRect.set(
                        horizontalPadding.toFloat(),
                        top - buttonHeight,
                        width - horizontalPadding.toFloat(),
                        top
                    )
                    canvas.drawRoundRect(
                        unlockBookRect,
                        (buttonHeight / 2).toFloat(),
                        (buttonHeight / 2).toFloat(),
                        textPaint
                    )
                    textPaint.color = ContextCompat.getColor(context, R.color.white)
                    textPaint.textSize = buttonTextSize
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.save()
                    val staticLayout = buildLayout(
                        context.getString(R.string.subscribe_button_unlock_book).uppercase(),
                        (width - horizontalPadding * 2).toInt(),
                        true
                    )
                    canvas.translate(
                        horizontalPadding.toFloat(),
                        (top - (buttonHeight + staticLayout.height) / 2).toFloat()
                    )
                    staticLayout.draw(canvas)
                    canvas.restore()

                    // The note's bottom is 30 above the button's top: this 20 plus the 10 in the
                    // translate below.
                    val bookTips = top - buttonHeight - ToastUtils.dpInt(20)
                    textPaint.color = if (theme.isNightMode) {
                        theme.nightColor
                    } else {
                        ContextCompat.getColor(context, R.color.color_1B1B1B)
                    }
                    textPaint.textSize = priceLabelTextSize
                    textPaint.isStrikeThruText = false
                    canvas.save()
                    val bookLayout = buildLayout(
                        context.getString(R.string.will_unlock_all_chapters_of_the_book),
                        (width - readerConfig.theme.padding * 2).toInt(),
                        true
                    )
                    canvas.translate(
                        readerConfig.theme.padding.toFloat(),
                        (bookTips - bookLayout.height - ToastUtils.dpInt(10)).toFloat()
                    )
                    bookLayout.draw(canvas)
                    canvas.restore()
                    // Same VIP row as in the get-coins branch, at the same position.
                    if (!isVip) {
                        val toVip = readerConfig.height - ToastUtils.dpInt(170)
                        vipRect.set(
                            horizontalPadding.toFloat(),
                            toVip.toFloat(),
                            width - horizontalPadding.toFloat(),
                            toVip + buttonHeight.toFloat()
                        )
                        textPaint.color = ContextCompat.getColor(context, R.color.color_reader_to_vip_text)
                        textPaint.textSize = vipTextSize
                        vipIcon.setBounds(
                            (vipRect.left + ToastUtils.dpInt(13)).toInt(),
                            (vipRect.top + ToastUtils.dpInt(11)).toInt(),
                            (vipRect.left + ToastUtils.dpInt(37)).toInt(),
                            (vipRect.top + ToastUtils.dpInt(35)).toInt()
                        )
                        vipIcon.draw(canvas)
                        vipRightIcon.setBounds(
                            (vipRect.right - ToastUtils.dpInt(24)).toInt(),
                            (toVip + ToastUtils.dpInt(18)).toInt(),
                            (vipRect.right - ToastUtils.dpInt(16)).toInt(),
                            (vipRect.bottom - ToastUtils.dpInt(19)).toInt()
                        )
                        vipRightIcon.draw(canvas)

                        val toVipTip = if (realPrice != originalPrice) {
                            context.getString(R.string.detail_dialog_discount_join_vip_des)
                        } else {
                            context.getString(R.string.detail_join_vip_des)
                        }
                        val toVipLayout = buildLayout(
                            toVipTip,
                            (vipRect.right - vipRect.left - ToastUtils.dpInt(74)).toInt(),
                            false
                        )
                        canvas.save()
                        canvas.translate(
                            vipRect.left + ToastUtils.dpInt(44),
                            toVip + (buttonHeight - toVipLayout.height) / 2
                        )
                        textPaint.textAlign = Paint.Align.LEFT
                        toVipLayout.draw(canvas)
                        canvas.restore()
                    }
                } else {
                    // Enough balance in any other mode: the stack is built upward from height -
                    // 130. From bottom to top it holds an optional VIP row, an outlined
                    // bulk-unlock button, a filled unlock-chapter button and the auto-unlock
                    // checkbox row.
                    var bulkUnlockTop = readerConfig.height - ToastUtils.dpInt(130)
                    if (!isVip) {
                        // The VIP row takes the lowest slot, ending at height - 130. The bulk
                        // button is then moved above it, separated by rowSpacing.
                        val toVip = bulkUnlockTop - buttonHeight
                        vipRect.set(
                            horizontalPadding.toFloat(),
                            toVip.toFloat(),
                            width - horizontalPadding.toFloat(),
                            toVip + buttonHeight.toFloat()
                        )
                        textPaint.color = ContextCompat.getColor(context, R.color.color_reader_to_vip_text)
                        textPaint.textSize = vipTextSize
                        vipIcon.setBounds(
                            (vipRect.left + ToastUtils.dpInt(13)).toInt(),
                            (vipRect.top + ToastUtils.dpInt(11)).toInt(),
                            (vipRect.left + ToastUtils.dpInt(37)).toInt(),
                            (vipRect.top + ToastUtils.dpInt(35)).toInt()
                        )
                        vipIcon.draw(canvas)
                        vipRightIcon.setBounds(
                            (vipRect.right - ToastUtils.dpInt(24)).toInt(),
                            (toVip + ToastUtils.dpInt(18)).toInt(),
                            (vipRect.right - ToastUtils.dpInt(16)).toInt(),
                            (vipRect.bottom - ToastUtils.dpInt(19)).toInt()
                        )
                        vipRightIcon.draw(canvas)

                        val toVipTip = if (realPrice != originalPrice)
                            context.getString(R.string.detail_dialog_discount_join_vip_des)
                        else
                            context.getString(R.string.detail_join_vip_des)
                        val toVipLayout = buildLayout(
                            toVipTip,
                            (vipRect.right - vipRect.left - ToastUtils.dpInt(74)).toInt(),
                            false
                        )
                        canvas.save()
                        canvas.translate(
                            vipRect.left + ToastUtils.dpInt(44),
                            toVip + (buttonHeight - toVipLayout.height) / 2)
                        textPaint.textAlign = Paint.Align.LEFT
                        toVipLayout.draw(canvas)
                        canvas.restore()

                        bulkUnlockTop = toVip - rowSpacing
                    }
                    // The bulk button is only outlined. Its label keeps this accent color, because
                    // color is not reset before the text is drawn.
                    textPaint.style = Paint.Style.STROKE
                    textPaint.strokeWidth = ToastUtils.dpFloat(1f)
                    textPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
                    unlockBulkRect.set(
                        horizontalPadding.toFloat(),
                        bulkUnlockTop - buttonHeight,
                        width - horizontalPadding.toFloat(),
                        bulkUnlockTop.toFloat()
                    )
                    canvas.drawRoundRect(
                        unlockBulkRect,
                        (buttonHeight / 2).toFloat(),
                        (buttonHeight / 2).toFloat(),
                        textPaint
                    )
                    // FILL is restored here, so the unlock-chapter button drawn next is a filled
                    // pill in the accent color.
                    textPaint.style = Paint.Style.FILL
                    textPaint.textAlign = Paint.Align.LEFT
                    textPaint.textSize = buttonTextSize
                    canvas.save()
                    val staticLayout = buildLayout(
                        context.getString(R.string.subscribe_button_unlock_bulk),
                        (width - horizontalPadding * 2).toInt(),
                        true
                    )
                    canvas.translate(
                        horizontalPadding.toFloat(),
                        (bulkUnlockTop - (buttonHeight + staticLayout.height) / 2).toFloat()
                    )
                    staticLayout.draw(canvas)
                    canvas.restore()

                    // top is the unlock-chapter button's bottom edge, rowSpacing above the bulk
                    // button. The auto-unlock row is placed relative to it.
                    val top = bulkUnlockTop - buttonHeight - rowSpacing
                    unlockChapterRect.set(
                        horizontalPadding.toFloat(),
                        top - buttonHeight,
                        width - horizontalPadding.toFloat(),
                        top
                    )
                    canvas.drawRoundRect(
                        unlockChapterRect,
                        (buttonHeight / 2).toFloat(),
                        (buttonHeight / 2).toFloat(),
                        textPaint
                    )
                    // Also the color the chapter layout built next is drawn with, since
                    // StaticLayout draws with this paint.
                    textPaint.color = ContextCompat.getColor(context, R.color.white)
                    canvas.save()
                    val chapterLayout = buildLayout(
                        context.getString(R.string.subscribe_button_unlock_chapter),
                        (width - horizontalPadding * 2).toInt(),
                        true
                    )
                    canvas.translate(
                        horizontalPadding.toFloat(),
                        (top - (buttonHeight + chapterLayout.height) / 2).toFloat()
                    )
                    chapterLayout.draw(canvas)
                    canvas.restore()

                    // The auto-unlock row, above the unlock-chapter button, uses a muted color
                    // outside night mode.
                    textPaint.color = if (theme.isNightMode) {
                        theme.nightColor
                    } else {
                        ContextCompat.getColor(context, R.color.color_A3A1A6)
                    }
                    textPaint.textSize = autoUnlockTextSize
                    textPaint.textAlign = Paint.Align.LEFT
                    val autoTips = context.getString(R.string.reader_setting_auto_unlock)
                    val autoTextWidth = textPaint.measureText(autoTips)
                    // Wrap the auto-unlock label when it doesn't fit on one line
                    if (checkboxSize + autoTextWidth + ToastUtils.dpInt(5) + readerConfig.theme.padding * 2 > width) {
                        // Wrapped case: the checkbox sits at the theme padding, and the text fills
                        // the rest of the width after the checkbox and a 5 gap.
                        val left = readerConfig.theme.padding
                        val autoTipsLayout = buildLayout(
                            context = autoTips,
                            width = (width - readerConfig.theme.padding * 2 - checkboxSize - ToastUtils.dpInt(5)).toInt(),
                            isCenter = false
                        )
                        // top - buttonHeight is the chapter button's top edge. The text block ends
                        // 10 above it.
                        val tipTop = top - 1 * buttonHeight - ToastUtils.dpInt(10) - autoTipsLayout.height
                        // Extends 5 beyond the checkbox and the text block on every side except
                        // the right, which stops at the page edge minus padding.
                        autoUnlockTextRect.set(
                            left.toFloat() - ToastUtils.dpInt(5),
                            tipTop - ToastUtils.dpInt(5).toFloat(),
                            (width - readerConfig.theme.padding).toFloat(),
                            tipTop + autoTipsLayout.height + ToastUtils.dpInt(5).toFloat()
                        )
                        // The checkbox is vertically centered on the whole wrapped text block.
                        autoUnlockRect.set(
                            left.toFloat(),
                            tipTop + (autoTipsLayout.height - checkboxSize) / 2,
                            left + checkboxSize.toFloat(),
                            tipTop + (autoTipsLayout.height + checkboxSize) / 2
                        )
                        if (isAutoUnlock) {
                            checkedIcon.setBounds(
                                autoUnlockRect.left.toInt(),
                                autoUnlockRect.top.toInt(),
                                autoUnlockRect.right.toInt(),
                                autoUnlockRect.bottom.toInt()
                            )
                            checkedIcon.draw(canvas)
                        } else {
                            uncheckedIcon.setBounds(
                                autoUnlockRect.left.toInt(),
                                autoUnlockRect.top.toInt(),
                                autoUnlockRect.right.toInt(),
                                autoUnlockRect.bottom.toInt()
                            )
                            uncheckedIcon.draw(canvas)
                        }
                        canvas.save()
                        canvas.translate(
                            (readerConfig.theme.padding + checkboxSize + ToastUtils.dpInt(5)).toFloat(), tipTop.toFloat()
                        )
                        autoTipsLayout.draw(canvas)
                        canvas.restore()
                    } else {
                        // Single-line case: the checkbox top is 24 plus one autoUnlockTextSize
                        // above the chapter button's top.
                        val autoTextTop =
                            top - 1 * buttonHeight - ToastUtils.dpInt(24) - autoUnlockTextSize
                        // Centers checkbox, gap and text as one unit. Example: width 360, checkbox
                        // 16, gap 5, text 100 gives (360 - 121) / 2 = 119.5.
                        val autoTextLeft = (width - checkboxSize - ToastUtils.dpInt(5) - autoTextWidth) / 2f
                        autoUnlockRect.set(
                            autoTextLeft,
                            autoTextTop,
                            autoTextLeft + checkboxSize,
                            autoTextTop + checkboxSize
                        )
                        if (isAutoUnlock) {
                            checkedIcon.setBounds(
                                autoUnlockRect.left.toInt(),
                                autoUnlockRect.top.toInt(),
                                autoUnlockRect.right.toInt(),
                                autoUnlockRect.bottom.toInt()
                            )
                            checkedIcon.draw(canvas)
                        } else {
                            uncheckedIcon.setBounds(
                                autoUnlockRect.left.toInt(),
                                autoUnlockRect.top.toInt(),
                                autoUnlockRect.right.toInt(),
                                autoUnlockRect.bottom.toInt()
                            )
                            uncheckedIcon.draw(canvas)
                        }
                        // Starts 5 after the checkbox, on a baseline centered within the
                        // checkbox's height at autoUnlockTextSize.
                        canvas.drawText(
                            autoTips,
                            autoUnlockRect.right + ToastUtils.dpInt(5),
                            textBaseline(autoTextTop, checkboxSize),
                            textPaint
                        )
                        // Spans from 5 left of the checkbox to 10 past the text's start plus its
                        // width, padded 5 above and below.
                        autoUnlockTextRect.set(
                            autoTextLeft - ToastUtils.dpInt(5),
                            autoTextTop - ToastUtils.dpInt(5),
                            autoUnlockRect.right + ToastUtils.dpInt(10) + autoTextWidth,
                            autoTextTop + checkboxSize + ToastUtils.dpInt(5)
                        )
                    }
                }
            }
        }
        // Restores to the count returned at the start, which pops the alpha layer (or plain save)
        // along with any save left open in between.
        canvas.restoreToCount(alphaSave)
    }

    /**
     * The parameter named context is the text to lay out. Alignment is centered or normal. Both
     * paths use a 1.1 line-spacing multiplier plus 1 added. Only the Builder path caps text at 10
     * lines and ellipsizes at the end.
     */
    private fun buildLayout(context: CharSequence, width: Int, isCenter: Boolean): StaticLayout {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                context,
                0,
                context.length,
                textPaint,
                width
            )
                .setAlignment(
                    if (isCenter) {
                        android.text.Layout.Alignment.ALIGN_CENTER
                    } else {
                        android.text.Layout.Alignment.ALIGN_NORMAL
                    }
                )
                .setLineSpacing(1f, 1.1f)
                .setMaxLines(10)
                .setEllipsize(android.text.TextUtils.TruncateAt.END)
                .build()
        } else {
            // The legacy constructor takes the multiplier before the addition, so 1.1f, 1f here
            // match setLineSpacing(1f, 1.1f) above.
            StaticLayout(
                context,
                0,
                context.length,
                textPaint,
                width,
                if (isCenter) {
                    android.text.Layout.Alignment.ALIGN_CENTER
                } else {
                    android.text.Layout.Alignment.ALIGN_NORMAL
                },
                1.1f,
                1f,
                false
            )
        }
    }

    /**
     * Alpha for the next draw, where 255 means a plain save with no layer.
     */
    private var drawAlpha = 255

    /**
     * Stores the alpha and requests a redraw. The value takes effect through the layer in draw.
     */
    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    /**
     * Only textPaint gets the filter. The icon drawables draw with their own paints and stay
     * unfiltered.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent regardless of alpha or theme.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The width follows the current bounds, so it is 0 until bounds are set. Intrinsic height is
     * not overridden.
     */
    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }
}
