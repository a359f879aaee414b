package app.model

/**
 * One popup action: what its dialog shows (title, description, image, button text, books), the
 * link its button opens, the tap areas of an image dialog, and the three values sent with its
 * show and click events.
 */
class ActionDetail(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val image: String,
    @JvmField val buttonText: String,
    @JvmField val link: String,
    @JvmField val books: List<Book>,
    @JvmField val confirmArea: FloatArray,
    @JvmField val cancelArea: FloatArray,
    @JvmField val trackArg: String,
    @JvmField val trackExt: String,
    @JvmField val trackExtra: String,
    /** The dialog layout: 1 to 6 (ActionDialogDelegateFragment.showDialog). */
    @JvmField val type: Int = 0,
    /** 1 shows the dialog once, 2 again after intervalSeconds; other values never show it. */
    @JvmField val showMode: Int = 0,
    /** The window in which the dialog may show, in epoch seconds, both ends excluded. */
    @JvmField val startTime: Long = 0,
    @JvmField val endTime: Long = 0,
    @JvmField val intervalSeconds: Long = 0
)
