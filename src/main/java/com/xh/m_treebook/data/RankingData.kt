/*
 * Ranking payload returned by TreeBookApi.myRanking inside a BaseResult.
 */
package com.xh.m_treebook.data

data class RankingData(
    val allRankingInfo: List<AllRankingInfo>,
    val mobile: Long,
    val name: String,
    val number: Int
)
