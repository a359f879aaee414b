package app.model

/**
 * Item equality skips selected, so lists differing only in selection compare equal.
 */
data class ChapterDownloadList(
        val data: List<ChapterDownloadItem>,
        val wholeSubscribe: Int,
        val dedicatedPremium: Int)
