package com.calnovio.android.fragment.message;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupNoticeActivity;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.activity.message.InteractiveMsgActivity;
import com.calnovio.android.activity.message.OfficialMsgActivity;
import com.calnovio.android.activity.message.SystemNoticeActivity;
import com.calnovio.android.adapter.message.MsgAdapter;
import com.calnovio.android.base.Constant;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.INewMessageWithAvatarCallBack;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.network.common.MessageCountData;
import com.calnovio.android.util.TimeUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息 tab: the system entries (interactions, official messages, my messages, group notices) with
 * their unread counts from the message summary, then the login user's chat sessions (one-to-one
 * and group) from the chat store, newest first, with their unread counts. An entry opens its
 * screen; a chat row opens the chat, its delete button removes the session. The chats reload
 * whenever the session table changes, the counts whenever the tab is shown.
 */
public class MessageFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        INewMessageWithAvatarCallBack {

    /**
     * Session types shown as chat rows: 103 group chat, 104 one-to-one chat.
     */
    private static final int SESSION_TYPE_GROUP = 103;
    private static final int SESSION_TYPE_PERSON = 104;

    /**
     * The system entries: title, icon and the screen a tap opens. 我的消息 (SystemNoticeActivity)
     * lists the same messages as 互动消息, so both count them.
     */
    private static final String[] SYSTEM_TITLES = {"互动消息", "官方消息", "我的消息", "群组通知"};
    private static final int[] SYSTEM_ICONS = {R.drawable.ic_msg_interactive, R.drawable.ic_msg_official,
            R.drawable.ic_msg_notice, R.drawable.ic_msg_group_notice};
    private static final Class<?>[] SYSTEM_SCREENS = {InteractiveMsgActivity.class, OfficialMsgActivity.class,
            SystemNoticeActivity.class, GroupNoticeActivity.class};

    private EasyRecyclerView mRecyclerView;
    private MsgAdapter mAdapter;
    private String mLoginUserId;
    private final List<MessageCountData> mSystemList = new ArrayList<>();

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {
        mLoginUserId = AccountManager.newInstance().getLoginUid();
        mRecyclerView = (EasyRecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MsgAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        for (int i = 0; i < SYSTEM_TITLES.length; i++) {
            MessageCountData data = new MessageCountData();
            data.setItemTitle(SYSTEM_TITLES[i]);
            data.setItemIcon(SYSTEM_ICONS[i]);
            mSystemList.add(data);
        }
        mAdapter.addAll(mSystemList);
        mAdapter.setOnItemClickListener(position -> {
            Object item = mAdapter.getItem(position);
            if (item instanceof MessageCountData) {
                startActivity(new Intent(getActivity(), SYSTEM_SCREENS[mSystemList.indexOf(item)]));
            } else if (item instanceof ChatModelWrapper) {
                ChatModelWrapper wrapper = (ChatModelWrapper) item;
                ChatUser chatUser = wrapper.getChatUser();
                ChatActivity.startChatActivity(getActivity(), chatUser.getUserId(), chatUser.getNickName(),
                        chatUser.getHeadImg(), wrapper.getSessionType());
            }
        });
        mAdapter.setOnChatDeleteOnClickListener(position -> {
            ChatModelWrapper wrapper = (ChatModelWrapper) mAdapter.getItem(position);
            // The session id is the group id for a group chat and the other user's id otherwise.
            SessionDBService.getInstance().deleteSession(mLoginUserId, wrapper.getSessionType(),
                    wrapper.getChatUser().getUserId());
        });
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void lazyLoad() {
        if (mAdapter != null) {
            CommonManager.newInstance().requestRedHotAvatar(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from an entry's screen, whose messages are read now
        if (getUserVisibleHint()) {
            CommonManager.newInstance().requestRedHotAvatar(this);
        }
    }

    /**
     * Summary entries by kind: official messages come as system notices, group notices as group
     * notices, every other kind is an interaction.
     */
    @Override
    public void onRequestSuccess(ArrayList<MessageCountData> list) {
        if (list == null || !isAdded()) {
            return;
        }
        for (MessageCountData data : mSystemList) {
            data.setNum(0);
            data.setCtime(null);
            data.setContent(null);
        }
        for (MessageCountData entry : list) {
            if (entry.getAid() == Constant.PUBLIC_API_TYPE_SYSTEM_NOTICE) {
                addCount(mSystemList.get(1), entry);
            } else if (entry.getAid() == Constant.PUBLIC_API_TYPE_GROUP_NOTICE) {
                addCount(mSystemList.get(3), entry);
            } else {
                addCount(mSystemList.get(0), entry);
                addCount(mSystemList.get(2), entry);
            }
        }
        mAdapter.notifyItemRangeChanged(0, mSystemList.size());
    }

    /**
     * Adds the entry's count to the row; the row shows the latest message's time and text.
     */
    private void addCount(MessageCountData row, MessageCountData entry) {
        if (TimeUtils.getUnixTime(entry.getCtime()) > TimeUtils.getUnixTime(row.getCtime())) {
            row.setCtime(entry.getCtime());
            row.setContent(entry.getContent());
        }
        row.setNum(row.getNum() + entry.getNum());
    }

    /**
     * Not called: a failed summary leaves the entries as they are.
     */
    @Override
    public void onRequestFailed(String msg) {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = HGDBConfig.SessionTable.LOGIN_USER_ID + " = ? AND "
                + HGDBConfig.SessionTable.SESSION_TYPE + " IN (?, ?)";
        String[] selectionArgs = {mLoginUserId, String.valueOf(SESSION_TYPE_GROUP), String.valueOf(SESSION_TYPE_PERSON)};
        return new CursorLoader(getActivity(), HGDBConfig.SessionTable.CHAT_URI, null, selection, selectionArgs, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        List<ChatModelWrapper> chatList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ChatModelWrapper wrapper = new ChatModelWrapper();
                int sessionType = cursor.getInt(cursor.getColumnIndex(HGDBConfig.SessionTable.SESSION_TYPE));
                // A group row shows the group; a one-to-one row shows the other user.
                ChatUser chatUser = new ChatUser();
                if (sessionType == SESSION_TYPE_GROUP) {
                    chatUser.setUserId(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.GROUP_ID)));
                    chatUser.setNickName(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.GROUP_NAME)));
                    chatUser.setHeadImg(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.GROUP_AVATAR)));
                } else {
                    chatUser.setUserId(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.CHAT_USER_ID)));
                    chatUser.setNickName(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.CHAT_USER_NAME)));
                    chatUser.setHeadImg(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.CHAT_USER_AVATAR)));
                }
                wrapper.setChatUser(chatUser);
                wrapper.setSessionType(sessionType);
                wrapper.setSessionContent(cursor.getString(cursor.getColumnIndex(HGDBConfig.SessionTable.MESSAGE_CONTENT)));
                wrapper.setMessageTimestamp(cursor.getLong(cursor.getColumnIndex(HGDBConfig.SessionTable.MESSAGE_TIMESTAMP)));
                wrapper.setUnReadCount(cursor.getInt(cursor.getColumnIndex(HGDBConfig.SessionTable.UN_READ_COUNT)));
                chatList.add(wrapper);
            } while (cursor.moveToNext());
        }
        Collections.sort(chatList, new ChatModelWrapper.ComparatorChatModelWrapper());
        mAdapter.clear();
        mAdapter.addAll(mSystemList);
        mAdapter.addAll(chatList);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
