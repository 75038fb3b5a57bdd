/*
 * Registration form screen that marks its first two labels with a red asterisk and, when the
 * submit view is clicked, copies six EditText values into a BookData and passes it to the view
 * model's save. The outcome arrives through the toSave LiveData observed in createObserver. A true
 * result opens CarbonCreditsActivity and closes this screen, while a false result or the error
 * callback does nothing here.
 */
package com.xh.m_treebook.activity

import android.content.Intent
import android.text.Html
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.xh.m_treebook.R
import com.xh.m_treebook.data.BookData
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText

class ActivityRegisterActivity:BaseVmActivity<TreeBookViewModel>(R.layout.activity_register_activity) {

    /**
     * One instance is reused across clicks, so each submit overwrites the same fields before
     * saving.
     */
    var mBookData = BookData();

    override fun initView() {
        setTitleName("活动报名")
        findViewById<TextView>(R.id.register_tv1).text = Html.fromHtml("姓　　名<font color=\"#ff0000\">*</font>：");
        findViewById<TextView>(R.id.register_tv2).text = Html.fromHtml("身份证号<font color=\"#ff0000\">*</font>：");

        findViewById<TextView>(R.id.register_tv_tj).setOnClickListener {
            mBookData.name = findViewById<EditText>(R.id.register_ed1).toText();
            mBookData.idNumber = findViewById<EditText>(R.id.register_ed2).toText();
            mBookData.school = findViewById<EditText>(R.id.register_ed3).toText();
            mBookData.politicsStatus = findViewById<EditText>(R.id.register_ed4).toText();
            mBookData.nation = findViewById<EditText>(R.id.register_ed5).toText();
            mBookData.address = findViewById<EditText>(R.id.register_ed6).toText();
            mViewModel.save(mBookData);
        }
    }

    override fun createObserver() {
        mViewModel.toSave.observe(this, Observer { resultState ->
            parseState(
                resultState,
                {
                    // Only a true result navigates, and finish removes the form from the back
                    // stack.
                    if (it){
                        startActivity(Intent(this,CarbonCreditsActivity::class.java));
                        finish();
                    }
                },
                {
                })
        })
    }

    override fun initData() {
    }
}
