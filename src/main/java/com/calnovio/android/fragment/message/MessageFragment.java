package com.calnovio.android.fragment.message;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.adapter.message.MsgAdapter;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息 tab: the login user's chat sessions (one-to-one and group) from the chat store, newest
 * first, with their unread counts. A row opens the chat; its delete button removes the session.
 * The list reloads whenever the session table changes.
 */
public class MessageFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Session types shown as chat rows: 103 group chat, 104 one-to-one chat.
     */
    private static final int SESSION_TYPE_GROUP = 103;
    private static final int SESSION_TYPE_PERSON = 104;

    private EasyRecyclerView mRecyclerView;
    private MsgAdapter mAdapter;
    private String mLoginUserId;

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
        mAdapter.setOnItemClickListener(position -> {
            Object item = mAdapter.getItem(position);
            if (item instanceof ChatModelWrapper) {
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
        mAdapter.addAll(chatList);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
