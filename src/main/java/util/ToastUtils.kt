package util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import app.comment.Comment
import app.comment.CommentBook
import app.di.ServiceLocator
import app.model.Chapter
import app.model.Image
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.comment.network.model.CommentModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app's small shared helpers: toasts, dp sizes, error resolving, day and time checks, and the
 * list helpers that the Java screens call.
 */
object ToastUtils {

    /** The application context, for toasts shown without a context at hand (set by [init]). */
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** A short toast; nothing when the context or the message is missing. */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message == null) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, message: String?) = showToast(context, message)

    /** A short toast through the application context given to [init]. */
    @JvmStatic
    fun showShort(message: String) = showToast(appContext, message)

    @JvmStatic
    fun dpToPx(value: Int): Int = DensityUtil.dp(value)

    @JvmStatic
    fun dp(value: Int): Int = DensityUtil.dp(value)

    @JvmStatic
    fun dpInt(value: Int): Int = DensityUtil.dp(value)

    @JvmStatic
    fun dp2px(value: Int): Int = DensityUtil.dp(value)

    @JvmStatic
    fun dpFloat(value: Float): Float = DensityUtil.dp(value)

    /** The error as the app shows it: the server's code and description, or a network error. */
    @JvmStatic
    fun parseError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedException(error)

    @JvmStatic
    fun toApiError(error: Throwable): ResolvedErrorException = parseError(error)

    @JvmStatic
    fun resolveError(error: Throwable): ResolvedErrorException = parseError(error)

    @JvmStatic
    fun toResolvedError(error: Throwable): ResolvedErrorException = parseError(error)

    /** Whether there is a connected network. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Whether both times (epoch milliseconds) fall on the same local calendar day. */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(time: Long): Boolean = isSameDay(time, System.currentTimeMillis())

    /** Whether the time (epoch milliseconds) lies within the last seven days: a new user or install. */
    @JvmStatic
    fun isFreshMan(time: Long): Boolean = System.currentTimeMillis() - time < TimeUnit.DAYS.toMillis(7)

    /** Whether the time (epoch milliseconds) lies within the last three days: a recent update. */
    @JvmStatic
    fun isRecent(time: Long): Boolean = System.currentTimeMillis() - time < TimeUnit.DAYS.toMillis(3)

    /**
     * The local time (epoch milliseconds) on the server's clock: less the offset that the API
     * client measured from the responses' Date headers, or unchanged before any response.
     */
    @JvmStatic
    fun toServerTime(localTime: Long): Long {
        val offsetSeconds = try {
            ServiceLocator.store.requestClient.apiClient.mHeaderInterceptor.timeOffset
        } catch (e: UninitializedPropertyAccessException) {
            0L
        }
        return localTime - offsetSeconds * 1000L
    }

    @JvmStatic
    fun adjustTime(localTime: Long): Long = toServerTime(localTime)

    @JvmStatic
    fun toComment(model: CommentModel): Comment = Comment(
        model.commentId, model.commentType, model.commentTarget, model.commentTop,
        model.commentGood, model.parentId, model.userId, model.commentTitle,
        model.commentContent, model.commentTimeSeconds, model.commentTime, model.commentSender,
        model.voteNum, model.isVote, model.userNick, model.userAvatar, model.isVip,
        model.isAuthor,
        model.chapter?.let { Chapter(id = it.id, bookId = it.bookId, title = it.title, vip = 0, price = 0) },
        model.reply?.map { toComment(it) },
        model.discountVip,
        model.books?.let {
            CommentBook(it.bookId, it.bookName, it.bookStatus, it.className, it.bookWords, it.cover?.let { cover -> Image(cover.vert) })
        },
        model.userVipLevel, model.userVipType
    )

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun <T> wrapInList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toMap(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun joinLists(items: List<*>): String = items.joinToString(",")

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /** The log tag used for [tag]'s messages. */
    @JvmStatic
    fun getLogTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun logDebug(tag: String, format: String, vararg args: Any?) {
        Log.d(getLogTag(tag), String.format(format, *args))
    }

    @JvmStatic
    fun warn(tag: String, format: String, vararg args: Any?) {
        Log.w(getLogTag(tag), String.format(format, *args))
    }
}
