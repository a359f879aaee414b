/*
 * Pairs message type entries with messages; both lists default to empty rather than null.
 */
package app.model

data class MessageData(
    val typeList: List<MessageTypeList> = emptyList(),
    @JvmField val list: List<NewMessage> = emptyList()
)
