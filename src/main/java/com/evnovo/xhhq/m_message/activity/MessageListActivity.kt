/*
 * Shows message notifications in a list with pull-to-refresh and load-more, each request asking
 * the view model for a page starting at an offset. The offset is 0 while the refresh flag is set,
 * otherwise the number of items already in the adapter. Results arrive through the observed
 * toMsgList and are handed to setListSuccess, errors become a toast. Opening a message starts its
 * detail screen for a result, and a RESULT_OK return reloads from the top.
 */
package com.evnovo.xhhq.m_message.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_message.R
import com.evnovo.xhhq.m_message.adapter.MessageAdapter
import com.evnovo.xhhq.m_message.vm.MessageModel
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class MessageListActivity : BaseVmActivity<MessageModel>(R.layout.activity_message_list) {
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Created at construction, so it exists before initView attaches it to the list.
     */
    var mAdapter: MessageAdapter = MessageAdapter(R.layout.message_item_layout)

    override fun initView() {
        setTitleName("消息通知")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        // 16dp is converted to pixels once and used as the spacing passed to the item decoration.
        val dp2px = 16f.dp2px()
        recyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px, 0, 0))
        recyclerView.adapter = mAdapter
        setRefreshStyle(smartRefreshLayout)


        mAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.getMessageList(if (isRefresh()) 0 else mAdapter.data.size)

            // Request code 0 with the item's messageId; the outcome comes back in
            // onActivityResult.
            startActivityForResult(
                Intent(this, MsgListDetailsActivity::class.java)
                    .putExtra(
                        "messageId",
                        mAdapter.data[position].messageId
                    ), 0

            )
        }

        // Setting the refresh flag first makes getDataList ask for offset 0 instead of appending.
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            getDataList()
        }

        // Without the refresh flag the offset equals the items shown, e.g. 20 loaded items request
        // from 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }


    }

    fun getDataList() {
        mViewModel.getMessageList(if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        mViewModel.getMessageList(if (isRefresh()) 0 else mAdapter.data.size)
    }

    /**
     * parseState splits each update: success goes to setListSuccess, failure shows errorMsg.
     */
    override fun createObserver() {
        mViewModel.toMsgList.observe(this) { list ->
            parseState(list, { res ->
                setListSuccess(smartRefreshLayout, res, mAdapter)
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a reload from offset 0; any other result leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            setRefresh(true)
            initData()
        }
    }

    override fun onBackPressed() {
        // The "msgList" event is posted before finishing so subscribers elsewhere can react to
        // leaving this screen.
        EventBus.getDefault().post("msgList")
        finish()
        super.onBackPressed()
    }
}
