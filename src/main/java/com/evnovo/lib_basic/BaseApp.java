/*
 * Sets up the process-wide libraries when the application starts and publishes itself in the
 * static app field for code that has no Context. It is also a ViewModelStoreOwner whose store this
 * class never clears. It holds the last home data handed to setHomeData.
 */
package com.evnovo.lib_basic;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnovo.lib_net.data.IndexHomeData;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;

/**
 * The Application. Its ViewModelStore lives as long as the process, so ViewModels taken from
 * appViewModelProvider (AppViewModel among them) are shared by every screen.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {
    /**
     * Null until onCreate runs; read by helpers such as the screen size getters.
     */
    public static BaseApp app;

    private final ViewModelStore appViewModelStore = new ViewModelStore();
    private ViewModelProvider appViewModelProvider;
    /** The home data last loaded by AppViewModel.getIndexBasicsData; null until then. */
    private IndexHomeData homeData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the libraries are initialised, so code they call back into can already
        // reach BaseApp.app.
        app = this;
        MMKV.initialize(this);
        ARouter.init(this);
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            // Created on the first request with this application as owner, so every caller shares
            // one store.
            appViewModelProvider = new ViewModelProvider(this);
        }
        return appViewModelProvider;
    }

    public IndexHomeData getHomeData() {
        return homeData;
    }

    public void setHomeData(IndexHomeData homeData) {
        this.homeData = homeData;
    }
}
