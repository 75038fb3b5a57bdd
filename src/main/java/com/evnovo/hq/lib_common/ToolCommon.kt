/*
 * Returns the class of T as inferred at the call, not value's runtime class.
 */
package com.evnovo.hq.lib_common

inline fun <reified T : Any> getType(value: T): Class<T> {
    return T::class.java
}
