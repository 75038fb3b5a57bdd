/*
 * Runs the first step of creating or editing a group-buy listing, where the user enters a title,
 * photos, an original price, a group price and a list of named projects. When
 * ToolCache.releaseEditorType is positive, the screen asks the view model for existing data, and
 * the toGroupDetails observer fills the form from it. On submit, the click handler checks the
 * inputs and posts the listing. The observers then chain the rest of the steps: store the returned
 * id, upload any local images, post the picture JSON, post the project JSON, and finally open
 * ReleaseEditorTwoActivity. The form state sits in fields shared by the click handlers and those
 * observers.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovo.lib_basic.utils.GlideEngine
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.GridImageKillAdapter
import com.evnovo.hq.my_buying_kill.adapter.ReleaseEditorOneAdapter
import com.evnovo.hq.my_buying_kill.data.GrouponPicDatas
import com.evnovo.hq.my_buying_kill.data.KillGrouponPicResp
import com.evnovo.hq.my_buying_kill.data.ProjectContentRespList
import com.evnovo.hq.my_buying_kill.data.ReleaseEditorOneData
import com.evnovo.hq.my_buying_kill.data.ReleaseEditorTwoData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.ImgData
import com.evnovo.lib_basic.ext.doubleToString
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.CashierInputFilter
import com.evnovo.lib_basic.utils.FullyGridLayoutManager
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.android.synthetic.main.activity_release_editor_one.*
import java.io.File
import java.lang.ref.WeakReference
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Screen state is split between adapters that show the data and plain lists that collect what each
 * step of the upload chain sends.
 */
class ReleaseEditorOneActivity : BaseVmActivity<KillModel>(R.layout.activity_release_editor_one) {
    /**
     * Both adapter fields point to the grid adapter built in initView. Both are dereferenced with
     * !!, so initView must run before any picker result or details response arrives.
     */
    var mAdapter: GridImageKillAdapter? = null
    var mAdapterWeakReference: WeakReference<GridImageKillAdapter>? = null

    /**
     * Project rows, which are passed to mAdapterOne through setList after every change. An id of 0
     * marks a row the server has not stored yet.
     */
    val mList = arrayListOf<ReleaseEditorOneData>()
    var mAdapterOne = ReleaseEditorOneAdapter(R.layout.release_editor_one_layout)

    /**
     * Local file paths, meaning grid entries without "http", collected at submit for uploadList.
     */
    private var mImg = arrayListOf<String>()
    /**
     * Picture records sent through postUploadGrouponPic. The list is cleared each time
     * toReleaseGroupon succeeds.
     */
    private var mUploadGroupon = arrayListOf<GrouponPicDatas>()
    /**
     * Image entries shown in the grid. A picker result rebuilds this list, while server pictures
     * from toGroupDetails are appended to it.
     */
    private var mImgData = arrayListOf<ImgData>()
    /**
     * Stays true after the first picture JSON is posted from uploadResult, so later upload results
     * on this instance don't post it again.
     */
    private var isUploadGroupon = false

    var payBonusRate = ""
    private var mUploadProjectJSON = arrayListOf<ReleaseEditorTwoData>()
    private var mProjectContentRespList = arrayListOf<ProjectContentRespList>()
    var maxPayBonus = ""

    /**
     * Passed as the first field of each ReleaseEditorTwoData built when the projects are posted.
     */
    var grouponId = 0
    /**
     * Set to 1 or 0 from the details response and forwarded in every postReleaseGroupon call.
     */
    var newUserBuy = 0

    /**
     * The current picker selection, handed back through setSelectedData so that reopening the
     * gallery shows the earlier choices as checked.
     */
    var mListLocalMedia = arrayListOf<LocalMedia>()

    /**
     * Read from the launching intent with a default of 0, then forwarded to postReleaseGroupon and
     * to the next screen.
     */
    var storeId = 0

    /**
     * A positive releaseEditorType means an existing listing is being edited, so its projects are
     * requested. Otherwise the list starts with a single empty row, "项目1", with id 0.
     */
    override fun initData() {
        mList.clear()
        payBonusRate = ToolCache.payBonusRate
        maxPayBonus = ToolCache.maxPayBonus
        storeId = intent.getIntExtra("storeId", 0)
        if (ToolCache.releaseEditorType > 0) {
            mViewModel.getUploadProject(ToolCache.releaseEditorType)
        } else {
            mList.add(ReleaseEditorOneData("项目1", "", 0))
            mAdapterOne.setList(mList)
        }
    }

