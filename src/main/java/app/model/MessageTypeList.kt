package app.model

/**
 * Selection is an Int here, unlike the Boolean show flag.
 */
data class MessageTypeList(
    val type: Int,        // Numeric type identifier
    val name: String,     // Name of the type
    val show: Boolean,    // Whether the item is visible
    val unreadNum: Int,   // Unread count
    val checked: Int      // Selection state
)
