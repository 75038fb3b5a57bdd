/*
 * Applies the home data of the "my" page. While logged in, it starts or stops the WebSocket
 * service according to the voice switch. It then fills the icon grid with the icons meant for
 * android, or hides the grid when the server sends no icons.
 */
package com.evnovo.m_user.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evnovo.lib_basic.service.MyWebSocKetService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.data.HomeNewDataMy

/**
 * 处理我的页面首页数据
 */
class HomeNewDataHandler(private val owner: UpdateMyFragment) :
    (HomeNewDataMy) -> Unit {
    override operator fun invoke(it: HomeNewDataMy) {
        //已登录时根据语音开关启停webSocket服务
        if (ToolCache.isLoginApp()) {
            // Only 1 starts the service, passing voiceType along; any other value stops it, and
            // when logged out neither call is made.
            if (it.incomeVoiceSwitch == 1) {
                // 服务可以开
                owner.requireContext()
                    .startService(
                        Intent(owner.context, MyWebSocKetService::class.java)
                            .putExtra("voiceType", it.voiceType)
                    )
            } else {
                // 服务关闭
                owner.requireContext()
                    .stopService(Intent(owner.context, MyWebSocKetService::class.java))
            }
        }
        //我的页面的图标
        if(it.iconSetList.isNotEmpty()){
            owner.mListUpdateB.clear()
            // Icons whose useRange lacks "android" are skipped, so a non-empty server list can
            // still leave the grid empty.
            for (i in it.iconSetList.indices) {
                if (it.iconSetList[i].useRange.contains("android")) {
                    owner.mListUpdateB.add(it.iconSetList[i])
                }
            }
            owner.mMyAdapterB.setList(owner.mListUpdateB)
        }else{
            owner.requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view_cl).visibility = View.GONE
        }
    }
}
