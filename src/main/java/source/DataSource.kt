package source

import android.content.Context
import androidx.appcompat.widget.f_2
import androidx.lifecycle.x_2
import com.elritix.common.network.ApiClient
import com.elritix.data.searchcache.CacheClient
import com.google.android.play.core.assetpacks.r1_2
import local.LocalSource

/**
 * The search module's store: its own cache (the hot words, placeholders and the reading section),
 * the request client for the search calls, and the local search history database.
 */
class DataSource(context: Context, apiClient: ApiClient) {
    val cacheClient = r1_2(CacheClient(context))
    val requestClient = f_2(apiClient, 3)
    val local = LocalSource(x_2(context))
}
