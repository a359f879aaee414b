/*
 * Holds the search screen's state and streams. Typed keywords flow through keywordSubject,
 * debounced, into loadSuggestions and SearchResultConsumer in mode 0. search starts a first-page
 * query and publishes loading, then success or error, on searchResults. Load-more paging reads
 * currentKeyword, page and the three cursors kept here. The init and search subscriptions go into
 * disposables, which onCleared disposes.
 */
package app.framework.common.ui.search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.SearchRepository
import app.di.ServiceLocator
import app.framework.common.ui.message.MessageConsumer
import app.search.model.SearchBook
import app.search.model.SearchFilter
import group.deny.app.analytics.Analytics
import group.deny.app.util.LocaleHelper
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Pagination
import app.model.Recommend
import app.resource.Resource
import resource.ResourceStatus
import app.remote.RecommendApi as TaskRepository

class SearchResultViewModel(
  val repository: SearchRepository,
  private val taskRepository: TaskRepository
) : ViewModel() {
  val disposables = CompositeDisposable()
  val searchResults: PublishSubject<Resource<Pagination<SearchBook>>> =
    PublishSubject.create()
  @JvmField
  val booksByKeyword: PublishSubject<Pair<String, List<SearchBook>>> =
    PublishSubject.create()
  val pagingResults: PublishSubject<Resource<Pagination<SearchBook>>> =
    PublishSubject.create()
  @JvmField val searchHints: PublishSubject<Resource<SearchFilter>> = PublishSubject.create()
  /**
   * A BehaviorSubject, so a subscriber arriving late still receives the last banner data.
   */
  @JvmField val stateSubject: BehaviorSubject<Recommend> = BehaviorSubject.create()
  val keywordSubject: PublishSubject<String> = PublishSubject.create()
  var currentKeyword = ""
  var page: Int = 0
  var loadObserver: ConsumerSingleObserver<*>? = null

  /**
   * Requests send only firstCursor's second value and the first values of secondCursor and
   * thirdCursor.
   */
  var firstCursor: Pair<Int, String>? = null
  var secondCursor: Pair<Int, String>? = null
  var thirdCursor: Pair<Int, String>? = null

  init {
    // publish the search hint banner data
    taskRepository.observeBannerItems("search_hint", null, null)
      .doOnNext { stateSubject.onNext(it) }
      .subscribe()
      .also { disposables.add(it) }

    // Only a trimmed keyword left unchanged for one second is passed on, so typing three letters
    // quickly yields one emission.
    keywordSubject.map { it.trim() }
      .debounce(1000, TimeUnit.MILLISECONDS)
      .doOnNext { loadSuggestions(it) }
      .doOnNext(SearchResultConsumer(this, 0))
      .subscribe()
      .also { disposables.add(it) }
  }

  fun loadSuggestions(keyword: String) {
    Completable.fromAction(KeywordSearchRunnable(this, keyword))
      .subscribeOn(Schedulers.io())
      .subscribe()
  }

  fun search(keyword: String) {
    // Resetting page makes this request fetch the first page. The response's next value, or 0 when
    // it is absent, becomes the page that load-more asks for.
    page = 0
    currentKeyword = keyword
    searchResults.onNext(Resource(ResourceStatus.LoadingStatus))
    // Errors turn into an Error resource, so searchResults receives a final status on both success
    // and failure. booksByKeyword and the page update run only on success.
    repository.searchBook(
      keyword,
      page,
      null,
      LocaleHelper.getLanguageIds(),
      true,
      firstCursor?.second,
      secondCursor?.first,
      thirdCursor?.first
    )
      .doOnSuccess { booksByKeyword.onNext(keyword to it.data); page = it.next ?: 0 }
      .map { Resource(ResourceStatus.SuccessStatus, it) }
      .onErrorReturn { Resource(ResourceStatus.Error()) }
      .doOnSuccess { searchResults.onNext(it) }
      // A new keyword's search asks for its filter sections (search.filter) onto searchHints.
      .doOnSuccess(MessageConsumer(this, keyword, 1))
      .subscribe()
      .also { disposables.add(it) }
    // Logged when the request starts, before any result arrives.
    Analytics.logSearch()
  }

  override fun onCleared() {
    disposables.dispose()
  }

  class Factory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Any other ViewModel class makes the factory throw IllegalArgumentException.
      if (modelClass.isAssignableFrom(SearchResultViewModel::class.java)) {
        return SearchResultViewModel(
          ServiceLocator.provideSearchRepository(),
          ServiceLocator.provideTaskRepository()
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

  /** The keyword whose filter sections were last asked for; only a new keyword asks again. */
  @JvmField var lastKeyword: String? = null

  /** The keyword the results on screen are for. */
  fun updateKeyword(keyword: String) {
    // Only currentKeyword changes; page and cursors keep their values.
    currentKeyword = keyword
  }
}
