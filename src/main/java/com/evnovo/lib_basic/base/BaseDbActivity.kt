/*
 * Data-binding variant of BaseActivity. It sets isDataBind before super.onCreate so the base calls
 * initBinding instead of setContentView. initBinding then inflates layoutId through
 * DataBindingUtil into mDatabind, with this activity as lifecycle owner.
 */
package com.evnovo.lib_basic.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
* ************************************************************
* Title：BaseDbActivity
*
* 文件描述：activity基类，
*
* ************************************************************
*/
abstract class BaseDbActivity<DB: ViewDataBinding>(layoutId:Int):BaseActivity(layoutId) {
    /**
     * Assigned during super.onCreate, so initView and initData can already use it.
     */
    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which reads the flag only once.
        this.isDataBind=true
        super.onCreate(savedInstanceState)
    }
    override fun initBinding() {
        super.initBinding()
        mDatabind = DataBindingUtil.setContentView(this, layoutId)
        mDatabind.lifecycleOwner = this
    }
    /**
     * @param resId 布局id
     * @return 数据绑定
     * Kotlin 委托
     */
    protected inline fun <reified T : ViewDataBinding> binding(@LayoutRes resId:Int):Lazy<T> = lazy{
        // Each delegate calls setContentView on its first access, so using one replaces whatever
        // content view was set before.
        DataBindingUtil.setContentView<T>(this, resId).apply { lifecycleOwner=this@BaseDbActivity }
    }

}
