/*
 * Fetches ViewModels from the provider held by BaseApp, so an Activity and a Fragment that ask for
 * the same type get one instance from that shared provider. Both forms throw with the given
 * message when the Application is not a BaseApp.
 */
package com.evnovo.lib_basic.ext

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseViewModel

import java.util.Objects

/**
 * Description:可全局共享的ViewModel
 */
@MainThread
inline fun <reified VM : BaseViewModel> AppCompatActivity.getAppViewModel(): VM {
    return Objects.requireNonNull<BaseApp>(
        this.application as? BaseApp,
        "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
    ).appViewModelProvider.get(VM::class.java)
}

@MainThread
inline fun <reified VM : BaseViewModel> Fragment.getAppViewModel(): VM {
    return Objects.requireNonNull<BaseApp>(
        this.requireActivity().application as? BaseApp,
        ("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    ).appViewModelProvider.get(VM::class.java)
}
