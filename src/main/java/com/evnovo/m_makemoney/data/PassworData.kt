/*
 * Wraps a single String number; data class equality compares just it.
 */
package com.evnovo.m_makemoney.data

data class PassworData(
        val number: String
)
