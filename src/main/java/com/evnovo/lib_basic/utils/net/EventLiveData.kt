package com.evnovo.lib_basic.utils.net

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/***
 * 自定义LiveData类，解决数据粘性问题
 */
class EventLiveData<T> : UnPeekLiveData<T>()
