/*
 * Three kinds of feedback conversation rows, each fixed to a type code: Header 1, Reply 2,
 * UserReply 3.
 */
package app.feedback

import app.model.AdmReply
import app.model.FeedItem

sealed class ChatEntry(val type: Int) {
    data class Header(val feedback: FeedItem) : ChatEntry(1)
    data class Reply(val reply: AdmReply) : ChatEntry(2)
    data class UserReply(val userReply: FeedItem) : ChatEntry(3)
}
