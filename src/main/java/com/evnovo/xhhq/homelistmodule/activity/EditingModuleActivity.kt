/*
 * Lets the user build a grid module of pictures, each with a name and a price, then uploads the
 * pictures and saves the module as JSON. initView sets up a two-column grid adapter whose
 * callbacks edit mList in place. Picking a picture runs the gallery picker with Luban compression
 * and cropping, then fills an existing row or appends a new one. The confirm button checks mList
 * and uploads each row's picture and original paths as pairs. createObserver puts the returned
 * URLs back onto the rows, pretty-prints mList and posts it with the module name; a saved result
 * shows a toast, posts an EventBus event and closes the screen.
 */
package com.evnovo.xhhq.homelistmodule.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.evnovo.lib_basic.utils.GlideEngine
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.luck.lib.camerax.utils.DensityUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.FullyGridLayoutManager
import com.evnovo.lib_basic.utils.ImageFileCropEngine
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.adapter.GridModuleAdapter
import com.evnovo.xhhq.homelistmodule.bean.GridModuleData
import com.evnovo.xhhq.homelistmodule.vm.ListModule

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_editing_module.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Description:编辑模块
 *
 */
class EditingModuleActivity() : BaseVmActivity<ListModule>(R.layout.activity_editing_module) {
    /**
     * Set while scanning mList so that only the first row still marked "asd" receives the newly
     * picked picture.
     */
    private  var isTrue=false
    var mAdapter: GridModuleAdapter? = null
    var mAdapterWeakReference: WeakReference<GridModuleAdapter>? = null
    /**
     * Backing rows shared by every adapter callback, the upload step and the save step; the
     * adapter is given this same list through setList.
     */
    var mList = ArrayList<GridModuleData>()
    val uploadViewModel: UploadViewModel by lazy { //上传图片相关
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    private var mListImg = ArrayList<String>()
    /**
     * Collects the paths to upload, two per row, in row order.
     */
    private var mImg = ArrayList<String>()
    /**
     * originalImg and mListImg are rebuilt from each upload result and matched to rows by index.
     */
    private var originalImg=ArrayList<String>()

    override fun initView() {
        setTitleName("编辑模块")
        val layoutManager = FullyGridLayoutManager(
            this,
            2,
            GridLayoutManager.VERTICAL,
            false
        )
        // Spacing of 10dp is converted to pixels between the two columns; the last argument leaves
        // the outer edges without spacing.
        module_recycler_view.addItemDecoration(
            GridSpacingItemDecoration(
                2, DensityUtil.dip2px(this, 10f), false
            )
        )
        module_recycler_view.layoutManager = layoutManager
        // The adapter calls this with a row index, the row's name and its price text; a pos of -1
        // takes the fill-or-append path below, and any other pos replaces that row's picture.
        val onAddPicClickListener: GridModuleAdapter.onAddPicClickListener =
            GridModuleAdapter.onAddPicClickListener { pos, name, price ->
                //单选图片
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(CompressFileEngine { context, source, call ->
                        Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(object :
                                OnNewCompressListener {
                                override fun onStart() {}
                                override fun onSuccess(
                                    source: String,
                                    compressFile: File
                                ) {
                                    call?.onCallback(source, compressFile.absolutePath)
                                }

                                override fun onError(
                                    source: String,
                                    e: Throwable
                                ) {
                                    call?.onCallback(source, null)
                                }
                            }).launch()
                    })
                    .setCropEngine(ImageFileCropEngine(7, 4))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            for (media in result) {
                                // cutPath prefers the cropped file and falls back to the
                                // compressed one; compressPath prefers the compressed file and
                                // falls back to the cropped one, so both paths can point to the
                                // same file.
                                val cutPath =
                                    if (media.isCut) media.cutPath else media.compressPath
                                val compressPath =
                                    if (media.compressPath == null) media.cutPath else media.compressPath
                                // mAdapter also holds the adapter strongly, so the weak reference
                                // still resolves while the activity is alive.
                                if (mAdapterWeakReference!!.get() != null) {
                                    var priceValue = 0.0
                                    // Price text "12.5" becomes 12.5; null, empty or non-numeric
                                    // text such as "abc" becomes 0.0.
                                    if (price.isNullOrEmpty()) {
                                        priceValue = 0.0
                                    } else {
                                        priceValue = price.toDoubleOrNull() ?: 0.0
                                    }
                                    // For a known row only the two paths are replaced; its name
                                    // and price stay as they are.
                                    if (pos != -1) {
                                        mList[pos].imgUrl =cutPath
                                        mList[pos].original=compressPath

                                    } else {
                                        // The first row whose imgUrl is "asd" takes the picture;
                                        // if no such row exists, a new row is appended with the
                                        // given name and parsed price. For example, rows [a.jpg,
                                        // asd, asd] fill the second row and leave the third marked
                                        // "asd".
                                        if(mList.size>0){
                                            isTrue=false
                                            mList.forEachIndexed { index, gridModuleData ->
                                                if((gridModuleData.imgUrl=="asd") && !isTrue){
                                                    isTrue=true
                                                    mList[index].imgUrl =cutPath
                                                    mList[index].original=compressPath
                                                }
                                            }
                                            if(!isTrue){
                                                mList.add(GridModuleData(cutPath,compressPath, name, priceValue))
                                            }
                                        }else{
                                            mList.add(GridModuleData(cutPath,compressPath, name, priceValue))
                                        }

                                    }
                                    // Hands the whole list to the adapter again and redraws every
                                    // item.
                                    val mAdapter = mAdapterWeakReference!!.get()
                                    mAdapter!!.setList(mList)
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        mAdapter = GridModuleAdapter(this, onAddPicClickListener)
        // A name edit at position equal to mList.size appends a row with "asd" in both paths and
        // price 0.0, so the confirm step will ask for its picture; any other position renames that
        // row.
        mAdapter?.adapterNameClick =
            GridModuleAdapter.adapterNameClick { position, title ->
                if (position == mList.size) {
                    mList.add(GridModuleData("asd","asd", title, 0.0))
                } else {
                    mList[position].name = title
                }
            }

        // Null or non-numeric price text is stored as 0.0; position must index an existing row.
        mAdapter?.adapterPriceClick =
            GridModuleAdapter.adapterPriceClick { position, price ->
                mList[position].price = price?.toDoubleOrNull() ?: 0.0
            }

        mAdapter?.adapterDelClick =GridModuleAdapter.adapterDelClick { position ->
            mAdapter?.delete(position)

        }
        mAdapterWeakReference = WeakReference<GridModuleAdapter>(mAdapter!!)
        module_recycler_view.adapter = mAdapter
        // The module name is checked first, then each row in order. The first row that still has
        // "asd" or an empty name shows a 1-based toast and stops the click; forEachIndexed is
        // inline, so the return leaves the whole handler.
        module_determine.setOnClickListener {
            if (module_et_name.text.isNullOrEmpty()) {
                ToastUtils.show("请输入模块名字")
                return@setOnClickListener
            }
            if (mList.size>0){
                mImg.clear()
                mList.forEachIndexed { index, gridModuleData ->
                    if(gridModuleData.imgUrl=="asd"){
                        ToastUtils.show("请输入第${index+1}添加图片")
                        return@setOnClickListener
                    }
                    if(gridModuleData.name.isNullOrEmpty()){
                        ToastUtils.show("请输入第${index+1}数据名字")
                        return@setOnClickListener
                    }
                    // Each row appends its picture then its original, so row i owns upload entries
                    // 2i and 2i+1; createObserver relies on this order.
                    mImg.add(gridModuleData.imgUrl)
                    mImg.add(gridModuleData.original)
                }
                uploadViewModel.uploadList(mImg)
            }else{
                ToastUtils.show("请编辑模块内容")
            }
        }
        module_cancel.setOnClickListener {
            if(mList.size>0){
                mList.clear()
            }
            finish()
        }
    }

    override fun createObserver() {
        // The result must hold two entries per row in the order they were sent, or the row loop
        // below runs past the lists' ends.
        uploadViewModel.uploadResult.observe(this@EditingModuleActivity) {
            parseState(it, {
                mListImg.clear()
                originalImg.clear()
                // Even indices go to mListImg and odd ones to originalImg, so [p0, o0, p1, o1]
                // gives mListImg [p0, p1] and originalImg [o0, o1]. The index 0 branch gives the
                // same result as the even rule.
                it.forEachIndexed { index, s ->
                    //奇数位为原图地址，其余为图片地址
                    if(index==0){
                        mListImg.add(s)
                    }else{
                        if((index and 1)==1){
                            originalImg.add(s)
                        }else{
                            mListImg.add(s)
                        }
                    }
                }
                mList.forEachIndexed { index, gridModuleData ->
                    gridModuleData.original=originalImg[index]
                    gridModuleData.imgUrl=mListImg[index]
                }
                // Serialises the rows with their uploaded URLs, pretty-prints them, and posts them
                // with 1 as the first argument and the text of the name field.
                val json=Gson().toJson(mList)
                mViewModel.postStoreDecorationModule(1,formatJson(json), module_et_name.toText())
            }, {})
        }
        //保存模块结果
        mViewModel.toBooleanAddEvaluate.observe(this@EditingModuleActivity) {
            // Only a true result saves and closes the screen; a false success does nothing, and a
            // failure shows its error message.
            parseState(it, { ist ->
                if (ist) {
                    ToastUtils.show("保存成功")
                    // Posted as a plain string event before finish, for any subscriber to receive.
                    EventBus.getDefault().post("finishEditing")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun initData() {

    }
    /**
     * 格式化json
     */
    private  fun formatJson(content: String): String {
        // Parses the compact Gson output back into a tree and writes it again with indentation and
        // line breaks; the content must be valid JSON or parsing throws.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonParser = JsonParser()
        val jsonElement = jsonParser.parse(content)

        return gson.toJson(jsonElement)
    }

}
