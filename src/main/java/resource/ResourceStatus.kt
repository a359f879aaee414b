package resource

/**
 * Where a [app.resource.Resource] stands: still loading, loaded, loaded with nothing to show, at the
 * end (no further page, or the task is done), or failed.
 */
sealed class ResourceStatus {

    object LoadingStatus : ResourceStatus()

    object SuccessStatus : ResourceStatus()

    /** Loaded, and there is nothing to show. */
    object LoadStateEmpty : ResourceStatus()

    /** Nothing more to load: the last page was reached, or the task finished. */
    object Complete : ResourceStatus()

    /** A failure with the server's code and description; -1 when there is no code. */
    class Error @JvmOverloads constructor(
        @JvmField val code: Int = -1,
        @JvmField val desc: String = ""
    ) : ResourceStatus() {
        @JvmField
        val message: String = desc
    }
}
