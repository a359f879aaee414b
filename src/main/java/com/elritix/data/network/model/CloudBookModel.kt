package com.elritix.data.network.model

/**
 * One entry of the shelf kept on the server: a single book (CloudShelfModel) or a folder with its
 * books (CloudBookShelfFolderModel). CloudBookModelJsonAdapter reads and writes both forms.
 */
abstract class CloudBookModel

/**
 * A book inside a shelf folder has the same form as a book on the shelf.
 */
typealias CloudBookShelfModel = CloudShelfModel
