package group.deny.app.reader

/**
 * Data class: equals, hashCode and copy cover every field, including chapterItem and unlockItem.
 */
data class ContentItem(
  val chapterId: Int,
  val position: Int,
  val direction: Int,
  val autoFlip: Boolean,
  val chapterItem: ChapterItem,
  val unlockItem: UnlockItem?
)
