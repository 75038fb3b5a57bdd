/*
 * Binds order rows of a paged list, each holding a nested list of its goods, status views and an
 * optional countdown. convert gives the nested list a fresh OrderAllChildAdapter on every bind,
 * resets the status views, then reveals those for the order's status. A positive overageSecond
 * starts a GlobalScope coroutine that writes the remaining time once per second on the main
 * thread. Its Job is kept in the time view's tag and also in the public jobs list.
 */
package com.evnovo.hq.m_stock.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.ItemOrderData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.view.SpaceItemDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderAllAdapter(context: Context, layout: Int) :
    BaseQuickAdapter<ItemOrderData, BaseViewHolder>(layout), LoadMoreModule {
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * One decoration instance is shared by every row's nested list, and only its fourth spacing
     * value is non-zero (10dp in pixels).
     */
    private var gridItemDecoration = SpaceItemDecoration(0, 0, 0,
        dp2px(10f)
    )
    var jobs = ArrayList<Job>()
    override fun convert(holder: BaseViewHolder, item: ItemOrderData) {
        holder.setText(R.id.item_order_shopname , item.storeName)
        holder.setText(R.id.item_order_shoptiem , item.addTime)
        holder.setText(R.id.item_order_shopprice , "¥ ${item.actualAmount}")
        val order_item_recyclerview:RecyclerView = holder.getView(R.id.order_item_recyclerview)
        // forward touches on the nested list to the whole item
        order_item_recyclerview.setOnTouchListener { view, event ->
            holder.itemView.onTouchEvent(event)
        }
        // Each bind gives the nested list a new layout manager and adapter. The shared decoration
        // stays on the view, so it is added only when the recycled list has none, which keeps the
        // spacing from stacking.
        order_item_recyclerview.layoutManager = LinearLayoutManager(context)
        if (order_item_recyclerview.itemDecorationCount == 0) {
            order_item_recyclerview.addItemDecoration(gridItemDecoration)
        }
        val goodsAdapter = OrderAllChildAdapter(R.layout.item_order_producet)
        order_item_recyclerview.adapter = goodsAdapter
        goodsAdapter.addData(item.orderGoodList )
        // Everything is hidden and the time text is cleared before the when below, so a recycled
        // holder shows only what this order's status turns on.
        holder.getView<View>(R.id.item_order_dfk).visibility = View.GONE
        holder.getView<View>(R.id.item_order_dqh).visibility = View.GONE
        holder.getView<View>(R.id.item_order_ywc).visibility = View.GONE
        holder.getView<View>(R.id.item_order_dfk_toptext).visibility = View.GONE
        holder.getView<View>(R.id.item_order_dqh_toptext).visibility = View.GONE
        holder.setText(R.id.item_order_time, "")
        // Status 10 reveals the dfk views and 50 writes 已完成 into the time text; other statuses
        // leave all of them hidden. The countdown below writes to the same text view.
        when (item.orderStatus) {
            10 -> {
                holder.getView<View>(R.id.item_order_dfk).visibility = View.VISIBLE
                holder.getView<View>(R.id.item_order_dfk_toptext).visibility = View.VISIBLE
            }
            50 -> {
                holder.setText(R.id.item_order_time,"已完成")
            }
        }

        val textview:TextView = holder.getView(R.id.item_order_time)
        (textview.tag as? Job)?.cancel()
        textview.tag = null
        // count down the remaining seconds once per second as mm:ss
        if( item.overageSecond > 0){
            val time = GlobalScope.launch(Dispatchers.IO){
                // The loop waits before each write, so 125 seconds first shows 02:05 after one
                // second and ends on 00:01. Minutes are not wrapped into hours, so 3700 gives
                // 61:40.
                val second = item.overageSecond.toInt()
                for(item in second downTo 1){
                    delay(1000)
                    withContext(Dispatchers.Main){
                        textview.setText(getTime(item/60)+":"+getTime(item%60))
                    }
                }
            }
            // A rebind of this row cancels its previous countdown; other cancelling is left to
            // whoever holds the adapter.
            textview.tag = time
            jobs.add(time)
        }
    }
    /**
     * Pads values under 10 with a leading zero: 5 gives "05", and 61 stays "61".
     */
    internal fun getTime(time:Int):String{
        if(time<10){
            return "0"+ time;
        }else{
            return time.toString()
        }
    }
}
