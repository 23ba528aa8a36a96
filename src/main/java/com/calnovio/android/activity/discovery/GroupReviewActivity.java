/*
 * Final step of creating a group, run before the group goes to review. Name, type, avatar URL,
 * address, city and country arrive in the intent's extras bundle, and the user types a
 * description. afterTextChanged enables the submit button only once the text reaches 15
 * characters. groupReview, wired to the button by GroupReviewActivity_ViewBinding, sends AddGroup
 * with the logged-in uid. On success the description is added to the same bundle,
 * GroupCheckActivity is opened with it, code 103 is posted on EventBus and this screen closes.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IAddGroupCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认群组信息，准备创建群
 */
public class GroupReviewActivity extends BaseAppActivity implements IAddGroupCallback, TextWatcher {
    EditText etGroupReview;
    Button btnGroupReview;
    /**
     * Updated by afterTextChanged on every edit, so groupReview sends the latest text.
     */
    private String des = "";
    /**
     * The same bundle is read here and forwarded to GroupCheckActivity, so all the incoming keys
     * pass through unchanged.
     */
    private Bundle mBundle;
    private String address;
    private String type;
    private String headUrl;
    private String name;
    private String city;
    private String country;

    @Override
    protected void initEventAndData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            address = mBundle.getString("KEY_GROUP_ADDRESS");
            type = mBundle.getString("KEY_GROUP_TYPE");
            headUrl = mBundle.getString("KEY_GROUP_URL");
            name = mBundle.getString("KEY_GROUP_NAME");
            city = mBundle.getString("KEY_GROUP_CITY");
            country = mBundle.getString("KEY_GROUP_COUNTRY");
        }
        setupToolbar("创建群组", true);
        etGroupReview.addTextChangedListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_review;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Length is counted without trimming: 14 characters keep the button disabled and 15 enable
        // it, with spaces counted.
        if (TextUtils.isEmpty(des = etGroupReview.getText().toString()) || des.length() < 15) { //如果群描述小于15个字
            btnGroupReview.setEnabled(false);
        } else {
            btnGroupReview.setEnabled(true);
        }
    }

    /**
     * 提交创建群组请求
     */
    public void groupReview() {
        GroupInfoManager.newInstance().AddGroup(AccountManager.newInstance().getLoginUid(), name, type, headUrl, des, address, city, country, this);
    }

    @Override
    public void onAddGroupCalluccess(String msg) {
        //跳转到群组审核界面，并且把相关数据传过去
        mBundle.putString("KEY_GROUP_DES", des);
        gotoActivity(GroupCheckActivity.class, mBundle);
        EventBus.getDefault().post(new FinishActivityEvent(103));
        finish();
    }

    @Override
    public void onAddGroupCallFailed(String message) {
        showToast(message);
    }
}
