/*
 * Displays a read-only summary of a group built from the launching Intent's extras, together with
 * the logged-in user's avatar and name read from the default Realm. initEventAndData copies the
 * extras into fields, looks up the user, calls groupInfo to push everything into the views, closes
 * the Realm, and then configures the toolbar and collapsing toolbar. The view fields are assigned
 * by GroupCheckActivity_ViewBinding, so groupInfo expects them to be bound before it runs.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupCheckActivity extends BaseAppActivity {

    /**
     * View fields are package-private so GroupCheckActivity_ViewBinding, in the same package, can
     * assign and clear them directly.
     */
    NetworkImageView groupHead;
    TextView groupName;
    TextView groupAddress;

    NetworkImageView groupHeadUrl;
    TextView groupHeadName;

    NetworkImageView groupHeadMember;
    TextView groupProject;
    TextView groupIntro;
    TextView groupCityAddress;
    TextView groupCtime;

    private Bundle mBundle;
    private String headUrl;
    private String name;
    private String address;
    private String type;
    private String city;
    private String country;
    private String des;

    private UserInfo mUserInfo;


    @Override
    protected void initEventAndData() {
        // Extras may be absent; every string field then stays null and groupInfo leaves the
        // matching views at their layout defaults.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            address = mBundle.getString("KEY_GROUP_ADDRESS"); // 城市地址
            type = mBundle.getString("KEY_GROUP_TYPE_NAME"); // 活动类型
            headUrl = mBundle.getString("KEY_GROUP_HEAD");    // 头像
            name = mBundle.getString("KEY_GROUP_NAME");   // 群名称
            city = mBundle.getString("KEY_GROUP_CITY");
            country = mBundle.getString("KEY_GROUP_COUNTRY");
            des = mBundle.getString("KEY_GROUP_DES"); // 群简介
        }

        // groupInfo must run before close because a Realm-managed UserInfo cannot be read once its
        // Realm is closed.
        Realm mRealm = Realm.getDefaultInstance();
        // findFirst yields null when no row matches the login uid, in which case groupInfo skips
        // the three user views.
        mUserInfo = mRealm.where(UserInfo.class).equalTo("uid", AccountManager.newInstance().getLoginUid()).findFirst();
        groupInfo(mUserInfo);
        mRealm.close();

        setupToolbar();
        setupCollapsingToolbar();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_group_check;
    }

    public void groupInfo(UserInfo mUserInfo) {

        // Each value is applied only when non-empty, so a missing extra keeps whatever the layout
        // already shows.
        if (!TextUtils.isEmpty(headUrl)) { // 群头像
            groupHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, headUrl, 90, 90), R.drawable.default_head_icon);
        }

        if (!TextUtils.isEmpty(name)) { // 群名称
            groupName.setText(name);
        }

        if (!TextUtils.isEmpty(address)) { // 所在地
            // The one address extra fills both the header line and the detail line.
            groupAddress.setText(address);
            groupCityAddress.setText(address);
        }

        // The same user avatar, requested at 30 by 30, fills both the editor image and the member
        // image.
        if (mUserInfo != null) {
            groupHeadUrl.setImageWithUrl(PictureUtil.getAvatarUrl(this, mUserInfo.getAvatar(), 30, 30), R.drawable.default_head_icon); //  群编辑头像
            groupHeadName.setText(mUserInfo.getUname());  //  群编辑人名称
            groupHeadMember.setImageWithUrl(PictureUtil.getAvatarUrl(this, mUserInfo.getAvatar(), 30, 30), R.drawable.default_head_icon); // 群成员头像
        }

        if (!TextUtils.isEmpty(type)) { // 群相关项目名称
            groupProject.setText(type);
        }

        if (!TextUtils.isEmpty(des)) { // 群简介
            groupIntro.setText(des);
        }

        // The shown time is today's date at the moment of display in yyyy-MM-dd form, not a value
        // taken from the extras.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String ctime = dateFormat.format(new Date(System.currentTimeMillis()));
        groupCtime.setText(ctime);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // Shows the up arrow while hiding the default title text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }
}
