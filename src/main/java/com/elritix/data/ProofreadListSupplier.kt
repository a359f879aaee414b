/*
 * Converts one page of proofread models into ProofreadInfo values, field by field, keeping the
 * page's order.
 */
package com.elritix.data

import app.model.ProofreadInfo
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel

internal class ProofreadListSupplier(private val page: PaginationModel<ProofreadInfoModel>) :
    Function0<List<ProofreadInfo>> {
    override fun invoke(): List<ProofreadInfo> {
        // An empty page gives an empty list, and only the page's data is read.
        return page.data.map {
            ProofreadInfo(
                it.createTime,
                it.id,
                it.isVote,
                it.proofreadContent,
                it.status,
                it.userAvatar,
                it.userId,
                it.userNick,
                it.voteNum
            )
        }
    }
}
