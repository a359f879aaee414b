/*
 * Records one user's download entry for a book: title, class name, state code, chapter counts and
 * update time.
 */
package app.model

/**
 * cover is nullable, so readers must handle a missing Image.
 */
data class Download(
  val userId: Int,

  @JvmField val bookId: Int,
  val bookName: String,
  val subClassName: String,

  val cover: Image?,

  val downloadState: Int,
  @JvmField val downloadedChapterNum: Int,
  val chapterId: Int,
  val updateTime: Long,
  val downloadingChapterNum: Int, // 下载章节数
)
