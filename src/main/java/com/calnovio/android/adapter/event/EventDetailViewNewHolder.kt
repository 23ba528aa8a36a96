/*
 * Binds one Event to the event detail layout. setData fills the title, address, price, contact,
 * head count, phone, weixin, cost and discount views. It sets taps on the address to open a map,
 * and taps on the phone text or phone row to open a call confirmation dialog. It then calls
 * getEventTime to write the time range. The two fields are looked up at the start of setData and
 * later read with !!, so the weixin branch and getEventTime depend on setData having assigned them
 * first.
 */
package com.calnovio.android.adapter.event

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.modle.Event
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.MapUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.DialogCommon
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventDetailViewNewHolder(viewGroup: ViewGroup) :
    BaseViewHolder<Event>(viewGroup, R.layout.layout_event_new_detail) {

    /**
     * Looked up from itemView on every setData call, before getEventTime writes the formatted time
     * range into it.
     */
    private var fraEventTime: TextView? = null
    /**
     * Divider image for the weixin row; its visibility is switched together with the weixin text.
     */
    private var mLineEventWeixin: ImageView? = null

    override fun setData(event: Event) {
        fraEventTime = itemView.findViewById<TextView>(R.id.fra_event_time)
        mLineEventWeixin = itemView.findViewById<ImageView>(R.id.line_event_weixin)

        itemView.findViewById<TextView>(R.id.fra_event_title).text = event.title
        itemView.findViewById<TextView>(R.id.fra_event_address).apply {
            // The label joins city_name and specificAddress with a middle dot, but the map is
            // opened with event.address plus the latitude and longitude.
            text = event.city_name + "·" + event.specificAddress
            setOnClickListener {
                val addressStr = event.address
                val lat = event.latitude
                val lon = event.longitude
                MapUtil.startMap(addressStr, lat, lon, this@EventDetailViewNewHolder.context)
            }
        }
        itemView.findViewById<TextView>(R.id.fra_event_price).text = event.cost + "元/人"
        itemView.findViewById<TextView>(R.id.fra_event_uname).text = event.contact
        // A people value of 0 is shown as 不限; any other value gets 人 appended, so 25 becomes 25人.
        itemView.findViewById<TextView>(R.id.fra_event_n).text =
            if (event.people == 0) "不限" else event.people.toString() + "人"
        itemView.findViewById<TextView>(R.id.fra_event_phone).apply {
            text = event.mobile
            setOnClickListener {
                phoneClick(event.mobile)
            }
        }

        // The weixin text and its divider are shown together, and both become GONE when weixin is
        // null or empty.
        val isEmpty = TextUtils.isEmpty(event.weixin)
        if (!isEmpty) {
            itemView.findViewById<TextView>(R.id.fra_event_weixin).apply {
                visibility = View.VISIBLE
                text = event.weixin
            }
            mLineEventWeixin!!.visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.fra_event_weixin).apply {
                visibility = View.GONE
            }
            mLineEventWeixin!!.visibility = View.GONE
        }

        val cost_new = event.cost_new

        // Only the exact strings "0", "0.00" and "0.00-0.00" are shown as 免费; any other value,
        // such as "10.00-20.00", is shown as stored.
        itemView.findViewById<TextView>(R.id.fra_event_coast).text =
            if (cost_new == "0"
                || cost_new == "0.00"
                || cost_new == "0.00-0.00"
            ) "免费" else event.cost_new

        // The text is assigned even when empty, and visibility then hides the view so an empty
        // discount takes no space.
        itemView.findViewById<TextView>(R.id.fra_event_discount).apply {
            text = event.discount_str
            if (TextUtils.isEmpty(event.discount_str)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // The whole phone row opens the same dialog as the phone text, using the number captured
        // when this row was bound.
        itemView.findViewById<RelativeLayout>(R.id.rl_event_phone).setOnClickListener {
            phoneClick(event.mobile)
        }
        // img_line follows the same empty test as the discount view, so the divider appears only
        // together with a discount.
        if (TextUtils.isEmpty(event.discount_str)) {//没有优惠就不显示分割线
            itemView.findViewById<ImageView>(R.id.img_line).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.img_line).visibility = View.VISIBLE
        }
        getEventTime(event)
    }

    private fun getEventTime(event: Event) {
        // stime and etime are numeric strings in seconds scaled to milliseconds, so "1500" becomes
        // 1500000; toLong throws NumberFormatException on a non-numeric string.
        val sTime = event.stime.toLong() * 1000
        val eTime = event.etime.toLong() * 1000
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        var date1: Date? = null
        var date2: Date? = null
        try {
            // Each millisecond value is formatted by TimeUtils.getTime and parsed back with the
            // yyyy-MM-dd HH:mm pattern; a ParseException is only printed and leaves that date
            // null.
            date1 = format.parse(TimeUtils.getTime(sTime))
            date2 = format.parse(TimeUtils.getTime(eTime))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The checks run from narrowest to widest because a same-day pair also passes the month
        // and year tests. The start is always formatted by getTimeNew, and only the end formatter
        // changes, with getTimeNew used for both ends when the years differ.
        if (isSameDate(date1, date2)) { // 判断是否是同一天
            fraEventTime!!.text = TimeUtils.getTimeNew(sTime) + " -- " + TimeUtils.getHourTime(eTime)
        } else if (isSameMonth(date1, date2)) {
            fraEventTime!!.text = TimeUtils.getTimeNew(sTime) + " -- " + TimeUtils.getMonthHourTime(eTime)
        } else if (isSameYear(date1, date2)) {
            fraEventTime!!.text = TimeUtils.getTimeNew(sTime) + " -- " + TimeUtils.getDayHourTimeNew(eTime)
        } else {
            fraEventTime!!.text = TimeUtils.getTimeNew(sTime) + " -- " + TimeUtils.getTimeNew(eTime)
        }
    }

    /**
     * Builds a confirmation dialog titled 拨打电话 with the number as its message; 取消 only dismisses
     * it.
     */
    private fun phoneClick(phone: String) {
        val dialog = DialogCommon.Builder(context)
        dialog.setMessage(phone)
        dialog.setTitle("拨打电话")
        dialog.setPositiveButton("确定", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                // The number is placed into a tel: URI for ACTION_CALL, which places the call
                // directly rather than opening a dialer.
                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                // Without CALL_PHONE granted, a toast is shown and the intent is never started;
                // the dialog is already dismissed either way.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    AndroidUtils.showToast("无通话权限")
                    return
                }
                context.startActivity(intent)
            }
        })
        dialog.setNegativeButton("取消", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        dialog.create().show()
    }

    /**
     * Each helper loads both dates into default time zone Calendars and compares fields. The wider
     * tests repeat the narrower fields, so the same month in different years does not count as a
     * match.
     */
    companion object {
        // 判断是否是同一天
        private fun isSameDate(date1: Date?, date2: Date?): Boolean {
            val cal1 = Calendar.getInstance()
            cal1.time = date1
            val cal2 = Calendar.getInstance()
            cal2.time = date2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
        }

        // 判断是否是同一月
        private fun isSameMonth(date1: Date?, date2: Date?): Boolean {
            val cal1 = Calendar.getInstance()
            cal1.time = date1
            val cal2 = Calendar.getInstance()
            cal2.time = date2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
        }

        // 判断是否是同一年
        private fun isSameYear(date1: Date?, date2: Date?): Boolean {
            val cal1 = Calendar.getInstance()
            cal1.time = date1
            val cal2 = Calendar.getInstance()
            cal2.time = date2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        }
    }
}
