/*
 * Lists the groups of one user, the logged-in user or someone else, split into created and joined
 * sections. The user id comes from the intent and the toolbar title depends on whether it is the
 * current login. Loading runs on start, on pull-to-refresh and on tapping the error view. Each
 * load rebuilds one flat list of headers, group items and empty markers for the adapter.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.MyGroupListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.MyGroupBean;
import com.calnovio.android.modle.group.MyGroupListBean;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的小组 和 发起小组
 */

public class MyGroupActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.h_group_listview)
    EasyRecyclerView mRecyclerView;
    /**
     * Extra key carrying the id of the user whose groups are shown.
     */
    public static final String GROUP_USER_ID = "group_user_id";

    private MyGroupListAdapter mAdapter;
    /**
     * oUid is the user whose groups are listed. mUserId, the login id, is only checked for
     * presence.
     */
    private String oUid;
    private String mUserId;
    private List<MyGroupBean> mGroupList;
    /**
     * Reused by setData on every load, which clears it first.
     */
    private List<Object> objects = new ArrayList<>();

    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, MyGroupActivity.class);
        intent.putExtra(GROUP_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        oUid = getIntent().getStringExtra(GROUP_USER_ID);
        mUserId = AccountManager.newInstance().getLoginUid();

        // Both ids are required; without a shown user or a login, the screen closes at once.
        if (TextUtils.isEmpty(oUid) || TextUtils.isEmpty(mUserId)){
            finish();
            return;
        }

        if (AccountManager.newInstance().isCurrentLoginUser(oUid)) {
            setupToolbar("我的小组", true);
        } else {
            setupToolbar("TA的小组", true);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mGroupList = new ArrayList<>();

        mAdapter = new MyGroupListAdapter(this);
        // Shows the list's progress view until the adapter gets data.
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setErrorView(R.layout.view_error);
        mRecyclerView.setRefreshListener(this);

        mAdapter.setOnItemClickListener(this);

        // Loads data immediately, so the list fills without waiting for a pull.
        onRefresh();

        // Tapping the error view shows progress again and repeats the load.
        mRecyclerView.getErrorView().setOnClickListener(view -> {
            mRecyclerView.showProgress();
            onRefresh();
        });

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_group_list2;
    }

    @Override
    public void onRefresh() {
        getMyGroupData();
    }

    private void getMyGroupData() {
        showProgressDialog();
        // Fetches the user's groups with the fixed arguments "usable" and 0. Success replaces the
        // adapter contents; failure switches the list to its error view.
        GroupManager.newInstance().getMyGroupteamList(oUid, "usable", 0, new IBaseRequestCallback<List<MyGroupBean>>() {
            @Override
            public void onRequestSuccess(List<MyGroupBean> obj) {
                dismissProgressDialog();
                mGroupList = obj;
                // A null result keeps whatever the adapter already shows.
                if (mGroupList == null) return;
                mAdapter.clear();
                List<Object> data = setData();
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String error) {
                dismissProgressDialog();
                mRecyclerView.showError();
                showToast(error);
            }
        });

    }

    /**
     * Builds the flat adapter list. A header string opens each section, followed by its groups or
     * a Boolean marker when the section is empty: true for no created groups, false for no joined
     * ones. With one created and one joined group the result is header, group, header, bean. With
     * none it is header, true, header, false.
     */
    private List<Object> setData() {
        objects.clear();
        List<Object> createGroup = new ArrayList<>();
        List<MyGroupListBean> addGroup = new ArrayList<>();
        for (MyGroupBean group : mGroupList) {
            // A group whose uid equals the shown user counts as created and stays a MyGroupBean.
            // Any other group is copied into a MyGroupListBean, so the two sections carry
            // different types.
            if (group.uid.equals(oUid)) {
                createGroup.add(group);
            } else {
                MyGroupListBean addBean = new MyGroupListBean();
                addBean.people_num = group.people_num;
                addBean.avatar = group.avatar;
                addBean.groupteam_id = group.groupteam_id;
                addBean.des = group.des;
                addBean.name = group.name;
                addGroup.add(addBean);
            }
        }
        //创建的小组
        objects.add("创建的小组");
        if (createGroup.size() > 0) {
            objects.addAll(createGroup);
        } else {
            objects.add(true);
        }
        //加入的小组
        objects.add("加入的小组");
        if (addGroup.size() > 0) {
            objects.addAll(addGroup);
        } else {
            objects.add(false);
        }
        // Returns the shared objects list itself, not a copy, so the next call clears the same
        // instance.
        return objects;
    }
}
