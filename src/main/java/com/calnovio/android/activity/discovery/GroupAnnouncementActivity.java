/*
 * Edits a group's notice. startActivity passes the group id and the current notice as extras, and
 * initEventAndData prefills an editor with the notice. The send button submits the trimmed text
 * through GroupInfoManager.callGroupUpdate, with this activity as the callback. On success it
 * toasts, finishes and posts FinishActivityEvent(102) on EventBus; on failure it shows the error
 * and leaves the screen open.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;

import org.greenrobot.eventbus.EventBus;

public class GroupAnnouncementActivity extends BaseAppActivity implements IGroupUpdateCallback {

    public final static String KEY_GROUP_ID = "group_id";
    public final static String KEY_GROUP_NOTICE = "group_notice";

    private String mGroupId;
    private String mGroupNotice;

    public static void startActivity(Context context, String groupId,String groupNotice) {
        Intent intent = new Intent(context, GroupAnnouncementActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_NOTICE, groupNotice);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {

        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mGroupNotice = getIntent().getStringExtra(KEY_GROUP_NOTICE);
        // Without a group id the screen closes at once, before the editor and button are wired.
        if(TextUtils.isEmpty(mGroupId)){
            finish();
            return ;
        }
        EditText editText = (EditText) findViewById(R.id.et_notice);
        if(!TextUtils.isEmpty(mGroupNotice)) {
            editText.setText(mGroupNotice);
        }
        setupToolbar("群公告修改",true);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length limit is checked after trimming, so surrounding spaces do not count.
                String content = editText.getText().toString().trim();
                // 200 characters pass and 201 are rejected; for example, 203 characters with three
                // leading spaces trim to 200 and are sent.
                if (content.length() > 200){
                    showToast("不能多余于200字");
                    return ;
                }
                showProgressDialog();
                GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mGroupId, content, 2, GroupAnnouncementActivity.this);
            }
        });
    }

    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        dismissProgressDialog();
        showToast("修改成功");
        finish();
        // finish only requests closing and does not stop this method, so the event is still
        // posted.
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_announcement;
    }
}
