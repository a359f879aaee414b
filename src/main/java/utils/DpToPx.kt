package utils

import android.content.res.Resources

/** This many dp in pixels on the current display, rounded to the nearest pixel. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels on the current display. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** The given dp in pixels on the current display, rounded to the nearest pixel. */
@JvmName("dpToPxOf")
fun dpToPx(value: Int): Int = value.dpToPx()

/** The given dp in pixels on the current display. */
@JvmName("dpToPxOf")
fun dpToPx(value: Float): Float = value.dpToPx()
