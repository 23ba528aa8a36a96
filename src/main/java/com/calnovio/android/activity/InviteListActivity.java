/*
 * Lists the users the logged-in user has invited and pushes toward inviting more. onCreate
 * inflates the layout, binds views, wraps the list adapter for the RecyclerView and calls getData,
 * which asks CommonManager for the invite list by uid. A non-empty result is shown. An empty
 * result or a request error opens the clickExit dialog, whose confirm button, like the invite
 * button, opens ShareInviteNewActivity.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.InviteListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.view.DialogCommon;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends BaseAppActivity implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.btn_invite)
    Button btnInvite;
    private InviteListUserAdapter adapter;
    /**
     * Passed to the adapter in onCreate and refilled in place by getData rather than replaced.
     */
    private List<UserInfo> userInfoList = new ArrayList<UserInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list);
        // Must follow setContentView so the bound ids exist in the window.
        ButterKnife.bind(this);
        setupToolbar("邀请好友", true);
        adapter = new InviteListUserAdapter(this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        btnInvite.setOnClickListener(this);
        getData();
    }

    private void getData() {
        String userId = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().getInviteList(userId, new IBaseRequestCallback<List<UserInfo>>() {
            @Override
            public void onRequestSuccess(List<UserInfo> ud) {
                // The old contents are cleared before adding, so a repeated load does not stack
                // entries.
                userInfoList.clear();
                userInfoList.addAll(ud);
                adapter.notifyDataSetChanged();
                // An empty list still clears the displayed data before the dialog opens.
                if (ud.size() == 0) {//没有邀请好友就提示
                    clickExit();
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                // Failures get the same dialog as an empty list; errCode and errMsg are not shown.
                clickExit();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                gotoActivity(ShareInviteNewActivity.class);
                break;
        }
    }

    /**
     * Builds a new DialogCommon on each call. The positive button dismisses and opens
     * ShareInviteNewActivity, the negative one only dismisses, and the activity stays open either
     * way.
     */
    public void clickExit() {
        DialogCommon.Builder builder = new DialogCommon.Builder(this);
        builder.setMessage("您还未成功邀请到好友注册哦");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("立即邀请", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoActivity(ShareInviteNewActivity.class);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
