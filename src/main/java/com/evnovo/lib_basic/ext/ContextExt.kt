/*
 * Thin helpers for Android screens: they show toasts, pretty-print JSON text, hide the soft
 * keyboard, obtain ViewModels, read a class's generic type argument and open WebViewActivity. None
 * of them keeps state, and each @JvmName form only forwards to its extension with the receiver
 * passed first.
 */
package com.evnovo.lib_basic.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.base.BaseFragment

import java.lang.reflect.ParameterizedType

fun Context.showToast(tips: String) {
    ToastUtils.show(tips)
}


fun Fragment.showToast(tips: String) {
    ToastUtils.show(tips)
}


/**
 * Format json string.
 */
fun formatJson(content: String): String {
    // Parses the text into a JSON tree, then serializes that tree again with indentation turned
    // on.
    return GsonBuilder().setPrettyPrinting().create()
        .toJson(JsonParser().parse(content))
}
@JvmName("formatJsonOf") fun String.formatJson(): String = formatJson(this)


fun Context.hideSoftInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The receiver must be an Activity, because any other Context fails this cast. The keyboard is
    // hidden for the window that holds the decor view.
    imm.hideSoftInputFromWindow((this as Activity).window.decorView.windowToken, 0)
}


/**
 * ViewModelProvider(this) scopes the instance to this Activity or Fragment, so repeated calls
 * return the same object until that owner is destroyed.
 */
inline fun <reified T : ViewModel> BaseActivity.getViewModel(): T = ViewModelProvider(this).get(T::class.java)
inline fun <reified T : ViewModel> BaseFragment.getViewModel(): T = ViewModelProvider(this).get(T::class.java)

fun  <VM> getVmClazz(obj:Any):VM{
    // The class's direct superclass must be generic. For example, class A : Base<MainVm>() yields
    // the Type of MainVm. The cast to VM is unchecked.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}


fun Context.toWebActivity(title:String,url:String){
    startActivity(Intent(this,WebViewActivity::class.java)
        .putExtra("title",title).putExtra("url",url))
}
@JvmName("toWebActivityOf") fun toWebActivity(context: Context, title: String, url: String) = context.toWebActivity(title, url)
