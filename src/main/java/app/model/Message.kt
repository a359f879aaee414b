/*
 * Code-and-text value; @JvmOverloads lets Java callers omit message, which then defaults to an
 * empty string.
 */
package app.model

data class Message @JvmOverloads constructor(@JvmField val code: Int, @JvmField val desc: String, val message: String = "")
