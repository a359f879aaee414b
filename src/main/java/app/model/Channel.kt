/*
 * Immutable value naming a channel with its id, link string and image string.
 */
package app.model

data class Channel(val appLink: String,
                   val channelId: Int,
                   val channelName: String,
                   val img: String)
