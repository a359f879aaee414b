package app.dao

import android.content.Context
import app.ads.EntityDetail
import app.di.ComponentLookup
import com.tencent.mmkv.MMKV
import io.reactivex.Flowable

open abstract class SettingsStore : ComponentLookup {
    constructor()

    constructor(context: Context) {
        // Only this constructor calls MMKV.l with the context; the no-arg constructor skips it.
        MMKV.l(context)
    }

    override fun get(c: Class<*>): Any? {
        val provider = getProvider(c)
        // Returns null when no provider exists for the class.
        if (provider == null) {
            return null
        }
        return provider.get()
    }

    open fun saveSettings(entry: EntityDetail) {
        // init runs before every insert made through this method.
        init()
        doInsert(entry)
    }

    override fun getAll(c: Class<*>): Set<*> {
        // Throws ClassCastException if the provider yields something other than a Set.
        return getSetProvider(c).get() as Set<*>
    }

    abstract fun init()

    abstract fun getWorker(): androidx.work.n_2?

    abstract fun getFlow(): Flowable<*>?

    abstract fun getLive(): Flowable<*>?

    abstract fun getConfig(): EntityDetail?

    abstract fun doInsert(entity: EntityDetail)

    abstract fun doUpdate(entity: EntityDetail)
}
