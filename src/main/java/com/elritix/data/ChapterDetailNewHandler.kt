package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.network.model.ChapterDetailNewModel

/**
 * This returns Unit on success and the model itself for a shielded 9008 or 9006 code. Every other
 * result throws.
 */
internal class ChapterDetailNewHandler(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int,
) : Function1<ChapterDetailNewModel, Any> {
    override fun invoke(it: ChapterDetailNewModel): Any {
        when {
            it.status == 1 -> {
                val data1 = it.data1
                // The balance from messageData is applied only when payStatus is 1, but the
                // chapter is cached either way.
                if (data1.payStatus == 1) {
                    it.messageData?.let { k ->
                        repository.session.assetPackStore.q(k.coins, k.premium, k.bonus)
                    }
                }
                repository.session.cacheClient.saveChapterDetail(bookId, data1)
                KeyedEventBus.post(repository.cachedChapterIdsKey)
                return Unit
            }
            // Shielded chapters are still cached and handed back instead of failing
            shield && (it.code == 9008 || it.code == 9006) -> {
                it.messageData?.let { k ->
                    repository.session.assetPackStore.q(k.coins, k.premium, k.bonus)
                }
                val readingAuth = it.data1
                repository.session.cacheClient.saveChapterDetail(bookId, readingAuth)
                KeyedEventBus.post(repository.cachedChapterIdsKey)
                return it
            }
        }
        // messageData is applied before the throw, so the store still receives coins, premium and
        // bonus when the call fails.
        it.messageData?.let { k ->
            repository.session.assetPackStore.q(k.coins, k.premium, k.bonus)
        }
        throw ResolvedErrorException(it.code, it.msg)
    }
}
