package com.elritix.data.network.request

/**
 * One entry of a shelf sync list: a single book (BookShelfSyncBookModel) or a folder with its books
 * (BookShelfSyncFolderModel). RequestBookShelfListModelJsonAdapter reads and writes both forms.
 */
abstract class BookShelfSyncModel
