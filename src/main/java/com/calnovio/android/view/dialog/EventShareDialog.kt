/*
 * Builds and shows a fixed-width share card for an event, filled with the event's images, price,
 * place, time range and head count, plus the logged-in user's avatar, country icon and name.
 * getDialog makes the window, showShareDialog fills the inflated layout and wires the buttons, and
 * each share button hands a numeric type to share. share asks for storage permissions before
 * opening EventShareActivity. getEventTime turns the start and end second timestamps into one
 * range string, using the three same-date helpers to pick how much of the end time to repeat.
 */
package com.calnovio.android.view.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.activity.event.EventShareActivity
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.modle.Event
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.util.ToastUtil
import com.calnovio.android.util.ViewIdUtils
import com.calnovio.android.util.rxPermissions.RxPermissions
import com.calnovio.android.view.NetworkImageView
import com.calnovio.android.event.FinishActivityEvent

import org.greenrobot.eventbus.EventBus

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

object EventShareDialog{

    /**
     * Shows the dialog first and only then resizes its window to a fraction of the screen width,
     * e.g. 1080 px times 0.9 gives 972 px. It is made non-cancelable, so only the layout's own
     * buttons can dismiss it.
     */
    private fun getDialog(context: Activity,width:Double):Dialog{
        val dialog = Dialog(context, R.style.LoadingStyle)
        dialog.show()
        val windowManager = context.windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.width = (display.width * width).toInt()
        dialog.window!!.attributes = lp
        dialog.setCancelable(false)
        return dialog
    }
    /**
     * Returns a dialog that is already showing, because getDialog shows it; the content view is
     * attached last.
     */
    fun showShareDialog(activity: AppCompatActivity, event: Event): Dialog {
        val dialog=getDialog(activity,0.9)

        val view= LayoutInflater.from(activity).inflate(R.layout.dialog_event_share, null)
        val qrPic = view.findViewById<NetworkImageView>(R.id.img_qr_code)
        qrPic.setImageWithUrl(event.liteAppQrCodePath)
        val eventPic=view.findViewById<NetworkImageView>(R.id.img_event_banana)
        eventPic.setImageWithUrl(PictureUtil.getAvatarUrl(activity, event.cover, 320, 180), R.drawable.icon_event_loading)
        view.findViewById<TextView>(R.id.txt_event_title).text =  event.title

        // A zero cost in any of its forms means the event is free
        var isFree = false
        if ("0" == event.cost) {
            isFree = true
        } else if ("0.00" == event.cost) {
            isFree = true
        } else if ("0.00-0.00" == event.cost) {
            isFree = true
        }
        view.findViewById<TextView>(R.id.txt_event_y).visibility = if (isFree) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.txt_event_q).visibility = if (isFree) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.txt_event_price).text =  if (isFree) "免费" else event.cost.toString()
        view.findViewById<TextView>(R.id.txt_event_location).text =  event.city_name + " · " + event.specificAddress
        view.findViewById<TextView>(R.id.txt_event_time).text =  getEventTime(event.stime,event.etime)
        // Shows joined over capacity, and a capacity of 0 is shown as the unlimited label, e.g. 5
        // joined with people 20 gives "5/20".
        view.findViewById<TextView>(R.id.txt_event_people_num).text =  event.joinEventUserCount.toString() + "/" + if (event.people == 0) "无限" else event.people

        val userInfo=AccountManager.newInstance().loginUser
        val headPic=view.findViewById<NetworkImageView>(R.id.img_user_head)
        headPic.setImageWithUrl(PictureUtil.getAvatarUrl(activity, userInfo.avatar, 46, 46), R.drawable.default_head_icon)
        // Looks up a drawable by a name built from the user's country id; the icon is set only
        // when the lookup returns a positive id, so an unknown country leaves the layout's default
        // image.
        val countryIcon = ViewIdUtils.getDrawableResourceByName(activity, "country_" + userInfo.country_id)
        if (countryIcon > 0) {
            view.findViewById<NetworkImageView>(R.id.img_user_country).setImageResource(countryIcon)
        }
        view.findViewById<TextView>(R.id.txt_user_name).text = userInfo.uname


        // Both messaging buttons check that the app package is installed before sharing, and they
        // keep the dialog open with a toast when it is not. The picture button below passes type 3
        // and skips this check.
        view.findViewById<Button>(R.id.btn_event_share_wxf).setOnClickListener {
            if(AndroidUtils.hasAppInstalled("com.tencent.mm",activity)){
                share(1,event,activity)
                dialog.dismiss()
            }else{
                ToastUtil.showToast("请先安装微信")
            }
        }
        view.findViewById<Button>(R.id.btn_event_share_wx).setOnClickListener {
            if(AndroidUtils.hasAppInstalled("com.tencent.mm",activity)){
                share(2,event,activity)
                dialog.dismiss()
            }else{
                ToastUtil.showToast("请先安装微信")
            }
        }

        view.findViewById<Button>(R.id.btn_event_share_pic).setOnClickListener {
            share(3,event,activity)
            dialog.dismiss()
        }
        view.findViewById<ImageButton>(R.id.ibt_event_close).setOnClickListener {
            // Posts a finish event before dismissing, so whatever screen listens for this constant
            // can close itself along with the dialog.
            EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.PAY_SUCCESS_DLALOG))
            dialog.dismiss()
        }
        dialog.setContentView(view)
        return dialog
    }

    /**
     * The type is passed through unchanged to EventShareActivity. The activity starts only if the
     * request for both storage permissions reports success; otherwise a toast is shown.
     */
    internal fun share(type: Int, event: Event, context: AppCompatActivity) {
        val rxPermissions = RxPermissions(context)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        EventShareActivity.startEventShareActivity(context,event,type)
                    } else {
                        ToastUtil.showToast("未获取权限！")
                    }
                }
    }

    /**
     * stime and etime are second timestamps held as strings, scaled to milliseconds. Each is
     * formatted by TimeUtils.getTime and parsed back with the pattern below, so a mismatch between
     * the two formats throws ParseException and the method returns an empty string.
     */
    fun getEventTime(stime: String, etime: String): String {
        try {
            val beginTime = TimeUtils.getTime(stime.toLong() * 1000)
            val endTime = TimeUtils.getTime(etime.toLong() * 1000)
            val df = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val d1 = df.parse(beginTime)
            val d2 = df.parse(endTime)
            // The checks run from narrowest to widest, because a same-day pair is also same-month
            // and same-year. For example, 09:00 to 17:30 on one day ends with " -- 17:30", while
            // different years repeat the full start format for the end.
            return if (isSameDate(d1, d2)) {
                TimeUtils.getTimeNew(stime.toLong() * 1000) + " -- " + java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(d2)
            } else if (isSameMonth(d1, d2)) {
                TimeUtils.getTimeNew(stime.toLong() * 1000) + " -- " + TimeUtils.getMonthHourTime(etime.toLong() * 1000)
            } else if (isSameYear(d1, d2)) {
                TimeUtils.getTimeNew(stime.toLong() * 1000) + " -- " + TimeUtils.getDayHourTimeNew(etime.toLong() * 1000)
            } else {
                TimeUtils.getTimeNew(stime.toLong() * 1000) + " -- " + TimeUtils.getTimeNew(etime.toLong() * 1000)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Compares year, then month, then day of month in the default calendar, since day of month
     * alone would match dates in different months.
     */
    private fun isSameDate(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        val isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        val isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The month is compared only together with the year, so the same month in two different years
     * is not treated as a match.
     */
    private fun isSameMonth(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        val isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        return isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
    }

    private fun isSameYear(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }


}
