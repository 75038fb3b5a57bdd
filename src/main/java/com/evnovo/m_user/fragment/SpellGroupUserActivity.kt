package com.evnovo.m_user.fragment

import androidx.appcompat.app.AppCompatActivity

/**
 * The host that UpdateMyFragment's logged-out click branch checks for; nothing starts it.
 */
class SpellGroupUserActivity : AppCompatActivity()
