/*
 * Runs a search through KillModel and shows the matching items in a vertical RecyclerView with a
 * small gap between rows. A query goes out through getMyOrderList, with the field's text and three
 * zeros, on each non-empty edit, on the keyboard's search action and on a tap of the search label.
 * Results come back through the toMyOrderList LiveData observed in createObserver. The observer
 * rewrites mList and hands it to mAdapter. The text watcher also empties mList when the field is
 * cleared, so both paths share that list.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillOrderListSearchAdapter
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration

class KillOrderListSearchActivity :
    BaseVmActivity<KillModel>(R.layout.activity_kill_order_list_search) {

    /**
     * Row adapter, handed mList by setList from both the text watcher and the result observer.
     */
    val mAdapter = KillOrderListSearchAdapter(R.layout.kill_order_list_search_item_layout)

    /**
     * Backing list handed to the adapter. It is emptied when the search field becomes empty and
     * before each query's results are shown.
     */
    var mList: ArrayList<MyOrderListData> = ArrayList()


    override fun initView() {
        findViewById<ImageView>(R.id.iv_back_kill_order_list_search).setOnClickListener {
            finish()
        }

        // The same RecyclerView is looked up by id for the layout manager, the decoration and the
        // adapter; the decoration spaces rows by 4 dp, converted to pixels by dp2px.
        findViewById<RecyclerView>(R.id.kill_order_list_search_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.kill_order_list_search_recycler_view).addItemDecoration(
            SpaceItemDecoration(dp2px(4f))
        )
        findViewById<RecyclerView>(R.id.kill_order_list_search_recycler_view).adapter = mAdapter
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
        }

        // Focus is taken before the keyboard is toggled so that typing lands in the search field.
        findViewById<EditText>(R.id.kill_order_list_search_tbr_ed).requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard at once so the focused field is ready for typing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        findViewById<EditText>(R.id.kill_order_list_search_tbr_ed).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Each non-empty edit issues its own query, so typing "abc" sends three queries,
                // for "a", "ab" and "abc"; the list shows whichever result the observer handles
                // last.
                if (!s.isNullOrEmpty()) {
                    mViewModel.getMyOrderList(
                        s.toString(),
                        0,
                        0,
                        0
                    )
                } else {
                    // Clearing the field empties the list without querying and leaves the
                    // empty-state text as it was.
                    mList.clear()
                    mAdapter.setList(mList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Handles the keyboard's search key; other editor actions fall through to the default
        // handling.
        findViewById<EditText>(R.id.kill_order_list_search_tbr_ed).setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty field shows a toast with a fixed message instead of querying.
                if (toText(findViewById<EditText>(R.id.kill_order_list_search_tbr_ed)).length > 0) {
                    mViewModel.getMyOrderList(
                        toText(findViewById<EditText>(R.id.kill_order_list_search_tbr_ed)),
                        0,
                        0,
                        0
                    )


                    // The keyboard is hidden through the decor view's window token after a query
                    // is sent.
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // Tapping the search label repeats the keyboard search path: the same empty check, the
        // same query and the same keyboard hiding.
        findViewById<TextView>(R.id.kill_order_list_search_tv).setOnClickListener {

            if (toText(findViewById<EditText>(R.id.kill_order_list_search_tbr_ed)).length > 0) {
                mViewModel.getMyOrderList(
                    toText(findViewById<EditText>(R.id.kill_order_list_search_tbr_ed)),
                    0,
                    0,
                    0
                )


                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } else {
                ToastUtils.show("请输入搜索内容")
            }


        }


    }

    override fun initData() {

    }

    /**
     * Subscribed for the activity's lifetime, so results from every query path arrive here.
     */
    override fun createObserver() {
        mViewModel.toMyOrderList.observe(this) { resultState ->
            parseState(resultState, { data ->
                mList.clear()
                // mList is cleared before the size check so each result replaces the previous
                // rows; with zero items the empty list is still passed to the adapter and the
                // fixed no-data message shows.
                if (data.size > 0) {
                    findViewById<TextView>(R.id.kill_order_list_search_tv_wu).text = ""
                    mList.addAll(data)
                    mAdapter.setList(mList)
                } else {
                    findViewById<TextView>(R.id.kill_order_list_search_tv_wu).text = "暂无相关数据 "
                    mAdapter.setList(mList)
                }
            }, {
            })
        }
    }

}
