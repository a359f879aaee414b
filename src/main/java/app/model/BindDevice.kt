package app.model

/**
 * As a data class, its generated toString() includes the token text.
 */
data class BindDevice(
    val isBound: Boolean,
    val token: String
)
