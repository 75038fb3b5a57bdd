/*
 * A text content paired with an integer type code.
 */
package com.evnovo.m_makemoney.data

data class CommissionCalFormulaData(
    val content: String,
    val type: Int
)
