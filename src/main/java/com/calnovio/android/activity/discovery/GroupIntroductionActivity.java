/*
 * Edits a group's introduction text. The caller passes the group id and current text as extras,
 * and the text is shown in an editable field. The send button checks the trimmed length before
 * calling GroupInfoManager.callGroupUpdate. A progress dialog is shown before the request and
 * dismissed in both callback methods, and success closes the screen and posts a
 * FinishActivityEvent.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 群介绍修改
 */
public class GroupIntroductionActivity extends BaseAppActivity implements IGroupUpdateCallback {

    public static final String KEY_GROUP_INTRODUCE = "group_introduce";
    public static final String KEY_GROUP_ID        = "group_id";

    private String mGroupId;//圈子id
    private String mGroupIntroduce;//群介绍

    public static void startActivity(Context context, String groupId, String groupIntroduce) {

        Intent intent = new Intent(context, GroupIntroductionActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_GROUP_INTRODUCE, groupIntroduce);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_introduction;
    }

    @Override
    protected void initEventAndData() {

        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        mGroupIntroduce = getIntent().getStringExtra(KEY_GROUP_INTRODUCE);

        // A missing id closes the screen before the send listener is attached, so the button
        // handler always has a group id.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }

        EditText etIntroduce = (EditText) findViewById(R.id.et_introduce);
        if (!TextUtils.isEmpty(mGroupIntroduce)) {
            etIntroduce.setText(mGroupIntroduce);
        }
        setupToolbar("群介绍修改", true);


        // Length bounds are inclusive: after trimming, 15 to 200 characters pass. For example, "
        // short text  " trims to 10 characters and is rejected with a toast, and no request is
        // sent.
        findViewById(R.id.btn_send).setOnClickListener((view) -> {
            String introStr = etIntroduce.getText().toString().trim();
            if (introStr.length()<15) {
                showToast("不能少于15字");
            } else if (introStr.length()>200) {
                showToast("不能多余于200字");
            } else {
                // The dialog stays up until one of the callback methods dismisses it.
                showProgressDialog();
                GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                        mGroupId,
                        introStr,
                        1,
                        this);

            }

        });
    }

    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        dismissProgressDialog();
        showToast("修改成功");
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        // Failure keeps the screen open with the typed text, so the user can edit it and send
        // again.
        dismissProgressDialog();
        showToast(msg);
    }
}
