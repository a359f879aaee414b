package app.framework.common.ui.home.epoxy_models

/**
 * The model of [BookGridItem], a book cell of a three-column grid row (position counts the cells of its row group); the item decorations tell it apart by this type.
 */
abstract class BookGridItem2 : BookItemModel<BookGridItem>(::BookGridItem)
