/*
 * Holds one process-wide EventLiveData of NetState for network status changes, created lazily
 * under a lock the first time instance is read.
 */
package com.evnovo.lib_basic.utils.net

/***
 * 网络状态管理单例，持有网络状态变化的LiveData对象
 */
class NetworkStateManager private constructor() {
    val mNetworkStateCallback: EventLiveData<NetState> =
        EventLiveData()

    companion object {
        val instance: NetworkStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}
