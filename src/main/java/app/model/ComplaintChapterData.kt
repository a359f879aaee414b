/*
 * Immutable record of two integers, number and shield, plus a status flag.
 */
package app.model

data class ComplaintChapterData(val number: Int, val shield: Int, val status: Boolean) {

}
