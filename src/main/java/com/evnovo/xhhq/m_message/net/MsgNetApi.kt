/*
 * Declares the Retrofit GET endpoints for one message's detail and a paged message list, each a
 * suspend call that sends the user token as a query parameter and returns BaseResult.
 */
package com.evnovo.xhhq.m_message.net

import com.evnovo.lib_net.BaseResult
import com.evnovo.xhhq.m_message.data.MessageData
import retrofit2.http.GET
import retrofit2.http.Query

interface MsgNetApi {

    @GET("/huoqu_v2.0.3/message/getMessageDetail")
    suspend fun getMessageDetail(
        @Query("token") token: String,
        @Query("messageId") messageId: Int,
    ): BaseResult<MessageData>

    @GET("/huoqu_v2.0.3/message/getMessageList")
    suspend fun getMessageList(
        @Query("token") token: String,
        @Query("skip") skip: Int,
    ): BaseResult<List<MessageData>>
}
