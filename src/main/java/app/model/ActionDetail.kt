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
    @JvmField val trackExtra: String
)
