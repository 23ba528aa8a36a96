/*
 * Shows an app-update dialog and mirrors the download's progress in the dialog button and in one
 * system notification with id 100. Callers chain builder(), then the button setters, then show().
 * They report the download through running, taskFail and taskComplete, which may be called from
 * any thread because mHandler applies every update on the main looper. A tap on the notification
 * is sent as a broadcast to NotificationClickReceiver, which acts on downloadRecord's state: it
 * cancels, installs or retries. startAct opens the finished APK in the system installer and tears
 * down the notification and receiver.
 */
package com.calnovio.android.util.ver

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.app.NotificationCompat
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.calnovio.android.R

import java.io.File

class UpAppDialog(private var mContext: Context, private var desc: String? = "") {

    private var dialog: Dialog? = null
    private var content: TextView? = null
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationClickReceiver: NotificationClickReceiver? = null
    private var positiveOnClickListener: View.OnClickListener? = null

    internal var go: Button? = null
    internal var clear: ImageView? = null
    internal var progress: Int = 0
    // what: 0 = failure, 1 = progress, 2 = complete
    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // A failure that arrives after the notification set the record to cancelled leaves the
            // button and record as they are.
            0 -> if (downloadRecord == null || downloadRecord!!.state != DownLoadRecord.STATE_CANCEL) {
                go?.isEnabled = true
                go?.setBackgroundResource(R.drawable.up_app_btn)
                go?.text = "更新失败，请重新下载更新"
                downloadRecord?.state = DownLoadRecord.STATE_FAILURE
                updateNotificationFailure()
            }
            // Stale or repeated progress is dropped: with progress 40, a message of 40 or 35 is
            // ignored and 41 is applied. A value of 0 is always applied, so a new download can
            // start from zero.
            1 -> if (progress >= msg.obj as Int && msg.obj as Int != 0) {
                return@Callback false
            } else {
                progress = msg.obj as Int
                go?.isEnabled = false
                clear?.visibility = View.GONE
                go?.setBackgroundResource(R.drawable.up_app_btn_f)
                go?.text = "更新中...($progress%)"
                downloadRecord?.state = DownLoadRecord.STATE_RUNNING
                updateNotification(progress)
            }
            // Progress is reset to 0 so a later download's updates are not dropped by the check
            // above.
            2 -> {
                progress = 0
                downloadPath = msg.obj as String
                if (go != null) go!!.text = "重新启动"
                if (go != null) go!!.isEnabled = true
                if (go != null) go!!.setBackgroundResource(R.drawable.up_app_btn)
                // Replaces the download listener set in setPositiveButton, so later taps reinstall
                // the saved file instead of downloading again.
                if (go != null) go!!.setOnClickListener { if (downloadPath != null) startAct(downloadPath!!) }
                downloadRecord?.state = DownLoadRecord.STATE_SUCCESS
                updateNotificationSuccess()
                if (downloadPath != null) startAct(downloadPath!!)
            }
        }

        false
    })
    /**
     * Last percentage pushed to the notification; starting at -1 lets the first 0% update through.
     */
    private var lastIndex = -1

    private var downloadRecord: DownLoadRecord? = null
    internal var downloadPath: String? = null

    /**
     * Must run before the other setters, because go, clear, content and dialog stay null until it
     * runs and the setters would then silently attach nothing.
     */
    fun builder(): UpAppDialog {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_up_app_new1, null)
        go = inflate.findViewById<View>(R.id.tv_update) as Button?
        clear = inflate.findViewById<View>(R.id.iv_close) as ImageView?
        content = inflate.findViewById<View>(R.id.tv_update_message) as TextView?
        if (content != null) content!!.text = desc
        if (go != null) go!!.text = "立即更新"
        dialog = Dialog(mContext, R.style.AlertDialogStyle)
        if (dialog != null) {
            dialog!!.setContentView(inflate)//将布局设置给Dialog
        }
        progress = 0
        return this
    }

    /**
     * The listener is also kept so the notification's failure branch can call it again to retry
     * without reopening the dialog.
     */
    fun setPositiveButton(listener: View.OnClickListener): UpAppDialog {
        this.positiveOnClickListener = listener
        go?.setOnClickListener {
            // The receiver and the notification are set up before the caller's listener starts the
            // download, so the first progress update finds a builder to update.
            registerReceiver()
            initNotification()
            listener.onClick(it)
            dialog?.dismiss()
        }
        return this
    }

    fun setClearButton(listener: View.OnClickListener): UpAppDialog {
        clear?.setOnClickListener {
            listener.onClick(it)
            dialog?.dismiss()
        }
        return this
    }


    fun setCancelable(cancel: Boolean): UpAppDialog {
        dialog?.setCancelable(cancel)
        return this
    }

    fun show() {
        dialog?.show()
    }

    fun running(progress: Int) {
        mHandler.obtainMessage(1, progress).sendToTarget()
    }

    fun taskFail() {
        mHandler.obtainMessage(0).sendToTarget()
    }

    fun taskComplete(downloadPath: String) {
        mHandler.obtainMessage(2, downloadPath).sendToTarget()
    }

    internal fun startAct(downloadPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            val authority = mContext.applicationInfo.packageName + ".provider"
            val fileUri = FileProvider.getUriForFile(mContext.applicationContext, authority, File(downloadPath))
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.parse("file://" + downloadPath), "application/vnd.android.package-archive")
        }
        // Removes the download notification and stops listening for its taps before handing off to
        // the installer.
        notificationManager?.cancel(100)
        unregisterReceiver()
        mContext.startActivity(intent)
    }

    private fun initNotification() {
        try {
            if (notificationManager == null) {
                notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Every call re-registers the same channel id with lights, vibration and sound
                // off, so progress updates stay silent.
                val mChannel = NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_DEFAULT)
                mChannel.enableLights(false)
                mChannel.enableVibration(false)
                mChannel.setSound(null, null)
                notificationManager?.createNotificationChannel(mChannel)
            }
            // The builder is created once and reused, so the update methods below only change its
            // title, text and progress before reposting id 100.
            if (builder == null) {
                builder = android.support.v4.app.NotificationCompat.Builder(mContext, "download_channel")
                builder?.setContentTitle("已下载(" + 0 + "%)")?.setSmallIcon(R.drawable.icon_logo)
                        ?.setLargeIcon(BitmapFactory.decodeResource(mContext.resources,
                                mContext.applicationInfo.icon))
                        ?.setPriority(NotificationCompat.PRIORITY_MAX)
                        ?.setAutoCancel(true)?.setSound(null)
                        ?.setContentText("正在下载 点击取消")
                        ?.setProgress(100, 0, false)
                        ?.setContentIntent(createIntent())
            }
            notificationManager?.notify(100, builder!!.build())
        } catch (e: Exception) {

        }

    }

    /**
     * The broadcast is limited to this package and its action matches the filter in
     * registerReceiver. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
     * calls.
     */
    private fun createIntent(): PendingIntent {
        val intent = Intent(mContext.packageName.toString() + ".upgrade.notification")
        intent.setPackage(mContext.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Runs on each tap of the positive button, and the receiver is registered again on each of
     * those taps.
     */
    private fun registerReceiver() {
        if (downloadRecord == null) {
            downloadRecord = DownLoadRecord.default
        }
        if (notificationClickReceiver == null) {
            notificationClickReceiver = NotificationClickReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(mContext.packageName.toString() + ".upgrade.notification")
        mContext.registerReceiver(notificationClickReceiver, filter)
    }

    private fun unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, so the receiver is cleared after unregistering and a later call does nothing.
        if (notificationClickReceiver == null) return
        mContext.unregisterReceiver(notificationClickReceiver)
        notificationClickReceiver = null
    }

    /**
     * Skips the repost when no notification was set up, when DownloadUtil reports it is not
     * running, or when the percentage equals the last one posted. At index 100 the progress bar is
     * filled first and then the title switches to the finished text.
     */
    internal fun updateNotification(index: Int) {
        if (builder == null) return
        val instance = DownloadUtil.get()
        if (!instance.running) return
        if (lastIndex == index) return
        lastIndex = index
        if (index >= 0) {
            builder?.setContentTitle("已下载($index%)")
            builder?.setContentText("正在下载 点击取消")
            builder?.setProgress(100, index, false)
        }
        if (index == 100) {
            builder?.setContentTitle("下载完成 点击安装")
            builder?.setContentText("")
        }
        builder?.setAutoCancel(true)
        notificationManager?.notify(100, builder!!.build())
    }

    /**
     * Auto-cancel is turned off so the failure notification stays after a tap, and that tap
     * reaches the receiver's retry branch.
     */
    internal fun updateNotificationFailure() {
        if (builder == null) return
        builder?.setAutoCancel(false)
        builder?.setContentText("下载失败 点击重试")
        notificationManager?.notify(100, builder!!.build())
    }

    internal fun updateNotificationSuccess() {
        if (builder == null) return
        builder?.setContentTitle("下载完成 点击安装")
        builder?.setContentText("")
        builder?.setAutoCancel(true)
        notificationManager?.notify(100, builder!!.build())
    }

    private fun updateNotificationCancel() {
        if (builder == null) return
        builder?.setContentTitle("再次点击取消下载")
        builder?.setContentText("")
        builder?.setAutoCancel(true)
        notificationManager?.notify(100, builder!!.build())
    }

    /**
     * Taps on the notification act by download state. Running or created cancels the download,
     * removes the notification and unregisters the receiver. Success installs the saved file.
     * Failure calls the caller's download listener again with go as the view. Any other state only
     * removes the notification and unregisters the receiver.
     */
    inner class NotificationClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            if (mContext.packageName.toString() + ".upgrade.notification" != action) {
                return
            }
            // No record means setPositiveButton was never tapped, so there is no download to act
            // on.
            if (downloadRecord == null) return
            val state = downloadRecord?.state ?: 0
            if (state == DownLoadRecord.STATE_RUNNING || state == DownLoadRecord.STATE_CREATE) {
                downloadRecord?.state = DownLoadRecord.STATE_CANCEL
                DownloadUtil.get().cancelDownload()
                updateNotificationCancel()
                notificationManager?.cancel(100)
                unregisterReceiver()
            } else if (state == DownLoadRecord.STATE_SUCCESS) {
                if (downloadPath != null) {
                    startAct(downloadPath!!)
                }
            } else if (state == DownLoadRecord.STATE_FAILURE) {
                positiveOnClickListener?.onClick(go)
            } else {
                notificationManager?.cancel(100)
                unregisterReceiver()
            }
        }
    }


}
