package source

import android.content.Context
import androidx.appcompat.widget.RequestClient
import androidx.lifecycle.SearchDatabaseHolder
import com.elritix.common.network.ApiClient
import com.elritix.data.searchcache.CacheClient
import com.google.android.play.core.assetpacks.SearchCache
import local.LocalSource

/**
 * The search module's store: its own cache (the hot words, placeholders and the reading section),
 * the request client for the search calls, and the local search history database.
 */
class DataSource(context: Context, apiClient: ApiClient) {
    val cacheClient = SearchCache(CacheClient(context))
    val requestClient = RequestClient(apiClient, 3)
    val local = LocalSource(SearchDatabaseHolder(context))
}
