/*
 * Property delegate that calls onChange after an assignment only when the new value differs, by
 * equals, from the old one.
 */
package group.deny.reader.config

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ObservedProperty<T>(
    initialValue: T,
    val onChange: () -> Unit
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (oldValue != newValue) {
            onChange.invoke()
        }
    }
}
