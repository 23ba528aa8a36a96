/*
 * Lists the login user's saved chat sessions so that share content passed in a bundle can be sent
 * to one of them. A CursorLoader reads the session table for the login user id, and each row
 * becomes a ChatModelWrapper that is sorted into chatList and shown by ChooseChatAdapter. Tapping
 * a row asks for confirmation, builds share JSON from the bundle, checks both users' state through
 * UserInfoManager, sends through the IM service binder, stores the message in ChatDBService and
 * finishes. initEventAndData binds the IM service, and the binder arrives asynchronously. The
 * create-chat button hands the same bundle on to FriendActivity.
 */
package com.calnovio.android.activity.message

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.LoaderManager
import android.support.v4.content.CursorLoader
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.calnovio.android.R
import com.calnovio.android.activity.personal.FriendActivity
import com.calnovio.android.adapter.message.ChooseChatAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.OnItemClickListener
import com.calnovio.android.db.ChatDBService
import com.calnovio.android.db.HGDBConfig
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.UserInfoManager
import com.calnovio.android.logic.callback.CheckUserStateCallback
import com.calnovio.android.modle.ChatBodyBuilder
import com.calnovio.android.modle.ChatModelWrapper
import com.calnovio.android.modle.ChatUser
import com.calnovio.android.modle.GroupUser
import com.calnovio.android.modle.ShareChatBody
import com.calnovio.android.modle.UserStateModel
import com.calnovio.android.service.IMService
import com.calnovio.android.util.ChatUtil
import com.calnovio.android.util.OSSUtil

import java.util.Collections

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jivesoftware.smack.chat.Chat
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat

/**
 * Description：选择聊天页面
 */
