/*
 * Adds data binding to BaseVmActivity: it sets isDataBind before the parent onCreate runs, and
 * initBinding sets the content view through DataBindingUtil and keeps the binding in mDatabind.
 */
package com.evnovo.lib_basic.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding>(layoutId: Int) :
    BaseVmActivity<VM>(layoutId) {
    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        isDataBind = true
        super.onCreate(savedInstanceState)
    }

    override fun initBinding() {
        super.initBinding()
        //让 ViewDataBinding的针对某个Activity的实例创建出来
        mDatabind =  DataBindingUtil.setContentView(this, layoutId)
        // With the activity as lifecycle owner, LiveData used in layout expressions updates only
        // while the activity is active.
        mDatabind.lifecycleOwner = this
    }

    /**
     * 绑定布局文件的
     */
    protected fun <T : ViewDataBinding> binding(@LayoutRes resId: Int) = lazy {
        DataBindingUtil.setContentView<T>(this, resId).apply {
            lifecycleOwner = this@BaseVmDbActivity
        }
    }
}
