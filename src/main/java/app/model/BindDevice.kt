package app.model

/**
 * As a data class, its generated toString() includes the token text.
 */
data class BindDevice(
    val isBound: Boolean,
    val token: String
) {
    /** Whether the server bound the device. */
    val success: Boolean get() = isBound
}
