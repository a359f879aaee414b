package app.data.reading

import preference.ReadingPreferenceData
import app.preference.ReadingRecordItem
import io.reactivex.Single as ReaderCommentSource

/**
 * Saves reading record items and loads per-book reading preference data.
 */
interface ReadingRecordStore {
    fun saveItems(items: List<ReadingRecordItem>)
    fun fetchDetail(bookId: Int): ReaderCommentSource<ReadingPreferenceData>
}
