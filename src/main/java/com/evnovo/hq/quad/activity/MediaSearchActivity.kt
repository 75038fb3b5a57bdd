/*
 * Lets the user filter rentable media by type, region and current location, page through the
 * results, check items and submit a rental order for a chosen period. Click handlers write the
 * choices into fields and requestMap. getMediaData passes them to MediaListViewModel, and the
 * observers in createObserver apply each response to the adapter or to areaMap. priceRefresh then
 * recomputes the totals from the checked rows. The shared areaType decides both which level the
 * single area picker shows and where the next area response is stored. initView must build
 * pvOptions before any area click, and initData loads the top level.
 */
package com.evnovo.hq.quad.activity

import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.adapter.MediaSearchAdapter
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.hq.quad.getMediaTypeText
import com.evnovo.hq.quad.getMediatexts
import com.evnovo.hq.quad.toMediaDetailsActivity
import com.evnovo.hq.quad.toOrderSubmitActivity
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.lib_net.data.AreasData

class MediaSearchActivity :
    BaseVmActivity<MediaListViewModel>(R.layout.activity_media_search) {

    val mediaSearchAdapter: MediaSearchAdapter =
        MediaSearchAdapter(R.layout.quad_item_media_search)

    /**
     * Query parameters for every media list request: coordinates from initData plus provinceId,
     * cityId and countyId from the area picker; cityId and countyId are reset to an empty string
     * whenever a higher level is reloaded.
     */
    var requestMap = ArrayMap<String, Any>()
    /**
     * Recomputed from scratch by priceRefresh; a countAll of 0 blocks both submit and
     * pull-to-refresh.
     */
    var priceAll: Double = 0.0
    var countAll = 0
    private val time = arrayListOf("3个月", "6个月", "12个月")
    private lateinit var tvMediaType: TextView
    /**
     * Index picked in the media type picker; 0 counts as no type, and getMediaData refuses to
     * query until another is chosen.
     */
    private var mediaType = 0
    /**
     * Rebuilt by priceRefresh and sent to rentMediaOrder in ArrayList toString form, e.g. "[3,
     * 7]".
     */
    var idsArray: ArrayList<Int> = arrayListOf()
    private lateinit var tvArea1: TextView
    private lateinit var tvArea2: TextView
    private lateinit var tvArea3: TextView
    private lateinit var tvTime: TextView
    lateinit var pvOptions: OptionsPickerView<String>
    /**
     * Area options per level: level 1 feeds provinceId, level 2 cityId and level 3 countyId.
     */
    val areaMap: ArrayMap<Int, ArrayList<AreasData>> =
        arrayMapOf(1 to arrayListOf(), 2 to arrayListOf(), 3 to arrayListOf())
    /**
     * Must be set before getArea or getAreaList runs, because the area observer reads it to decide
     * which level the response fills.
     */
    var areaType = 1
    var arrayArea = arrayListOf<String>()
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView() {
        setTitleName("选择媒体")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 5f.dp2px()))
        recyclerView.adapter = mediaSearchAdapter

        tvMediaType = findViewById(R.id.media_add_typename)

        tvArea1 = findViewById(R.id.media_search_area1)
        tvArea2 = findViewById(R.id.media_search_area2)
        tvArea3 = findViewById(R.id.media_search_area3)
        tvTime = findViewById(R.id.media_search_time)
        setOnClickListener(
            tvMediaType, tvArea1, tvArea2, tvArea3,
            tvTime, findViewById(R.id.media_search_btn), findViewById(R.id.media_search_submit)
        ) {
            if (id == R.id.media_add_typename) {
                val pvOption =
                    OptionsPickerBuilder(this@MediaSearchActivity) { options1: Int, _: Int, _: Int, _: View? ->
                        tvMediaType.text = getMediaTypeText(options1)
                        mediaType = options1
                    }.build<String>()
                pvOption.setPicker(getMediatexts())
                pvOption.show()
            } else if (id == R.id.media_search_area1) {
                areaType = 1
                getArea()
            } else if (id == R.id.media_search_area2) {
                areaType = 2
                getArea()
            } else if (id == R.id.media_search_area3) {
                areaType = 3
                getArea()
            } else if (id == R.id.media_search_time) {
                val pvOption =
                    OptionsPickerBuilder(this@MediaSearchActivity) { options1: Int, _: Int, _: Int, _: View? ->
                        tvTime.text = time@time[options1]
                        priceRefresh()
                    }.build<String>()
                pvOption.setPicker(time)
                pvOption.show()
            } else if (id == R.id.media_search_btn) {
                setRefresh(true)
                getMediaData()
            } else if (id == R.id.media_search_btn) {
                setRefresh(true)
                getMediaData()
            } else if (id == R.id.media_search_submit) {
                // getTimeInt returns 1 only when no period is chosen, since the offered periods
                // are 3, 6 and 12 months.
                if (countAll == 0)
                    ToastUtils.show("请选择想要租用的媒体")
                else if (getTimeInt() == 1) ToastUtils.show("请选择周期")
                else mViewModel.rentMediaOrder(mediaType, getTimeInt(), idsArray.toString())
            }
        }
        mediaSearchAdapter.setOnItemClickListener { _, _, position ->
            toMediaDetailsActivity(
                this,
                mediaSearchAdapter.data[position].id,
                mediaSearchAdapter.data[position].mediaType
            )
        }

        // Reloads only when items are checked and a period is chosen; otherwise the spinner is
        // stopped at once.
        smartRefreshLayout.setOnRefreshListener {
            if (countAll == 0) smartRefreshLayout.finishRefresh()
            else if (getTimeInt() == 1) smartRefreshLayout.finishRefresh()
            else {
                setRefresh(true)
                getMediaData()
            }
        }
        // Refresh state is left as is, so getMediaData uses the current item count as the page
        // offset.
        mediaSearchAdapter.loadMoreModule.setOnLoadMoreListener {
            getMediaData()
        }
        mediaSearchAdapter.onCheckChangeListener = (object :
            MediaSearchAdapter.OnCheckChangeListener {
            override fun refresh() {
                priceRefresh()
            }

        })
        setRefreshStyle(smartRefreshLayout)

        // One picker serves all three levels; its callback indexes areaMap[areaType] with the
        // position from the list getArea built, so both must refer to the same level.
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, _: View? ->
            if (areaType == 1) {
                tvArea1.text = areaMap[1]!![options1].areaName
                tvArea2.text = ""
                tvArea3.text = ""
                // The province id is stored at once, but the city and county ids are cleared only
                // when the child list arrives in the observer.
                requestMap["provinceId"] = areaMap[1]!![options1].id
                mViewModel.getAreaList(areaMap[1]!![options1].id)
            } else if (areaType == 2) {
                tvArea2.text = areaMap[2]!![options1].areaName
                tvArea3.text = ""
                requestMap["cityId"] = areaMap[2]!![options1].id
                mViewModel.getAreaList(areaMap[2]!![options1].id)
            } else if (areaType == 3) {
                tvArea3.text = areaMap[3]!![options1].areaName
                // Level 3 is the last, so no further list is requested.
                requestMap["countyId"] = areaMap[3]!![options1].id
            }
        }.build()

    }

    override fun initData() {
        // The coordinates arrive asynchronously, so a query sent before the callback runs has no
        // latitude or longitude in requestMap.
        BaiduLocateUtils().startOne(BaseApp.app) {
            requestMap["latitude"] = it.latitude
            requestMap["longitude"] = it.longitude
        }
        // null asks for the top level; with areaType 1 and level 1 still empty, the observer
        // stores the result as provinces.
        mViewModel.getAreaList(null)
    }


    override fun createObserver() {
        mViewModel.run {
            listResult.observe(this@MediaSearchActivity) {
                parseState(it, {
                    setListSuccess(smartRefreshLayout, it, mediaSearchAdapter, false)
                    // Totals are recomputed against the rows the adapter now holds.
                    priceRefresh()
                }, {
                    smartRefreshLayout.finishRefresh()
                    setListError(it.errorMsg, mediaSearchAdapter)
                })
            }
            listAreaResult.observe(this@MediaSearchActivity) {
                parseState(it, {
                    // Example: the first response fills level 1; after a province is picked, level
                    // 1 is non-empty, so its children go to level 2 and level 3 is cleared.
                    if (areaType == 1 && areaMap[1]!!.size == 0) {
                        areaMap[1]!!.addAll(it)
                        areaMap[2]!!.clear()
                        areaMap[3]!!.clear()
                        requestMap["cityId"] = ""
                        requestMap["countyId"] = ""
                    } else if (areaType == 1) {
                        areaMap[2]!!.clear()
                        areaMap[2]!!.addAll(it)
                        areaMap[3]!!.clear()
                        requestMap["cityId"] = ""
                        requestMap["countyId"] = ""
                    } else if (areaType == 2) {
                        areaMap[3]!!.clear()
                        areaMap[3]!!.addAll(it)
                        requestMap["countyId"] = ""
                    }
                }, { ToastUtils.show(it.errorMsg) })
            }
            submitOrderResult.observe(this@MediaSearchActivity) {
                parseState(it, {
                    // After the order is created the list restarts from offset 0, and priceAll is
                    // copied into actualAmount before the order screen opens.
                    setRefresh(true)
                    getMediaData()
                    it.actualAmount = priceAll
                    toOrderSubmitActivity(this@MediaSearchActivity, 1, it, null)
                }, { ToastUtils.show(it.errorMsg) })
            }
        }
    }


    /**
     * The page offset is 0 on refresh and otherwise the loaded row count; e.g. with 20 rows
     * loaded, the next page starts at 20.
     */
    fun getMediaData() {
        if (mediaType == 0) {
            ToastUtils.show("请选择媒体类型")
            return
        }
        mViewModel.getMediaList(
            mediaType,
            if (isRefresh()) 0 else mediaSearchAdapter.data.size,
            requestMap
        )
    }

    /**
     * Rebuilds the name list for the current level into the shared picker, and shows a toast
     * instead when that level has nothing loaded yet.
     */
    private fun getArea() {
        val area = areaMap[areaType]!!
        if (area.size == 0) {
            ToastUtils.show("地区为空")
            return
        }
        arrayArea.clear()
        for (data in area) {
            arrayArea.add(data.areaName)
        }
        pvOptions.setPicker(arrayArea)
        pvOptions.show()
    }

    // Number of months in the chosen period; 1 when no period is chosen yet
    private fun getTimeInt(str: String = tvTime.toText()): Int {
        // The unit suffix is stripped before parsing, e.g. "12个月" gives 12.
        return if (str.isNotEmpty()) str.replace("个月", "").toInt() else 1
    }

    /**
     * Totals are rebuilt from every row on each call, so calling it after checks, loads or a
     * period change always matches the adapter.
     */
    private fun priceRefresh() {
        priceAll = 0.0
        countAll = 0
        idsArray.clear()
        for (i in 0 until mediaSearchAdapter.data.size) {
            val data = mediaSearchAdapter.data[i]
            if (data.isCheck) {
                idsArray.add(data.id)
                // Example: checked rows of 10 × 2.0 and 5 × 4.0 give 40.0; with "6个月" chosen, the
                // multiplication below makes it 240.0.
                priceAll += data.acreage * data.unitPrice
                countAll++
            }
        }
        // With no period chosen the factor is 1, so the shown price is one unit's cost.
        priceAll *= getTimeInt()
        findViewById<TextView>(R.id.media_search_price).text =
            "¥ " + priceAll
        findViewById<TextView>(R.id.media_search_submit).text = "结算(" + countAll + ")"
    }
}
