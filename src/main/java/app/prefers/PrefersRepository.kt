/*
 * Reads and stores a reader's preference choices: fetchDetail and saveReadPrefers call
 * PreferenceApi through the ProviderHolder cast from provider, while saveItems writes locally.
 * Saved items go to MMKV under prefers_list as a Moshi JSON array, replacing any earlier value.
 */
package app.prefers

import androidx.appcompat.widget.i_2
import app.data.reading.ReadingRecordStore
import app.preference.api.PreferenceApi
import com.google.android.play.core.assetpacks.ReadingPreferenceStore
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.elritix.data.ResponseMapper
import com.elritix.data.drawer.cache.CacheClientPreloader
import com.elritix.data.preference.cache.CacheClient
import com.elritix.data.preference.network.model.PrefersItemModel
import com.elritix.data.preference.network.model.SectionsModel
import preference.ReadingPreferenceData
import app.framework.common.widgets.preference.PreferenceUI as ReadingRecordItem
import remote.ProviderHolder
import io.reactivex.Single
import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.ReadPrefersModel

class PrefersRepository(
    val provider: ReadingPreferenceStore,
) : ReadingRecordStore {

    /**
     * The single key is sent as a one-element array; the casts fail with ClassCastException if
     * provider or the mapper yield other types.
     */
    override fun fetchDetail(key: Int): Single<ReadingPreferenceData> {
        val holder = provider.c as ProviderHolder
        return (holder.api as PreferenceApi)
            .getReadingPrefers(SectionsModel(intArrayOf(key)))
            .map { ResponseMapper.READING_PREFERS.apply(it) as ReadingPreferenceData }
            .compose(i_2.d) as Single<ReadingPreferenceData>
    }

    override fun saveItems(list: List<ReadingRecordItem>) {
        val cache = provider.d as CacheClientPreloader
        // Each entry keeps only the chosen tag's value and type.
        val items = list.map { PrefersItemModel(it.tagValue, it.tagType.toString()) }
        // The List element type is passed explicitly because generics are erased at runtime; an
        // empty list is stored as [].
        val json = (cache.cacheClient as CacheClient).serializer
            .adapter<List<PrefersItemModel>>(
                Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
            )
            .toJson(items)
        // encode overwrites the previous value, so each call replaces the whole saved list.
        MMKV.defaultMMKV().encode("prefers_list", json)
    }

    /** Sends the genres the reader chose (SaveUserPrefersWorker). */
    fun saveReadPrefers(model: ReadPrefersModel): Single<MessageModel> =
        ((provider.c as ProviderHolder).api as PreferenceApi).saveReadPrefers(model).compose(i_2.d) as Single<MessageModel>
}
