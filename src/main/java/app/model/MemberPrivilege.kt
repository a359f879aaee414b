/*
 * Immutable value pairing desc and icon strings, compared by both.
 */
package app.model

data class MemberPrivilege(
    val desc: String,
    val icon: String
)
