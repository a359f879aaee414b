package app.model

// 章节解锁类
data class ChapterUnlock(
        @JvmField val success: Boolean,
        @JvmField val code: Int,
        @JvmField val desc: String,
        @JvmField val content: ChapterDetail,
        @JvmField val hint: ChapterUnlockHint?,
        @JvmField val actualUnlock: Boolean,
        val unlockPrice: Int,
        @JvmField val balance: Balance?)