class ChooseChatActivity : BaseAppActivity(), LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Created in initView over chatList, and notified by onLoadFinished after every reload.
     */
    private var mAdapter: ChooseChatAdapter? = null
    /**
     * Set only when the service connects; sendTextMessage dereferences it to create personal and
     * group chats.
     */
    private var mIMBinder: IMService.IMBinder? = null
    /**
     * Holds the result of bindService, so onDestroy unbinds only when a bind was actually made.
     */
    private var mServiceBound = false
    /**
     * The same list instance is shared with the adapter, so onLoadFinished clears and refills it
     * in place rather than replacing it.
     */
    private val chatList: ArrayList<ChatModelWrapper> = ArrayList()
    /**
     * Assigned first in initEventAndData; the loader's selection argument reads it, so the loader
     * must start after this is set.
     */
    private lateinit var loginUserId: String

    /**
     * The share bundle from the intent. The screen finishes without it, and buildBodyJson reads
     * every share field from it.
     */
    internal var mBundle: Bundle? = null

    /**
     * Builds a new ChatUser on every read from AccountManager's login user; userVip is the vipcert
     * type, or "" when the user has no vipcert.
     */
    private val loginChatUser: ChatUser
        get() {
            val chatUser = ChatUser()

            val accountManager = AccountManager.newInstance()
            val user = accountManager.loginUser

            if (user.vipcert != null) {
                val vipcert = user.vipcert
                chatUser.userVip = vipcert!!.type
            } else {
                chatUser.userVip = ""
            }

            chatUser.userId = user.uid
            chatUser.headImg = user.avatar
            chatUser.nickName = user.uname
            return chatUser
        }

    override fun getLayout(): Int {
        return R.layout.activity_choose_chat
    }

    /**
     * Order matters: an empty login uid or a missing bundle finishes before any view, service bind
     * or loader is set up, and the return keeps them from running. Loader id 0 matches
     * destroyLoader(0) in onDestroy.
     */
    override fun initEventAndData() {
        loginUserId = AccountManager.newInstance().loginUid
        mBundle = intent.getBundleExtra(KEY_BUNDLE)
        if (TextUtils.isEmpty(loginUserId) || mBundle == null) {
            finish()
            return
        }
        initView()
        bindIMService()
        supportLoaderManager.initLoader(0, null, this)
    }

    private fun initView() {
        setupToolbar("", true)
        findViewById<View>(R.id.layout_create_chat).setOnClickListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_chat_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The clicked position indexes straight into chatList, which is the adapter's list.
        mAdapter = ChooseChatAdapter(chatList, this, object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                itemOnClick(position)
            }
        })
        recyclerView.adapter = mAdapter
    }

    /**
     * On confirm, the send target is the row's chatUser id for personal sessions and its groupUser
     * groupId otherwise. The state check always compares the login user with the row's chatUser
     * id.
     */
    private fun itemOnClick(position: Int) {
        showDialog("是否发送信息给该用户?", DialogInterface.OnClickListener { _, _ ->
            val wrapper = chatList[position]
            val chatBodyJson = buildBodyJson(wrapper)
            val chatUserId: String
            if (wrapper.sessionType == ChatUtil.SESSION_TYPE_PERSON) {
                chatUserId = wrapper.chatUser.userId
            } else {
                chatUserId = wrapper.groupUser.groupId
            }
            checkUserState(loginChatUser.userId, wrapper.chatUser.userId, wrapper, chatBodyJson, chatUserId)
        })
    }

    /**
     * Disabled, black and blacked each show a toast and keep the screen open. Otherwise the
     * message is sent and stored, and finish runs even when sending throws, because the catch only
     * shows "发送失败". On a check error only the progress dialog is dismissed.
     */
    private fun checkUserState(loginUserId: String, otherUserId: String,
                               wrapper: ChatModelWrapper, chatBodyJson: String, chatUserId: String) {
        showProgressDialog("", false)
        val manager = UserInfoManager.newInstance()
        manager.checkUserState(loginUserId, otherUserId, object : CheckUserStateCallback {

            override fun onCheckUserStateSuccess(userState: UserStateModel) {
                dismissProgressDialog()
                if (userState.disabled) {
                    showToast("该用户已经被禁用")
                } else if (userState.black) {
                    showToast("您已经将该用户拉黑")
                } else if (userState.blacked) {
                    showToast("您已经被该用户拉黑")
                } else {
                    try {
                        sendTextMessage(wrapper.sessionType, chatBodyJson, chatUserId)
                        // Parses the JSON that was just sent back into a wrapper for storage. A
                        // null result skips the database insert, although the message has already
                        // gone out.
                        val chatModel = ChatUtil.getChatModel(chatBodyJson, "")
                        if (chatModel != null) {
                            chatModel.bodyJson = chatBodyJson
                            // The stored copy takes the selected row's session type, chat user and
                            // group user.
                            modifyWrapper(chatModel, wrapper.sessionType, wrapper.chatUser, wrapper.groupUser)
                            ChatDBService.getInstance().insertMessage(chatModel)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("发送失败")
                    }

                    finish()
                }
            }

            override fun onCheckUserStateError(errorMsg: String) {
                dismissProgressDialog()
            }
        })
    }

    /**
     * The selection is bound to loginUserId. The null projection returns all columns, and the null
     * sort order leaves ordering to the sort in onLoadFinished.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val selectionArgs = arrayOf(loginUserId)
        return CursorLoader(this, HGDBConfig.SessionTable.CHAT_URI, null,
                "login_user_id = ? ",
                selectionArgs, null)
    }

    /**
     * Each cursor row becomes one wrapper, with values copied out by column name. A null or empty
     * cursor leaves chatList empty, and it is still sorted and notified so the list shows as
     * cleared.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        chatList.clear()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val wrapper = ChatModelWrapper()
                val chatUser = ChatUser()
                val avatarIndex = cursor.getColumnIndex("chat_user_avatar")
                val userName = cursor.getColumnIndex("chat_user_name")
                val userId = cursor.getColumnIndex("chat_user_id")
                chatUser.headImg = cursor.getString(avatarIndex)
                chatUser.nickName = cursor.getString(userName)
                chatUser.userId = cursor.getString(userId)

                wrapper.chatUser = chatUser

                val messageContent = cursor.getColumnIndex("message_content")
                val sessionType = cursor.getColumnIndex("session_type")
                wrapper.sessionContent = cursor.getString(messageContent)
                wrapper.sessionType = cursor.getInt(sessionType)
                // a group row shows and sends to its group (ChooseChatAdapter, itemOnClick)
                if (wrapper.sessionType == ChatUtil.SESSION_TYPE_GROUP) {
                    val groupUser = GroupUser()
                    groupUser.groupId = cursor.getString(cursor.getColumnIndex("group_id"))
                    groupUser.groupName = cursor.getString(cursor.getColumnIndex("group_name"))
                    groupUser.groupAvatar = cursor.getString(cursor.getColumnIndex("group_avatar"))
                    wrapper.groupUser = groupUser
                }
                chatList.add(wrapper)
            } while (cursor.moveToNext())
        }
        // Display order comes only from ChatModelWrapper.ComparatorChatModelWrapper, not from the
        // query.
        Collections.sort<ChatModelWrapper>(chatList, ChatModelWrapper.ComparatorChatModelWrapper())
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Rows were copied into chatList in onLoadFinished, so no cursor reference is kept here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    override fun onClick(v: View) {
        if (v.id == R.id.layout_create_chat) {
            val intent = Intent(this, FriendActivity::class.java)
            // The same share bundle is handed on, so a chat created from FriendActivity sends the
            // same content. A FinishActivityEvent of type CHOOSE_FRIEND closes this screen
            // too.
            intent.putExtra(KEY_BUNDLE, mBundle)
            startActivity(intent)
        }
    }

    /**
     * Only the connect callback stores anything: it casts the binder to IMService.IMBinder.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mIMBinder = service as IMService.IMBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    private fun bindIMService() {
        val intent = Intent(this, IMService::class.java)
        mServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens whenever the bind was made, even before a binder arrived.
        if (mServiceBound) {
            unbindService(serviceConnection)
        }
        // Uses the same loader id 0 that initLoader used.
        supportLoaderManager.destroyLoader(0)
    }

    /**
     * The body is a share message that gets a fresh UUID id, the current time as ts and the login
     * user as sender. It carries the row's groupUser only for group sessions. KEY_SHARE_TITLE
     * fills both share_title and body, so the title serves as the message text.
     */
    private fun buildBodyJson(wrapper: ChatModelWrapper): String {
        val chatBody = ChatBodyBuilder().setMessageType(ChatUtil.MESSAGE_TYPE_SHARE)
                .setGroupUser(if (wrapper.sessionType == ChatUtil.SESSION_TYPE_GROUP)
                    wrapper.groupUser
                else
                    null)
                .setId(OSSUtil.getUUID())
                .setTs(ChatUtil.getCurrentTimeMillis().toString())
                .setUserInfo(loginChatUser).build() as ShareChatBody

        // The group id, name and avatar come from the bundle only when a non-empty group id was
        // passed in; name and avatar are copied as they are.
        if (!TextUtils.isEmpty(mBundle!!.getString(KEY_GROUP_ID))) {
            chatBody.groupId = mBundle!!.getString(KEY_GROUP_ID)
            chatBody.groupName = mBundle!!.getString(KEY_GROUP_NAME)
            chatBody.groupAvatar = mBundle!!.getString(KEY_GROUP_AVATAR)
        }

        chatBody.setShare_title(mBundle!!.getString(KEY_SHARE_TITLE))
        chatBody.setAid(mBundle!!.getString(KEY_SHARE_APP_ID))
        chatBody.setOid(mBundle!!.getString(KEY_SHARE_O_USER_ID))
        chatBody.setShare_image(mBundle!!.getString(KEY_SHARE_IMAGE))
        chatBody.setBody(mBundle!!.getString(KEY_SHARE_TITLE))
        chatBody.setShare_content(mBundle!!.getString(KEY_SHARE_CONTENT))

        return ChatUtil.buildBodyJson(chatBody)
    }

    /*设置聊天数据*/
    private fun modifyWrapper(wrapper: ChatModelWrapper, chatType: Int, chatUser: ChatUser, groupUser: GroupUser?) {
        wrapper.messageActionType = ChatUtil.TYPE_ACTION_TO
        wrapper.sessionType = chatType
        wrapper.messageState = 101
        if (chatType == ChatUtil.SESSION_TYPE_GROUP) {
            if (groupUser != null) {
                val newChatUser = ChatUser()
                newChatUser.userId = groupUser.groupId
                newChatUser.nickName = groupUser.groupName
                newChatUser.headImg = groupUser.groupAvatar
                wrapper.chatUser = newChatUser
                wrapper.groupUser = groupUser
            }
        } else if (chatType == ChatUtil.SESSION_TYPE_PERSON) {
            wrapper.chatUser = chatUser
        }
    }

    /**
     * 发送文本消息
     */
    private fun sendTextMessage(sessionType: Int, content: String?, chatUserId: String) {
        // The message body is the full share JSON, so the receiver gets the same structure that is
        // stored locally.
        val message = Message()
        message.body = content

        var chat: Chat? = null
        var groupChat: MultiUserChat? = null
        // chatUserId is a user id for personal sessions and a group id for group sessions, as
        // chosen in itemOnClick.
        if (sessionType == ChatUtil.SESSION_TYPE_PERSON) {
            chat = mIMBinder!!.createChat(chatUserId)
        } else if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            groupChat = mIMBinder!!.createGroupChat(chatUserId)
        }
        // Only personal and group sessions send anything. Anything not sent throws, so the caller
        // shows "发送失败" and stores nothing.
        if (sessionType == ChatUtil.SESSION_TYPE_PERSON) {
            if (chat != null) {
                chat.sendMessage(message)
                showToast("发送成功")
                return
            }
        } else if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            if (groupChat != null) {
                groupChat.sendMessage(message)
                showToast("发送成功")
                return
            }
        }
        throw Exception("message not sent")
    }

    /**
     * Subscriber
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishActivity(event: FinishActivityEvent) {
        if (event.finishType == FinishActivityEvent.CHOOSE_FRIEND) {
            finish()
        }
    }

    /**
     * KEY_BUNDLE names the outer intent extra. The other keys name fields inside that bundle,
     * which buildBodyJson reads.
     */
    companion object {

        val KEY_BUNDLE = "key_bundle"
        val KEY_SHARE_TITLE = "key_share_title"
        val KEY_SHARE_IMAGE = "key_share_image"
        val KEY_SHARE_CONTENT = "key_share_content"
        val KEY_SHARE_APP_ID = "key_share_app_id"
        val KEY_SHARE_O_USER_ID = "key_share_o_user_id"

        val KEY_GROUP_ID = "key_group_id"
        val KEY_GROUP_NAME = "key_group_name"
        val KEY_GROUP_AVATAR = "key_group_avatar"

        /**
         * Callers must supply the share bundle, because initEventAndData finishes the screen when
         * it is missing.
         */
        fun startActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, ChooseChatActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
