/*
 * Shows a store's albums to a visitor as one tab per album above a shared grid. The album list
 * from getStoreAlbumList rebuilds both mAlbums and the tabs. Selecting a tab sets albumId and
 * reloads the grid from offset 0, and load more continues from the number of items already shown.
 * mAlbums must be filled before the tabs are added, because the tab listener indexes it by tab
 * position.
 */
package com.xh.xhhq.m_photoalbum.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.adapter.ShopAlbumAdapter
import com.xh.xhhq.m_photoalbum.data.PhotoAlbumData
import com.xh.xhhq.m_photoalbum.vm.PhotoAlbumModel
import kotlinx.android.synthetic.main.activity_shop_album.*

/**
 * A customer's view of a store's albums (the store page opens `/album/ShopAlbumActivity` with
 * "storeId"). Written because the route names it and no source holds it: one tab per album, and
 * the chosen album's pictures and videos in a grid (asked with the store's id); a tap shows the
 * picture or plays the video.
 */
class ShopAlbumActivity : BaseVmActivity<PhotoAlbumModel>(R.layout.activity_shop_album) {
    var storeId = 0
    var albumId = 0
    // Kept in the same order as the tabs, so tab.position indexes it directly; the third tab,
    // position 2, gives the third album.
    var mAlbums = ArrayList<PhotoAlbumData>()
    var mAdapter = ShopAlbumAdapter(R.layout.shop_album_item_layout)

    override fun initView() {
        setTitleName("商家相册")
        shop_album_recycler_view.layoutManager = GridLayoutManager(this, 3)
        shop_album_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(2f), dp2px(2f), 0))
        shop_album_recycler_view.adapter = mAdapter
        shop_album_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab always starts a fresh list for that album, replacing the
                // previous album's items.
                albumId = mAlbums[tab.position].albumId
                setRefresh(true)
                getDataList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting the current tab does not reload it; pull to refresh does that.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        shop_album_srl.setRefreshStyle()
        shop_album_srl.setOnRefreshListener {
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val file = mAdapter.data[position]
            // resType "video" plays the file, and every other value opens it as an image.
            if (file.resType == "video") lookVideo(file.pathUrl) else lookImage(file.pathUrl)
        }
    }

    fun getDataList() {
        // The offset is 0 on a refresh and otherwise the count already shown, and storeId is
        // passed so the request asks for this store's files.
        mViewModel.getImgOrVideoListByAlbumId(albumId, if (isRefresh()) 0 else mAdapter.data.size, storeId)
    }

    override fun initData() {
        storeId = intent.getIntExtra("storeId", 0)
        mViewModel.getStoreAlbumList(storeId)
    }

    override fun createObserver() {
        mViewModel.apply {
            toStoreAlbumList.observe(this@ShopAlbumActivity) {
                parseState(it, { list ->
                    mAlbums.clear()
                    // A null list becomes empty and null entries are dropped, so the positions in
                    // mAlbums match the tabs added below.
                    mAlbums.addAll(list?.filterNotNull() ?: listOf())
                    // Removing the tabs first stops a second answer from adding duplicate tabs.
                    // With an empty answer no tab is added, so the grid is never loaded.
                    shop_album_tab.removeAllTabs()
                    // Adding the first tab selects it, which loads that album.
                    for (album in mAlbums) {
                        shop_album_tab.addTab(shop_album_tab.newTab().setText(album.albumName))
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
            toImgOrVideoListByAlbumId.observe(this@ShopAlbumActivity) {
                parseState(it, { fileList ->
                    shop_album_srl.setListSuccess(fileList, mAdapter)
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
        }
    }
}
