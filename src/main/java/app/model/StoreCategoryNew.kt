/*
 * Immutable category entry with no defaults; StoreRecommend keeps a list of these in categoryNew.
 */
package app.model

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String
)
