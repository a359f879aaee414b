/*
 * Immutable category value with a name, a string id, a cover and an integer type.
 */
package app.model

data class StoreCategory(val name: String,
                         val id: String,
                         val cover: String,
                         val type: Int)
