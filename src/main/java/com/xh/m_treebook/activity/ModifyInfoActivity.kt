/*
 * Loads the user's book details into six text fields and sends the edited values back through the
 * view model. initData asks for the details, and the toUserBookDetaile observer copies six
 * properties into mBookData and fills the matching EditTexts. The submit click reads all six
 * fields back into mBookData and calls update. The toSave observer closes the screen once the save
 * reports true. The error handlers of both observers are empty, so a failed load or save changes
 * nothing on screen.
 */
package com.xh.m_treebook.activity

import android.text.Html
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.xh.m_treebook.R
import com.xh.m_treebook.data.BookData
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText

class ModifyInfoActivity :BaseVmActivity<TreeBookViewModel>(R.layout.activity_modify_info) {
    /**
     * Shared by the load observer and the submit click; only these six properties are ever
     * assigned here, so update receives a fresh BookData with just those set.
     */
    var mBookData : BookData = BookData()
    override fun initView() {
        setTitleName("用户修改信息")
        // Html.fromHtml renders the asterisk in red next to the label text.
        findViewById<TextView>(R.id.modify_info_tv1).text = Html.fromHtml("姓　　名<font color=\"#ff0000\">*</font>：")

        findViewById<TextView>(R.id.modify_info_tv2).text = Html.fromHtml("身份证号<font color=\"#ff0000\">*</font>：")

        // Every field is read from the form at click time, so any text typed after loading
        // replaces the loaded values in mBookData before update runs.
        findViewById<TextView>(R.id.modify_info_tv_tj).setOnClickListener {
            mBookData.name = findViewById<EditText>(R.id.modify_info_ed1).toText()
            mBookData.idNumber = findViewById<EditText>(R.id.modify_info_ed2).toText()
            mBookData.school = findViewById<EditText>(R.id.modify_info_ed3).toText()
            mBookData.politicsStatus = findViewById<EditText>(R.id.modify_info_ed4).toText()
            mBookData.nation = findViewById<EditText>(R.id.modify_info_ed5).toText()
            mBookData.address = findViewById<EditText>(R.id.modify_info_ed6).toText()
            mViewModel.update(mBookData)
        }


    }

    override fun initData() {
        mViewModel.getUserBookDetaile()
    }

    override fun createObserver() {
        mViewModel.run {
            toUserBookDetaile.observe(this@ModifyInfoActivity, Observer {
                parseState(it, {
                    mBookData.address = it.address
                    mBookData.name = it.name
                    mBookData.idNumber = it.idNumber
                    mBookData.nation = it.nation
                    mBookData.politicsStatus = it.politicsStatus
                    mBookData.school = it.school
                    findViewById<EditText>(R.id.modify_info_ed1).setText(it.name.toString())
                    findViewById<EditText>(R.id.modify_info_ed2).setText(it.idNumber.toString())
                    findViewById<EditText>(R.id.modify_info_ed3).setText(it.school.toString())
                    findViewById<EditText>(R.id.modify_info_ed4).setText(it.politicsStatus.toString())
                    findViewById<EditText>(R.id.modify_info_ed5).setText(it.nation.toString())
                    findViewById<EditText>(R.id.modify_info_ed6).setText(it.address.toString())
                }, {}
                )
            })

            toSave.observe(this@ModifyInfoActivity, Observer {
                parseState(it, {
                    // Only a true result shows the toast and calls finish; false leaves the form
                    // open with no message.
                    if (it) {
                        ToastUtils.show("信息修改成功")
                        finish()
                    }

                }, {}
                )
            })
        }
    }

}
