package app.model

/**
 * This data class represents a book.
 *
 * @property id The ID of the book.
 * @property score The score of the book.
 * @property totalPv The total page view of the book.
 * @property vipBookLabel The VIP book label.
 */
data class BookDetailTopBook(
    val vert: String = "",
    val id: Int = 0,
    val score: Float = 0f,
    val totalPv: String = "0",
    val vipBookLabel: Int = 0
)
