/*
 * One laid-out line of chapter text: its words, where it starts in the text, which paragraph it
 * belongs to, and whether it opens or closes that paragraph. width is given at construction and
 * height is assigned later. end is computed once from the word list, so a last word at offset 120
 * with length 5 gives 125, and a line without words ends at its own start.
 */
package app.reader.text

class TextLine(
    @JvmField val words: List<TextWord>,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean,
    val offsetInText: Int,
    val indexOfParagraph: Int,
    var width: Float
) {

    /**
     * Excluded from equals, hashCode and toString, so two lines that differ only in height compare
     * equal.
     */
    var height: Float = 0f

    /** Offset in the chapter text just past the line's last word (its start when it has none). */
    @JvmField
    val end: Int = words.lastOrNull()?.let { it.offsetInText + it.length } ?: offsetInText

    override fun toString(): String {
        return "TextLine(words=$words, startOfParagraph=$startOfParagraph, endOfParagraph=$endOfParagraph, offsetInText=$offsetInText, indexOfParagraph=$indexOfParagraph, width=$width)"
    }

    /**
     * Ignores height and end; end cannot differ anyway when words and offsetInText match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLine) return false
        if (words != other.words) return false
        if (startOfParagraph != other.startOfParagraph) return false
        if (endOfParagraph != other.endOfParagraph) return false
        if (offsetInText != other.offsetInText) return false
        if (indexOfParagraph != other.indexOfParagraph) return false
        if (width != other.width) return false
        return true
    }

    /**
     * Uses the same fields as equals, in the same order.
     */
    override fun hashCode(): Int {
        var result = words.hashCode()
        result = 31 * result + (if (startOfParagraph) 1 else 0)
        result = 31 * result + (if (endOfParagraph) 1 else 0)
        result = 31 * result + offsetInText
        result = 31 * result + indexOfParagraph
        result = 31 * result + width.hashCode()
        return result
    }

}
