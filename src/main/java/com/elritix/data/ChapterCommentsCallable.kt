/*
 * Returns a Single of one chapter's paragraph comment counts. The counts come from the per-book
 * paragraph store while fresh and are fetched from ApiService otherwise. The cache is a JSON
 * object of string keys to Int counts. Its load time is kept under a key built from the book, the
 * chapter and the current user id from getBalance().
 */
package com.elritix.data

import app.api.ApiService
import kotlinx.coroutines.d0_2
import org.json.JSONObject
import io.reactivex.Single
import java.util.concurrent.Callable

class ChapterCommentsCallable(
    val repository: BookDataRepository,
    val bookId: Int,
    val chapterId: Int
) : Callable<Any> {
    override fun call(): Any {
        val bId = bookId
        val cId = chapterId
        val coreStore = repository.coreStore
        val client = coreStore.cacheClient
        val uid = coreStore.getBalance()
        val jsonStr = client.client.paragraphStore(bId).decodeString(cId.toString())

        var loadTime = 0L
        var commentMap: Map<String, Int>? = null

        if (!jsonStr.isNullOrEmpty()) {
            loadTime = client.getLong("book:$bId:chapter:$cId:comments_time:$uid")
            val result = mutableMapOf<String, Int>()
            val json = JSONObject(jsonStr)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.get(key)
                // Every value must be an Int; any other JSON type makes this cast throw out of
                // call().
                result[key] = value as Int
            }
            commentMap = result
        }

        val cached = loadTime
        val map = commentMap

        // Cached comment counts are used only while fresh; otherwise they are fetched again
        return if (!d0_2.e(cached) || cached + repository.cacheTtl < System.currentTimeMillis() || map == null) {
            (coreStore.requestClient.e as ApiService).fetchCommentParagraph(bId, cId)
                .compose(androidx.appcompat.widget.i_2.d)
                // Fresh counts are cached with their load time for this user.
                .doOnSuccess { client.saveChapterComments(bId, cId, it as Map<*, *>, System.currentTimeMillis(), uid) }
        } else {
            // With the 30-minute cacheTtl, counts loaded at time T are served from here until T +
            // 1,800,000 ms.
            Single.just(map)
        }
    }
}
