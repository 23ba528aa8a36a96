/*
 * Shows how many groups the logged-in user may still create, and leads on to SelectTypeActivity to
 * start a new one. initEventAndData wires the button, then asks GroupInfoManager.preAddGroup for
 * the quota. On success it enables the button and fills the message text; on failure it only shows
 * the error toast. The screen closes itself when a CREATE_GROUP_SUCCESS FinishActivityEvent
 * arrives on the main thread.
 */
package com.calnovio.android.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SelectTypeActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IPreAddGroupCallback;
import com.calnovio.android.util.UMengEventUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends BaseAppActivity {

    Button mBtnCreateGroup;
    TextView mTvCreateMessage;

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_group;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("创建群组", true);
        mTvCreateMessage = (TextView) findViewById(R.id.tv_create_message);
        mBtnCreateGroup = (Button) findViewById(R.id.btn_create_group);
        mBtnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计:申请创建群
                UMengEventUtil.onEvent(CreateGroupActivity.this,
                        UMengEventUtil.UMengEvent.group_apply);
                // The address key is filled with a fixed placeholder string for the next screen.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_GROUP_ADDRESS", "未设置");
                gotoActivity(SelectTypeActivity.class, bundle);
            }
        });
        //预检查可用群资格数
        GroupInfoManager.newInstance().preAddGroup(AccountManager.newInstance()
                .getLoginUid(), new IPreAddGroupCallback() {

            @Override
            public void onPreAddSuccess(String canCreateNum) {
                // Only this callback enables the button. On failure the button keeps whatever
                // state it already had.
                mBtnCreateGroup.setEnabled(true);
                // canCreateNum is passed unchanged as the single argument of the
                // can_create_group_num format string.
                mTvCreateMessage.setText(String.format(Locale.getDefault(), getString(R.string
                        .can_create_group_num), canCreateNum));
            }

            @Override
            public void onPreAddCallFailed(String error) {
                showToast(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        // Closes only on CREATE_GROUP_SUCCESS.
        if (event.getFinishType() == FinishActivityEvent.CREATE_GROUP_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
