/*
 * Open, memberless generic class that subclasses can extend with a type argument.
 */
package com.evnovo.lib_basic.data

open class BaseData<T> {
}
