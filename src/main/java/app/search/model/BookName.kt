/*
 * Wraps a single book name in a mutable property.
 */
package app.search.model

data class BookName(
    var bookName: String = ""
)
