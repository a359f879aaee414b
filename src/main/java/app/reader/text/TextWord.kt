/*
 * Marks one word as a span of the chapter text, given by start offset and length, with flags for
 * paragraph boundaries. width is filled in separately after construction.
 */
package app.reader.text

class TextWord(
    val offsetInText: Int,
    val length: Int,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean
) {

    /**
     * Left out of equals, hashCode and toString, so words covering the same span compare equal
     * whatever their measured width.
     */
    var width: Float = 0f

    override fun toString(): String {
        return "TextWord(offsetInText=$offsetInText, length=$length, startOfParagraph=$startOfParagraph, endOfParagraph=$endOfParagraph)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWord) return false
        if (offsetInText != other.offsetInText) return false
        if (length != other.length) return false
        if (startOfParagraph != other.startOfParagraph) return false
        if (endOfParagraph != other.endOfParagraph) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offsetInText
        result = 31 * result + length
        result = 31 * result + (if (startOfParagraph) 1 else 0)
        result = 31 * result + (if (endOfParagraph) 1 else 0)
        return result
    }

}
