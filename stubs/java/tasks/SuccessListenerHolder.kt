package tasks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Stand-in for play-services-tasks' internal holder of a task's success listener (not public in
 * the served library): the listener and the lock it is called under.
 */
class SuccessListenerHolder<T> {
    @JvmField
    val lock = Any()

    @JvmField
    var listener: OnSuccessListener<in T>? = null
}
