package app.framework.common.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elritix.data.AdRepository
import app.di.ServiceLocator
import app.remote.UserSessionApi as AdConfigRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableFlatMap
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.internal.operators.flowable.i_2
import io.reactivex.internal.operators.flowable.t_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AdConfig
import app.model.ErrorNotice
import ya.g_2

class AdsDelegateViewModel(private val positions: List<String>,
                           private val adConfigRepository: AdConfigRepository
) : ViewModel() {
    val configSubject = io.reactivex.subjects.BehaviorSubject.create<AdConfig>()
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<ErrorNotice>()
    private val mDisposable by lazy { CompositeDisposable() }
    init {
        val pages = (adConfigRepository as AdRepository).loadAdPages()
        val bufferSize = sa.e_2.c
        // Both checks throw if the shared buffer size is not positive.
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Flattens the emitted pages into single configs; a scalar source skips the merge.
        @Suppress("UNCHECKED_CAST")
        val configs = (if (pages is g_2<*>) {
            val value = pages.call()
            // A scalar source with a null value yields no configs instead of a null item.
            if (value == null) h_2.d else t_2(value)
        } else {
            FlowableFlatMap(pages, bufferSize, bufferSize)
        }) as sa.e_2<AdConfig>
        // Configs with an empty page never reach configSubject.
        val disposable = FlowableDoOnEach(i_2(configs) { ad -> ad.page.isNotEmpty() }, { ad ->
            configSubject.onNext(ad)
        }, Functions.d, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).g()

        // Registered with the container that onCleared acts on, so the stream is tied to this
        // ViewModel's lifetime.
        getDisposables().b(disposable)

    }
    override fun onCleared() {
        getDisposables().e()
    }

    fun getDisposables() : CompositeDisposable {
        return mDisposable
    }
    class Factory(private val positions: List<String>) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AdsDelegateViewModel or its supertypes can be created; any other class throws.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            val aacViewModel = AdsDelegateViewModel(positions, ServiceLocator.provideCategoryRepository())
            return aacViewModel as T
        }
    }

    fun decrementAdConfigShowNum(page: String) {
        // Runs on the IO dispatcher inside viewModelScope. The caller returns immediately, and the
        // write is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                adConfigRepository.saveToken(page)
            }
        }
    }
}
