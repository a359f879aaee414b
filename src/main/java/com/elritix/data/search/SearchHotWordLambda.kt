/*
 * Reads one section's cached hot words. When the words are missing or older than the repository's
 * cacheTtlMillis, it starts a background fetch that saves them and emits "hot_words".
 */
package com.elritix.data.search

import androidx.appcompat.widget.i_2

import com.elritix.common.transform.KeyedEventBus

internal class SearchHotWordLambda(
    private val section: Int?,
    private val repository: SearchDataRepository
) : () -> List<String> {
    override fun invoke(): List<String> {
        // A null section falls back to the current section from the cache client.
        val channel = section ?: repository.dataSource.cacheClient.section()
        val pair =
            repository.dataSource.cacheClient.getList("hot_words:$channel")
        if (pair.first == 0L || System.currentTimeMillis() - pair.first > repository.cacheTtlMillis) {

            repository.dataSource.requestClient.fetchHotKeywords(channel)
                .doAfterSuccess { words: Array<String> ->
                    repository.dataSource.cacheClient.saveList(
                        "hot_words:$channel",
                        words.asList()
                    )
                    KeyedEventBus.emitKey("hot_words")
                }
                .compose(i_2.d)
                .subscribe()

        }
        // Returns the cached list, possibly empty, before any fetch completes.
        return pair.second
    }

}
