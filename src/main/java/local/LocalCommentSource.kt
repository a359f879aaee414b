package local

import app.util2.CommentStore

/** The comment module's local side: [commentStore] holds the comment database (likes). */
class LocalCommentSource(val commentStore: CommentStore)
