/*
 * Wraps a RankingTab list, exposed to Java as a public field.
 */
package app.model

import com.elritix.domain.model.RankingTab

data class RankingTabList(
    @JvmField val list: List<RankingTab>
)
