package com.evnovo.xhhq.m_message.data

/**
 * 消息的实体类
 */
data class MessageData(
    var addTime: String,
    var content: String,
    var title: String,
    var messageId: Int,
    var messageType: Int,
    var status: Int
)
