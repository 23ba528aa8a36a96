/*
 * Sets up process-wide state when the app starts: it publishes this Application through
 * getInstance, picks the request server from a saved boolean (false when never saved), and
 * initialises DataCenter with this context.
 */
package com.calnovio.android;

import android.app.Application;

import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.DataCenter;
import com.solririx.common.library.util.SharedPreferencesUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口
 */
public class HaiguiApplication extends Application {

    /**
     * Null until onCreate assigns it, so getInstance cannot be relied on before then.
     */
    private static HaiguiApplication sInstance;

    /**
     * 后台任务线程池
     */
    public ExecutorService mExecutorService = Executors.newCachedThreadPool();

    public static HaiguiApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BaseAppRequest.setServer(SharedPreferencesUtil.getBoolByKey(this, SharedPreferencesUtil.SERVER_PATH, false));
        DataCenter.getInstance().init(this);
    }
}
