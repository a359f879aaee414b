package model

import app.model.ActionDetail

/**
 * The popup rule of one page: whether it is enabled, and the action to show for each trigger
 * ("enter", "foreground", "exit", "exit_from_unlock").
 */
class PageRule(
    @JvmField val enabled: Boolean,
    @JvmField val actions: Map<String, ActionDetail>
)
