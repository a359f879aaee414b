package com.applovin.exoplayer2.extractor.misc

import app.model.Message
import com.airbnb.epoxy.k0_2
import com.elritix.common.network.model.MessageModel
import io.reactivex.functions.Function

/**
 * Reply-message mappers that R8 gathered here: the backend's MessageModel to the app's Message.
 * Each takes Any, so it also follows an untyped `compose`.
 */
object ReplyMessageMappers {
    /** A comment vote's reply. */
    @JvmField
    val commentVoteReply: Function<Any, Message> = Function { k0_2.R(it as MessageModel) }

    /** The reply to binding the advertising id. */
    @JvmField
    val bindAppIdReply: Function<Any, Message> = Function { k0_2.R(it as MessageModel) }
}
