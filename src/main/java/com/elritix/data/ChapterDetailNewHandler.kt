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
                val data1 = it.chapter!!
                // The balance is applied only when payStatus is 1, but the
                // chapter is cached either way.
                if (data1.payStatus == 1) {
                    it.balance?.let { k ->
                        repository.session.assetPackStore.q(k.coin, k.premium, k.dedicatedPremium)
                    }
                }
                repository.session.cacheClient.saveChapterDetail(bookId, data1)
                KeyedEventBus.emitKey(repository.cachedChapterIdsKey)
                return Unit
            }
            // Shielded chapters are still cached and handed back instead of failing
            shield && (it.code == 9008 || it.code == 9006) -> {
                it.balance?.let { k ->
                    repository.session.assetPackStore.q(k.coin, k.premium, k.dedicatedPremium)
                }
                val readingAuth = it.chapter!!
                repository.session.cacheClient.saveChapterDetail(bookId, readingAuth)
                KeyedEventBus.emitKey(repository.cachedChapterIdsKey)
                return it
            }
        }
        // The balance is applied before the throw, so the store still receives coin, premium and
        // dedicated premium when the call fails.
        it.balance?.let { k ->
            repository.session.assetPackStore.q(k.coin, k.premium, k.dedicatedPremium)
        }
        it.chapter?.let { chapter -> repository.lockedAnswers[chapter.chapterId] = it }
        throw ResolvedErrorException(it.code, it.message)
    }
}
