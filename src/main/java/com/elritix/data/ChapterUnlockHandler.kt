/*
 * Applies a chapter answer only when its status is 1: stores any returned balance, caches the
 * chapter and emits cachedChapterIdsKey.
 */
package com.elritix.data

import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.network.model.ChapterDetailNewModel

internal class ChapterUnlockHandler(
    private val repository: BookDataRepository,
    private val bookId: Int
) : Function1<ChapterDetailNewModel, Unit> {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.status == 1) {
            it.balance?.let { k ->
                repository.session.assetPackStore
                    .q(k.coin, k.premium, k.dedicatedPremium)
            }
            // The !! throws if a status-1 answer carries no chapter.
            repository.session.cacheClient.saveChapterDetail(bookId, it.chapter!!)
            KeyedEventBus.emitKey(repository.cachedChapterIdsKey)
        }
    }
}
