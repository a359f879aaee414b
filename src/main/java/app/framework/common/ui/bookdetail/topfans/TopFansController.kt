/*
 * Builds the fan rank list. Rewards ranked below 4 go together into one TopFansTopItemModel_, and
 * every other reward becomes its own TopFansItemModel_. Each group keeps its input order, and null
 * data builds nothing.
 */
package app.framework.common.ui.bookdetail.topfans

import com.airbnb.epoxy.TypedEpoxyController
import app.model.BookReward

class TopFansController(
) : TypedEpoxyController<List<BookReward>>() {
    public override fun buildModels(data: List<BookReward>?) {
        val topRankData = arrayListOf<BookReward>()
        val rankingData = arrayListOf<BookReward>()
        data?.forEachIndexed { index, it ->
            if (it.ranking < 4) {
                topRankData.add(it)
            } else {
                rankingData.add(it)
            }
        }

        if (topRankData.size > 0) {
            // The id includes the group size, so a change from, say, 3 to 2 top entries makes
            // Epoxy treat it as a new model.
            add(
                TopFansTopItemModel_()
                    .id("topFansItem ${topRankData.size}")
                    .topList(topRankData)
            )
        }
        if (rankingData.size > 0) {
            rankingData.forEachIndexed { index, it ->
                add(
                    TopFansItemModel_()
                        .id("topFansItem ${it.userId}")
                        .bookReward(it)
                )
            }
        }
    }
}
