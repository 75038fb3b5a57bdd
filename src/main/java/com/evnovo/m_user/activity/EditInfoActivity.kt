/*
 * Edits one profile field chosen by the "type" extra: 1 for the username, 2 for the contact
 * details, and 3 for a detailed address plus a region picked in a three-level address dialog.
 * initView fills the labels from the extras and wires the submit button to
 * UserViewModel.updateUser. createObserver watches submitResult, then shows a toast, returns
 * RESULT_OK and closes. In the address case, the dialog asks for each level's list through
 * getAddressList, which loads the areas asynchronously. The last picked item's id is kept in areId
 * until submit.
 */
package com.evnovo.m_user.activity

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_net.getApiService
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_edit_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem

/**
 * 编辑个人信息
 */
class EditInfoActivity : BaseVmActivity<UserViewModel>(R.layout.activity_edit_info) {
    lateinit var textString : String
    /**
     * Any value other than 1, 2 or 3 leaves the labels unchanged and makes submit do nothing,
     * since neither when has an else branch.
     */
    var type : Int =1
    private val mDialog : SimpleAddressDialogFragment = SimpleAddressDialogFragment()
    /**
     * Region id from the picker's last level; 0 means no region was picked, and it is then passed
     * to updateUser as null.
     */
    var areId : Int=0

    override fun initView() {
        type = intent.getIntExtra("type",1)
        textString = intent.getStringExtra("text")?:""
        eidtinfo_edit.setText(textString)
        mDialog.setTitle("选择地址")
        mDialog.setMaxLevel(3)
        when(type){
            1 ->{
                setTitleName("用户名")
                eidtinfo_text.text = "用户名："
                editinfo_prompt.visibility = View.VISIBLE
            }
            2 ->{
                setTitleName("联系方式")
                eidtinfo_text.text = "联系方式："
            }
            3->{
                setTitleName("地址")
                eidtinfo_text.text = "详细地址："
                editinfo_line.visibility = View.VISIBLE
                editinfo_myplace.visibility = View.VISIBLE
                eidtinfo_address.text= intent.getStringExtra("place")?:""
            }
        }
        edit_info_submit.setOnClickListener {
            textString = eidtinfo_edit.toText()
            // Empty text is ignored without any message, so a field cannot be submitted as empty
            // from this screen.
            if(textString.isEmpty()) return@setOnClickListener
            when(type){
                1 ->{
                    mViewModel.updateUser(textString,null,null, null,null)

                }
                2->{
                    mViewModel.updateUser(null,textString,null, null,null)

                }
                3->{
                    mViewModel.updateUser(null,null,null, textString,if(areId!=0) areId else null)
                }
            }
        }

        eidtinfo_address.setOnClickListener{
            mDialog.show(supportFragmentManager)
        }

        mDialog.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): MutableList<AddressItem> {
                // The dialog supplies the parent id as Any?, and it is cast to Int?, so ids must
                // be Int or null for the lookup to work.
                return getAddressList(level,parentID as Int?)
            }

            override fun onGotResult(address: String?, theLastItem: AddressItem?) {
                if (address!=null){
                    eidtinfo_address.text = address
                    mDialog.dismiss()
                }
                if (theLastItem!=null){
                    // Only the deepest picked item's id is stored; for example, after picking all
                    // three levels, areId holds the third item's id.
                    areId = theLastItem.id as Int
                    Log.d("===",theLastItem.address)
                }
            }

            override fun onGotResult(name: String?) {

            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {

            }
        })
    }

    /**
     * Returns an empty list at once. A main-thread coroutine calls getAreas on the IO dispatcher,
     * fills that same list, then passes it to the dialog adapter. If the request throws, the error
     * is logged and the list stays empty.
     */
    private fun getAddressList(level: Int, parentId: Int?):MutableList<AddressItem> {
        val list = mutableListOf<AddressItem>()
        GlobalScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) {
                    getApiService().getAreas(parentId)
                }.result
            } catch (e: Exception) {
                Log.e("===", "getAreas failed", e)
                return@launch
            }
            result?.forEach {
                list.add(AddressItem().apply {
                    address = it.areaName
                    id = it.id
                    isChecked = false
                })
            }
            mDialog.adapter.setData(list)
        }
        return list
    }

    override fun createObserver() {
        // Success shows a toast, sets RESULT_OK for the caller and finishes. Failure only shows
        // the error message, so the screen stays open for another try.
        mViewModel.submitResult.observe(this, Observer {state->
            parseState(
                state,
                {
                    ToastUtils.show("修改成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                { ToastUtils.show(it.errorMsg) }
            )
        })
    }

    override fun initData() {

    }

}
