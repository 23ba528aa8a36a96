/*
 * Activity that edits a group's introduction text. It needs a group id extra and finishes without
 * one; otherwise it prefills the text field with the current introduction. Tapping send checks the
 * trimmed length first, then shows a progress dialog and calls GroupInfoManager.callGroupUpdate
 * with this activity as callback. Both callbacks dismiss the dialog, and success also finishes and
 * posts a FinishActivityEvent.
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

public class GroupIntroductionActivity extends BaseAppActivity implements IGroupUpdateCallback {

    /**
     * These keys are shared by startActivity and onCreate.
     */
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_GROUP_INTRODUCE = "group_introduce";

    private String mGroupId;
    private String mGroupIntroduce;

    public static void startActivity(Context context, String groupId, String GroupIntroduce) {
        Intent intent = new Intent(context, GroupIntroductionActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_INTRODUCE, GroupIntroduce);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_introduction);
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mGroupIntroduce = getIntent().getStringExtra(KEY_GROUP_INTRODUCE);
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        // editText is final so the click listener below can read it.
        final EditText editText = (EditText) findViewById(R.id.et_introduce);
        if (!TextUtils.isEmpty(mGroupIntroduce))
            editText.setText(mGroupIntroduce);

        setupToolbar("群介绍修改", true);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means leading and trailing spaces don't count toward the length limits.
                String text = editText.getText().toString().trim();
                // Both bounds are inclusive: 15 and 200 characters pass, while 14 or 201 show a
                // toast and send nothing.
                if (text.length() < 15) {
                    showToast(GroupIntroductionActivity.this, "不能少于15字");
                } else if (text.length() > 200) {
                    showToast(GroupIntroductionActivity.this, "不能多余于200字");
                } else {
                    // The dialog is shown before the call, and each callback dismisses it.
                    showProgressDialog();
                    GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mGroupId, text, 1, GroupIntroductionActivity.this);
                }
            }
        });
    }

    /**
     * The dialog is dismissed before finish, so it is not left open over a closed screen.
     */
    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        dismissProgressDialog();
        showToast(this, "修改成功");
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    /**
     * On failure the typed text stays in the field for another try.
     */
    @Override
    public void onGroupUpdateCallFailed(String msg) {
        dismissProgressDialog();
        showToast(this, msg);
    }
}
