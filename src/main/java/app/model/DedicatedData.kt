package app.model

/**
 * Since selected sits outside the constructor, copy() resets it to false.
 */
data class DedicatedData(
    val book: DedicatedBook, // Book information
    val event: DedicatedEvent, // Event information
) {
    // Selection state; not part of equals, hashCode or toString
    var selected: Boolean = false
}
