package com.elritix.data.preference.cache

import android.content.Context
import com.squareup.moshi.Moshi
import app.dao.SettingsStore

/**
 * SettingsStore storage that also exposes a Moshi instance for cached values.
 */
class CacheClient constructor(context: Context) : SettingsStore(context) {

    /**
     * Lazily created [Moshi] instance.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }
}
