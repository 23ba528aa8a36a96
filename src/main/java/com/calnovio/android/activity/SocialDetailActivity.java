/*
 * Shows one social group's detail in a list and lets the user share it. onCreate reads the group
 * id from the intent, builds the RecyclerView and adapter, then requests the detail for the
 * logged-in user. A successful reply is kept in mSocial and handed to the adapter. The menu icon
 * shares only after that reply has arrived and the login check passes. ShareSDK is started in
 * onCreate and stopped in onDestroy.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.adapter.SocialDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;

public class SocialDetailActivity extends BaseAppActivity {
    public static final String KEY_SOCIAL_ID = "social_id";


    private String mSocialId;
    private SocialDetailAdapter mAdapter;
    private Social mSocial;

    /**
     * Stores the id under KEY_SOCIAL_ID, the key onCreate reads back.
     */
    public static void startActivity(Context context, String social_id) {
        Intent intent = new Intent(context, SocialDetailActivity.class);
        intent.putExtra(KEY_SOCIAL_ID, social_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_detail);
        mSocialId = getIntent().getStringExtra(KEY_SOCIAL_ID);
        setupToolbar("组织详情",true);
        // initView must run before the request, because the success callback hands the result to
        // mAdapter.
        initView();
        getSocialDetail();

        ShareSDK.initSDK(this);
    }

    private void getSocialDetail() {
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getSocialDetail(userId, mSocialId, new IBaseRequestCallback<Social>() {
            @Override
            public void onRequestSuccess(Social social) {
                dismissProgressDialog();
                // A null reply closes the dialog but leaves mSocial null, so the share action
                // stays unavailable.
                if (social != null) {
                    mSocial = social;
                    mAdapter.setSocialData(social);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(SocialDetailActivity.this, errMsg);
            }
        });
    }


    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new SocialDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has an empty title and an always-shown icon, and onMenuItemClick treats any
        // item as the share action.
        MenuItem menuItem = menu.add("");
        menuItem.setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both checks guard share(), which reads the logo, content and name from mSocial.
        if (mSocial != null && DialogUtils.checkUserLogin(this)) {
            share();
        }
        return super.onMenuItemClick(item);
    }

    private void share() {
        // Type 9 is used together for the content, title, URL and share type. The image URL goes
        // through PictureUtil, while the chat image uses the raw logo value.
        ShareModel model = new ShareModel.Builder().setImageUrl(PictureUtil.getAvatarUrl(mSocial.getLogo()))
                .setChatImageUrl(mSocial.getLogo())
                .setText(ShareUtil.buildShareContent(9, mSocial.getContent()))
                .setTitle(ShareUtil.buildShareTitle(9, mSocial.getCn_name()))
                .setUrl(ShareUtil.buildShareURL(9, mSocialId))
                .setShareExtraId(mSocialId)
                .setShareType(9)
                .setUid(AccountManager.newInstance().getLoginUid()).build();
        ShareUtil.share(model, this, new ShareListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

}
