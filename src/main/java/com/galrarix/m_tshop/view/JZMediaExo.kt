package com.galrarix.m_tshop.view

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The media engine the store-visit player is set up with; it plays through the system player.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
