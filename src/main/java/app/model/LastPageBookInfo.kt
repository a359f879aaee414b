/*
 * Book record; followStatus and isOriginalBook are 0/1 integer flags.
 */
package app.model

data class LastPageBookInfo(
    val userId: Int,
    val followStatus: Int, // 1已经追更，0没有
    val bookId: Int,
    val isOriginalBook: Int //0非刀笔文 1刀笔文
) {
}
