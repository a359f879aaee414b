package app.model

/** A tag shown on a book's detail page. */
data class BookTag(val name: String)
