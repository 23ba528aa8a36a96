/*
 * Shows a list of messages that is fetched once when the screen is set up. initEventAndData binds
 * an adapter over mDataList and then calls getNewMsgDataList. That method asks CommonManager for
 * the messages, appends any it gets to the same list and notifies the adapter. A progress dialog
 * covers the request and is dismissed on both success and failure.
 */
package com.calnovio.android.activity.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.CircleNewMsgAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IMessageListCallBack;
import com.calnovio.android.modle.Message;

import java.util.ArrayList;
import java.util.List;

public class CircleNewMsgActivity extends BaseAppActivity {

    /**
     * The adapter is built over this exact list instance, so new rows appear only by mutating it
     * and calling notifyDataSetChanged, never by reassigning the field.
     */
    private List<Message> mDataList = new ArrayList<>();
    private CircleNewMsgAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        setupToolbar("", true);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new CircleNewMsgAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getNewMsgDataList();
    }

    private void getNewMsgDataList() {

        showProgressDialog();
        //请求list
        CommonManager.newInstance().requestMessageList(2, -1, new IMessageListCallBack() {
            @Override
            public void onRequestListSuccess(ArrayList<Message> list) {
                dismissProgressDialog();
                // A null or empty result leaves the list unchanged and shows no message.
                if (list == null || list.isEmpty())
                    return;
                mDataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestListFailed(String errMsg) {
                dismissProgressDialog();
                showToast(errMsg);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_new_msg;
    }
}
