/*
 * Shows a search screen for group-buy entries and opens the detail screen for the one the user
 * taps. Input reaches the view model through three paths: every text change, the keyboard's search
 * action and the search button. Results come back only through the observer set up in
 * createObserver, which refills mList and pushes it to the adapter. The adapter's data is the
 * source for item clicks, so the rows on screen and the extras sent with a click always come from
 * the same list.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupUserAdapter
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration

class SpellGroupUserSearchActivity :
    BaseVmActivity<KillModel>(R.layout.activity_spell_group_user_search) {
    /**
     * Item clicks read mAdapter.data, so a position always matches a row currently shown.
     */
    var mAdapter = SpellGroupUserAdapter(R.layout.spell_group_user_item_layout)
    /**
     * Backing list for the adapter. It is cleared both when the query becomes empty and before
     * each result is loaded.
     */
    var mList: ArrayList<GrouponListInfoData> = ArrayList()

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back_spell_group_user_search).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.spell_group_user_search_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.spell_group_user_search_recycler_view).addItemDecoration(
            SpaceItemDecoration(dp2px(4f))
        )
        findViewById<RecyclerView>(R.id.spell_group_user_search_recycler_view).adapter = mAdapter
        // Passes the tapped row's storeId and grouponId to KillDetailsActivity, along with the
        // fixed typeString "pt".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, KillDetailsActivity::class.java)
                    .putExtra("storeId", mAdapter.data[position].storeId)
                    .putExtra("grouponId", mAdapter.data[position].grouponId)
                    .putExtra("typeString", "pt")
            )
        }
        // Focusing the field and then toggling the soft input opens the keyboard when the screen
        // opens, so the user can type at once.
        findViewById<EditText>(R.id.spell_group_user_search_tbr_ed).requestFocus()
        val manager = getSystemService(INPUT_METHOD_SERVICE) as (InputMethodManager)
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)


        //输入框
        findViewById<EditText>(R.id.spell_group_user_search_tbr_ed).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each non-empty edit sends a new request, so the list follows the text as it is
                // typed.
                if (s != null && s.isNotEmpty()) {
                    mViewModel.getBulkBuyListInfo(
                        0,
                        s.toString(), 0, 0, 0
                    )
                } else {
                    // An emptied field clears the results locally without making a request.
                    mList.clear()
                    mAdapter.setList(mList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // The keyboard's search key repeats the button's logic and also hides the keyboard.
        findViewById<EditText>(R.id.spell_group_user_search_tbr_ed).setOnEditorActionListener { v, actionId, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = findViewById<EditText>(R.id.spell_group_user_search_tbr_ed).toText()
                if (text.isNotEmpty()) {
                    mViewModel.getBulkBuyListInfo(
                        0,
                        text, 0, 0, 0
                    )

                    //隐藏键盘
                    val manager = getSystemService(INPUT_METHOD_SERVICE) as (InputMethodManager)
                    manager.hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        0
                    )

                } else {
                    // An empty query shows a toast asking for search text instead of sending a
                    // request.
                    ToastUtils.show("请输入搜索内容")
                }
            }
            // Returning false leaves the editor action for the default handling.
            false
        }
        // Same flow as the keyboard search action, for users who tap the on-screen button instead.
        findViewById<TextView>(R.id.spell_group_user_search_tv).setOnClickListener {
            val text = findViewById<EditText>(R.id.spell_group_user_search_tbr_ed).toText()
            if (text.isNotEmpty()) {
                mViewModel.getBulkBuyListInfo(
                    0,
                    text, 0, 0, 0
                )

                //隐藏键盘
                val manager = getSystemService(INPUT_METHOD_SERVICE) as (InputMethodManager)
                manager.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    0
                )

            } else {
                ToastUtils.show("请输入搜索内容")
            }
        }
    }

    override fun createObserver() {
        // parseState sends successful results to the first lambda. The failure lambda is empty, so
        // the previous results stay on screen after an error.
        mViewModel.toBulkBuyListInfo.observe(this) {
            parseState(it, {
                // Each result replaces what mList held, so only the latest search is shown.
                mList.clear()
                if (it.size > 0) {
                    findViewById<TextView>(R.id.spell_group_user_search_tv_wu).text = ""
                    mList.addAll(it)
                    mAdapter.setList(mList)
                } else {
                    // An empty result shows a no-data message and sets the now-empty list, so old
                    // rows disappear.
                    findViewById<TextView>(R.id.spell_group_user_search_tv_wu).text = "暂无相关数据 "
                    mAdapter.setList(mList)
                }

            }, {

            })
        }
    }

    /**
     * Nothing is loaded up front, so the list stays empty until the user types.
     */
    override fun initData() {

    }
}
