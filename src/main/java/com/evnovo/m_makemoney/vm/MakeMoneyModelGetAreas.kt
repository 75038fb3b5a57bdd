/*
 * Loads province or city area data; an areaId of 0 is sent as null, like no id.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.data.AreasData
import com.evnovo.m_makemoney.net.apiWorkService

//获取城市(省或市的数据)，areaId为0时不传
suspend fun getAreas(areaId :Int?): BaseResult<List<AreasData>> {
    return apiWorkService.getAreas(areaId =if (areaId==0) null else areaId)
}
