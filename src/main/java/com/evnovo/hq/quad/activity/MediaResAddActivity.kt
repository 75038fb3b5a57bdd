/*
 * Adds a media resource: the user picks scenes in a bottom popup, fills two photo slots and one
 * video slot, and submits. Each upload result and the device location are written into
 * mViewModel.resAddBean, which is bound to the layout and sent by submitRes. A slot click sets
 * resNum and starts an upload, and the upload callback queues that slot in pendingSlots. The photo
 * result observer takes the oldest queued slot to pick the field for the returned URL. Scene
 * toggles stay pending until the popup's complete button commits them.
 */
package com.evnovo.hq.quad.activity

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.ScenesPopup
import com.evnovo.hq.quad.adapter.ScenesAdapter
import com.evnovo.hq.quad.databinding.ActivityMediaAddBinding
import com.evnovo.hq.quad.takeAndUpload
import com.evnovo.hq.quad.vm.MediaResAddViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils

class MediaResAddActivity :
    BaseVmDbActivity<MediaResAddViewModel, ActivityMediaAddBinding>(R.layout.activity_media_add) {


    /**
     * Assigned in initView, so any use before that throws.
     */
    lateinit var scenesPopup: ScenesPopup
    val scenesAdapter = ScenesAdapter(R.layout.quad_item_scenes)

    /**
     * Ids of committed scenes; as a HashSet it drops duplicates, and its iteration order sets the
     * order of selectScenesId.
     */
    val selectScenes = HashSet<Int>()
    var selectScenesId = intArrayOf()

    /**
     * Slot being filled: 1 is the close-shot photo, 2 the second photo (vistImg), 3 the video;
     * also the fallback slot when pendingSlots is empty.
     */
    var resNum = 1

    /**
     * Slots of photo uploads still in flight, in the order they were started.
     */
    private val pendingSlots = ArrayDeque<Int>()

    /**
     * Activity-scoped UploadViewModel, created on first access.
     */
    val uploadViewModel: UploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    override fun initView() {
        setTitleName("新增媒体")
        scenesPopup = ScenesPopup(this).apply {
            setPopupGravity(Gravity.BOTTOM)
        }
        // Number input with the decimal flag, so a price like 12.5 is accepted.
        findViewById<EditText>(R.id.quad_media_add_price).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        scenesPopup.contentView.apply {
            val scenesRv = findViewById<RecyclerView>(R.id.scenes_select_flow)

            findViewById<View>(R.id.scenes_select_close).setOnClickListener {
                scenesPopup.dismiss()
            }
            // Commits each item's checked state into checkedComplete and rebuilds the selection
            // from scratch.
            findViewById<View>(R.id.scenes_select_comple).setOnClickListener {
                scenesPopup.dismiss()
                val stringBuffer = StringBuffer()
                // Cleared first so unchecked scenes drop out; e.g. checked scenes with ids 3 and 7
                // give a two-element selectScenesId and text "A;B;" in adapter order.
                selectScenes.clear()
                scenesAdapter.data.forEach {

                    if (it.checked) {
                        selectScenes.add(it.id)
                        stringBuffer.append(it.sceneName + ";")
                    }
                    it.checkedComplete = it.checked
                }
                // The array is sized from the set, so it holds exactly one entry per selected id.
                selectScenesId = IntArray(selectScenes.size)
                var i = 0
                selectScenes.forEach {
                    selectScenesId[i++] = it
                }

                mViewModel.resAddBean.scenes = selectScenesId
                this@MediaResAddActivity.findViewById<TextView>(R.id.quad_media_add_scenes).text =
                    stringBuffer.toString();
                ToastUtils.show("" + selectScenesId);
            }

            val dp15 = 15f.dp2px()
            scenesRv.addItemDecoration(SpaceItemDecoration(right = dp15, bottom = dp15))

            val manager = FlexboxLayoutManager(this@MediaResAddActivity)
            //方向 主轴为水平方向，起点在左端
            manager.flexDirection = FlexDirection.ROW
            //左对齐
            manager.justifyContent = JustifyContent.FLEX_START
            //折行
            manager.flexWrap = FlexWrap.WRAP
            manager.alignItems = 4
            scenesRv.layoutManager = manager
            scenesRv.adapter = scenesAdapter
        }
        // Flips only the pending checked flag; nothing reaches resAddBean until complete is
        // pressed.
        scenesAdapter.setOnItemClickListener { _, _, position ->
            scenesAdapter.data[position].checked = !scenesAdapter.data[position].checked
            scenesAdapter.notifyItemChanged(position)
        }
        findViewById<TextView>(R.id.quad_media_add_scenes).setOnClickListener {
            scenesPopup.showPopupWindow()
        }
        // On every show, resets checked to checkedComplete, so toggles left by closing without
        // complete are discarded.
        scenesPopup.setOnPopupWindowShowListener {
            scenesAdapter.data.forEachIndexed { index, item ->
                if (item.checked != item.checkedComplete) {
                    item.checked = item.checkedComplete
                    scenesAdapter.notifyItemChanged(index)
                }
            }
        }

        setOnClickListener(
            findViewById<ImageView>(R.id.quad_media_add_image1),
            findViewById<ImageView>(R.id.quad_media_add_image2),
            findViewById<ImageView>(R.id.quad_media_add_video)
        ) {
            // this is the clicked view, matched against each slot's view by lookup.
            when (this) {
                this@MediaResAddActivity.findViewById<ImageView>(R.id.quad_media_add_image1) -> {
                    resNum = 1
                    addImage(SelectMimeType.ofImage())
                }
                this@MediaResAddActivity.findViewById<ImageView>(R.id.quad_media_add_image2) -> {
                    resNum = 2
                    addImage(SelectMimeType.ofImage())
                }
                this@MediaResAddActivity.findViewById<ImageView>(R.id.quad_media_add_video) -> {
                    resNum = 3
                    addImage(SelectMimeType.ofVideo())
                }
            }
        }

        findViewById<TextView>(R.id.quad_media_add_comple).setOnClickListener {
            mViewModel.submitRes()
        }
    }

    override fun initData() {
        mDatabind.addRes = mViewModel.resAddBean
        // Media text is the intent's "type" plus one, so a missing extra gives 1.
        mViewModel.resAddBean.setMediaText(intent.getIntExtra("type", 0) + 1)
        mViewModel.getSceneList()
        // Location is requested at start and again after a successful photo upload while the
        // address is still empty.
        getLocation()
    }

    override fun createObserver() {

        uploadViewModel.uploadResult.observe(this) {
            parseState(it, {
                ToastUtils.show("上传成功")
                // Only slots 1 and 2 are handled here, each URL under the slot whose upload it is;
                // the video upload arrives through its own result below.
                when (pendingSlots.removeFirstOrNull() ?: resNum) {
                    1 -> {
                        mViewModel.resAddBean.closeShotImg = it[0]
                    }
                    2 -> {
                        mViewModel.resAddBean.vistImg = it[0]
                    }
                }
                if (mViewModel.resAddBean.address.isNullOrEmpty()) {
                    getLocation()
                }
            }, {
                // Failures also pop a slot so later results stay matched to their own slots.
                pendingSlots.removeFirstOrNull()
                ToastUtils.show(it.errorMsg)
            })
        }
        uploadViewModel.uploadVideoResult.observe(this) {
            parseState(it, {
                ToastUtils.show("上传成功")
                // The video URL is stored directly; video uploads do not use pendingSlots.
                mViewModel.resAddBean.videoUrl = it
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.sceneResult.observe(this) {
            parseState(it, {
                // Appends, so a second scene result would add the list again.
                scenesAdapter.data.addAll(it)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.submitResult.observe(this) {
            parseState(it, {
                ToastUtils.show("请求成功")
                // Closes the screen only after the server accepts the submission.
                this.finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

    }

    private fun getLocation() {
        val baiduLocateUtils = BaiduLocateUtils()
        // One-shot locate; district is stored as county, coordinates as strings, and
        // setLocationText then refreshes the shown location.
        baiduLocateUtils.startOne(BaseApp.app) { location ->
            mViewModel.resAddBean.province = location.province
            mViewModel.resAddBean.city = location.city
            mViewModel.resAddBean.county = location.district
            mViewModel.resAddBean.address = location.address
            mViewModel.resAddBean.latitude = location.latitude.toString()
            mViewModel.resAddBean.longitude = location.longitude.toString()
            mViewModel.resAddBean.setLocationText()
        }
    }


    private fun addImage(mode: Int) {
        // Any resNum other than 1 or 2 maps to the video view.
        val slot = when (resNum) {
            1 -> R.id.quad_media_add_image1
            2 -> R.id.quad_media_add_image2
            else -> R.id.quad_media_add_video
        }
        // The callback queues resNum as it stands when the callback runs, which later decides
        // where the photo URL is stored.
        takeAndUpload(mode, uploadViewModel, findViewById(slot)) { pendingSlots.addLast(resNum) }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture selector's cached files when the screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this)
    }

}
