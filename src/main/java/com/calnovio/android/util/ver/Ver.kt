/*
 * Shows one app-update dialog and downloads the APK from it, through a single shared instance
 * reached via default. showUp keeps the context, watches that activity's destruction and builds
 * the dialog. Its positive button starts DownloadUtil and passes success, progress and failure
 * back to the dialog. Its clear button saves the server version to shared preferences. When the
 * activity is destroyed, the held context and dialog are dropped unless a download is still
 * running.
 */
package com.calnovio.android.util.ver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import com.solririx.common.library.util.SharedPreferencesUtil
import com.calnovio.android.modle.VersionEntity
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.UpdateVersionType

class Ver private constructor() {

    /**
     * Download callbacks read this field when they fire, so once a later showUp replaces it,
     * progress and results go to the newest dialog.
     */
    internal var upAppDialog: UpAppDialog? = null
    /**
     * Holds the last context given to showUp. It is compared by identity on destruction, so only
     * the most recent caller clears the shared state.
     */
    private var mContext:Context? = null
    companion object {
        // 单例模式，双重检查加锁
        private var defaultInstance: Ver? = null
        /**
         * Creates the instance under the class lock on first access; later reads return the stored
         * one.
         */
        val default: Ver
            get() = defaultInstance ?: synchronized(Ver::class.java) {
                defaultInstance ?: Ver().also { defaultInstance = it }
            }
    }

    fun showUp(versionEntity: VersionEntity?, context: Context) {
        this.mContext = context
        // Each call registers a fresh callback. A context that is not an Activity registers none,
        // so its references stay until the next showUp.
        releaseOnDestroy(context)
        upAppDialog = UpAppDialog(context, versionEntity?.description).builder()
        upAppDialog?.setCancelable(true)
                ?.setPositiveButton(View.OnClickListener {

                    AndroidUtils.showToast("正在后台下载中!")

                    // The file name embeds new_version, e.g. 5 gives calnovio_5_release.apk.
                    DownloadUtil.get().download(versionEntity?.url,"apk", "calnovio_${versionEntity?.new_version}_release.apk", context, object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess(downPath: String) {
                            upAppDialog?.taskComplete(downPath)
                        }

                        override fun onDownloading(progress: Int) {
                            upAppDialog?.running(progress)
                        }


                        override fun onDownloadFailed() {
                            upAppDialog?.taskFail()
                        }
                    })


                })?.setClearButton(View.OnClickListener {
                    // A missing new_version stores 1; for example, new_version 7 stores 7 under
                    // the TYPE_CHECK_VERSION key.
                    setLocalCache(context, UpdateVersionType.TYPE_CHECK_VERSION,
                            versionEntity?.new_version?:1)
                })?.show()
    }

    /**
     * @Description: 缓存版本数据到本地
     * @param versionType
     *            版本检查类型，作为缓存的键
     * @param serverVersion
     *            服务器版本号
     */
    private fun setLocalCache(context: Context, versionType: UpdateVersionType, serverVersion: Int) {
        SharedPreferencesUtil.putIntByKey(context, versionType.name, serverVersion)
    }

    private fun releaseOnDestroy(context: Context) {
        val activity = context as? Activity ?: return
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // The callback hears every activity in the app, so only the activity that opened
                // this dialog counts.
                if (a !== activity) return
                // Unregisters at once so the callback runs one time and the application stops
                // holding the activity.
                app.unregisterActivityLifecycleCallbacks(this)
                // A download still running in the background keeps its dialog, which reports
                // progress and opens the installer when it ends.
                if (mContext === activity && !DownloadUtil.get().running) {
                    mContext = null
                    upAppDialog = null
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

}
