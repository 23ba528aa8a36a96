/*
 * Lets the user pick a friend to receive shared content passed in the key_bundle extra, and sends
 * it as a chat message. The friend list loads in pages of 20 through UserInfoManager, refreshed by
 * swipe and extended by load-more. Tapping a row asks for confirmation, builds a share body from
 * the bundle, sends it through the bound IMService's chat, stores a copy in the local chat
 * database and posts a FinishActivityEvent of type 105. This activity subscribes to that event
 * itself, so it closes after each send attempt, and the group entry forwards the same bundle to
 * ChooseGroupActivity.
 */
package com.calnovio.android.activity;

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
import com.calnovio.android.adapter.ChatFriendListAdapter;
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

/**
 * 选择联系人
 */
public class FriendActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Share data from the launching intent; without it the activity closes in onCreate, and every
     * later read of share fields assumes it is non-null.
     */
    private Bundle mBundle;

    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * Set only when the IMService connection delivers its binder, and null until then.
     */
    private IMService.IMBinder mIMBinder;

    /**
     * True from bindService until onDestroy unbinds, whether or not the binder has arrived.
     */
    private boolean mIsBound;

    private RecyclerView.Adapter mAdapter;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Page number sent to the server, starting at 1; loadMore increments it before the request and
     * the failure callback steps it back.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with ChatFriendListAdapter; positions in the click handler index
     * straight into it.
     */
    private List<UserInfo> mUserInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frient);
        mBundle = getIntent().getBundleExtra("key_bundle");
        // Returning here skips service binding, list setup and EventBus registration.
        if (mBundle == null) {
            finish();
            return;
        }
        setupToolbar("选择联系人", true);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_friend_list);

        // Bound before the list loads so the binder is usually ready when a row is tapped; if it
        // is not, sendTextMessage throws on the null binder and the catch below shows the failure
        // toast.
        bindIMService();
        mAdapter = new ChatFriendListAdapter(mUserInfoList, this, new OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {
                final UserInfo userInfo = mUserInfoList.get(position);
                showDialog("是否发送信息给该用户?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The body is built once and reused for both the network send and the
                            // stored copy, so both carry the same id and timestamp.
                            String bodyJson = buildBodyJson();
                            sendTextMessage(bodyJson, userInfo.getUid());
                            ChatModelWrapper chatModel = ChatUtil.getChatModel(bodyJson, "");
                            // A null model skips the database insert, but the send above has
                            // already happened.
                            if (chatModel != null) {
                                chatModel.setBodyJson(bodyJson);
                                modifyWrapper(chatModel, getChatUser(userInfo.getUid(),
                                        userInfo.getUname(), userInfo.getAvatar()));
                                ChatDBService.getInstance().insertMessage(chatModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(FriendActivity.this, "发送失败");
                        }
                        // Posted whether or not the send succeeded, so this activity and any other
                        // subscriber handling type 105 finish after each confirmed choice.
                        EventBus.getDefault().post(new FinishActivityEvent(105));
                    }
                });
            }
        });
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // autoRefresh triggers onfresh, which loads page 1.
        mSwipeRefreshHelper.autoRefresh();
        findViewById(R.id.layout_my_group).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    private ChatUser getChatUser(String userId, String nickName, String userAvatar) {
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(userId);
        chatUser.setNickName(nickName);
        chatUser.setHeadImg(userAvatar);
        return chatUser;
    }

    private void getFriendList() {
        String loginUserId = AccountManager.newInstance().getLoginUid();
        // Requests 20 items per page; a page that comes back full is taken to mean more may
        // follow.
        UserInfoManager.newInstance().getFriendList(loginUserId, currentPage, 20, new FollowUserListCallback() {
            @Override
            public void onFollowUserListSuccess(List<UserInfo> userInfoList) {
                mSwipeRefreshHelper.refreshComplete();

                // Page 1 replaces the list and later pages append: refresh returns 20 items,
                // loadMore asks for page 2 and gets 7, giving 27 rows with load-more turned off.
                if (currentPage == 1) {
                    mUserInfoList.clear();
                }
                if (userInfoList != null) {
                    mUserInfoList.addAll(userInfoList);
                    ((ChatFriendListAdapter) mAdapter).setUserInfoList(mUserInfoList);
                }
                // A null or short page disables load-more and, if a load-more was running, shows
                // the no-more-data state.
                if (userInfoList != null && userInfoList.size() == 20) {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                    if (mSwipeRefreshHelper.isLoading()) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    if (mSwipeRefreshHelper.isLoading()) {
                        mSwipeRefreshHelper.setNoMoreData();
                    }
                }
            }

            @Override
            public void onFollowUserListCallFailed(String errMsg) {
                mSwipeRefreshHelper.refreshComplete();
                // A failed later page steps currentPage back so the next loadMore asks for the
                // same page again.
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
    public void onfresh() {
        currentPage = 1;
        getFriendList();
    }

    @Override
    public void loadMore() {
        currentPage++;
        getFriendList();
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes IMService returns its IMBinder from onBind.
            mIMBinder = (IMService.IMBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_group:
                Intent intent = new Intent(this, ChooseGroupActivity.class);
                // Forwards the same share bundle so group selection can send the same content.
                intent.putExtra("key_bundle", mBundle);
                startActivity(intent);
                break;
        }
    }

    private void bindIMService() {
        Intent intent = new Intent(this, IMService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever bindIMService was called, even if the connection has not yet delivered a binder.
        if (mIsBound) {
            mIsBound = false;
            unbindService(serviceConnection);
        }
        getSupportLoaderManager().destroyLoader(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Throws when no chat can be created for the user, letting the caller show its failure toast;
     * the success toast appears only after sendMessage returns.
     */
    private void sendTextMessage(String bodyJson, String chatUserId) throws Exception {
        Message message = new Message();
        message.setBody(bodyJson);
        Chat chat = mIMBinder.createChat(chatUserId);
        if (chat == null) {
            throw new Exception("chat is null");
        }
        chat.sendMessage(message);
        showToast(this, "发送成功");
    }

    private String buildBodyJson() {
        // Built with message type 5, no group user, a fresh UUID as id and the current time as ts;
        // the cast relies on the builder returning a ShareChatBody for this setup.
        ShareChatBody shareBody = (ShareChatBody) new ChatBodyBuilder()
                .setMessageType(5)
                .setGroupUser(null)
                .setId(OSSUtil.getUUID())
                .setTs(String.valueOf(ChatUtil.getCurrentTimeMillis()))
                .setUserInfo(getLoginChatUser())
                .build();
        shareBody.setShare_title(mBundle.getString("key_share_title"));
        shareBody.setAid(mBundle.getString("key_share_app_id"));
        shareBody.setOid(mBundle.getString("key_share_o_user_id"));
        shareBody.setShare_image(mBundle.getString("key_share_image"));
        // The body text repeats the share title from the bundle.
        shareBody.setBody(mBundle.getString("key_share_title"));
        return ChatUtil.buildBodyJson(shareBody);
    }

    private ChatUser getLoginChatUser() {
        ChatUser chatUser = new ChatUser();
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // The VIP type is copied only when the login user has a vip certificate; otherwise it
        // stays unset.
        if (userInfo.getVipcert() != null) {
            chatUser.setUserVip(userInfo.getVipcert().getType());
        }
        chatUser.setUserId(userInfo.getUid());
        chatUser.setHeadImg(userInfo.getAvatar());
        chatUser.setNickName(userInfo.getUname());
        return chatUser;
    }

    /**
     * Sets fixed action, session and state codes plus the recipient as chat user on the stored
     * copy before it is inserted.
     */
    private void modifyWrapper(ChatModelWrapper wrapper, ChatUser chatUser) {
        wrapper.setMessageActionType(1);
        wrapper.setSessionType(104);
        wrapper.setMessageState(101);
        wrapper.setChatUser(chatUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishActivityEvent event) {
        // Other finish types are ignored, so only the event posted after a send closes this
        // screen.
        if (event.getFinishType() == 105) {
            finish();
        }
    }
}
