/*
 * Shows one of several explanation panels, picked by the "permissions" intent extra, and asks for
 * a matching set of runtime permissions through RxPermissions. It then reports the combined
 * outcome as a plain string event on the default EventBus and finishes. All the work happens in
 * initData: the extra selects the panel and the permission list, and the subscriber posts a
 * success or failure string and closes the screen. Subscribers receive only a String, so each
 * mode's pair of strings is its whole result. Any extra outside 1 to 5 makes no panel visible and
 * requests nothing.
 */
package com.evnovo.lib_basic.base

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.lib_basic.R
import org.greenrobot.eventbus.EventBus

class MyPermissionsActivity : BaseActivity(R.layout.activity_my_permissions) {


   /**
    * Set on the first successful grant in modes 1 to 3, so their success string is posted at most
    * once per activity instance; modes 4 and 5 never read it.
    */
   var isPermissions = false

    override fun initView() {

    }


    override fun initData() {
        // A missing extra falls back to 1, so a start with no extras runs the location, camera and
        // storage mode.
        when(intent.getIntExtra("permissions",1)){
            1 -> {
                val myPermissions = findViewById<LinearLayout>(R.id.my_permissions_1)
                myPermissions.visibility = View.VISIBLE

                // RxPermissions emits one boolean for the whole batch, true only when every listed
                // permission is granted, so denying just the camera still yields false here.
                RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION
                                ,Manifest.permission.CAMERA
                                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted: Boolean? ->
                        if (granted!!) {
                            if (!isPermissions) {
                                EventBus.getDefault().post("myPermissions")
                                isPermissions = true
                            }
                            finish()
                        } else {
                            // Failure and success both finish the screen; only the posted string
                            // differs.
                            EventBus.getDefault().post("myPermissionsDw")
                            finish()
                        }
                    }

            }
            2 -> {
                val myPermissions = findViewById<LinearLayout>(R.id.my_permissions_2)
                myPermissions.visibility = View.VISIBLE
                RxPermissions(this).request(   Manifest.permission.CAMERA
                                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted: Boolean? ->
                        if (granted!!) {
                            if (!isPermissions) {
                                isPermissions = true
                                EventBus.getDefault().post("permissionsXj")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("permissionsXjNo")
                            finish()
                        }
                    }
            }
            3 -> {
                val myPermissions = findViewById<LinearLayout>(R.id.my_permissions_3)
                myPermissions.visibility = View.VISIBLE

                RxPermissions(this).request( Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION
                     ).subscribe { granted: Boolean? ->
                        if (granted!!) {
                            if (!isPermissions) {
                                isPermissions = true
                                EventBus.getDefault().post("myPermissions3")
                            }
                            finish()
                        } else {
                            EventBus.getDefault().post("myPermissions4")
                            finish()
                        }
                }
            }
            // Uses the same panel and permission list as mode 2, but with its own event strings
            // and no isPermissions guard, so each grant posts mtzOK.
            4 ->{
                val myPermissions = findViewById<LinearLayout>(R.id.my_permissions_2)
                myPermissions.visibility = View.VISIBLE
                RxPermissions(this).request(   Manifest.permission.CAMERA
                                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted: Boolean? ->
                        if (granted!!) {
                            EventBus.getDefault().post("mtzOK")
                            finish()
                        } else {
                            EventBus.getDefault().post("mtzNo")
                            finish()
                        }
                }
            }
            // Makes the same request as mode 4; only the jcfOK and jcfNo strings set it apart for
            // subscribers.
            5 -> {
                val myPermissions = findViewById<LinearLayout>(R.id.my_permissions_2)
                myPermissions.visibility = View.VISIBLE
                RxPermissions(this).request(  Manifest.permission.CAMERA ,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted: Boolean? ->
                    if (granted!!) {
                            EventBus.getDefault().post("jcfOK")
                        finish()
                    } else {
                        EventBus.getDefault().post("jcfNo")
                        finish()
                    }
                }
            }

        }
    }
}
