/*
 * Loads the topic categories of type "2" from TalkManager and shows them in a grid where a tap
 * leaves exactly one item checked and records its tag id. The grid and its adapter are set up only
 * after a non-empty result arrives, so nothing is selectable before then. The next menu item opens
 * PostImageTextActivity with the chosen id or asks the user to pick one. A FinishActivityEvent of
 * type 113 closes the screen.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.TalkSelectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.TalkMainModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布话题，选择话题分类
 */
public class PostTalkTypeActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {


    /**
     * Filled from the server result and handed to TalkSelectAdapter; the checked flags on its
     * items drive the selection shown.
     */
    private List<TalkMainModel> mDataList = new ArrayList<>();
    private GridView mGridView;
    private TalkSelectAdapter mAdapter;
    /**
     * Last item tapped in the grid.
     */
    private TalkMainModel model;
    private String mTypeId;
    /**
     * Sent as the type argument of getTalkMainList.
     */
    private String type = "2";


    @Override
    protected int getLayout() {
        return R.layout.activity_post_talk_type;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("话题描述", true);
        getData();
    }


    /**
     * Runs on every non-empty load, rebuilding the adapter and clearing every checked flag so the
     * grid starts with nothing selected.
     */
    private void initView() {
        mGridView = (GridView) findViewById(R.id.gview);
        for (TalkMainModel model : mDataList) {
            model.setIsChecked(false);
        }
        mAdapter = new TalkSelectAdapter(this, mDataList);

        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener(this);

    }


    /**
     * Single choice: tapping item 0 and then item 3 leaves only item 3 checked and mTypeId set to
     * its tag id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (TalkMainModel model : mDataList) {
            model.setIsChecked(false);
        }
        model = mDataList.get(position);
        mDataList.get(position).setIsChecked(true);
        mAdapter.notifyDataSetChanged();
        mTypeId = mDataList.get(position).getTag_id();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("下一步").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null or empty id means no item was tapped yet.
        if (!TextUtils.isEmpty(mTypeId)) {
            Bundle args = new Bundle();
            args.putString("mTypeId", mTypeId);
            gotoActivity(PostImageTextActivity.class, args);
        } else {
            showToast("请选择话题分类");
        }
        return super.onMenuItemClick(item);
    }

    private void getData() {
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkMainList(userId, type, new IBaseRequestCallback<List<TalkMainModel>>() {
            public void onRequestSuccess(List<TalkMainModel> talkMainModels) {
                // A null or empty result leaves the list and grid as they were.
                if (talkMainModels != null && talkMainModels.size() > 0) {
                    mDataList.clear();
                    mDataList.addAll(talkMainModels);
                    initView();
                }
            }

            public void onRequestError(int errCode, String errMsg) {
                // Closes any progress dialog and shows the server message; no retry is made.
                dismissProgressDialog();
                showToast(errMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishTalk(FinishActivityEvent event) {
        // Events with any other finish type are ignored.
        if (event.getFinishType() == 113) {
            finish();
        }
    }
}
