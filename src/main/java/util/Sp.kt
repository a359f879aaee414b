package util

/** This many sp in pixels on the current display. */
val Float.sp: Float
    get() = DensityUtil.sp(this)
