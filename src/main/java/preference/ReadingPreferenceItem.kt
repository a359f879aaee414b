package preference

/** One genre on the reading-preference screen; [preferred] is 1 when the reader chose it. */
data class ReadingPreferenceItem(
    val id: Int,
    val className: String,
    var preferred: Int
)
