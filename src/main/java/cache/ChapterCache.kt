package cache

import chapter.ChapterState

/** The unlock states of a book's chapters, by chapter id, for as long as the reader is open. */
class ChapterCache {
    private val states = HashMap<String, ChapterState>()

    fun put(chapterId: String, state: ChapterState) {
        states[chapterId] = state
    }
}
