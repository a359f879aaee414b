package app.model

/**
 * Not a data class, so equality and hashCode are by reference, not by field.
 */
class FinishNotice(
    val finishTime: Long,
    val message: String,
    val isFinish: Boolean,
    val finishIds: List<Int>
)
