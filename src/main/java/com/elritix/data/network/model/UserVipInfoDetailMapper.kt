/*
 * Converts the parsed membership page into the app's UserVipInfoDetail, copying every plan,
 * privilege entry and premium book one to one with no filtering or reordering.
 */
package com.elritix.data.network.model

import app.model.BookCover
import app.model.FirstBuy
import app.model.MemberPrivilege
import app.model.PremiumBook
import app.model.PrivilegeInfo
import app.model.UserVipInfoDetail
import app.model.UserVipRecharge

/** The membership page as the exchange screen shows it, field for field from the backend's answer. */
fun UserVIPInfoDetailModel.toUserVipInfoDetail() = UserVipInfoDetail(
    rechargeList.map {
        // The arguments are positional, so their order must match UserVipRecharge's constructor.
        // Swapping two neighbouring String arguments would still compile but put the wrong text in
        // the wrong field.
        UserVipRecharge(it.id, it.title, it.desc, it.priceDesc, it.firstMonthPrice, it.isFirstMonth, it.isOpen, it.badgeText,
            it.badgeColor, it.price, it.currency, it.saveMoney, it.effectiveDays, it.originPrice)
    },
    privilegeInfo.run {
        // Inside run, the bare names refer to PrivilegeInfoModel's properties. A null bookCover
        // stays null instead of becoming an empty BookCover, and only its vert value is carried
        // over.
        PrivilegeInfo(firstBuy.map { FirstBuy(it.title, it.icon, it.subscript) }, firstBuyStatus,
            memberPrivilege.map { MemberPrivilege(it.desc, it.icon) },
            premiumBook.map { PremiumBook(it.bookCover?.let { c -> BookCover(c.vert) }, it.bookId, it.bookName, it.premium, it.status) },
            premiumBookH5, dedicatedPremium, monthDedicatedPremium)
    },
    isOpen, expiryTime
)
