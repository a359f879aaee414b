/*
 * Holds one feed entry's author, content, images and like state; as a plain class, not a data
 * class, instances compare by identity.
 */
package app.model

class FeedItem(
    val userId: Int,
    val userNick: String,
    val userAvatar: String,
    val feedContent: String,
    val feedPubtime: String,
    val feedTimestamp: Long,
    val feedType: Int,
    val feedTypeContent: String,
    val feedImages: List<String>,
    val feedLikes: Int,
    val liked: Boolean
)
