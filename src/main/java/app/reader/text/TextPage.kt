/*
 * Models a paginated page as either Empty or Content. Content carries the page's lines, start
 * offset and space figures, and indexOfPage is -1 unless given.
 */
package app.reader.text

sealed class TextPage {

    /**
     * A plain class, so two Empty instances are never equal.
     */
    class Empty : TextPage()

    data class Content(
        val indexOfPage: Int = -1,
        @JvmField val lines: List<TextLine> = emptyList(),
        @JvmField val offsetInText: Int = 0,
        val remainingSpace: Float = 0f,
        val totalHeight: Float = 0f
    ) : TextPage() {

        override fun toString(): String {
            return "TextPage(indexOfPage=$indexOfPage, lines=$lines, offsetInText=$offsetInText, remainingSpace=$remainingSpace, totalHeight=$totalHeight)"
        }
    }

}
