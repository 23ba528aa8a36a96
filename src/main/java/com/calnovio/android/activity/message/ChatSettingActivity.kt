/*
 * Chat settings screen for one conversation partner. It reads the partner's id, name and avatar
 * from the launching intent and shows them, then fetches the partner's details to label the follow
 * and block rows. Row taps in doClick open the profile, background or report screens, or run the
 * follow and block flows; each flow calls UserInfoManager, keeps a progress dialog up until its
 * callback and relabels the rows from mUserDetail. The pin switch is stored in SharedPreferences
 * under a key built from the partner id, and an EVENT_CHAT_BG FinishActivityEvent closes the
 * screen.
 */
package com.calnovio.android.activity.message

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import com.solririx.common.library.util.SharedPreferencesUtil
import com.solririx.common.library.util.StringUtil
import com.google.gson.Gson
import com.calnovio.android.R
import com.calnovio.android.activity.discovery.ReportActivity
import com.calnovio.android.activity.personal.UserProfileActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.UserInfoManager
import com.calnovio.android.logic.callback.DefridenfCallBack
import com.calnovio.android.logic.callback.IFollowCallBack
import com.calnovio.android.modle.UserDetail
import com.calnovio.android.network.NetConstant
import com.calnovio.android.util.DialogUtils
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.ToastUtil
import com.calnovio.android.view.dialog.CretDialog

