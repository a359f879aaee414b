/*
 * Epoxy model for a NavigatorItem built in code. It stores the list of shortcut entries and a
 * click callback, passes both to the view on bind and calls refresh. On unbind it clears the
 * callback and calls the view's own unbind.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreNavigation

/**
 * Model of [NavigatorItem]: the store's shortcut entries; a click hands on the entry.
 */
class ShortcutsItemModel_ : ViewItemModel<NavigatorItem>({ NavigatorItem(it) }) {
    private var navigations: List<StoreNavigation>? = null
    private var listener: ((StoreNavigation) -> Unit)? = null

    /** One shortcuts row at most per page, under a fixed id. */
    fun shortcutsId() = apply { id("shortcutsItem") }

    fun setNavigations(navigations: List<StoreNavigation>) = apply { onMutation(); this.navigations = navigations }

    fun setListener(listener: ((StoreNavigation) -> Unit)?) = apply { onMutation(); this.listener = listener }

    override fun bind(view: NavigatorItem) {
        super.bind(view)
        // Throws if setNavigations was never called.
        view.storeNavigation = navigations!!
        view.listener = listener
        view.refresh()
    }

    override fun unbind(view: NavigatorItem) {
        super.unbind(view)
        view.listener = null
        // The callback is cleared before the view's own unbind runs.
        view.unbind()
    }

    // The navigation list is compared by value, so a new list with the same entries counts as the
    // same model; callbacks are compared by presence only.
    override fun equals(other: Any?): Boolean =
        other === this || (other is ShortcutsItemModel_ && super.equals(other) &&
            navigations == other.navigations && (listener == null) == (other.listener == null))

    override fun hashCode(): Int = (31 * super.hashCode() + (navigations?.hashCode() ?: 0)) * 31 + (if (listener != null) 1 else 0)
}
