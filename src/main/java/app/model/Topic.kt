/*
 * Immutable topic record whose six fields, including id, are all strings.
 */
package app.model

data class Topic(
    val id:String,
    val name:String,
    val desc:String,
    val link:String,
    val image:String,
    val popPosition:String
)
