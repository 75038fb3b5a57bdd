/*
 * Holds one ranking entry: position number, name and two carbon credit figures.
 */
package com.xh.m_treebook.data

data class AllRankingInfo(
    val carbonCreditInt: Int,
    val carbonCredits: Int,
    val name: String,
    val number: Int
)
