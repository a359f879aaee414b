package app.framework.common.ui.home.epoxy_models

/**
 * The model of [BookListLiteItem], a half-width book cell of a two-column group (position counts its cells); the item decorations tell it apart by this type.
 */
abstract class BookListLiteItem2 : BookItemModel<BookListLiteItem>(::BookListLiteItem)
