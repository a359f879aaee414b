package shelf

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject

/** The shelf's state: the ids of its books, in shelf order. */
class ShelfViewModel : ViewModel() {
    val bookIds: BehaviorSubject<List<Int>> = BehaviorSubject.create()
}
