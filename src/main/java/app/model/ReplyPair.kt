/*
 * Pairs an optional AdmReply with an optional FeedItem; either or both may be null.
 */
package app.model

class ReplyPair(
    val reply: AdmReply?,
    val item: FeedItem?) {
}
