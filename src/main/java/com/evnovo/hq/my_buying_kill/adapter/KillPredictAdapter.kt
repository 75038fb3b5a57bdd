/*
 * Binds one tag as a check box whose label is the tag name and whose checked state mirrors the
 * item's isTag flag; this adapter does not write a user's change back to the item.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillTagListData

class KillPredictAdapter(layoutResId: Int) :
    BaseQuickAdapter<KillTagListData, BaseViewHolder>(layoutResId){


    override fun convert(holder: BaseViewHolder, item: KillTagListData) {
val checkBos=holder.getView<CheckBox>(R.id.kill_pop_predict_check_bos_item)
         checkBos.setText(item.tagName)
        checkBos.isChecked=item.isTag

    }
}
