/*
 * Binds one editable content row of a release form: the label shows the row's 1-based position,
 * and three EditTexts for name, count and price are filled from the matching entry of the
 * adapter's data list. Each field gets a TextWatcher that writes edits back into that entry,
 * looked up by the holder's current layoutPosition, so the data list holds the typed values. The
 * price watcher also rewrites the text while the user types, trimming extra decimals and leading
 * zeros before it parses and stores the number.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillProjectContentResp
import com.evnovo.lib_basic.utils.CashierInputFilter

/**
 *  des: 发布秒杀
 */

class ReleaseEditorTwoChildAdapter (layout: Int) : BaseQuickAdapter<KillProjectContentResp, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: KillProjectContentResp) {
        // Numbering is 1-based, so the row at layoutPosition 0 is labelled as content 1.
        holder.setText(R.id.release_editor_two_item_child_tv, "内 容 ${holder.layoutPosition + 1} ：")
        //内容
        val releaseEditorTwoItemChildEt = holder.getView<EditText>(R.id.release_editor_two_item_child_et)
        val projectName = data[holder.layoutPosition].projectName
        // A null name shows as an empty field.
        releaseEditorTwoItemChildEt.setText(if (projectName != null) projectName else "")
        releaseEditorTwoItemChildEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The position is looked up when the text changes, not captured at bind time, so
                // the write goes to the entry the row shows at that moment.
                data[holder.layoutPosition].projectName = s.toString()
            }
        })

        //数量
        val releaseEditorTwoItemChildEtSL = holder.getView<EditText>(R.id.release_editor_two_item_child_et_sl)
        val count = data[holder.layoutPosition].count
        // Both a null and an empty count show as an empty field.
        releaseEditorTwoItemChildEtSL.setText(if (count!="" && count != null)data[holder.layoutPosition].count else "")
        releaseEditorTwoItemChildEtSL.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val toString = s.toString()
                // Empty text is not stored, so clearing the field keeps the last non-empty count
                // in the entry.
                if (toString.isNotEmpty()){
                    data[holder.layoutPosition].count = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // 价格
        val releaseEditorTwoItemChildEtJg = holder.getView<EditText>(R.id.release_editor_two_item_child_et_jg)
        // Only positive prices are shown, with two decimals, so 12.5 becomes 12.50; zero or a
        // negative price shows an empty field.
        releaseEditorTwoItemChildEtJg.setText(if (data[holder.layoutPosition].price > 0)String.format("%.02f", data[holder.layoutPosition].price) else "")
        //限制两位小数
        releaseEditorTwoItemChildEtJg.filters = arrayOf<InputFilter>(CashierInputFilter())
        releaseEditorTwoItemChildEtJg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val toString = charSequence.toString()
                if (toString.contains(".")) {
                    // Digits after the point are length - 1 - index of the point; for "12.345"
                    // that is 6 - 1 - 2 = 3, so the text is cut to index + 3 characters, "12.34",
                    // and the cursor moves to its end.
                    if (charSequence.length - 1 - charSequence.toString().indexOf(".") > 2) {
                        val s = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".")+2+1)
                        releaseEditorTwoItemChildEtJg.setText(s)
                        releaseEditorTwoItemChildEtJg.setSelection(s.length)
                    }
                }
                // substring(0) returns the whole trimmed string, so this matches a lone point,
                // which becomes "0." with the cursor after it.
                if (charSequence.toString().trim().substring(0) == ".") {
                    val s = "0$charSequence"
                    releaseEditorTwoItemChildEtJg.setText(s)
                    releaseEditorTwoItemChildEtJg.setSelection(2)
                    return
                }
                // A leading zero followed by anything but a point, such as "05", is cut back to
                // "0", while "0.5" passes.
                if (toString.startsWith("0") && charSequence.toString().trim().length > 1) {
                    if (charSequence.toString().substring(1, 2) != ".") {
                        releaseEditorTwoItemChildEtJg.setText(charSequence.subSequence(0, 1))
                        releaseEditorTwoItemChildEtJg.setSelection(1)
                        return
                    }
                }
                // The early returns skip this store, but their setText calls fire this watcher
                // again with the new text, which is then stored; "0." parses to 0.0 and "12." to
                // 12.0.
                if (charSequence.toString().isNotEmpty()){
                    data[holder.layoutPosition].price = charSequence.toString().toDouble()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
}
