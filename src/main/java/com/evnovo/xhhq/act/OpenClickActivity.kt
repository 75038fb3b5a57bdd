/*
 * Opens when a push notification is clicked. It takes the message JSON from the intent's data URI
 * or, failing that, from the JMessageExtra extra. It then parses the nested n_extras object and
 * routes to the message detail screen with its messageId and soundType.
 */
package com.evnovo.xhhq.act

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONException
import org.json.JSONObject

class OpenClickActivity : Activity() {

    private val TAG = "OpenClickActivity"

    /**
     * 透传消息的json key
     */
    private val KEY_MSGID = "msg_id"
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_TITLE = "n_title"
    private val KEY_CONTENT = "n_content"
    private val KEY_EXTRAS = "n_extras"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOpenClick()
    }

    /**
     * 处理点击事件
     */
    fun handleOpenClick() {
        var str: String?
        Log.d(TAG, "用户点击打开了通知")

        //消息内容
        str = if (intent.data != null) {
            intent.data.toString()
        } else {
            null
        }
        // The data URI wins when present; the extra is read only when the URI string is null or
        // empty.
        if (TextUtils.isEmpty(str) && intent.extras != null) {
            val extras = intent.extras

            str = extras!!.getString("JMessageExtra")
        }


        Log.i(TAG, "handleOpenClick: $str")


        // With no message the method returns before finish is reached.
        if (TextUtils.isEmpty(str)) {
            return
        }
        try {
            val jsonObject = JSONObject(str)
            //获取消息ID
            val msgId = jsonObject.optString(KEY_MSGID)
            val platform = jsonObject.optInt(KEY_WHICH_PUSH_SDK)
            
            val extrasStr=jsonObject.optString(KEY_EXTRAS);


            // n_extras holds a JSON string that is parsed a second time; an empty or malformed one
            // throws JSONException, which is logged and also skips finish.
            val n_extras=JSONObject(extrasStr)
            val type=n_extras.optString("messageId")
            val subType=n_extras.optString("type")
            val soundType=n_extras.optString("soundType")

            ARouter.getInstance().build("/msg/MsgListDetailsActivity").withString("msgType",type).withString("soundType",soundType).navigation()

            finish()
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        }

    }


}
