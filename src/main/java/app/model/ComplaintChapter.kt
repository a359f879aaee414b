/*
 * Wraps a code and desc around a nested ComplaintChapterData payload.
 */
package app.model

data class ComplaintChapter(val code: Int, @JvmField val desc: String, val data:ComplaintChapterData){

}
