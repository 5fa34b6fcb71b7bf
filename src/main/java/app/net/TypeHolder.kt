/*
 * Needs a direct subclass, as in object : TypeHolder<List<Server>>() {}; otherwise the cast
 * throws.
 */
package app.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclassed with a concrete type argument, so that argument can be read back at run time.
 */
abstract class TypeHolder<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
