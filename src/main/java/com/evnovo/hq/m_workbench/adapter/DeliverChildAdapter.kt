/*
 * Lists the stores receiving a delivered item, each with a quantity field. The field is editable
 * when isNew is true and read-only otherwise. Edited quantities are written straight back into
 * each row's data object through a text watcher kept in the field's tag. The seeded set records
 * which objects already hold a starting number.
 */
package com.evnovo.hq.m_workbench.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.data.ItemDeliveryShopData
import java.util.Collections
import java.util.IdentityHashMap

class DeliverChildAdapter(val isNew: Boolean, layout: Int) :
    BaseQuickAdapter<ItemDeliveryShopData, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Membership is by object reference, not equals. The set lives only as long as this adapter,
     * so a new adapter seeds every row again.
     */
    private val seeded: MutableSet<ItemDeliveryShopData> =
        Collections.newSetFromMap(IdentityHashMap())

    override fun convert(holder: BaseViewHolder, item: ItemDeliveryShopData) {
        with(holder) {
            setText(R.id.item_work_goods_deliver_child_text1, item.storeName)
            setText(R.id.item_work_goods_deliver_child_text2, item.storeUserName)
            setText(R.id.item_work_goods_deliver_child_text3, item.storekeeperTel)
            val editNumber = getView<EditText>(R.id.item_work_goods_deliver_child_text4)
            editNumber.hint = "${item.deliverInventory}"
            (editNumber.tag as? TextWatcher)?.let { editNumber.removeTextChangedListener(it) }
            // A row bound before shows its edited number, while a first bind shows
            // deliverInventory. For example, inventory 12 shows "12", and the seeding below then
            // sets number to 12.
            editNumber.setText(if (isNew && item in seeded) "${item.number}" else "${item.deliverInventory}")
            if (isNew) {
                editNumber.isEnabled = true
                // Seeds number with the default on first bind so an untouched row counts its full
                // deliverInventory.
                if (seeded.add(item)) item.number  = item.deliverInventory
                editNumber.tag = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // An empty field counts as 0, so clearing the field records no quantity
                        // for that store.
                        item.number = if (s.isNullOrEmpty()) 0
                        else s.toString().toInt()
                    }

                }
                editNumber.addTextChangedListener(editNumber.tag as TextWatcher)
            } else {
                editNumber.isEnabled = false
            }
        }
    }
}
