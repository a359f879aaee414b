/*
 * Holds the accounts list, which becomes an empty list when the JSON omits "accounts".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindAccountModel(
    @Json(name = "accounts")
    @JvmField val accounts: List<AccountListModel> = emptyList(),
)
