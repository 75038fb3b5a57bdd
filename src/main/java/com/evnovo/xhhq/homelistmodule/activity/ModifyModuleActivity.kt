/*
 * Edits one grid module: it loads the module's rows by id, lets the user pick, crop and compress
 * an image for each row and edit its name and price, then uploads any local images and submits the
 * rows as pretty-printed JSON. The adapter callbacks set up in initView change mList. The confirm
 * button checks mList and gathers local paths into mListImg, mImg and originalImg, then starts the
 * upload. The upload observer in createObserver writes the returned URLs back into mList by row
 * index and sends the update. A successful update posts an EventBus event and closes the screen.
 */
package com.evnovo.xhhq.homelistmodule.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evnovo.lib_basic.utils.GlideEngine
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.FullyGridLayoutManager
import com.evnovo.lib_basic.utils.ImageFileCropEngine
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.GridModuleAdapter
import com.evnovo.xhhq.homelistmodule.bean.GridModuleData
import com.evnovo.xhhq.homelistmodule.bean.SubscriptData
import com.evnovo.xhhq.homelistmodule.bean.SubscriptDatas
import com.evnovo.xhhq.homelistmodule.vm.ListModule
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_modify_module.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ModifyModuleActivity : BaseVmActivity<ListModule>(R.layout.activity_modify_module) {

    /**
     * Marks that the add-cell loop has already filled a placeholder row, so that only the first
     * placeholder row gets the picked image.
     */
    private var isTrue = false
    var mAdapter: GridModuleAdapter? = null
    var mAdapterWeakReference: WeakReference<GridModuleAdapter>? = null
    /**
     * Taken from the detail response and sent with every update. It stays 0 if no detail was
     * loaded.
     */
    private var moduleId = 0
    /**
     * Cursor into mImg and originalImg while uploaded URLs are mapped. It is reset to 0 before
     * each upload.
     */
    var setIndex = 0
    /**
     * The rows the adapter shows. Its entries are serialized as the module content on submit.
     */
    var mList: ArrayList<GridModuleData> = arrayListOf()
    val uploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    /**
     * Flat upload queue with two entries per local row, the display path then the original path,
     * e.g. [d0, o0, d1, o1].
     */
    private val mListImg = arrayListOf<String>()
    /**
     * Pairs a row index with its display path, which is overwritten with the uploaded URL. It is
     * filled in step with originalImg, so equal positions refer to the same row.
     */
    private val mImg = arrayListOf<SubscriptData>()
    private val originalImg = arrayListOf<SubscriptDatas>()
    private val originalImgUrl = arrayListOf<String>()
    private var moduleName = ""
    override fun initView() {
        setTitleName("编辑模块")
        // Vertical two-column grid, with 10dp spacing from the decoration below.
        val manager = FullyGridLayoutManager(
            this,
            2,
            GridLayoutManager.VERTICAL, false
        )
        modify_module_recycler_view.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                10f.dp2px(), false
            )
        )
        modify_module_recycler_view.layoutManager = manager
        // The adapter reports the tapped position and that row's current name and price. One image
        // is picked, compressed with Luban (skipping files under the 100 threshold), then cropped
        // at a 7:4 aspect.
        mAdapter = GridModuleAdapter(this, GridModuleAdapter.onAddPicClickListener { pos: Int, name: String?, price: String? ->
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(source: String, compressFile: File) {
                                // Hands the compressed file's path back to the selector for this
                                // source.
                                call?.onCallback(source, compressFile.absolutePath)
                            }

                            override fun onError(source: String, e: Throwable) {
                                // On failure, no compressed path is reported for the source.
                                call?.onCallback(source, null)
                            }

                        }).launch()
                })
                .setCropEngine(
                    ImageFileCropEngine(
                        7,
                        4
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        for (media: LocalMedia? in result!!) {
                            // Display path: the crop if the image was cut, else the compressed
                            // file, else the real path. For example, a cropped image uses cutPath,
                            // while an uncropped compressed one uses compressPath.
                            val cutPath: String = if (media!!.isCut) {
                                media.cutPath
                            } else {
                                media.compressPath ?: media.realPath
                            }
                            // Original path prefers the compressed file and falls back to the crop
                            // path.
                            val original = media.compressPath ?: media.cutPath
                            // If the weak reference has been cleared, the picked image is ignored
                            // and mList is left unchanged.
                            val adapter: GridModuleAdapter? = mAdapterWeakReference!!.get()
                            if (adapter != null) {
                                // A null or empty price gives 0.0, "12.5" gives 12.5, and "abc"
                                // gives 0.0.
                                val prices = if (price.isNullOrEmpty()) {
                                    0.0
                                } else {
                                    price.toDoubleOrNull() ?: 0.0
                                }
                                // pos -1 means the add cell was tapped. The first row still holding
                                // the "asd" placeholder gets this image. A new row is added only
                                // if none was found.
                                if (pos == -1) {
                                    // Example: with rows [A, placeholder, placeholder], the image
                                    // goes into index 1 and index 2 is left as is. With no
                                    // placeholder row, a new row is appended.
                                    if (mList.size > 0) {
                                        var type=0
                                        isTrue = false
                                        for (mListSize in mList) {
                                            if (mListSize.imgUrl == "asd" && !isTrue) {
                                                isTrue = true
                                                mList[type].imgUrl = cutPath
                                                mList[type].original = original
                                            }
                                            type++
                                        }
                                        if (!isTrue) {
                                            mList.add(GridModuleData(cutPath, original, name, prices))
                                        }
                                    } else {
                                        mList.add(GridModuleData(cutPath, original, name, prices))
                                    }
                                } else {
                                    // A real position replaces only that row's two image paths.
                                    // Name and price stay as they were.
                                    mList[pos].imgUrl = cutPath
                                    mList[pos].original = original
                                }
                                //刷新列表数据
                                adapter.setList(mList)
                                adapter.notifyDataSetChanged()
                            }
                        }



                    }

                    override fun onCancel() {
                    }

                })
        })

        // An index equal to mList.size refers to the row past the end, so a placeholder row with
        // this name and price 0.0 is appended. For example, with 2 rows, i = 2 appends a third
        // row. Any other index renames the existing row.
        mAdapter!!.setAdapterNameClick { i, s ->
            if (i == mList.size) {
                mList.add(GridModuleData("asd", "asd", s, 0.0))
            } else {
                mList[i].name = s
            }

        }

        // Text that is not a number is stored as 0.0.
        mAdapter!!.setAdapterPriceClick { position, price ->
            mList[position].price = price?.toDoubleOrNull() ?: 0.0
        }

        mAdapter!!.setAdapterDelClick {
            // Removal goes through the adapter. This callback does not touch mList directly.
            mAdapter!!.delete(it)
        }
        mAdapterWeakReference = WeakReference(mAdapter!!)
        modify_module_recycler_view.adapter = mAdapter

        modify_module_determine.setOnClickListener {
            // Checks run in order: module name, then each row's image, then each row's name. The
            // first failure shows a toast with the 1-based row number and stops.
            if (modify_module_et_name.toText().isNullOrEmpty()) {
                ToastUtils.show("模块名字不能为空")
                return@setOnClickListener
            }
            // The upload buffers and cursor are cleared so that a second tap does not reuse
            // entries from an earlier attempt.
            if (mList.size > 0) {
                mImg.clear()
                originalImg.clear()
                mListImg.clear()
                setIndex = 0
                var type=0
                for (mListSize in mList) {
                    if (mListSize.imgUrl == "asd") {
                        ToastUtils.show("请输入第${type + 1}添加图片")
                        return@setOnClickListener
                    } else if (mListSize.name.isNullOrEmpty()) {
                        ToastUtils.show("请输入第${type + 1}数据名字")
                        return@setOnClickListener
                    } else {
                        // Paths containing "http" count as already uploaded and are skipped. Only
                        // local rows are queued, each tagged with its row index.
                        if (!mListSize.imgUrl.contains("http")) {
                            mListImg.add(mListSize.imgUrl)
                            mListImg.add(mListSize.original)
                            mImg.add(SubscriptData(type, mListSize.imgUrl))
                            originalImg.add(SubscriptDatas(type, mListSize.original))
                        }

                    }
                    type++
                }
                // If any local image exists, submission waits for the upload observer. Otherwise
                // mList is serialized and sent at once.
                if (mListImg.size > 0) {
                    uploadViewModel.uploadList(mListImg)
                } else {
                    val jsonArray = Gson().toJson(mList)
                    val s = formatJson(jsonArray)
                    mViewModel.updateStoreDecorationModule(
                        1,
                        s,
                        moduleId,
                        modify_module_et_name.toText()
                    )
                }


            } else {
                ToastUtils.show("请编辑模块内容")
                return@setOnClickListener
            }
        }

        modify_module_cancel.setOnClickListener {
            // Clears the rows before closing. Nothing is sent.
            if (mList.size > 0) {
                mList.clear()
            }
            finish()
        }

    }

    override fun initData() {
        // A missing extra gives -1, so details are requested only for an id of 0 or more.
        val moduleIds = intent.getIntExtra("moduleId", -1)
        if (moduleIds > -1) {
            mViewModel.getStoreDecorationModuleDetail(moduleIds)
        }

    }

    override fun createObserver() {
        // Maps the returned URLs back using the pairs in mListImg, so it depends on the result
        // keeping that order and length. Even indices set mImg[setIndex]. Odd indices set
        // originalImg[setIndex] and then advance the cursor. Trace with 4 URLs: 0→mImg[0],
        // 1→originalImg[0] (cursor 1), 2→mImg[1], 3→originalImg[1] (cursor 2).
        uploadViewModel.uploadResult.observe(this) { result ->
            parseState(result, { list ->
                GlobalScope.launch {
                    list.forEachIndexed { index, s ->
                        if (index == 0) {
                            mImg[setIndex].imgUrl = s
                        } else if (index and 1 == 1) {
                            originalImg[setIndex].originaImglUrl = s
                            setIndex += 1
                        } else {
                            mImg[setIndex].imgUrl = s
                        }
                    }
                    // Each uploaded pair is written into the mList row whose index equals its
                    // saved pos. Rows that were already remote keep their URLs.
                    mImg.forEachIndexed { position, subscriptData ->
                        mList.forEachIndexed { index, gridModuleData ->
                            if (subscriptData.pos == index) {
                                gridModuleData.imgUrl = subscriptData.imgUrl
                                gridModuleData.original =
                                    originalImg[position].originaImglUrl
                            }

                        }


                    }

                    // After the URLs are replaced, all of mList is serialized, remote and newly
                    // uploaded rows alike.
                    val jsonArray = Gson().toJson(mList)
                    //获得格式化后的结果
                    val s = formatJson(jsonArray)
                    mViewModel.updateStoreDecorationModule(
                        1,
                        s,
                        moduleId,
                        modify_module_et_name.toText()
                    )

                }

            }, {

            })
        }
        mViewModel.toStoreDecorationModuleDetail.observe(this, Observer { result ->
            parseState(result, {
                // The id is stored so that later updates target the same module.
                moduleId = it.moduleId

                modify_module_et_name.setText(it.moduleName)
                if (it.moduleDataList.size > 0) {
                    // Each server row becomes a GridModuleData built from its photo URL, original
                    // URL, title and price, and is appended to mList.
                    it.moduleDataList.forEach { moduleData ->
                        mList.add(
                            GridModuleData(
                                moduleData.photoUrl,
                                moduleData.originalUrl,
                                moduleData.title,
                                moduleData.price
                            )
                        )
                    }
                }
                // The adapter is given the filled list and redrawn.
                mAdapterWeakReference!!.get()!!.setList(mList)
                mAdapterWeakReference!!.get()!!.notifyDataSetChanged()
            }, {

            })
        })

        mViewModel.toBooleanAddEvaluate.observe(this, Observer { result ->
            parseState(
                result,
                {
                    // Only a true result closes the screen. It shows a toast, posts
                    // "finishEditing" on the default EventBus, then finishes. A false result does
                    // nothing, and an error shows its errorMsg.
                    if (it) {
                        ToastUtils.show("修改成功等待审核")
                        EventBus.getDefault().post("finishEditing")
                        finish()
                    }
                },
                {
                    ToastUtils.show(it.errorMsg)
                })
        })
    }

    //格式化json
    private fun formatJson(jsonStr: String): String {
        // Parses the compact Gson output and writes it back with pretty printing. The content is
        // unchanged, only the whitespace differs. Input that is not valid JSON makes the parse
        // throw.
        var jsonStr: String = jsonStr
        val gson = GsonBuilder().setPrettyPrinting().create()
        val je: JsonElement = JsonParser().parse(jsonStr)
        jsonStr = gson.toJson(je)
        return jsonStr
    }
}
