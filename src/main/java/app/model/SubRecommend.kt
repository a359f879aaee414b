package app.model

/**
 * Groups StoreRecommend entries under one title; equality compares the whole list.
 */
data class SubRecommend(val title: String, val recommends: List<StoreRecommend>)
