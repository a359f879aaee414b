package app.model

/**
 * A book's cover, as grade books and shelf entries name it: the same Image.
 */
typealias CoverImage = Image
