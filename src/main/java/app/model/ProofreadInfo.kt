/*
 * Proofread entry; isVote and voteNum are var so vote state can change in place.
 */
package app.model

data class ProofreadInfo(
    val createTime: Long,
    val id: Int,
    var isVote: Int,    // 自己是否点赞
    val proofreadContent: String,
    val status: Int,
    val userAvatar: String,
    val userId: Int,
    val userNick: String,
    var voteNum: Int
)