    /**
     * Parses the Gson output again and prints it with indentation, so only whitespace changes and
     * the data stays the same.
     */
    private fun formatJson(content: String): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(JsonParser().parse(content))
    }

    override fun initView() {
        setTitleName("发布/编辑团购")
        mAdapter = GridImageKillAdapter(this,
            GridImageKillAdapter.onAddPicClickListener {
                // Opens a multi-select image gallery capped at 9 images. Picked images go through
                // the compression engine below before the result callback runs.
                PictureSelector.create(this@ReleaseEditorOneActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(object : CompressFileEngine {
                        override fun onStartCompress(
                            context: Context,
                            source: ArrayList<Uri>,
                            call: OnKeyValueResultCallbackListener?
                        ) {
                            // Luban skips files under 100 KB. Each source reports back with either
                            // its compressed path or null on error, and on null the picker keeps
                            // the original.
                            Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(object : OnNewCompressListener {
                                    override fun onStart() {
                                    }

                                    override fun onSuccess(source: String, compressFile: File) {
                                        call?.onCallback(source, compressFile.absolutePath)
                                    }

                                    override fun onError(source: String, e: Throwable) {
                                        call?.onCallback(source, null)
                                    }
                                }).launch()
                        }
                    })
                    .setMaxSelectNum(9)
                    .setImageSpanCount(4)
                    .setSelectedData(mListLocalMedia)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The loop body never reads media, so each pass rebuilds the same lists
                        // from the whole result. An empty result skips the body and leaves the
                        // previous selection in place.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            for (media in result) {
                                mListLocalMedia.clear()
                                if (result.isNotEmpty()) {
                                    mListLocalMedia.addAll(result)
                                }
                                mImgData.clear()
                                for (media1 in mListLocalMedia) {
                                    var mString: String
                                    // A compressed copy is used when one exists. Otherwise the
                                    // content URI is resolved to a file path.
                                    if (media1.isCompressed) {
                                        mString = media1.compressPath
                                    } else {
                                        val realPathFromURI = getRealPathFromURI(
                                            this@ReleaseEditorOneActivity,
                                            Uri.parse(media1.path)
                                        )
                                        // fall back to the raw path when the URI can't be resolved
                                        mString = if (realPathFromURI.isNullOrEmpty()) media1.path else realPathFromURI
                                    }
                                    mImgData.add(ImgData(mString))
                                }
                                // The grid is refreshed only if the weak reference still holds the
                                // adapter.
                                if (mAdapterWeakReference!!.get() != null) {
                                    mAdapterWeakReference!!.get()!!.setList(mImgData)
                                    mAdapterWeakReference!!.get()!!.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            })
        mAdapterWeakReference = WeakReference<GridImageKillAdapter>(mAdapter!!)
        // Three columns with 10dp gaps. The trailing false in the decoration leaves no spacing at
        // the outer edges.
        editor_1_recycler_view.layoutManager = FullyGridLayoutManager(
            this,
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        editor_1_recycler_view.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                dp2px(10f), false
            )
        )
        editor_1_recycler_view.adapter = mAdapter

        editor_1_recycler_view_xm.layoutManager = LinearLayoutManager(this)
        editor_1_recycler_view_xm.adapter = mAdapterOne

        // The new row is labelled from the current size, so two rows produce "项目3". Its id of 0
        // marks it as not yet saved.
        editor_1_ll.setOnClickListener {
            mList.add(ReleaseEditorOneData("项目" + (mList.size + 1), "", 0))
            mAdapterOne.setList(mList)
        }

        mAdapterOne.addChildClickViewIds(R.id.release_editor_one_item_tv_delete)
        // The first row cannot be removed. Any other row first asks the server to delete its id,
        // which is 0 for unsaved rows, and is then dropped from mList.
        mAdapterOne.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.release_editor_one_item_tv_delete) {
                if (position == 0) {
                    ToastUtils.show("当条数据不可删除")
                } else {
                    mViewModel.getDeleteProject(0, mAdapterOne.data[position].id)
                    mList.remove(mList[position])
                    mAdapterOne.setList(mList)
                }
            }
        }

        // A single filter instance is shared by both price fields.
        val filter: InputFilter = CashierInputFilter()
        editor_1_et_yj.filters = arrayOf(filter)
        editor_1_et_yj.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Caps the field at two decimal places. For "12.345", the dot is at index 2 and 6 - 1
            // - 2 = 3 > 2, so the text becomes "12.34". setText fires this watcher again, and the
            // new text passes the check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                        val c = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1)
                        editor_1_et_yj.setText(c)
                        editor_1_et_yj.setSelection(c.length)
                    }
                }

                //不能直接输入.
                var s1 = s.toString().trim().substring(0)
                // Typing a bare "." becomes "0.", with the cursor placed after both characters.
                if (s1 == ".") {
                    s1 = "0$s"
                    editor_1_et_yj.setText(s1)
                    editor_1_et_yj.setSelection(2)
                }
                // Blocks leading zeros. "05" is cut back to "0", while "0.5" stays because its
                // second character is ".".
                if (s.toString().startsWith("0")
                    && s.toString().trim().length > 1
                ) {
                    val s2 = s.toString().substring(1, 2)
                    if (s2 != ".") {
                        editor_1_et_yj.setText(s!!.subSequence(0, 1))
                        editor_1_et_yj.setSelection(1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        editor_1_et_tgj.filters = arrayOf(filter)


        editor_1_et_tgj.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                        val c = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1)
                        editor_1_et_tgj.setText(c)
                        editor_1_et_tgj.setSelection(c.length)
                    }
                }

                //不能直接输入.
                var s1 = s.toString().trim().substring(0)
                if (s1 == ".") {
                    s1 = "0$s"
                    editor_1_et_tgj.setText(s1)
                    editor_1_et_tgj.setSelection(2)
                }
                if (s.toString().startsWith("0")
                    && s.toString().trim().length > 1
                ) {
                    val s2 = s.toString().substring(1, 2)
                    if (s2 != ".") {
                        editor_1_et_tgj.setText(s!!.subSequence(0, 1))
                        editor_1_et_tgj.setSelection(1)
                    }
                }
            }

            // Shows the settlement amount in editor_1_tv_jsj. With a rate of 0.1 and a maximum of
            // 5, a price of 30 gives 3 ≤ 5, so the field shows 30 - 3 = 27元. When price × rate
            // exceeds the maximum, the first branch is used instead.
            override fun afterTextChanged(s: Editable?) {
                // A lone "." has already been replaced by "0." above; this call still holds the old text.
                if (!s.isNullOrEmpty() && s.toString() != ".") {
                    if (s.toString().toDouble() * payBonusRate.toDouble() > maxPayBonus.toDouble()) {
                        editor_1_tv_jsj.setText(doubleToString((s.toString().toDouble() - 10).toString()) + "元")
                    } else {
                        editor_1_tv_jsj.setText(
                            doubleToString(
                                (s.toString()
                                    .toDouble() - s.toString().toDouble() * payBonusRate.toDouble()).toString()
                            ) + "元"
                        )
                    }
                }
            }
        })

        // Checks run in order: title, at least one photo, original price, then group price. The
        // first failure shows a toast and stops the submit.
        editor_1_tv_xyb.setOnClickListener {
            if (editor_1_et.toText().isNullOrEmpty()) {
                ToastUtils.show("请输入标题名称")
                return@setOnClickListener
            }
            if (mAdapter!!.data.size == 0) {
                ToastUtils.show("至少上传一张团购菜品照片")
                return@setOnClickListener
            }
            if (editor_1_et_yj.toText().isNullOrEmpty()) {
                ToastUtils.show("请输入原价")
                return@setOnClickListener
            }
            if (editor_1_et_tgj.toText().isNullOrEmpty()) {
                ToastUtils.show("请输入团购价")
                return@setOnClickListener
            }

            // Only entries without "http" are new local files that need uploading. Server URLs
            // loaded from the details are left as they are.
            mImg.clear()
            val mList1 = mAdapter!!.data
            for (mImgData in mList1) {
                if (!mImgData.imgUrl.contains("http")) {
                    mImg.add(mImgData.imgUrl)
                }
            }

            // Every project row must have a name, and the toast gives the 1-based row number of
            // the first empty one.
            for ((index, mReleaseEditorOneData) in mList.withIndex()) {
                if (mReleaseEditorOneData.stringName.isNullOrEmpty()) {
                    ToastUtils.show("请输入设置项目${index + 1}名称")
                    return@setOnClickListener
                }
            }
            showLoading("请稍等数据上传中...")

            // First request of the chain: store, group price, title, the current id from ToolCache
            // (0 for a new listing), original price and newUserBuy.
            mViewModel.postReleaseGroupon(
                storeId,
                editor_1_et_tgj.toText().toDouble(), "", "",
                0, "", editor_1_et.toText(), "",
                "", ToolCache.releaseEditorType,
                editor_1_et_yj.toText().toDouble(),
                "", "", "", "",
                "", "", newUserBuy
            )
        }
    }

    /**
     * Each observer starts the next request only on success. The failure callbacks are empty, so
     * the loading dialog stays up after an error.
     */
    override fun createObserver() {
        mViewModel.apply {
            // Receives the URLs of the uploaded files. The first URL is posted again through
            // postReleaseGroupon with zero prices. Each URL becomes a picture record whose sort
            // value is its index in the uploaded list.
            uploadResult.observe(this@ReleaseEditorOneActivity) { resultState ->
                parseState(resultState, { it ->
                    it.forEachIndexed { index, s ->
                        if (index == 0) {
                            mViewModel.postReleaseGroupon(
                                storeId,
                                0.0,
                                s,
                                "",
                                0,
                                "",
                                "",
                                "",
                                "",
                                ToolCache.releaseEditorType,
                                0.0,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                newUserBuy
                            )
                        }
                        mUploadGroupon.add(GrouponPicDatas(ToolCache.releaseEditorType, s, index, 1))
                    }

                    // The flag is set after the first post, so a second upload result adds its
                    // records but does not post them.
                    if (mUploadGroupon.size > 0 && !isUploadGroupon) {
                        val toJson = Gson().toJson(mUploadGroupon)
                        val json = formatJson(toJson)
                        mViewModel.postUploadGrouponPic(json)
                        isUploadGroupon = true
                    }
                }, {})
            }
            // The returned value becomes the listing id in ToolCache, which later requests read.
            // With no local files, every grid URL is posted directly as a picture record in grid
            // order.
            toReleaseGroupon.observe(this@ReleaseEditorOneActivity) { resultState ->
                parseState(resultState, {
                    ToolCache.releaseEditorType = it
                    mUploadGroupon.clear()
                    if (mImg.size > 0) {
                        mViewModel.uploadList(mImg)
                    } else {
                        mImgData.forEachIndexed { index, mImgData ->
                            mUploadGroupon.add(GrouponPicDatas(ToolCache.releaseEditorType, mImgData.imgUrl, index, 1))
                        }
                        val toJson = Gson().toJson(mUploadGroupon)
                        val json = formatJson(toJson)
                        mViewModel.postUploadGrouponPic(json)
                    }
                }, {})
            }
            // After the pictures are saved, each project row becomes a ReleaseEditorTwoData entry
            // with its server id, its name and its position as the order. All entries share
            // mProjectContentRespList.
            toUploadGrouponPic.observe(this@ReleaseEditorOneActivity) { resultState ->
                parseState(resultState, {
                    if (it) {
                        mUploadProjectJSON.clear()
                        mAdapterOne.data.forEachIndexed { index, mReleaseEditorOneData ->
                            mUploadProjectJSON.add(ReleaseEditorTwoData(grouponId, mReleaseEditorOneData.id, mProjectContentRespList, mReleaseEditorOneData.stringName, index))
                        }
                        val toJson = Gson().toJson(mUploadProjectJSON)
                        val json = formatJson(toJson)
                        mViewModel.postUploadProject(ToolCache.releaseEditorType, json)
                    }
                }, {})
            }
            // The last step closes the loading dialog and opens step two with the same storeId.
            // finish() takes this screen off the back stack.
            toUploadProject.observe(this@ReleaseEditorOneActivity) { resultState ->
                parseState(resultState, {
                    if (it) {
                        dismissLoading()
                        startActivity(Intent(this@ReleaseEditorOneActivity, ReleaseEditorTwoActivity::class.java).putExtra("storeId", storeId))
                        finish()
                    }
                }, {})
            }

            // Prices are set with two decimals, so 12.5 is shown as "12.50". Setting the group
            // price fires its watcher, which also fills in the settlement amount.
            toGroupDetails.observe(this@ReleaseEditorOneActivity) { resultState ->
                parseState(resultState, {
                    editor_1_et.setText(it.grouponName ?: "")
                    editor_1_et_yj.setText(String.format("%.02f", it.originalPrice))
                    editor_1_et_tgj.setText(String.format("%.02f", it.groupPurchasePrice))
                    newUserBuy = if (it.newUserBuy) 1 else 0

                    // Server pictures are appended to mImgData without clearing it, and the grid
                    // is updated through the weak reference.
                    if (it.grouponPicResps != null) {
                        it.grouponPicResps!!.forEach { picResp: KillGrouponPicResp -> mImgData.add(ImgData(picResp.picAddress)) }
                        mAdapterWeakReference!!.get()!!.setList(mImgData)
                        mAdapterWeakReference!!.get()!!.notifyDataSetChanged()
                    }

                    // Each server project becomes a row that keeps its server id, so deleting it
                    // or posting it again refers to the stored record. An empty list gives one
                    // blank row, and a null list leaves the rows untouched.
                    if (it.grouponProjectResps != null) {
                        if (it.grouponProjectResps!!.size > 0) {
                            it.grouponProjectResps!!.forEachIndexed { index, mGrouponProjectResp ->
                                mList.add(ReleaseEditorOneData("项目${index + 1}", mGrouponProjectResp.projectName, mGrouponProjectResp.id))
                            }
                        } else {
                            mList.add(ReleaseEditorOneData("项目1","", 0))
                        }

                        mAdapterOne.setList(mList)
                    }
                }, {})
            }
        }
    }
}
