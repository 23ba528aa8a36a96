/*
 * Lets the user edit a group's notice and submits it through GroupInfoManager, closing the screen
 * once the update succeeds. startActivity puts the group id and the current notice into the
 * intent, and onCreate reads them back and prefills the editor. The send button checks the trimmed
 * text's length, shows a progress dialog and starts callGroupUpdate with this activity as the
 * callback. Both callback methods dismiss that dialog, and success also finishes the screen and
 * posts FinishActivityEvent(102) on the default EventBus.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * 群修改公告
 */
public class GroupAnnouncementActivity extends BaseAppActivity implements IGroupUpdateCallback {
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_GROUP_NOTICE = "group_notice";

    private String mGroupId;
    private String mGroupNotice;

    public static void startActivity(Context context, String groupId, String groupNotice) {
        Intent intent = new Intent(context, GroupAnnouncementActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_NOTICE, groupNotice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_announcement);
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mGroupNotice = getIntent().getStringExtra(KEY_GROUP_NOTICE);
        // A missing or empty group id ends the screen before the editor and send button are set
        // up, so no update can be sent without an id.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        final EditText editText = (EditText) findViewById(R.id.et_notice);
        // With no notice passed in, the field keeps the layout's empty state.
        if (!TextUtils.isEmpty(mGroupNotice)) {
            editText.setText(mGroupNotice);
        }

        setupToolbar("群公告修改", true);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit applies to the trimmed text: 200 characters are sent, but 201 only
                // show the toast and keep the screen open.
                String notice = editText.getText().toString().trim();
                if (notice.length() > 200) {
                    showToast(GroupAnnouncementActivity.this, "不能多余于200字");
                } else {
                    // The dialog is shown before the request starts and stays up until one of the
                    // two callbacks below dismisses it.
                    showProgressDialog();
                    GroupInfoManager.newInstance().callGroupUpdate(
                            AccountManager.newInstance().getLoginUid(), mGroupId, notice, 2, GroupAnnouncementActivity.this);
                }
            }
        });
    }

    @Override
    public void onGroupUpdateCallSuccess(String tip) {
        dismissProgressDialog();
        showToast(this, "修改成功");
        finish();
        // The event is posted after finish(), so listeners receive it while this screen is already
        // closing.
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String error) {
        // On failure the screen stays open with the edited text kept, so the user can send again.
        dismissProgressDialog();
        showToast(this, error);
    }
}
