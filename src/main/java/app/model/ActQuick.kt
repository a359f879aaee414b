/*
 * Immutable value holding an id, four strings, and a start and end time as longs.
 */
package app.model

data class ActQuick(val id: Int,
                    val title: String,
                    val desc: String,
                    val image: String,
                    val action: String,
                    val startTime: Long,
                    val endTime: Long)
