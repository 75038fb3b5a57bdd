package com.evnovo.m_user.fragment

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that UpdateMyFragment's u_my_all_3 opens; the sources hold nothing of it but that
 * call.
 */
class MyPublishActivity : AppCompatActivity()
