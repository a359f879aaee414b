package app.model

/**
 * The monthly ticket.
 *
 * @property bookMonthTicket The book's ticket.
 * @property userMonthTicket The user's ticket.
 */
data class VoteMonTicket(
    val bookMonthTicket: VoteMonTicket?=null,
    val userMonthTicket: Int=0
)
