/*
 * Screen where the logged-in user writes a message and asks to join a group. It is opened through
 * startActivity with the group and type ids as extras and sends the join request through
 * GroupInfoManager with itself as the callback. On success it moves on to GroupApplyListActivity
 * with the same ids.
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
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupJoinCallback;

public class ApplyAddGroupActivity extends BaseAppActivity implements IGroupJoinCallback {
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_TYPE_ID = "type_id";
    private String mGroupId;
    private String mTypeId;
    private EditText mEditText;

    public static void startActivity(Context ctx, String groupId, String type_id) {
        Intent in = new Intent(ctx, ApplyAddGroupActivity.class);
        in.putExtra(KEY_GROUP_ID, groupId);
        in.putExtra(KEY_TYPE_ID, type_id);
        ctx.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_group);
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mTypeId = getIntent().getStringExtra(KEY_TYPE_ID);
        // Without a group id there is nothing to apply to, so the screen closes before any view is
        // set up; the type id is not checked and may be null.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        setupToolbar("申请加入群组", true);
        mEditText = (EditText) findViewById(R.id.et_group_apply);
        findViewById(R.id.group_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed message may be empty and is sent anyway.
                String applyMsg = mEditText.getText().toString().trim();
                showProgressDialog();
                GroupInfoManager.newInstance().callGroupJoin(AccountManager.newInstance().getLoginUid(), mGroupId, applyMsg, ApplyAddGroupActivity.this);

            }
        });

    }

    /**
     * The progress dialog shown on click is dismissed in both callbacks. Only success closes this
     * screen; a failure shows the error and leaves the screen open for another try.
     */
    @Override
    public void onGroupJoinCallSuccess(String msg) {
        dismissProgressDialog();
        GroupApplyListActivity.startActivity(this, mGroupId, mTypeId);
        finish();
    }

    @Override
    public void onGroupJoinCallFailed(String msg) {
        dismissProgressDialog();
        showToast(this, msg);
    }
}
