/*
 * Holds an immutable id and name plus one mutable flag.
 */
package com.evnovo.hq.m_stock.data

data class ClassData(val classId: Int, val className: String) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var check: Boolean = false
}
