package holder

/** A value kept in [source], handed out as it stands when a Single built on this holder is subscribed to. */
class ValueHolder<T : Any>(@JvmField val source: Source<T>) {

    /** The box the current value lives in; it can be replaced at any time. */
    class Source<T : Any>(@JvmField var value: T)
}
