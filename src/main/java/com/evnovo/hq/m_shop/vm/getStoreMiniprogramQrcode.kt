/*
 * Gets a store's mini program QR code as a string, sending storeId before the cached user's token.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getStoreMiniprogramQrcode(storeId: Int): BaseResult<String> {
    return getApiShopService().getStoreMiniprogramQrcode(storeId, ToolCache.getUser().token)
}
