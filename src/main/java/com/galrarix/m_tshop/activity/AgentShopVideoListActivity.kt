/*
 * Collects a title, an intro, one video and one cover picture, then publishes them through the
 * view model. Each pick uploads at once through UploadViewModel, and the upload observers store
 * the returned addresses in videoUrl and screenshotUrl; the publish button checks those fields and
 * the title before sending, and a successful publish returns RESULT_OK and finishes.
 */
package com.galrarix.m_tshop.activity

import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.GlideEngine
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.databinding.ActivityAgentShopVideoListBinding
import com.galrarix.m_tshop.vm.AgentShopViewModel
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 发布探店视频: the form of activity_agent_shop_video_list, for the store in ToolCache. The first
 * picture picks the video (its length shows beside it) and sends it through the app's video
 * upload; the second picks its cover, sent as a picture; 发布 sends both addresses with the title
 * and the intro. Written because its binding, the view model's postPublishStoreVisitVideo and the
 * endpoint are in the sources and no screen holds them; nothing in this version opens it, so it is
 * started by its intent.
 */
class AgentShopVideoListActivity : BaseVmActivity<AgentShopViewModel>(R.layout.activity_agent_shop_video_list) {
    lateinit var binding: ActivityAgentShopVideoListBinding
    /**
     * Set from the picked video as soon as it is chosen, before its upload finishes.
     */
    var duration = ""
    var videoUrl = ""
    var screenshotUrl = ""
    /**
     * Scoped to this activity by ViewModelProvider(this) and created on first use.
     */
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    override fun initView() {
        setTitleName("发布探店视频")
        binding = ActivityAgentShopVideoListBinding.bind(findViewById(R.id.as_vl_root))
        binding.asVlImg1.setOnClickListener { pick(SelectMimeType.ofVideo()) }
        binding.asVlImg2.setOnClickListener { pick(SelectMimeType.ofImage()) }
        binding.enterStoreAdded.setOnClickListener {
            // Checks run in order and only the first failure is shown, e.g. with a title but no
            // video or cover only the video message appears.
            when {
                binding.asVlEt1.toText().isEmpty() -> ToastUtils.show("请输入视频标题")
                videoUrl.isEmpty() -> ToastUtils.show("请上传视频")
                screenshotUrl.isEmpty() -> ToastUtils.show("请上传视频封面")
                else -> mViewModel.postPublishStoreVisitVideo(
                    duration, binding.asVlEt2.toText(), screenshotUrl, ToolCache.getStoreId(),
                    binding.asVlEt1.toText(), videoUrl
                )
            }
        }
    }

    private fun pick(mode: Int) {
        PictureSelector.create(this)
            .openGallery(mode)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // mode tells the two picks apart: video picks record the duration and use the
                    // video upload, picture picks use the general upload.
                    if (mode == SelectMimeType.ofVideo()) {
                        // SINGLE selection gives one result, so only result[0] is read.
                        duration = result[0].duration.toString()
                        binding.asVlTv1.text = ImgUtil.formatDurationTime(result[0].duration)
                        uploadViewModel.uploadVideo(result[0].realPath)
                    } else {
                        uploadViewModel.upload(result[0].realPath)
                    }
                }

                // Cancelling keeps the earlier choice and its uploaded address.
                override fun onCancel() {
                }
            })
    }

    override fun initData() {
    }

    override fun createObserver() {
        // videoUrl is set only on a successful upload; a failure leaves the previous value and
        // shows a toast.
        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { videoUrl = it }, { ToastUtils.show(it.errorMsg) })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // Only the first returned address is used, and it is also shown in the cover
                // picture slot.
                screenshotUrl = it[0]
                ToolImageLoader.loadImage(this, screenshotUrl, binding.asVlImg2)
            }, { ToastUtils.show(it.errorMsg) })
        }
        mViewModel.topublishStoreVisitVideo.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.show("发布成功")
                // RESULT_OK lets a caller that started this for a result know the video was
                // published.
                setResult(RESULT_OK)
                finish()
            }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
