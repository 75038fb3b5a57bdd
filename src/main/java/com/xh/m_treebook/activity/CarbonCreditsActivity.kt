/*
 * Shows the user's carbon credit total and donated book weight, with a progress image chosen from
 * the credit level. initView connects five rows to other screens and fills in a fixed explanatory
 * text. initData requests the figures from TreeBookViewModel, and createObserver displays them
 * when toCarbonCredits emits. The number in the image URL comes from getImg applied to the credits
 * divided by 100.
 */
package com.xh.m_treebook.activity

import android.content.Intent
import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.xh.m_treebook.R
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

class CarbonCreditsActivity : BaseVmActivity<TreeBookViewModel>(R.layout.activity_ssmain) {
    override fun initView() {
        setTitleName("我的碳积分")
        findViewById<LinearLayout>(R.id.carbon_credits_ll1).setOnClickListener {
            startActivity(Intent(this, DonatingBooksActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.carbon_credits_ll2).setOnClickListener {
            startActivity(Intent(this, BookListActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.carbon_credits_ll3).setOnClickListener {
            startActivity(Intent(this, MyRankingActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.carbon_credits_ll4).setOnClickListener {
            startActivity(Intent(this, SiteListActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.carbon_credits_ll5).setOnClickListener {
            startActivity(Intent(this, ModifyInfoActivity::class.java))
        }

        // Html.fromHtml turns the br tags into line breaks and the font tag into coloured text, so
        // the markup appears as styled text rather than raw tags.
        findViewById<TextView>(R.id.carbon_credits_tv_nr).text = Html.fromHtml(
            "计算依据：<br />" +
                    "1吨废纸可以再造好纸850千克，相当于少砍17棵大树，节水100吨，节煤1—2吨，节电600度，还可以减少35%的水污染；但制造1吨纸需砍伐约20棵树龄在20—40年的树木.相比使用1吨全木浆纸张，使用1吨100%再生纸可减少11.37吨CO 2排放。根据1千克废纸可造0.85千克再生纸、可减少9.66千克CO2排放来计算，故：<font color='#006A52'>1千克废纸≈10个碳积分</font><br /><br />" +
                    "<br />备注：10碳积分可转化为1金币，金币在金币商城（点击下载获趣APP）兑换消费券。碳积分如需转化为志愿时间，请与四川省生态文明促进会联系，QQ：123456789（微信同号）。"
        )

    }

    override fun initData() {
        mViewModel.myCarbonCredits()

    }

    override fun createObserver() {
        mViewModel.toCarbonCredits.observe(this) { state ->
            parseState(state, {
                findViewById<TextView>(R.id.carbon_credits_tv_f).text = "碳积分：${it.carbonCredits}分"
                findViewById<TextView>(R.id.carbon_credits_tv_k).text = "捐书总重量：${it.giftCount}千克"
                // Integer division drops the remainder before the lookup. For example, 450 credits
                // gives level 4, getImg returns 3, and the URL ends in y3.png.
                val imgUrl =
                    "https://img.cdn.example/upload/imgUrl/imgs/y${getImg(it.carbonCredits / 100)}.png"
                Log.i("TAG", "createObserver: $imgUrl")
                // The image is loaded into the progress view only after the text fields are set,
                // and only on a successful result.
                ToolImageLoader.loadImage(this, imgUrl, findViewById(R.id.carbon_credits_img_jd))
            }, {

            })

        }

    }

    // Maps a level (credits / 100) to the progress image index, three levels per image
    fun getImg(pos: Int): Int {
        // Levels 1 and 2 share image 2, and each following run of three levels moves up one image
        // until level 83 maps to 29. Levels 84 through 100 all give 30.
        return when (pos) {
            in 1..2 -> 2
            in 3..5 -> 3
            in 6..8 -> 4
            in 9..11 -> 5
            in 12..14 -> 6
            in 15..17 -> 7
            in 18..20 -> 8
            in 21..23 -> 9
            in 24..26 -> 10
            in 27..29 -> 11
            in 30..32 -> 12
            in 33..35 -> 13
            in 36..38 -> 14
            in 39..41 -> 15
            in 42..44 -> 16
            in 45..47 -> 17
            in 48..50 -> 18
            in 51..53 -> 19
            in 54..56 -> 20
            in 57..59 -> 21
            in 60..62 -> 22
            in 63..65 -> 23
            in 66..68 -> 24
            in 69..71 -> 25
            in 72..74 -> 26
            in 75..77 -> 27
            in 78..80 -> 28
            in 81..83 -> 29
            in 84..100 -> 30
            else -> {
                // Any level outside 1..100 lands here and gets image 1. This includes 0 (fewer
                // than 100 credits), negative values and levels above 100.
                1
            }
        }
    }
}
