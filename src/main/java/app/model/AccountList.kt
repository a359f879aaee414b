/*
 * Immutable record pairing a nick with a site, both required non-null strings.
 */
package app.model

data class AccountList(
    val nick: String,
    val site: String,
)
