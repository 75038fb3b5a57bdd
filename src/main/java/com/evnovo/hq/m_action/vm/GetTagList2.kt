/*
 * Makes the same call as getTagList1, forwarding type to getTagList without a token.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService

suspend fun getTagList2(type: Int) = apiActionService.getTagList(type)
