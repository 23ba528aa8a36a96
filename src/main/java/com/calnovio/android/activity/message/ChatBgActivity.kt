/*
 * Lets the user pick a chat background for one conversation, identified by the "talkId" intent
 * extra, either from a server list or by uploading a photo. initView sets up a three-column grid,
 * initData fetches the list, and setData rebuilds the adapter from that list plus per-talk
 * SharedPreferences state. Item clicks and uploads both go through saveChatBg, which stores the
 * chosen URL and records tapped grid positions as a JSON list. The "完成" menu item writes the final
 * choice under a separate key and posts a FinishActivityEvent over EventBus before closing.
 */
package com.calnovio.android.activity.message

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.solririx.common.library.util.SharedPreferencesUtil
import com.solririx.common.library.util.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnovio.android.R
import com.calnovio.android.adapter.message.ChatBgAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.CommonManager
import com.calnovio.android.logic.callback.IUploadImageCallback
import com.calnovio.android.modle.ChatBgBean
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.ToastUtil
import com.calnovio.android.util.UploadUtil
import com.calnovio.android.view.photoselect.FunctionConfig
import com.calnovio.android.view.photoselect.PhotoModel
import com.calnovio.android.view.photoselect.PhotoSelect
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_chat_bg.*
import org.greenrobot.eventbus.EventBus

class ChatBgActivity : BaseAppActivity() ,RecyclerArrayAdapter.OnItemClickListener{
    override fun getLayout(): Int = R.layout.activity_chat_bg

    /**
     * Holds the ChatBgBean items followed by one trailing string entry that acts as the upload
     * tile.
     */
    private lateinit var mChatBgAdapter: ChatBgAdapter

    /**
     * Assigned only in the success callback of initData, and setData reads it, so setData depends
     * on that request having succeeded first.
     */
    private lateinit var chatBgBeanList:List<ChatBgBean>

    /**
     * URL of the current choice; the empty string means nothing is chosen yet, which
     * onMenuItemClick checks.
     */
    private var mBigImg:String = ""

    private lateinit var mTalkId:String

    override fun initEventAndData() {
        initView()
        initData()
    }

    fun initView() {
        setupToolbar("选择聊天背景",true)
        // Requires the "talkId" extra, because the !! throws when it is absent; every preference
        // key below is suffixed with this id.
        mTalkId = intent.getStringExtra("talkId")!!
        mChatBgAdapter = ChatBgAdapter(this,mTalkId)
        mChatBgAdapter.setOnItemClickListener(this)
        chat_recycler_view.setAdapterWithProgress(mChatBgAdapter)
        val gridLayoutManager = GridLayoutManager(this, 3)
        // The span count passed to the lookup must match the grid's span count of 3.
        gridLayoutManager.spanSizeLookup = mChatBgAdapter.obtainGridSpanSizeLookUp(3)
        chat_recycler_view.addItemDecoration(SpaceItemDecoration())
        chat_recycler_view.layoutManager = gridLayoutManager
    }

    private fun initData() {
        CommonManager.newInstance().getChatBg(object :IBaseRequestCallback<List<ChatBgBean>>{
            override fun onRequestSuccess(t: List<ChatBgBean>) {
                chatBgBeanList = t
                setData()
            }

            override fun onRequestError(code: Int, msg: String) {
                ToastUtil.showToast(msg)
            }

        })
    }

