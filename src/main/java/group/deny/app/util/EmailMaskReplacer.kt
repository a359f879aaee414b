/*
 * Rebuilds an email match as group one, three asterisks, then group three.
 */
package group.deny.app.util

internal object EmailMaskReplacer : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence {
        return  "${it.groupValues[1]}***${it.groupValues[3]}"
    }
}
