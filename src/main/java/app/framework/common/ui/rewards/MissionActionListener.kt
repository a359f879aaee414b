/*
 * Callbacks the mission list raises for sign and rules taps.
 */
package app.framework.common.ui.rewards

import app.model.WelfareSignItem

interface MissionActionListener {
    fun onSignClicked(signItem: WelfareSignItem)

    fun onRulesClicked()
}
