/*
 * Represents an outcome: nullable success data, or an error code and message.
 */
package app.result

sealed class Result2<out T> {
    data class Success<T>(val data: T?) : Result2<T>()
    data class Error(val code: Int = 0, val msg: String? = null) : Result2<Nothing>()

}
