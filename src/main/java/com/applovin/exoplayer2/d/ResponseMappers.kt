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
object ResponseMappers {
    /** A reply message (e.g. of a deleted comment). */
    @JvmField
    val replyMessage: Function<Any, Message> = Function { k0_2.R(it as MessageModel) }

    /** The discover page's channel list. */
    @JvmField
    val discoverChannels: Function<Any, DiscoverChannelList> = Function { u0_2.G(it as DiscoverChannelListModel) }

    /** The chapter of a chapter request's answer. */
    @JvmField
    val chapterOfDetail: Function<Any, com.elritix.data.network.model.ChapterDetailModel> =
        Function { (it as com.elritix.data.network.model.ChapterDetailNewModel).chapter!! }
    /** A library row joined with its cached book (see app.dao.GroupDao) as the reader's book and extension. */
    @JvmField
    val bookAndExtension: Function<Any, app.model.BookAndExtension> = Function {
        val row = it as app.ads.ExtendBookEntity
        app.model.BookAndExtension(u0_2.bookOf(row.book), app.model.BookExtension(row.bookId, row.chapterId,
            row.chapterPosition, row.indexPosition, row.chapterTitle, row.readTime, row.favorite, row.autoSubscribe,
            row.uid, row.isGive == 1, row.badgeText, row.badgeColor, row.firstChapterId))
    }

    /** A cached book the user has no library row for: its book with an unread, empty extension. */
    @JvmField
    val bookOnly: Function<Any, app.model.BookAndExtension> = Function {
        val book = it as app.ads.BookEntity
        app.model.BookAndExtension(u0_2.bookOf(book), app.model.BookExtension(book.bookId, 0, 0, 0, "", 0L, false,
            false, null, false, "", "", 0))
    }
}
