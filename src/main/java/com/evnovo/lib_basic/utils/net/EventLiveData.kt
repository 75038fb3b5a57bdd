package com.evnovo.lib_basic.utils.net

/***
 * 自定义LiveData类，解决数据粘性问题
 */
class EventLiveData<T> : UnPeekLiveData<T>()
