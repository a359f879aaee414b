/*
 * Extends KeyValueCacheClient with a lazily built Moshi and per-book MMKV stores. The first access
 * to serializer also forces the two adapter properties, each built over its own plain Moshi. The
 * store methods open MMKV instances by IDs keyed on the book, so MMKV must be initialized before
 * any of them is called.
 */
package com.elritix.data.cache

import android.content.Context
import com.elritix.data.network.request.BookShelfSyncModel
import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter

class CacheClient(
    context: Context
) : KeyValueCacheClient(context) {

    val serializer: Moshi by lazy {
        Moshi.Builder().apply {
            add(CloudBookModel::class.java, cloudBookModelAdapter)
            add(BookShelfSyncModel::class.java, requestBookShelfListModelAdapter)
        }.build()
    }

    private val cloudBookModelAdapter: CloudBookModelJsonAdapter by lazy {
        CloudBookModelJsonAdapter(Moshi.Builder().build())
    }

    private val requestBookShelfListModelAdapter: RequestBookShelfListModelJsonAdapter by lazy {
        RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
    }

    /**
     * For book 7 the IDs are book:7:catalog, book:7:chapter and book:7:chapter:paragraph, so each
     * kind of per-book data lives in its own MMKV instance.
     */
    fun catalogStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:catalog")

    fun chapterStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:chapter")

    fun paragraphStore(bookId: Int): MMKV = MMKV.mmkvWithID("book:$bookId:chapter:paragraph")
}
