/*
 * View shortcuts: read a TextView's text as a String, and attach one click lambda to many views.
 */
package com.evnovo.lib_basic.ext

import android.view.View
import android.widget.TextView

fun TextView.toText(): String = text.toString()

/**
 * JvmName is needed because both toText functions would otherwise compile to the same JVM
 * signature, toText(TextView).
 */
@JvmName("toTextOf")
fun toText(textView: TextView): String = textView.toText()

/**
 * One listener for several views; inside onClick, this is the view that was tapped. Null views
 * are skipped.
 */
fun setOnClickListener(vararg views: View?, onClick: View.() -> Unit) {
    // Each view gets its own listener object, and every one of them runs the same lambda.
    views.forEach { it?.setOnClickListener { view -> view.onClick() } }
}

/**
 * The same for an array of views; the tapped view is the lambda's parameter.
 */
@JvmName("setOnClickListenerOf")
fun Array<out View>.setOnClickListener(onClick: (View) -> Unit) {
    forEach { it.setOnClickListener(onClick) }
}
