/*
 * One ranking option, with its data type, id and title, Java-serializable.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingSelect(
    val dataType: Int,
    val rankId: Int,
    val rankTitle: String
) : Serializable
