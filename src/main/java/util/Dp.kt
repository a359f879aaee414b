package util

/** This many dp in pixels on the current display, rounded to the nearest pixel. */
val Int.dp: Int
    get() = DensityUtil.dp(this)

/** This many dp in pixels on the current display. */
val Float.dp: Float
    get() = DensityUtil.dp(this)

/** This many dp in pixels on the current display, rounded to the nearest pixel. */
@JvmName("intDp")
fun Int.dp(): Int = DensityUtil.dp(this)

/** The given dp in pixels on the current display, rounded to the nearest pixel. */
fun dp(value: Int): Int = DensityUtil.dp(value)
