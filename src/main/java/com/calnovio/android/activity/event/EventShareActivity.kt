/*
 * Builds a share card for one event from the Event passed in the intent and from the logged-in
 * user's avatar, country flag and name. Half a second later it renders the root layout to an image
 * file. The "type" extra then picks what happens next: 1 shares that image to WeChat Moments, 2
 * shares it to a WeChat friend, and any other value shows a toast and closes the screen. The
 * companion invoke starts the activity with both extras. onDestroy drops the pending capture.
 */
package com.calnovio.android.activity.event

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.calnovio.android.R
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.modle.Event
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.util.ImageUtils
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.ViewIdUtils
import com.calnovio.android.view.NetworkImageView
import com.calnovio.android.view.dialog.EventShareDialog

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class EventShareActivity : BaseAppActivity() {
    override fun initEventAndData() {
        // The intent must carry the "event" extra, which the companion invoke always puts.
        mEvent = getIntent().getSerializableExtra("event") as Event
        // When the extra is missing, -1 falls into the else branch of the delayed when, so the
        // screen only saves and closes.
        type = getIntent().getIntExtra("type", -1)
        (findViewById(R.id.img_qr_code) as NetworkImageView).setImageWithUrl(mEvent.getLiteAppQrCodePath())

        (findViewById(R.id.img_event_banana) as NetworkImageView).setImageWithUrl(PictureUtil.getAvatarUrl
        (this@EventShareActivity, mEvent.getCover(), 320, 180), R.drawable.icon_event_loading)
        (findViewById(R.id.txt_event_title) as TextView).setText(mEvent.getTitle())
        // Cost is matched as exact strings, so only these three literal forms count as free;
        // "25.00", for example, shows the price and both currency labels.
        val isFree: Boolean = "0" == mEvent.getCost() || "0.00" == mEvent.getCost() || "0.00-0.00" == mEvent.getCost()
        (findViewById(R.id.txt_event_y) as TextView).setVisibility(if (isFree)
            View.GONE
        else
            View.VISIBLE)
        (findViewById(R.id.txt_event_q) as TextView).setVisibility(if (isFree)
            View.GONE
        else
            View.VISIBLE)
        (findViewById(R.id.txt_event_price) as TextView).setText(
                if (isFree)
                    "免费"
                else
                    mEvent.getCost().toString())
        (findViewById(R.id.txt_event_location) as TextView).setText(mEvent.getCity_name() + " · " + mEvent.getSpecificAddress())
        (findViewById(R.id.txt_event_time) as TextView).setText(EventShareDialog.getEventTime
        (mEvent.getStime(), mEvent.getEtime()))
        // 人数为 0 表示不限人数
        (findViewById(R.id.txt_event_people_num) as TextView).setText(
                mEvent.getJoinEventUserCount().toString() + "/" +
                        (if (mEvent.getPeople() == 0)
                            "无限"
                        else
                            mEvent.getPeople().toString()))
        val loginUser: UserInfo = AccountManager.newInstance().getLoginUser()
        (findViewById(R.id.img_user_head) as NetworkImageView).setImageWithUrl(PictureUtil.getAvatarUrl
        (this@EventShareActivity, loginUser.getAvatar(), 46, 46), R.drawable.default_head_icon)
        // The flag is looked up by resource name, for example country id 86 gives "country_86".
        val countrydrawableId: Int = ViewIdUtils.getDrawableResourceByName(this, "country_" +
                loginUser.getCountry_id())
        // A non-positive id leaves the flag view as the layout defines it.
        if (countrydrawableId > 0)
            (findViewById(R.id.img_user_country) as NetworkImageView).setImageResource(countrydrawableId)
        (findViewById(R.id.txt_user_name) as TextView).setText(loginUser.getUname())

        mLlRoot = findViewById(R.id.ll_event_root) as LinearLayout
        // The capture runs 500 ms later on the main thread, after layout has run, because it reads
        // the measured height of mLlRoot.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                val dm: DisplayMetrics = DisplayMetrics()
                getWindowManager().getDefaultDisplay().getMetrics(dm)
                val screenWidth: Int = dm.widthPixels
                // Width comes from the display, while height comes from the root layout, so the
                // image covers the whole card and not just the visible screen.
                val screenHeight: Int = mLlRoot.getHeight()
                // shareImage is a lateinit path that both share methods read, so it must be
                // assigned here before the when dispatches.
                shareImage = ImageUtils.getViewBitmap(mLlRoot, screenWidth, screenHeight,
                        "makemone2", this@EventShareActivity)
                when (type)
                {
                    1 -> shareCirclefriend()
                    2 -> shareWxfriend()
                    else ->
                    {
                        showToast("保存成功~")
                        finish()
                    }
                }
            }
        }, 500L)
        // This is posted at once during setup, before the delayed capture runs.
        EventBus.getDefault().post(FinishActivityEvent(156))
    }


    override fun getLayout(): Int {
        return R.layout.activity_event_share
    }

    override fun onDestroy() {
        // This removes the pending capture runnable if the activity is destroyed within the 500 ms
        // window.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * This shares the saved image file to WeChat Moments and finishes right away, without waiting
     * for a result from the platform.
     */
    private fun shareCirclefriend() {
        platformCircle = ShareSDK.getPlatform(WechatMoments.NAME)
        val sp: Platform.ShareParams = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_IMAGE)
        sp.setImagePath(shareImage)
        platformCircle.share(sp)
        finish()
    }

    /**
     * This is the same as shareCirclefriend, but it targets a WeChat friend chat.
     */
    private fun shareWxfriend() {
        platformWxfriend = ShareSDK.getPlatform(Wechat.NAME)
        val sp: Platform.ShareParams = Platform.ShareParams()
        sp.setShareType(Platform.SHARE_IMAGE)
        sp.setImagePath(shareImage)


        platformWxfriend.share(sp)
        finish()
    }

    companion object startEventShareActivity {
        /**
         * Because invoke is an operator, callers can start the screen with call syntax and pass
         * the event, which is put as Serializable, and the type code.
         */
        operator fun invoke(context: Context, event: Event, type: Int) {
            val intent: Intent = Intent(context, EventShareActivity::class.java)
            intent.putExtra("event", event as Serializable)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private val mHandler: Handler = Handler()
    private var type: Int = -1
    private lateinit var shareImage: String
    private lateinit var mLlRoot: LinearLayout
    /**
     * This placeholder is always replaced in initEventAndData before any view reads it.
     */
    private var mEvent: Event = Event()
    private lateinit var platformCircle: Platform
    private lateinit var platformWxfriend: Platform
}
