package com.applovin.exoplayer2.d

import app.model.DiscoverChannelList
import app.model.Message
import com.airbnb.epoxy.k0_2
import com.google.android.play.core.assetpacks.u0_2
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.DiscoverChannelListModel
import io.reactivex.functions.Function

/**
 * Mappers from the backend's response models to the app's models, shared by the repositories
 * (R8 gathered these lambdas here). Each takes Any, so it also follows an untyped `compose`.
 */
object x_2 {
    /** A reply message (e.g. of a deleted comment). */
    @JvmField
    val D: Function<Any, Message> = Function { k0_2.R(it as MessageModel) }

    /** The discover page's channel list. */
    @JvmField
    val z: Function<Any, DiscoverChannelList> = Function { u0_2.G(it as DiscoverChannelListModel) }

    /** The chapter of a chapter request's answer. */
    @JvmField
    val v: Function<Any, com.elritix.data.network.model.ChapterDetailModel> =
        Function { (it as com.elritix.data.network.model.ChapterDetailNewModel).chapter!! }
}
