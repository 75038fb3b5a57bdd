/*
 * Passes the caller's map straight to the action API, adding no token.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.getApiActionService

suspend fun CouponViewModel.postShareInsertOrUpdate(map: HashMap<String,Any?>) =
    getApiActionService().postShareInsertOrUpdate(map)
