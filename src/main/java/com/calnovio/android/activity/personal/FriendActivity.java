/*
 * Lets the user pick a friend from a paged list and sends that friend a share message built from
 * the Bundle in the launching intent. initEventAndData reads that bundle, finishing at once if it
 * is absent, then binds IMService and sets up the list so that both pull-to-refresh and load-more
 * go through getFriendList with currentPage and size. Tapping a row asks for confirmation.
 * buildBodyJson then makes the body, sendTextMessage sends it through the IM binder, and a copy is
 * stored through ChatDBService as an outgoing person-to-person message. A FinishActivityEvent is
 * posted afterwards, and onFinishActivity answers it by finishing. The same bundle is handed to
 * ChooseGroupActivity when the user chooses a group instead.
 */
package com.calnovio.android.activity.personal;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.message.ChooseChatActivity;
import com.calnovio.android.activity.message.ChooseGroupActivity;
import com.calnovio.android.adapter.message.ChatFriendListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.FollowUserListCallback;
import com.calnovio.android.modle.ChatBodyBuilder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.ShareChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.OSSUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;

public class FriendActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener{

    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Held as a plain RecyclerView.Adapter but cast back to ChatFriendListAdapter in
     * getFriendList, so it must stay that type.
     */
    private RecyclerView.Adapter mAdapter;

    private RecyclerView mRecyclerView;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * One-based page index. onfresh resets it to 1, loadMore increments it, and a failed later
     * page decrements it again.
     */
    private int currentPage = 1;

    /**
     * Page size sent with each request. A page holding exactly this many users is taken to mean
     * more may follow.
     */
    private int size = 20;

    /**
     * Share data from the launching intent. It is required here, read by buildBodyJson and
     * forwarded to the group chooser.
     */
    private Bundle mBundle;

