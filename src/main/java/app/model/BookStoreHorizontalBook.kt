package app.model

/**
 * A book of a horizontal store row, such as the same author's other books: the store's Book.
 */
typealias BookStoreHorizontalBook = Book
