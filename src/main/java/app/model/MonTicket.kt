/*
 * Wraps a single integer, monthTicketNumber, in a data class compared by value.
 */
package app.model

data class MonTicket (
    val monthTicketNumber: Int
)
