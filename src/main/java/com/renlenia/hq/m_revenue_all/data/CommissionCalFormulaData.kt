/*
 * Pairs a commission formula's text content with an integer type code.
 */
package com.renlenia.hq.m_revenue_all.data

data class CommissionCalFormulaData(
    val content: String,
    val type: Int
)
