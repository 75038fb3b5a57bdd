/*
 * Holds one tip entry: a date id, title and integer type.
 */
package com.evnovo.hq.m_stock.data

data class TipsListData(
        val dateId:String,
        val title:String,
        val type:Int
)
