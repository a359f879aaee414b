package popup

import group.deny.highlight.Constraints

/**
 * Where a tips popup shows: the view it points at ([viewId]), the layout it inflates
 * ([layoutId]), which edges of the popup line up with the view ([constraints]) and how far it
 * moves from there ([offset]).
 */
class PopupConfig {
    var viewId: Int = 0
    var layoutId: Int = 0
    val constraints: MutableList<Constraints> = mutableListOf()
    var offset: PopupOffset = PopupOffset()
}
