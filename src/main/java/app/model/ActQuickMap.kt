/*
 * Wraps a mutable string-keyed map of ActQuick values, and each instance gets its own fresh empty
 * map by default.
 */
package app.model

data class ActQuickMap(
        val collection: MutableMap<String, ActQuick> = mutableMapOf())
