/*
 * Immutable value type grouping an app id, app private key, pid and target id.
 */
package com.evnovo.lib_basic.data

data class AccountData(
    val appId: String,
    val appPrivateKey: String,
    val pid: String,
    val targetId: String
)
