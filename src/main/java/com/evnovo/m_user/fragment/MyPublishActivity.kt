package com.evnovo.m_user.fragment

import com.xh.bjxh.activity.PersonalHomepageActivity

/**
 * What the Mine tab's avatar (u_my_all_3) opens: the user's own homepage of published
 * evaluations, which the other Mine-tab handlers reach by the route /p_h/PersonalHomepageActivity.
 */
typealias MyPublishActivity = PersonalHomepageActivity