    /**
     * Accumulated friends across pages. It is shared with the adapter, and a row click indexes
     * into it by position.
     */
    private List<UserInfo> mUserInfoList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        mBundle =  getIntent().getBundleExtra(ChooseChatActivity.Companion.getKEY_BUNDLE());
        // Without a bundle there is nothing to share, so the screen closes before any view or
        // service is set up.
        if (null == mBundle) {
            finish();
            return;
        }
        setupToolbar("选择联系人",true);
        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRecyclerView = (RecyclerView)findViewById(R.id.rv_friend_list);
        // Binding starts before the list is shown, so the binder has time to arrive before the
        // user taps a friend.
        bindIMService();
        mAdapter = new ChatFriendListAdapter(mUserInfoList, this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mUserInfoList directly, so the adapter rows must match this
                // list one to one.
                final UserInfo userInfo = mUserInfoList.get(position);
                showDialog("是否发送信息给该用户?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The body is built once, so the JSON that is sent and the JSON that
                            // is stored locally are identical.
                            String body = buildBodyJson();
                            sendTextMessage(body, userInfo.getUid());
                            // When ChatUtil cannot turn the body into a model, the message is
                            // still sent but no local copy is stored.
                            ChatModelWrapper wrapper = ChatUtil.getChatModel(body, "");
                            if (null != wrapper) {
                                wrapper.setBodyJson(body);
                                // The stored message's chat user is the chosen friend, not the
                                // logged-in sender.
                                modifyWrapper(wrapper, getChatUser(userInfo.getUid(), userInfo.getUname(), userInfo.getAvatar()));
                                ChatDBService.getInstance().insertMessage(wrapper);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("发送失败");
                        }
                        // This is posted whether sending succeeded or failed. CHOOSE_FRIEND is the
                        // value onFinishActivity checks, so this screen finishes either way.
                        EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.CHOOSE_FRIEND));
                    }
                });
            }
        });
        // The list adapter is wrapped by RecyclerAdapterWithHF, which the refresh helper's header
        // and footer handling works with.
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Nothing here calls getFriendList directly, so the first page comes from the refresh
        // started here.
        mSwipeRefreshHelper.autoRefresh();
        findViewById(R.id.layout_my_group).setOnClickListener(this);
    }

    private ChatUser getChatUser(String userId, String nickName, String headImg) {
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(userId);
        chatUser.setNickName(nickName);
        chatUser.setHeadImg(headImg);
        return chatUser;
    }

    /**
     * Requests page currentPage for the logged-in uid. For example, with size 20, page 1 returning
     * 20 users clears the list, adds 20 and keeps load-more on. Page 2 returning 7 users brings
     * the total to 27, turns load-more off and marks no more data.
     */
    private void getFriendList() {
        String uid = AccountManager.newInstance().getLoginUid();

        UserInfoManager.newInstance().getFriendList(uid, currentPage, size, new FollowUserListCallback() {
            @Override
            public void onFollowUserListSuccess(List<UserInfo> userInfoList) {
                mSwipeRefreshHelper.refreshComplete();
                // Clearing only on page 1 makes a refresh replace the list while load-more appends
                // to it.
                if (currentPage == 1) {
                    mUserInfoList.clear();
                }
                if (null != userInfoList) {
                    mUserInfoList.addAll(userInfoList);
                    ((ChatFriendListAdapter)mAdapter).setUserInfoList(mUserInfoList);
                }
                // A null page or one shorter than size is treated as the last page.
                if (null != userInfoList && userInfoList.size() == size) {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.setNoMoreData();
                    }
                }
            }

            @Override
            public void onFollowUserListCallFailed(String msg) {
                mSwipeRefreshHelper.refreshComplete();
                // Rolling back makes the next loadMore ask for the same page again. If page 3
                // fails, currentPage returns to 2, and the next loadMore requests 3.
                if (currentPage != 1) {
                    currentPage--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                } else {
                    mSwipeRefreshHelper.refreshComplete();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_frient;
    }


    @Override
    public void onfresh() {
        currentPage = 1;
        getFriendList();
    }

    @Override
    public void loadMore() {
        currentPage++;
        getFriendList();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.layout_my_group) {
            Intent intent = new Intent(this, ChooseGroupActivity.class);
            // The same bundle is forwarded, so the group chooser shares the same content.
            intent.putExtra(ChooseChatActivity.Companion.getKEY_BUNDLE(), mBundle);
            startActivity(intent);
        }
    }

    /**
     * Set only when the service connects, and stays null until then. sendTextMessage relies on it
     * being set.
     */
    private IMService.IMBinder mIMBinder;

    /**
     * Set right after bindService is called, whatever the bind's outcome, so onDestroy knows to
     * unbind.
     */
    private boolean mIsBound;

    private ServiceConnection serviceConnection  = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes IMService returns its own IMBinder from onBind.
            mIMBinder = (IMService.IMBinder)service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private  void bindIMService() {
        Intent service  = new Intent(this, IMService.class);
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever bindIMService was called, even if no binder has been delivered yet.
        if (mIsBound) {
            mIsBound = false;
            unbindService(serviceConnection);
        }
        getSupportLoaderManager().destroyLoader(0);
    }

    /**
     * Exceptions from sendMessage, or a chat that cannot be made, propagate to the dialog handler,
     * which reports the failure.
     */
    private void sendTextMessage(String bodyJson, String userId) throws Exception {
        Message message = new Message();
        message.setBody(bodyJson);
        // A chat with the chosen friend's uid is requested through the bound service's binder.
        Chat chat = mIMBinder.createChat(userId);
        if (null == chat) {
            throw new Exception("chat is null");
        }
        chat.sendMessage(message);
        // The toast appears only after sendMessage returns without throwing.
        showToast("发送成功");
    }

    /**
     * Builds a share body with a fresh UUID and the current time. The share
     * title fills both share_title and body.
     */
    private String buildBodyJson() {
        ShareChatBody shareChatBody = (ShareChatBody) new ChatBodyBuilder()
                .setMessageType(ChatUtil.MESSAGE_TYPE_SHARE)
                .setGroupUser(null)
                .setId(OSSUtil.getUUID())
                .setTs(String.valueOf(ChatUtil.getCurrentTimeMillis()))
                .setUserInfo(getLoginChatUser())
                .build();

        // Each value comes from the bundle. A key that is not present yields null for that field.
        shareChatBody.setShare_title(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE()));
        shareChatBody.setAid(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_APP_ID()));
        shareChatBody.setOid(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_O_USER_ID()));
        shareChatBody.setShare_image(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_IMAGE()));
        shareChatBody.setBody(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE()));
        return ChatUtil.buildBodyJson(shareChatBody);
    }

    private ChatUser getLoginChatUser() {
        ChatUser chatUser = new ChatUser();
        // The logged-in user is used without a null check, while the VIP certificate is optional
        // and left unset when missing.
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (null != userInfo.getVipcert()) {
            chatUser.setUserVip(userInfo.getVipcert().getType());
        }
        chatUser.setUserId(userInfo.getUid());
        chatUser.setHeadImg(userInfo.getAvatar());
        chatUser.setNickName(userInfo.getUname());
        return chatUser;
    }

    private void modifyWrapper(ChatModelWrapper wrapper, ChatUser chatUser) {
        // Marks the stored copy as outgoing, in a person session, with message state 101.
        wrapper.setMessageActionType(ChatUtil.TYPE_ACTION_TO);
        wrapper.setSessionType(ChatUtil.SESSION_TYPE_PERSON);
        wrapper.setMessageState(101);
        wrapper.setChatUser(chatUser);
    }

    /**
     * Runs on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishActivityEvent event) {
        // Only CHOOSE_FRIEND closes this screen. Other types are ignored.
        if (event.getFinishType() == FinishActivityEvent.CHOOSE_FRIEND) {
            finish();
        }
    }
}
