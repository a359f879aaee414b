/*
 * Pairs an event id with one prize id and that prize's value.
 */
package app.model

data class DedicatedEvent(
    val eventId: Int,
    val prizeId: Int,
    val prizeValue: Int
)
