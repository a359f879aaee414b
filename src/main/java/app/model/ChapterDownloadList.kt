/*
 * Holds chapter download entries; JvmField makes two properties plain Java fields.
 */
package app.model

data class ChapterDownloadList(
        @JvmField val data: List<ChapterDownloadItem>,
        val wholeSubscribe: Int,
        @JvmField val dedicatedPremium: Int)
