package com.evnovo.hq.my_buying_kill.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 *@describe:砍价详情父数据，用于分组列表
 */
data class KillDetailsFatherData(
    override val isHeader: Boolean,
    val projectName: String,//项目名称
    val sonData: KillDetailsSonData? = null
) : SectionEntity
