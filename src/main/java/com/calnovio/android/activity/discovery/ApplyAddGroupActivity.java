/*
 * Collects an optional message and sends a join request for the group whose id comes from the
 * launching intent. The activity is its own join callback, so the progress dialog opened on click
 * is closed by whichever callback fires. On success it passes the same group and type ids to
 * GroupApplyListActivity and closes. On failure it stays open and shows the returned message, so
 * the user can edit and resend.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupJoinCallback;

public class ApplyAddGroupActivity extends BaseAppActivity implements IGroupJoinCallback {

    private String mGroupId;
    private String mTypeId;
    private EditText mEditText;

    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_TYPE_ID = "type_id";

    /**
     * Puts both extras under the keys that initEventAndData reads back. typeId is never used here
     * and is only forwarded to the apply list screen.
     */
    public static void startActivity(Context context, String groupId, String typeId) {
        Intent intent = new Intent(context, ApplyAddGroupActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_TYPE_ID, typeId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mTypeId = getIntent().getStringExtra(KEY_TYPE_ID);
        // With no group id there is nothing to apply to, so the screen finishes. The return keeps
        // the toolbar and click handler from being set up on a finishing activity.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        setupToolbar("申请加入群组", true);
        mEditText = (EditText) findViewById(R.id.et_group_apply);
        findViewById(R.id.group_apply).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed, so spaces alone become an empty message. An empty message
                // is still sent.
                String message = mEditText.getText().toString().trim();
                showProgressDialog();
                GroupInfoManager.newInstance().callGroupJoin(AccountManager.newInstance().getLoginUid(), mGroupId, message, ApplyAddGroupActivity
                        .this);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_group;
    }

    @Override
    public void onGroupJoinCallSuccess(String msg) {
        dismissProgressDialog();
        GroupApplyListActivity.startActivity(this, mGroupId, mTypeId);
        finish();
    }

    @Override
    public void onGroupJoinCallFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }
}
