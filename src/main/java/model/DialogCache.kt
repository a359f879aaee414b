package model

/**
 * The popup rules of every page, as last fetched: good until [expireAt] (in seconds), and only
 * for the store balance they were fetched with.
 */
class DialogCache(
    @JvmField val expireAt: Long,
    @JvmField val pages: MutableMap<String, PageRule>
) {
    @JvmField
    var storeBalance = 0
}
