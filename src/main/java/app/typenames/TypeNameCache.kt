/*
 * Caches type names per KClass: nameOf returns a stored name, and on a miss it asks
 * TypeNameRegistry and stores the result.
 */
package app.typenames

import kotlin.reflect.KClass
import reflection.TypeNameRegistry

// Names already computed, per class
private val typeNames = TypeNameRegistry.createTypeNameMap()

fun KClass<*>.nameOf(): String {
    return typeNames[this] ?: computeName()
}

fun KClass<*>.computeName(): String {
    val typeName = TypeNameRegistry.getTypeName(this)
    typeNames[this] = typeName
    return typeName
}
