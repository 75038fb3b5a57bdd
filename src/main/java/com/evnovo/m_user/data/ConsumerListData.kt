/*
 * Wraps a single string that cannot be reassigned; equality and hashCode depend on that string
 * alone.
 */
package com.evnovo.m_user.data

data class ConsumerListData(
  val pohHotline: String
)
