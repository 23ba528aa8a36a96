/*
 * Shows a summary of group details taken from intent extras, together with the logged-in user's
 * name and avatar. onCreate reads seven string extras when the intent carries a bundle and binds
 * the views. It then opens the default Realm, looks up the UserInfo whose uid equals the login uid
 * and hands it to groupInfo, which fills the views. onDestroy closes that Realm. The date shown is
 * the current device date, not a stored value.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 群信息确认界面
 */

public class GroupCheckActivity extends BaseAppActivity {
    /**
     * Values from the intent extras; each one is null when its key or the whole bundle is missing.
     */
    private String address,type,headUrl,name,city,country,des;
    @Bind(R.id.group_head)
    NetworkImageView groupHead;
    @Bind(R.id.group_name)
    TextView groupName;
    @Bind(R.id.group_address)
    TextView groupAddress;
    @Bind(R.id.group_head_url)
    NetworkImageView groupHeadUrl;
    @Bind(R.id.group_head_name)
    TextView groupHeadName;
    @Bind(R.id.group_head_member)
    NetworkImageView groupHeadMember;
    @Bind(R.id.group_project)
    TextView groupProject;
    @Bind(R.id.group_intro)
    TextView groupIntro;
    @Bind(R.id.group_city_address)
    TextView groupCityAddress;
    @Bind(R.id.group_ctime)
    TextView groupCtime;
    private Bundle mBundle;

    private UserInfo mUserInfo;
    /**
     * Opened in onCreate and closed in onDestroy; mUserInfo comes from this Realm and is read
     * while it is open.
     */
    private Realm mRealm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_check);
        mBundle = getIntent().getExtras();
        if (mBundle!=null){
            address= mBundle.getString("KEY_GROUP_ADDRESS");
            type= mBundle.getString("KEY_GROUP_TYPE_NAME");
            headUrl= mBundle.getString("KEY_GROUP_HEAD");
            name= mBundle.getString("KEY_GROUP_NAME");
            city= mBundle.getString("KEY_GROUP_CITY");
            country= mBundle.getString("KEY_GROUP_COUNTRY");
            des= mBundle.getString("KEY_GROUP_DES");
        }
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        // findFirst returns null when no stored user matches, and groupInfo then skips the user
        // views.
        mUserInfo = mRealm.where(UserInfo.class).equalTo("uid", AccountManager.newInstance().getLoginUid()).findFirst();
        groupInfo(mUserInfo);
        setupToolbar();
        setupCollapsingToolbar();
    }
    @Override
    protected void onDestroy() {
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onDestroy();
    }
    /**
     * Only non-empty values overwrite a view, so missing extras leave the layout's defaults in
     * place.
     */
    public void groupInfo(UserInfo userInfo){
        if (!TextUtils.isEmpty(headUrl)) {
            // The group image is requested at 90 by 90 through PictureUtil, with default_head_icon
            // passed as the default drawable.
            groupHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, headUrl, 90, 90), R.drawable.default_head_icon);
        }
        if (!TextUtils.isEmpty(name)){
            groupName.setText(name);
        }
        if (!TextUtils.isEmpty(address)){
            // The same address fills two views.
            groupAddress.setText(address);
            groupCityAddress.setText(address);
        }
        if (userInfo!=null){
            // The user's avatar is requested at 30 by 30 and shown in two image views.
            groupHeadUrl.setImageWithUrl(PictureUtil.getAvatarUrl(this,userInfo.getAvatar(),30,30),R.drawable.default_head_icon);
            groupHeadName.setText(userInfo.getUname());
            groupHeadMember.setImageWithUrl(PictureUtil.getAvatarUrl(this,userInfo.getAvatar(),30,30),R.drawable.default_head_icon);
        }
        if (!TextUtils.isEmpty(type)){
            groupProject.setText(type);
        }
        if (!TextUtils.isEmpty(des)){
            groupIntro.setText(des);
        }
        // Formats now with the pattern yyyy-MM-dd in the device's default locale and time zone.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        Date cureDate=new Date(System.currentTimeMillis());
        String time=formatter.format(cureDate);
        groupCtime.setText(time);
    }
    private void setupCollapsingToolbar(){
        CollapsingToolbarLayout collapsingToolbar= (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Turning off the collapsing title leaves titles to the toolbar, whose own title is also
        // hidden below.
        collapsingToolbar.setTitleEnabled(false);
    }
    @Override
    public void setupToolbar() {
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        TextView textView= (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default action bar title is hidden, and the back arrow is replaced by ic_back.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);

    }
}
