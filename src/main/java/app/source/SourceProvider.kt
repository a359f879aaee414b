package app.source

import app.comment2.CommentLikeEntity

interface SourceProvider {
    
    /**
     * The result may be null, and callers must handle a missing entity.
     */
    fun getSource(bookId: Int): CommentLikeEntity?

    /** Drops the like kept for one comment. */
    fun deleteById(id: Int)
}
