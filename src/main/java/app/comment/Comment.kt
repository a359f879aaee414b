/*
 * Holds one comment as the comment screens receive it, with author details, vote state and nested
 * replies in replay. Equality, hashing and copy() come from the data class and cover only
 * constructor fields, so the mutable selected flag is left out of all three.
 */
package app.comment

import app.model.Chapter

data class Comment(
        @JvmField val commentId: Int,
        val type: Int,
        val target: Int,
        val top: Int,
        val good: Int,
        val parentId: Int,
        val userId: Int,
        val commentTitle: String,
        val commentContent: String,
        val commentTimeSeconds: Int,
        val commentTime: String,
        val sender: Int,
        @JvmField var voteNum: Int,
        /**
         * 是否点赞
         */
        @JvmField var isVote: Int,
        val userNick: String,
        val userAvatar: String,
        val isVip: Boolean,
        val isAuthor: Boolean,
        val chapter: Chapter?,
        val replay: List<Comment>?,
        val discountVip: Boolean,
        val commentBook: CommentBook?,
        val userVipLevel: Int,
        val userVipType: Int
){
        @JvmField var selected: Boolean = false

        /**
         * Only the value 1 counts as voted; 0 or any other value reads as false.
         */
        val isVoted: Boolean
                get() = isVote == 1

        companion object {
                /** A copy with every constructor field kept (selected starts false, as with copy()). */
                @JvmStatic
                fun copy(comment: Comment): Comment = comment.copy()
        }
}
