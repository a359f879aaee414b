package app.model

/**
 * total is stored on its own, so nothing ties it to list.size.
 */
data class ActOperationList(val list: List<ActOperation>,
                            val total: Int)
