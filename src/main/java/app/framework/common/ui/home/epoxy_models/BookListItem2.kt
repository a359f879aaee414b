package app.framework.common.ui.home.epoxy_models

/**
 * The model of [BookListItem], a full-width book row; the item decorations tell it apart by this type.
 */
abstract class BookListItem2 : BookItemModel<BookListItem>(::BookListItem)
