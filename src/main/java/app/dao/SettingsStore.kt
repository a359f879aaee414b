/*
 * An abstract settings holder for EntityDetail, with stream getters, a current value and insert
 * and update hooks.
 */
package app.dao

import app.ads.EntityDetail
import io.reactivex.Flowable

abstract class SettingsStore {
    /**
     * The default always calls init before doInsert.
     */
    open fun saveSettings(entry: EntityDetail) {
        init()
        doInsert(entry)
    }

    abstract fun init()

    abstract fun getFlow(): Flowable<*>?

    abstract fun getLive(): Flowable<*>?

    abstract fun getCurrent(): EntityDetail?

    abstract fun doInsert(entity: EntityDetail)

    abstract fun update(entity: EntityDetail)
}
