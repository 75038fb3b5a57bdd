/*
 * Binds one labelled text-entry row and keeps the item's stringName in step with what the user
 * types.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.ReleaseEditorOneData

class ReleaseEditorOneAdapter(layoutResId: Int)  :
    BaseQuickAdapter<ReleaseEditorOneData, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: ReleaseEditorOneData) {
holder.setText(R.id.release_editor_one_item_tv,item.string)

        // Reads the value from data at the holder's layout position, not from the item argument.
        holder.getView<EditText>(R.id.release_editor_one_item_et).setText(data[holder.layoutPosition].stringName)

        // On each edit, afterTextChanged copies the whole current text into the data entry at the
        // holder's layout position at that moment, so typed text is stored without a separate save
        // step.
        holder.getView<EditText>(R.id.release_editor_one_item_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                data[holder.layoutPosition].stringName=s.toString()
            }


        })

    }

}
