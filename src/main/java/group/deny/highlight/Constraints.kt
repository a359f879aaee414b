package group.deny.highlight

/**
 * Where a tip view sits against the highlighted view: one edge of the tip lined up with one edge
 * of the highlight. Two constraints, one per axis, place the tip; `+` joins them into a list.
 */
sealed class Constraints {

    object StartToStartOfHighlight : Constraints()

    object StartToEndOfHighlight : Constraints()

    object EndToEndOfHighlight : Constraints()

    object EndToStartOfHighlight : Constraints()

    object TopToTopOfHighlight : Constraints()

    object TopToBottomOfHighlight : Constraints()

    object BottomToBottomOfHighlight : Constraints()

    object BottomToTopOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
