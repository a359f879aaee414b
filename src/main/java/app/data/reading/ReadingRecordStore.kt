/*
 * Contract to save a list of preference UI items and to load one book's ReadingPreferenceData as
 * an RxJava Single.
 */
package app.data.reading

import preference.ReadingPreferenceData
import app.framework.common.widgets.preference.PreferenceUI as ReadingRecordItem
import io.reactivex.Single as ReaderCommentSource

interface ReadingRecordStore {
    fun saveItems(items: List<ReadingRecordItem>)
    fun fetchDetail(bookId: Int): ReaderCommentSource<ReadingPreferenceData>
}