import kotlinx.android.synthetic.main.activiry_chat_setting.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatSettingActivity : BaseAppActivity() {
    /**
     * Null until the detail request succeeds; while null, follow and block taps return without
     * doing anything.
     */
    private var mUserDetail: UserDetail? = null
    private var mTalkUserId: String = ""

    /**
     * getIntentData must run first, because both the pin preference key and the detail request are
     * built from mTalkUserId.
     */
    override fun initEventAndData() {
        getIntentData()
        initView()
        getUserDetailData()
    }

    override fun getLayout(): Int {
        return R.layout.activiry_chat_setting
    }

    private fun initView() {

        // A stored value of "" counts as not pinned, and any other value as pinned. For partner
        // "42", the key is "chat_setting_topping242" and it holds "42" while pinned.
        val isToppingOff = StringUtil.empty(SharedPreferencesUtil.getStringByKey(this, "chat_setting_topping2" + mTalkUserId, ""))
        sw_chat_setting_topping.isChecked = !isToppingOff
        // The listener is attached only after the saved state is restored, so restoring that state
        // writes nothing back.
        sw_chat_setting_topping.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesUtil.putStringByKey(ChatSettingActivity@ this, "chat_setting_topping2" + mTalkUserId, if (isChecked) mTalkUserId else "")
        }
    }

    private fun getIntentData() {
        setupToolbar("聊天设置", true)
        // The three extras use the keys that startChatSettingAc writes.
        this.mTalkUserId = intent.getStringExtra(KEY_USER_ID)
        val userName = intent.getStringExtra(KEY_USER_NAME)
        val avatar = intent.getStringExtra(KEY_USER_AVATAR)

        txt_chat_user_name.text = userName
        img_chat_user_pic.setImageWithUrl(PictureUtil.getAvatarUrl(this@ChatSettingActivity, avatar, 55, 55))
    }

    private fun getUserDetailData() {
        showProgressDialog()
        // On success the detail is kept and the labels are set. On error only a toast is shown,
        // and mUserDetail stays null.
        UserInfoManager.newInstance().callUserInfoDetail(mTalkUserId, object : IBaseRequestCallback<UserDetail> {
            override fun onRequestSuccess(userDetail: UserDetail) {
                dismissProgressDialog()
                this@ChatSettingActivity.mUserDetail = userDetail
                setUserDetailView()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }
        })
    }

    /**
     * 点击事件
     */
    fun doClick(view: View) {
        when (view.id) {
            R.id.rl_user_profile //用户首页
            -> {
                UserProfileActivity.startActivity(this@ChatSettingActivity, mTalkUserId, true)
                // Same DO_BLOCK_USER signal as after a block, sent before leaving for the profile.
                EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.DO_BLOCK_USER))
                finish()
            }

            R.id.rl_chat_setting_attention //关注
            -> followUser()

            R.id.rl_chat_block     //拉黑
            -> doBlock()

            R.id.rl_chat_bg     //换聊天背景
            -> {
                val intent = Intent(this@ChatSettingActivity, ChatBgActivity::class.java)
                // The partner id goes to the background screen as "talkId". This screen closes
                // when an EVENT_CHAT_BG event arrives.
                intent.putExtra("talkId", mTalkUserId)
                startActivity(intent)
            }

            R.id.rl_chat_report //举报
            -> ReportActivity.startActivity(this@ChatSettingActivity, AccountManager.newInstance().getLoginUid(), mTalkUserId, 1)

            else                -> {
            }

        }
    }

    /**
     * 关注用户
     */
    private fun followUser() {
        val loginUid = AccountManager.newInstance().getLoginUid()
        // Returns early, with no request and no dialog, if the details have not loaded yet.
        val isFollow = mUserDetail?.isHasFollow ?: return
        showProgressDialog()
        // Sends 0 when already following, which unfollows, and 1 when not following, which
        // follows.
        UserInfoManager.newInstance().follow(loginUid,mTalkUserId, if (isFollow!!) 0 else 1, object : IFollowCallBack {
            override fun followSuccess() {
                dismissProgressDialog()
                // The message is picked from the state before the flip on the next line. Flipping
                // first would show the opposite message.
                ToastUtil.showToast(if (mUserDetail?.isHasFollow!!) "取消关注成功" else "关注成功")
                mUserDetail?.isHasFollow = !mUserDetail!!.isHasFollow
                setUserDetailView()
            }

            override fun followFailed(code: Int, msg: String) {
                dismissProgressDialog()
                // Code 1021 opens CretDialog, and the server message is still shown as a toast
                // afterwards.
                if (code == NetConstant.FOLLOW_VERIFICATION_1021) {
                    CretDialog.builder(this@ChatSettingActivity).build()
                }
                showToast(msg)
            }
        })
    }

    /**
     * 拉黑
     */
    private fun doBlock() {
        // Returns early if the details have not loaded yet.
        val isBlack = mUserDetail?.isHasBlocked ?: return

        // Only blocking asks for confirmation. Unblocking sends the request at once.
        if (!isBlack) {
            DialogUtils.showDialog(this@ChatSettingActivity, "确认拉黑该用户？", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                postBlock(isBlack)
            })
        } else {
            postBlock(isBlack)
        }
    }

    /**
     * 拉黑解除拉黑
     */
    private fun postBlock(isBlack: Boolean) {
        showProgressDialog()
        // Sends 0 to unblock when already blocked, and 1 to block.
        UserInfoManager.newInstance().defriend(AccountManager.newInstance().getLoginUid(), mTalkUserId, if (isBlack) 0 else 1,
                object : DefridenfCallBack {
                    override fun onDeleteFriendSuccess(blackUidList: List<String>) {
                        dismissProgressDialog()
                        // Replaces any earlier stored list with the blocked-uid list from the
                        // response, saved as JSON. For example, uids 7 and 9 are stored as
                        // ["7","9"].
                        val json = Gson().toJson(blackUidList)
                        SharedPreferencesUtil.putStringByKey(this@ChatSettingActivity, "key_black_list1", json)
                        ToastUtil.showToast(if (isBlack) "取消拉黑成功" else "拉黑成功")
                        // This screen itself reacts only to EVENT_CHAT_BG, so DO_BLOCK_USER is meant
                        // for other subscribers. It is posted before finishing.
                        EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.DO_BLOCK_USER))
                        finish()
                    }

                    override fun onDeleteFriendFailed(msg: String) {
                        dismissProgressDialog()
                        ToastUtil.showToast(msg)
                    }
                })
    }

    private fun setUserDetailView() {
        // Throws if mUserDetail is null. It is only called after mUserDetail has been assigned.
        txt_chat_attention.text = if (mUserDetail?.isHasFollow ?: throw NullPointerException()) "取消关注" else "关注"
        txt_chat_block.text = if ((mUserDetail ?: throw NullPointerException()).isHasBlocked) "取消拉黑" else "拉黑"
    }

    /**
     * Delivered on the main thread, so finish() is called there. Any other finishType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatBg(event: FinishActivityEvent) {
        if (event.finishType == FinishActivityEvent.EVENT_CHAT_BG) {
            finish()
        }
    }

    companion object {

        private val KEY_USER_ID = "userId"
        private val KEY_USER_NAME = "userName"
        private val KEY_USER_AVATAR = "avatar"

        /**
         * Launches the screen with the partner's id, name and avatar as extras.
         */
        @JvmStatic
        fun startChatSettingAc(context: Context, talkUserId: String, talkUserName: String,
                               talkUserPic: String) {
            val intent = Intent(context, ChatSettingActivity::class.java)
            intent.putExtra(KEY_USER_ID, talkUserId)
            intent.putExtra(KEY_USER_NAME, talkUserName)
            intent.putExtra(KEY_USER_AVATAR, talkUserPic)
            context.startActivity(intent)
        }

    }

}
