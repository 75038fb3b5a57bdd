/*
 * Shows a splash screen that gates app start on a one-time terms and privacy consent popup, then
 * routes onward. The stored "xm" flag marks whether the popup has already been shown, "xy" records
 * whether the user agreed, and "dy" picks the next screen. Agreeing sets the map SDK's privacy
 * state, initializes the SDK and caches a "xieyi" flag. On every later launch that setup is
 * repeated only if "xy" is true. Every path ends by starting GuideActivity when "dy" is false, or
 * StartPageActiviy otherwise, and then finishing this activity.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.MapsInitializer
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.ext.toWebActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class SplashActiviy:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Dark status bar icons, with white set for the Flyme-specific font color.
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            flymeOSStatusBarFontColor(R.color.white)
            init()
        }

        // Flags are read once here, before any popup. They are compared through
        // toString().toBoolean(), so only a stored value whose text is "true" (in any case) counts
        // as set.
        var isDy=SharedPreferencesUtils.getParem(this,"dy",false)
        var xy=SharedPreferencesUtils.getParem(this,"xy",false)



        var xm = SharedPreferencesUtils.getParem(this, "xm", false)

        // Marking "xm" before the popup appears means it shows only on the first launch, even if
        // the user cancels or the app is killed while it is open.
        if (!xm.toString().toBoolean()) {
            SharedPreferencesUtils.setParem(this, "xm", true)





            // A centered popup on a dimmed background with back press disabled. The two document
            // links open a web page and keep the popup open (false), while OK and cancel dismiss
            // it (true).
            var dsd=  QuickPopupBuilder
                .with(this)
                .contentView(R.layout.popup_xieyi)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .backpressEnable(false)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withClick(R.id.xieyi_service,{
                            toWebActivity(this,"用户协议","https://www.company.example/htmlfile/userServiceXieyi.html")
                        },false)
                        .withClick(R.id.xieyi_yinsi,{
                            toWebActivity(this,"隐私政策","https://www.company.example/htmlfile/yinsi.html")
                        },false)
                    .withClick(R.id.xieyi_ok,{
                        // Agreement must be saved and the map SDK told that privacy was shown and
                        // agreed before initialize() is called.
                        SharedPreferencesUtils.setParem(this, "xy", true)
                        MapsInitializer.updatePrivacyShow(this.applicationContext, true, true)
                        MapsInitializer.updatePrivacyAgree(this.applicationContext, true)
                        MapsInitializer.initialize(applicationContext)
                        ToolCache.cacheBoolean("xieyi", true)
                        // The isFinishing guard keeps a second navigation from starting once
                        // finish() has run on another path.
                        if (!isFinishing) startActivity(Intent(this,if (!isDy.toString().toBoolean()) GuideActivity::class.java else StartPageActiviy::class.java))
                        finish()
                    },true)
                    .withClick(R.id.xieyi_cancle,{
                        // Declining saves "xy" as false and skips map SDK setup, but still moves
                        // on to the next screen.
                        SharedPreferencesUtils.setParem(this, "xy", false)
                        if (!isFinishing) startActivity(Intent(this,if (!isDy.toString().toBoolean()) GuideActivity::class.java else StartPageActiviy::class.java))
                        finish()
                    },true)
                    ).show()





            (dsd as QuickPopup).onDismissListener=object : BasePopupWindow.OnDismissListener(){
                override fun onDismiss() {
                    // This handles any dismissal. After OK or cancel, finish() has already set
                    // isFinishing, so no second activity is started.
                    if (!isFinishing) startActivity(Intent(dsd.context,if (!isDy.toString().toBoolean()) GuideActivity::class.java else StartPageActiviy::class.java))
                    finish()
                }

            }


        }else{

            // On later launches the map privacy setup and initialization run again only if the
            // user agreed earlier.
            if (xy.toString().toBoolean()){
                SharedPreferencesUtils.setParem(this, "xm", true)
                MapsInitializer.updatePrivacyShow(this.applicationContext, true, true)
                MapsInitializer.updatePrivacyAgree(this.applicationContext, true)
                MapsInitializer.initialize(applicationContext)
                ToolCache.cacheBoolean("xieyi", true)
            }
            startActivity(Intent(this,if (!isDy.toString().toBoolean()) GuideActivity::class.java else StartPageActiviy::class.java))
            finish()
        }

    }


}
