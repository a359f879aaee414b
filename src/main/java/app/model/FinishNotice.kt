/*
 * Carries a finish flag, time, message and ids; as a plain class, it compares by identity.
 */
package app.model

class FinishNotice(
    @JvmField val finishTime: Long,
    @JvmField val message: String,
    @JvmField val isFinish: Boolean,
    @JvmField val finishIds: List<Int>
)
