/*
 * Holds a name and URL with a play flag; all three fields are mutable.
 */
package com.evnovo.xhhq.m_ringtone.data

data class FullAdapterData(var name: String, var url: String, var isPlay: Boolean)
