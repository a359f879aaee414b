package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import com.elritix.data.CoreStore
import io.reactivex.disposables.CompositeDisposable

/**
 * Activity-scoped holder for the language picker's server call, so the request outlives the
 * dialog that started it.
 */
class LanguageViewModel(private val store: CoreStore) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * Tells the server the user's language. Fire-and-forget: the answer and any failure are
     * ignored, the local locale has already changed.
     */
    fun saveUserLanguage(lang: String) {
        disposables.add(
            store.requestClient.e.setUserLang(lang)
                .subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class LanguageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(LanguageViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return LanguageViewModel(ServiceLocator.store) as T
        }
    }
}
