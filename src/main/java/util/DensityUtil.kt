package util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp and sp to pixels on the current display. Int values come back rounded to the
 * nearest pixel, Float values unrounded.
 */
object DensityUtil {

    @JvmStatic
    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(value: Float): Float = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun dpToPxFloat(value: Float): Float = dp(value)

    @JvmStatic
    fun dp2px(value: Float): Float = dp(value)

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value)

    @JvmStatic
    fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun spToPx(value: Float): Float = sp(value)

    @JvmStatic
    fun spToPx(value: Int): Int = (sp(value.toFloat()) + 0.5f).toInt()
}
