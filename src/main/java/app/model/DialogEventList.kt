/*
 * Gives a name to a list of DialogEvent entries, kept in list order.
 */
package app.model

data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
)
