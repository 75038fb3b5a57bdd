/*
 * Forwards the tag type to the API's getTagList call, sending no token.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService

suspend fun getTagList1(type: Int) = apiActionService.getTagList(type)
