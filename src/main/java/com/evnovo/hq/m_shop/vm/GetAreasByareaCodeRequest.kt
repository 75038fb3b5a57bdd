package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService

/**
 * @desc 根据地区编码查询地区
 */
suspend fun getAreasByareaCodeRequest(areaCode: String) =
    apiShopService.getAreasByareaCode(areaCode)
