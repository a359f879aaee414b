/*
 * Fetches payment orders by offset and publishes every load as Resource values on ordersSubject: a
 * Loading value first, then either a success with the list or an error. The first page is
 * requested as soon as the view model is built, and all fetch subscriptions are disposed when it
 * is cleared.
 */
package app.framework.common.ui.payment.log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.PurchaseDetail
import app.remote.CatalogApi
import app.resource.Resource
import resource.ResourceStatus

class PaymentLogViewModel(private val api: CatalogApi) : ViewModel() {
  @JvmField val disposables = CompositeDisposable()
  val ordersSubject: BehaviorSubject<Resource<List<PurchaseDetail>>> = BehaviorSubject.create()

  init {
    loadOrders(0)
  }

  fun loadOrders(offset: Int) {
    ordersSubject.onNext(Resource(ResourceStatus.LoadingStatus))
    api.fetchBookList(offset)
        .map { Resource.success(it) }
        .onErrorReturn { Resource.error(it) }
        .doOnSuccess {
          ordersSubject.onNext(it)
        }
        .subscribe()
        .also(disposables::add)
  }

  /** Loads the page of orders that starts at offset (0 is the first page). */
  fun loadPage(offset: Int) = loadOrders(offset)

  override fun onCleared() {
    disposables.clear()
  }

  class Factory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (modelClass.isAssignableFrom(PaymentLogViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return PaymentLogViewModel(ServiceLocator.provideChapterRepository()) as T
      }
      throw IllegalArgumentException("No such ViewModel.")
    }
  }
}
