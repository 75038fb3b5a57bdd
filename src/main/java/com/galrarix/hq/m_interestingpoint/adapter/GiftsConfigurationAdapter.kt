/*
 * Binds gift configuration rows with name, remaining stock, a circle-cropped image and an EditText
 * for a quantity. The entered quantity is written back into the bound item's sumItem. Each bind
 * removes the watcher stored in the EditText's tag before adding one for the current item, so a
 * recycled field writes only to the item it shows. Entries above giftRepertory are replaced by
 * that stock value with a toast.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.GiftConfiguration

/**
 * 礼品配置
 */
class GiftsConfigurationAdapter(layout: Int) :
    BaseQuickAdapter<GiftConfiguration, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftConfiguration) {

        holder.setText(R.id.gifts_configuration_name,item.giftName)
        holder.setText(R.id.gifts_configuration_inventory,"剩余总库存："+item.giftRepertory)
        // A null image URL is passed to the loader as an empty string.
        ToolImageLoader.loadCircleCropY(context, item.giftImage ?: "",holder.getView(R.id.gifts_configuration_img))

        val mEditText=holder.getView<EditText>(R.id.gifts_configuration_et)
        (mEditText.getTag(R.id.gifts_configuration_et) as? TextWatcher)?.let { mEditText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!s.isNullOrEmpty()){
                 // Example: with stock 5, typing 8 resets the text to 5 and moves the cursor to
                 // the end. That setText triggers this watcher again, and 5 passes the check.
                 if(s.toString().toInt()>item.giftRepertory){
                     ToastUtils.show("设置库存不能超过剩余库存")
                     mEditText.setText(item.giftRepertory.toString())
                     mEditText.setSelection(mEditText.toText().length)
                 }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text leaves sumItem at its last value instead of clearing it.
                if(!s.isNullOrEmpty()){
                    item.sumItem=s.toString().toInt()
                }
            }

        }
        mEditText.addTextChangedListener(watcher)
        mEditText.setTag(R.id.gifts_configuration_et, watcher)
    }
}
