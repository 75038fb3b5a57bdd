/*
 * Immutable pair of token and phone strings, and the generated toString prints both values.
 */
package com.evnovo.lib_basic.data

data class UserInfo(val token:String,val phone:String)
