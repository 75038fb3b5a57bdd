/*
 * Hosts the main tabbed screen: tabs built from DataGenerator swap fragments into
 * main_frame_layout, and the third tab picks its fragment from the cached home data's approval
 * status and cooperation type. On start it reads the installed version name and asks the
 * version-check library to fetch the index data. It then compares the returned flag and newest
 * versions against the installed one to choose a forced update, an optional update or no dialog.
 * The login bar over the first tab follows the "xy" preference and the login state, rechecked when
 * that tab is selected and on resume. EventBus string events, registered in onStart and released
 * in onDestroy, can reselect the first tab or swap in shop fragments directly.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.activity.ToApplyEnterActivity
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.BaseDialog
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import com.evnovo.xhhq.adapter.DataGenerator
import kotlinx.android.synthetic.main.activity_main_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MainActivity :  BaseVmActivity<AppViewModel>(R.layout.activity_main_new){

    /**
     * Fragments from DataGenerator indexed by tab position, with one tab added per entry; index 2
     * is never read, because that tab builds its fragment when it is selected.
     */
    private lateinit var framensts: Array<Fragment>
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private var mBackPressed: Long = 0
    /**
     * Installed dotted version name, read in initData and compared in the version callback.
     */
    var appVersions:String="";
    var appVersionsInt:String="";
    /**
     * Digit-only forms of the server's flag and newest versions, appended to in the version
     * callback.
     */
    var appVersionInt:String="";
    var appVersionIntNew:String="";

    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(this).get(AppViewModel::class.java)
    }

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private val TIME_EXIT = 2000

    override fun initView() {

        framensts = DataGenerator.getFragments()

        // Registered before any tab is added, so the first addTab, which TabLayout selects
        // automatically when the list is empty, already runs through onTabSelected.
        main_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabItemSelected(tab!!.position)

                // On the first tab the login bar is hidden only when the "xy" preference is true
                // and the user is logged in, and in that case the index data is reloaded too;
                // every other tab hides the bar.
                if (tab!!.position==0){
                    if(SharedPreferencesUtils.getParem(this@MainActivity,"xy",false)){

                        if (ToolCache.isLoginApp()){
                            getMAppModel().getIndexBasicsData()
                            main_lj_login.visibility=View.GONE
                        }else{
                            main_lj_login.visibility=View.VISIBLE
                        }

                    }else{
                        main_lj_login.visibility=View.VISIBLE
                    }
                }else{
                    main_lj_login.visibility=View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        for (i in framensts.indices){
            main_tabs.addTab(main_tabs.newTab().setCustomView(DataGenerator.getTabView(this, i)))
        }
        main_lj_login.setOnClickListener{

            startActivity(Intent(this,AlPhoneActivity::class.java))

        }

        // The first tab is already selected by the first addTab, so this select reaches
        // onTabReselected, which does nothing.
        val mTab = main_tabs.getTabAt(0)
        mTab!!.select()

        // Shows a bottom popup once the view is set up; both clicks pass true, so QuickPopupConfig
        // dismisses the popup on click, and hb_img_tv_4 also navigates to the
        // /lc/LiuChengTuActivity route.
        QuickPopupBuilder.with(this)
            .contentView(R.layout.home_new_pop_p_layout)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                .withClick(R.id.hb_img_tv_5,
                    { }, true
                )
                .withClick(R.id.hb_img_tv_4,
                    {


                        ARouter.getInstance().build("/lc/LiuChengTuActivity").navigation()

                    }, true
                )

            )
            .show()


    }

    /**
     * Maps a tab position to the fragment placed in main_frame_layout; when no fragment is chosen
     * (approval status 2, or a position outside 0 to 5), the container keeps its current fragment.
     */
    private fun onTabItemSelected(position: Int) {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = framensts[0]
            1 -> fragment = framensts[1]
            2 -> {

                // Approval status 1 picks ShopFragment for cooperation type 1 and ShopFragment2
                // otherwise. Status 2 opens ToApplyEnterActivity with type "main" and leaves
                // fragment null. A null home bean or any other status opens NewOpenStoreFragment.
                val homeBean=BaseApp.app.getHomeData()
                if (homeBean != null&&homeBean.approvalStatus==1){
                    if (homeBean.cooperationType == 1){
                        fragment = ARouter.getInstance().build("/shop/ShopFragment").navigation() as Fragment
                    }else{
                        fragment = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as Fragment
                    }
                }else if (homeBean != null&&homeBean.approvalStatus==2){
                    startActivity(Intent(this, ToApplyEnterActivity::class.java).putExtra("type","main"))
                }else{
                    fragment = ARouter.getInstance().build("/shop/NewOpenStoreFragment").navigation() as Fragment
                }

                // The bind-superior status is cached whenever home data exists, whichever branch
                // ran.
                if (homeBean!=null){
                    ToolCache.setBindSuperiorStatus(homeBean!!.bindSuperiorStatus)
                }


            }
            3 -> fragment = framensts[3]
            4 -> fragment = framensts[4]
            5 -> fragment = framensts[5]
        }
        if (fragment != null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // commitAllowingStateLoss does not throw if the activity state was already saved; a
            // replacement made then can be lost when the state is restored.
            transaction.replace(R.id.main_frame_layout, fragment!!).commitAllowingStateLoss()
        }
    }



    /**
     * Reads the installed version before starting the check, because the check's callback compares
     * against appVersions.
     */
    override fun initData() {

        try {

            // The dotted version name is also flattened to its digits, e.g. "1.2.3" becomes "123";
            // the version callback compares the dotted names part by part.
            appVersions=packageManager.getPackageInfo(packageName, 0).versionName

            var fristNuberArray= appVersions.split(".")
            for (data in fristNuberArray){
                appVersionsInt=appVersionsInt+data
            }
        } catch (e: java.lang.Exception) {
        }

        toAllenVersionChecker()

        // Loads the index data whatever the login state; createObserver loads it again on login
        // success or refresh.
        getMAppModel().getIndexBasicsData()

    }



    /**
     * Sends a GET request to the index endpoint through the version-check library. The success
     * callback returns dialog data, or null to skip the dialog. The custom dialog listener then
     * builds the dialog from that data's version bundle.
     */
    fun toAllenVersionChecker(){

        AllenVersionChecker
            .getInstance()
            .requestVersion()
            .setRequestMethod(HttpRequestMethod.GET)
            .setRequestUrl(com.evnovo.lib_net.serverUrl("https://www.api-host.example/api_v2.0.3/index/getIndexBasicsData"))
            .request(object : RequestVersionListener {
                override fun onRequestVersionSuccess(downloadBuilder: DownloadBuilder?, result: String?): UIData? {

                    // Downloads the APK afresh each time instead of reusing a file that was
                    // already downloaded.
                    downloadBuilder!!.setForceRedownload(true)
                    val jsonObject = JSONObject(result)
                    // Both values sit in the response's result object; a missing key makes
                    // getJSONObject or getString throw JSONException.
                    val appVersionFlag = jsonObject.getJSONObject("result").getString("appVersionFlag")
                    val appVersionNew = jsonObject.getJSONObject("result").getString("appVersion")

                    var fristNuberArray= appVersionFlag.split(".")
                    for (data in fristNuberArray){
                        appVersionInt=appVersionInt+data
                    }
                    fristNuberArray= appVersionNew.split(".")
                    for (data in fristNuberArray){
                        appVersionIntNew=appVersionIntNew+data
                    }


                    // With installed 1.2.3, flag 1.2.4 and newest 1.3.0, flag "1" forces an update.
                    // Installed 1.3.0 or higher skips the dialog. Installed between flag and newest
                    // returns flag "0", an optional update.
                    return if (compareVersion(appVersions, appVersionFlag) < 0){//更新

                        // The dialog listener reads flag "1" back and makes the dialog mandatory.
                        crateUIData("1")
                    }else if(compareVersion(appVersions, appVersionNew) >= 0){//不更新

                        null
                    }else if(compareVersion(appVersionFlag, appVersions) > 0 && compareVersion(appVersions, appVersionNew) >= 0){//不更新

                        null
                    }else{//选更

                        crateUIData("0")
                    }

                }
                override fun onRequestVersionFailure(message: String?) {

                }
            }) .setCustomVersionDialogListener(CustomVersionDialogListener { context, versionBundle ->

                val dialog= BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);

                // Shows the content text set by crateUIData.
                val tv_msg = dialog.findViewById<TextView>(R.id.tv_msg)
                tv_msg.text=versionBundle!!.getContent()


                val btn_update = dialog.findViewById<Button>(R.id.versionchecklib_version_dialog_cancel_qu)

                // Forced update ("1"): touches outside do not close the dialog, and the button
                // finishes the activity and exits the process. Optional update ("0"): touches
                // outside dismiss it, and the button dismisses it and cancels every version-check
                // mission for this activity.
                if (versionBundle.versionBundle.getString("appVersionFlag") == "1"){
                    dialog.setCanceledOnTouchOutside(false)
                    btn_update.setOnClickListener{

                        finish()
                        System.exit(0)
                    }
                }else{
                    dialog.setCanceledOnTouchOutside(true)
                    btn_update.setOnClickListener{
                        dialog.dismiss()

                        AllenVersionChecker.getInstance()
                            .cancelAllMission(this);
                    }
                }
                dialog

            })

            .executeMission(this)


    }

    /**
     * Login success and the refresh flag both trigger the same index-data reload.
     */
    override fun createObserver() {

        getMAppModel().apply {
            isLoginSuccess.observeInActivity(this@MainActivity, Observer {

                getMAppModel().getIndexBasicsData()
            })

            isNeedRefresh.observeInActivity(this@MainActivity, Observer {

                getMAppModel().getIndexBasicsData()
            })
        }



    }

    /**
     * Exits only if the previous press came less than TIME_EXIT ago. Presses at 10000 ms and 11500
     * ms exit, since 10000 + 2000 > 11500; a press at 12500 ms only shows the toast again and
     * restarts the window.
     */
    override fun onBackPressed() {
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        } else {
            ToastUtils.show("再点击一次返回退出程序")
        }
        mBackPressed = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects a second registration of the same subscriber, and onStart runs again
        // after each return to the foreground while unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops any version-check work started for this activity before it is destroyed.
        AllenVersionChecker.getInstance()
            .cancelAllMission(this);

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. "typeMain" selects the first tab, "kh" shows NewOpenStoreFragment
     * with wa set to shopOK, and "fh" shows ShopFragment2; the last two replace the fragment
     * without changing the selected tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {

        if (event == "typeMain") {
            val mTab = main_tabs.getTabAt(0)
            mTab!!.select()
        }
        if (event == "kh"){
            val fragment = ARouter.getInstance().build("/shop/NewOpenStoreFragment").withString("wa","shopOK").navigation() as Fragment
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.main_frame_layout, fragment!!).commitAllowingStateLoss()
        }
        if (event == "fh"){
            val fragment = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as Fragment
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.main_frame_layout, fragment!!).commitAllowingStateLoss()
        }

    }

    /**
     * Rechecks the login bar each time the screen comes back; when "xy" is false the visibility is
     * left unchanged.
     */
    override fun onResume() {
        super.onResume()

        val tureOrFalse=SharedPreferencesUtils.getParem(this,"xy",false).toString().toBoolean()
        if(tureOrFalse){
            if (ToolCache.isLoginApp()){
                main_lj_login.visibility=View.GONE
            }else{
               main_lj_login.visibility=View.VISIBLE
            }
        }
    }


    /**
     * Compares dotted versions part by part as integers, padding the shorter with zeros: "1.2"
     * against "1.2.0" gives 0, and "1.10" against "1.9" is positive because 10 > 9.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.toInt() ?: 0
            val y = pb.getOrNull(i)?.toInt() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Builds the dialog data with the fixed title, content and APK download URL, and stores the
     * flag in the version bundle, where the custom dialog listener reads it back.
     */
    private fun crateUIData(appVersionFlag:String): UIData? {
        val uiData: UIData = UIData.create()
        uiData.setTitle(getString(R.string.update_title))
        uiData.setDownloadUrl("https://downloads.example/upload/apk/app.apk")
        uiData.setContent(getString(R.string.updatecontent))
        uiData.getVersionBundle().putString("appVersionFlag", appVersionFlag)
        return uiData
    }


}
