package com.evnovo.m_user.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The settings screen that the Mine tab's u_my_all_2 opens; the sources hold nothing of it but
 * that call.
 */
class SettingActivity : AppCompatActivity()
