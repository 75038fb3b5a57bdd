package com.evnovo.m_user.fragment

import android.app.Activity
import android.content.Intent

/** Starts the activity T with no extras. */
inline fun <reified T : Activity> Activity.startActivity() = startActivity(Intent(this, T::class.java))
