/*
 * Holds new-book status and limit time, with vote and reward counts each paired with a fuzzy text
 * form.
 */
package app.model

data class NewBook(
    val isNewBook: Boolean,
    val newBookLimitTime: Long,
    val voteNumber: Int,
    val fuzzyVoteNumber: String,
    val rewardNum: Int,
    val fuzzyRewardNum: String,
    val bookMonthTicket: String
)
