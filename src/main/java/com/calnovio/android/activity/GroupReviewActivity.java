/*
 * Last step of creating a group. It collects a description for a group whose name, type, picture
 * URL and location arrive as intent extras, then submits all of them through GroupInfoManager. The
 * text watcher keeps des in step with the field and enables the submit button only once the
 * description is long enough. On success the extras plus the description go on to
 * GroupCheckActivity and an event is posted before this screen closes. On failure the error
 * message is shown and the user may submit again.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IAddGroupCallback;

import org.greenrobot.eventbus.EventBus;

public class GroupReviewActivity extends BaseAppActivity implements IAddGroupCallback, TextWatcher {

    private Bundle mBundle;
    private String des = "", country;
    private String address;
    private String type;
    private String city;
    private String headUrl;
    private String name;
    @Bind(R.id.group_review)
    Button btnGroupReview;
    @Bind(R.id.et_group_review)
    EditText etGroupReview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_review);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            address = mBundle.getString("KEY_GROUP_ADDRESS");
            type = mBundle.getString("KEY_GROUP_TYPE");
            headUrl = mBundle.getString("KEY_GROUP_URL");
            name = mBundle.getString("KEY_GROUP_NAME");
            city = mBundle.getString("KEY_GROUP_CITY");
            country = mBundle.getString("KEY_GROUP_COUNTRY");

        }
        // Binding must come before the listener registration below, since etGroupReview stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        setupToolbar("创建群组", true);
        etGroupReview.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-reads the whole field on every edit. At 14 characters the button stays disabled, the
        // 15th character enables it, and deleting back below 15 disables it again.
        des = etGroupReview.getText().toString();
        if (TextUtils.isEmpty(des) || des.length() < 15) {
            btnGroupReview.setEnabled(false);
        } else {
            btnGroupReview.setEnabled(true);
        }
    }

    @OnClick(R.id.group_review)
    public void
    groupReview() {
        GroupInfoManager.newInstance().
                AddGroup(AccountManager.newInstance().getLoginUid(),
                        name,
                        type,
                        headUrl,
                        des, address, city, country, this);
    }

    @Override
    public void onAddGroupCalluccess(String msg) {
        // Reuses the incoming extras bundle, so GroupCheckActivity receives every group field plus
        // the description. This needs the activity to have been started with extras.
        mBundle.putString("KEY_GROUP_DES",des);
        gotoActivity(GroupCheckActivity.class,mBundle);
        EventBus.getDefault().post(new FinishActivityEvent(103));
        finish();
    }

    @Override
    public void onAddGroupCallFailed(String errMsg) {
        showToast(this, errMsg);

    }
}
