/*
 * Fills the fragment's top tips adapter with a padded copy of the result and starts a coroutine
 * that moves it forward every three seconds while the fragment's isScroll flag stays true. An
 * empty result hides the tips layout instead. The adapter's toScroll and checkPos choose the next
 * position, and the RecyclerView is scrolled to match.
 */
package com.evnovo.xhhq.fmt

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.xhhq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeNewFragmentTopTips(private val fragment: HomeNewFragment) : (List<TipsListData>) -> Unit {
    override  fun invoke(list: List<TipsListData>) {
        if(list.size > 0){
            // The old items are cleared and redrawn first, so a repeated result does not stack
            // onto the previous padded list.
            fragment.homeTopAdapter.data.clear()
            fragment.homeTopAdapter.notifyDataSetChanged()

            fragment.requireView().findViewById<LinearLayout>(R.id.home_new_layout).visibility = View.VISIBLE

            //首尾各补一条，用于循环滚动
            fragment.homeTopAdapter.addData(list[list.size - 1])
            // With tips A, B, C, the adapter ends up holding C, A, B, C, A, which is five items.
            fragment.homeTopAdapter.addData(list)
            fragment.homeTopAdapter.addData(list[0])
            //开启协程
            fragment.lifecycleScope.launch (Dispatchers.IO){
                while (true) {
                    // isScroll is checked only before each wait, so clearing it during the delay
                    // still allows one more scroll.
                    if (!fragment.isScroll) break
                    delay(3000)
                    // Adapter and view changes have to run on the main thread, so the IO coroutine
                    // switches here after the delay.
                    withContext(Dispatchers.Main) {
                        fragment.homeTopAdapter.toScroll()
                        val checkPos = fragment.homeTopAdapter.checkPos
                        if(fragment.requireView().findViewById<RecyclerView>(R.id.home_new_toplist) != null){
                            // A checkPos of 1 scrolls to position 0; otherwise it scrolls one past
                            // checkPos, so a checkPos of 3 scrolls to 4.
                            fragment.requireView().findViewById<RecyclerView>(R.id.home_new_toplist).scrollToPosition(
                                if(checkPos == 1) 0 else checkPos + 1
                            )
                        }
                    }
                }
            }
        }else{
            fragment.requireView().findViewById<LinearLayout>(R.id.home_new_layout).visibility = View.GONE
        }
    }

}
