package app.model

/**
 * Equality includes bookCover, so it relies on Image's own equals.
 */
data class ShelfGradeBook(val bookId: Int,
                          val bookName: String,
                          val sectionId: Int,
                          val bookCover: Image,
                          val badgeText: String,
                          val badgeColor: String,
                          val groupId: Int)
