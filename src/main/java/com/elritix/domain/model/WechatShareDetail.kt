/*
 * Title, description, thumbnail bytes and URL; not a data class, so equality is identity-based.
 */
package com.elritix.domain.model

import java.io.Serializable

class WechatShareDetail(
    val title: String,
    val description: String,
    val thumbData: ByteArray,
    val url: String
) : Serializable