    private fun setData() {
        mChatBgAdapter.clear()
        // Positions saved under "chat_bg_list" are marked as already downloaded
        val bgListStr = SharedPreferencesUtil.getStringByKey(this@ChatBgActivity,"chat_bg_list"+mTalkId,"")
        // Gson returns null for the empty default string, which is why this list is nullable and
        // checked.
        val chatBgBeanList2:ArrayList<ChatBgBean>? = Gson().fromJson(bgListStr,object :TypeToken<ArrayList<ChatBgBean>>(){}.type)
        if (chatBgBeanList2 != null) {
            for (chatBgBean2 in chatBgBeanList2) {
                // Each saved pos marks the item at that index, and saved positions past the end of
                // the list are ignored; e.g. saved [{pos:2}] with five items marks only index 2.
                for (i in 0 until chatBgBeanList.size) {
                    if (chatBgBean2.pos == i) {
                        chatBgBeanList[i].isDownload = true
                        break
                    }
                }
            }
        }
        val chat_bg = SharedPreferencesUtil.getStringByKey(this@ChatBgActivity,"chat_bg"+mTalkId,"")
        // With no saved background, the first item becomes the default. An empty server list
        // leaves the background unset.
        if (StringUtil.empty(chat_bg) && chatBgBeanList.isNotEmpty()) {
            mBigImg = chatBgBeanList[0].big_img;
            // Position 0 makes saveChatBg skip its call back into setData, so this default
            // selection does not recurse.
            saveChatBg(0);
        }
        mChatBgAdapter.addAll(chatBgBeanList)
        // onItemClick treats this non-ChatBgBean entry as the request to upload a photo.
        mChatBgAdapter.add("上传图片")
        mChatBgAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        if (mChatBgAdapter.getItem(position) is ChatBgBean) {
            val chatBgBean = mChatBgAdapter.allData[position] as ChatBgBean
            mBigImg = chatBgBean.big_img
            saveChatBg(position)
        } else {
            // The gallery is limited to one photo, so only the first returned path is uploaded.
            val config: FunctionConfig = createFunctionConfig()
            PhotoSelect.getInstance().startSelect(this@ChatBgActivity, object : PhotoSelect.OnFinishSelectListener {
                override fun onFinishSelect(photoModelList: MutableList<PhotoModel>?) {
                    if (photoModelList != null && photoModelList.size > 0) {
                        sendImage(photoModelList[0].photoPath)
                    }
                }

            }, config)
        }
    }

    private fun createFunctionConfig(): FunctionConfig {
        return FunctionConfig.Builder().setMaxSelectSize(1).setMultipleSelect(true).setShowCamera(true).build()
    }

    private fun sendImage(filePath: String) {
        showProgressDialog("", false)
        UploadUtil.sendImage(filePath, object : IUploadImageCallback {
            override fun onUploadImageSuccess(picUrl: String, imageid: Int) {
                mBigImg = picUrl
                // Position -1 keeps the uploaded image out of the position list, but it still
                // triggers setData because -1 is not 0.
                saveChatBg(-1)
            }
            override fun onUploadImageFailed(errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }
        })
    }

    // position -1 stands for an uploaded image, which is not added to the downloaded list
    private fun saveChatBg(position:Int) {
        // Written on every selection, unlike the "chat_bg2" key, which is written only on
        // confirmation.
        SharedPreferencesUtil.putStringByKey(this,"chat_bg"+mTalkId,mBigImg)
        if (position != -1) {
            var flag = false
            val bgListStr = SharedPreferencesUtil.getStringByKey(this@ChatBgActivity,"chat_bg_list"+mTalkId,"")
            val chatBgBeanList2:ArrayList<ChatBgBean> = Gson().fromJson(bgListStr,object :TypeToken<ArrayList<ChatBgBean>>(){}.type)?:ArrayList()

            // The flag stops duplicates, so tapping position 3 twice still stores a single {pos:3}
            // entry.
            for (chatBgBean2 in chatBgBeanList2) {
                if (chatBgBean2.pos == position) {
                    flag = true
                }
            }
            if (!flag) {
                val chatBgBean = ChatBgBean()
                chatBgBean.pos = position
                chatBgBeanList2.add(chatBgBean)
            }
            val json = Gson().toJson(chatBgBeanList2)
            SharedPreferencesUtil.putStringByKey(this,"chat_bg_list"+mTalkId,json)
        }
        dismissProgressDialog()
        // Skipped for position 0 because setData itself calls saveChatBg(0), and refreshing here
        // would loop back into setData.
        if (position != 0) {
            setData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (mBigImg.isEmpty()) {
            ToastUtil.showToast("请选择背景图片")
            // Returning false without finishing keeps the user on this screen to make a choice.
            return false
        }
        // Persists the confirmed background separately from the "chat_bg" key that saveChatBg
        // updates on each selection.
        SharedPreferencesUtil.putStringByKey(this,"chat_bg2"+mTalkId,mBigImg)
        val finishActivityEvent = FinishActivityEvent(FinishActivityEvent.EVENT_CHAT_BG)
        // The chatUserId field is reused here to carry the chosen image URL to subscribers.
        finishActivityEvent.chatUserId = mBigImg
        EventBus.getDefault().post(finishActivityEvent)
        finish()
        return super.onMenuItemClick(item)
    }

    private inner class SpaceItemDecoration() : RecyclerView.ItemDecoration() {
        /**
         * 4dp converted to pixels and applied only to the right and bottom edges of each grid
         * cell.
         */
        internal var mSpace = AndroidUtils.dip2px(this@ChatBgActivity, 4f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = mSpace
            outRect.bottom = mSpace
        }
    }
}
