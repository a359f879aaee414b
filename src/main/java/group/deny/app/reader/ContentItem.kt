/*
 * Immutable record tying a chapter id, position, direction and auto-flip flag to that chapter's
 * content and an optional unlock prompt.
 */
package group.deny.app.reader

data class ContentItem(
  @JvmField val chapterId: Int,
  @JvmField val position: Int,
  @JvmField val direction: Int,
  @JvmField val autoFlip: Boolean,
  @JvmField val chapterItem: ChapterItem,
  @JvmField val unlockItem: UnlockItem?
)
