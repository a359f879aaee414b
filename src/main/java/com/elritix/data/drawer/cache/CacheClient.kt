package com.elritix.data.drawer.cache

import android.content.Context
import com.squareup.moshi.Moshi
import app.dao.SettingsStore

class CacheClient(context: Context) : SettingsStore(context) {
    /**
     * Built once on first access, as a plain Moshi with no added adapters.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }
}
