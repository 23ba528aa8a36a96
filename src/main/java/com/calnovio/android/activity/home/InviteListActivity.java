/*
 * Lists the friends the logged-in user has invited and offers a button to the share-invitation
 * screen. initEventAndData wires the adapter around userInfoList and then requests the list for
 * the current uid. The success callback refills that same list in place and notifies the adapter.
 * An empty result or a request error both bring up a dialog saying no friend has registered yet.
 */
package com.calnovio.android.activity.home;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.InviteListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.view.DialogCommon;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends BaseAppActivity implements View.OnClickListener {

    Button btnInvite;
    RecyclerView recyclerview;

    private InviteListUserAdapter adapter;
    /**
     * The adapter keeps this list instance, so it is changed with clear and addAll rather than
     * reassigned.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("邀请好友", true);
        adapter = new InviteListUserAdapter(this, userInfoList);
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(adapterWithHF);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        btnInvite.setOnClickListener(this);
        getData();
    }

    private void getData() {
        String uid = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().getInviteList(uid, new IBaseRequestCallback<List<UserInfo>>() {
            @Override
            public void onRequestSuccess(List<UserInfo> data) {
                // Clearing first keeps a repeated load from duplicating entries. The empty-list
                // dialog still appears after the adapter has been refreshed.
                userInfoList.clear();
                userInfoList.addAll(data);
                adapter.notifyDataSetChanged();
                if(data.size()==0){
                    clickExit();
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                // An error gives the same dialog as an empty list, so the user sees no difference
                // between the two cases.
                clickExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_invite){
            gotoActivity(ShareInviteNewActivity.class);

        }
    }

    /**
     * 提示尚未邀请到好友
     */
    public void clickExit() {
        // The positive button opens ShareInviteNewActivity and leaves this screen on the back
        // stack. Cancel only dismisses the dialog.
        DialogCommon.Builder builder = new DialogCommon.Builder(this);
        builder.setMessage("您还未成功邀请到好友注册哦");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("立即邀请",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        gotoActivity(ShareInviteNewActivity.class);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
