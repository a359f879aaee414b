package app.model

// 章节解锁类
data class ChapterUnlock(
        val success: Boolean,
        val code: Int,
        val desc: String,
        val content: ChapterDetail,
        val hint: ChapterUnlockHint?,
        val actualUnlock: Boolean,
        val unlockPrice: Int,
        val balance: Balance?)
