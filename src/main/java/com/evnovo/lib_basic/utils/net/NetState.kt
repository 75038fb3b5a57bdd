package com.evnovo.lib_basic.utils.net

/***
 * 网络状态，isSuccess 表示网络是否可用
 */
class NetState(
	var isSuccess: Boolean = true
) {
}
