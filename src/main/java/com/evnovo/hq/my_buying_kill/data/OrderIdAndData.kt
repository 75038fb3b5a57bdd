/*
 * Holds an order id paired with an integer order type, both mutable.
 */
package com.evnovo.hq.my_buying_kill.data

data class OrderIdAndData(
    var orderId: Int,
    var orderType: Int,
)
