/*
 * Kotlin property delegate backed by an Activity's intent: reads go through the supplied function,
 * and writes store the value as an extra keyed by the property's name.
 */
package delegate

import android.app.Activity
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A screen's property kept as its intent's extra of the same name: [read] gets it, assigning puts it back.
 */
class ExtraDelegate<T>(private val read: (Activity?, KProperty<*>) -> T) : ReadWriteProperty<Activity, T> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): T = read(thisRef, property)

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        // The value must be Serializable or null; anything else makes this cast throw
        // ClassCastException.
        thisRef.intent.putExtra(property.name, value as Serializable?)
    }
}
