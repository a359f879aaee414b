/*
 * Pairs a list of ActOperation entries with a separate integer total.
 */
package app.model

data class ActOperationList(@JvmField val list: List<ActOperation>,
                            @JvmField val total: Int)
