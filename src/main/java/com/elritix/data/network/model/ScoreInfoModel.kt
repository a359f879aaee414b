package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's ratings: translation quality, story development and story theme.
 */
@JsonClass(generateAdapter = true)
data class ScoreInfoModel(
    @Json(name = "translation_quality")
    val translationQuality: Int = 0,
    @Json(name = "story_development")
    val storyDevelopment: Int = 0,
    @Json(name = "story_theme")
    val storyTheme: Int = 0
)
