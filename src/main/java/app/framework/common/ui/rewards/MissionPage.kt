/*
 * Holds one load's check-in and benefits results, built together by MissionViewModel.loadState.
 */
package app.framework.common.ui.rewards

import app.model.Benefits
import app.model.WelfareSign

data class MissionPage(
        @JvmField val checkIn: WelfareSign,
        @JvmField val mission: Benefits
)
