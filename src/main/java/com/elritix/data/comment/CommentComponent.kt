package com.elritix.data.comment

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.data.commentcache.CacheClient
import local.LocalCommentSource
import app.util2.CommentStore

class CommentComponent(
    context: Context, client: ApiClient
) {

    /**
     * This CacheClient comes from commentcache, not com.elritix.data.cache; each component builds
     * its own.
     */
    val cacheClient = CacheClient(context)

    val apiClient = client

    val localSource = LocalCommentSource(
            CommentStore(context)
    )
}
