/*
 * Immutable book entry with ids for the book, section and group, a cover Image, and badge text and
 * color strings, where @JvmField lets Java read each field directly.
 */
package app.model

data class ShelfGradeBook(@JvmField val bookId: Int,
                          @JvmField val bookName: String,
                          @JvmField val sectionId: Int,
                          @JvmField val bookCover: Image,
                          @JvmField val badgeText: String,
                          @JvmField val badgeColor: String,
                          @JvmField val groupId: Int)
