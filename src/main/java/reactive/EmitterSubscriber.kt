package reactive

import io.reactivex.ObservableOnSubscribe

/** The source of an Observable that emits through its emitter (RxJava's [ObservableOnSubscribe]). */
interface EmitterSubscriber<T : Any> : ObservableOnSubscribe<T>
