/*
 * Bottom-anchored popup that slides up when shown and down when dismissed, and shows a title, a
 * description and an image from its layout. Constructing it sets the layout, which leads to
 * onViewCreated assigning the lateinit views, and the setters rely on that having run.
 * getDownloadTag and setDownloadTag read and write a boolean in ToolCache whose key is built from
 * actionId.
 */
package com.evnovo.hq.m_action

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @Description:  去下载APP弹窗
 */
class DownloadPopup(context: Context) : BasePopupWindow(context) {
    init {
        // Sets the content view, which calls onViewCreated; nothing calls the factory below.
        setContentView(R.layout.popup_down_apk)
    }

    lateinit var descTv: TextView

    lateinit var titleTv: TextView
    lateinit var imageView: ImageView

    /**
     * Set this before calling the tag methods; with 12 the cache key is "welfare_down_12", and
     * with the default 0 every popup shares "welfare_down_0".
     */
    var actionId = 0
    lateinit var downloadUrl:String

    fun setContentView(): View {
        var contentView =
            createPopupById(R.layout.popup_down_apk)
        return contentView
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(
            AnimationHelper.asAnimation().withTranslation(
                TranslationConfig.FROM_BOTTOM
            ).toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation().withTranslation(
                TranslationConfig.TO_BOTTOM
            ).toDismiss()
        )
        // Reading these lateinit fields before this assignment throws
        // UninitializedPropertyAccessException.
        titleTv = contentView.findViewById(R.id.pop_down_title)
        descTv = contentView.findViewById(R.id.pop_down_content)
        imageView = contentView.findViewById(R.id.pop_down_image)
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }

    fun setDesc(desc: String) {
        // With desc "X" the text reads 点击“下载APP”助力"X"活动.
        descTv.text = "点击“下载APP”助力\"" + desc + "\"活动"
    }

    fun setImage(path: String) {
        ToolImageLoader.loadImage(context,  path, imageView)
    }

    fun getDownloadTag(): Boolean {
        return ToolCache.isBoolean("welfare_down_$actionId")
    }

    fun setDownloadTag(bool: Boolean): Boolean {
        return ToolCache.cacheBoolean("welfare_down_$actionId", bool)
    }
}
