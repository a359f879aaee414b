package com.elritix.data.searchcache

import android.content.Context
import app.dao.SettingsStore
import com.squareup.moshi.Moshi

class CacheClient(context: Context) :
    SettingsStore(context) {
    /**
     * Created on first access; the builder registers no custom adapters.
     */
    private val serializer: Moshi by lazy { Moshi.Builder().build() }

}
