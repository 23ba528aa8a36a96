/*
 * Shows one talk, identified by the id passed in the launching Intent, by fetching its detail and
 * handing it to one of two fragments. onCreate reads the extras and starts the request. The
 * success callback stores the model, optionally reveals a tappable topic-from bar, and then places
 * OldTalkDetailFragment or TalkDetailFragment in the content container, chosen by the model's
 * version flag. The toolbar menu item shares the talk, but only after the detail has loaded, since
 * share reads the stored model.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.fragment.OldTalkDetailFragment;
import com.calnovio.android.fragment.TalkDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;

public class TalkDetailActivity extends BaseAppActivity {

    /**
     * Intent extra keys read in onCreate; the static startActivity helper fills them.
     */
    public static final String KEY_TALK_ID = "KEY_TALK_ID";
    public static final String KEY_NEED_SHOW_CATEGORY = "KEY_NEED_SHOW_CATEGORY";

    private String mTalkId;

    private boolean mNeedShowTalkCategory;

    private NewTalkModel mTalkDetail;

    private TalkDetailFragment mTalkFragment;

    private OldTalkDetailFragment mOldTalkFragment;

    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_detail);
        setupToolbar("问题详情",true);
        mTalkId = getIntent().getStringExtra(KEY_TALK_ID);
        // A missing flag defaults to false, so the topic-from bar stays hidden.
        mNeedShowTalkCategory = getIntent().getBooleanExtra(KEY_NEED_SHOW_CATEGORY,false);
        mFragmentManager = getSupportFragmentManager();
        // ShareSDK is initialised here so that share can be used once the detail arrives.
        ShareSDK.initSDK(this);
        getTalkDetail();
    }


    public static void startActivity(Context context,String talkId,boolean needShowCategory){
        Intent intent = new Intent(context,TalkDetailActivity.class);
        intent.putExtra(KEY_TALK_ID,talkId);
        intent.putExtra(KEY_NEED_SHOW_CATEGORY,needShowCategory);
        context.startActivity(intent);
    }
    /**
     * Shortcut that opens the talk without the topic-from bar.
     */
    public static void startActivity(Context context,String talkId){
        startActivity(context,talkId,false);
    }

    /**
     * 获取海谈详情
     */
    private void getTalkDetail(){
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkDetail(userId,mTalkId, new IBaseRequestCallback<NewTalkModel>() {
            @Override
            public void onRequestSuccess(NewTalkModel talkDetail) {
                dismissProgressDialog();
                // A null detail closes the dialog and leaves the content container without a
                // fragment and without a message.
                if(talkDetail != null){
                    mTalkDetail = talkDetail;
                    // The topic bar and the fragment both read mTalkDetail, so it is stored before
                    // either is set up.
                    if(mNeedShowTalkCategory){
                        showTopicFrom();
                    }
                    initFragment();
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(TalkDetailActivity.this,errMsg);
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(){

        // The fragment replaces whatever the container holds, including a restored one.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        if(mTalkDetail.isOldTalkVersion()){
            //旧海谈
            if(mOldTalkFragment == null){
                mOldTalkFragment = new OldTalkDetailFragment();
            }
            mOldTalkFragment.setDetailData(mTalkDetail);
            transaction.replace(R.id.content_view,mOldTalkFragment);
        }else{
            //新海谈
            if(mTalkFragment == null){
                mTalkFragment = new TalkDetailFragment();
            }
            mTalkFragment.setDetailData(mTalkDetail);
            transaction.replace(R.id.content_view,mTalkFragment);
        }

        transaction.commit();
    }

    /**
     * 分享
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single always-visible icon item with an empty title; taps on it arrive in
        // onMenuItemClick.
        menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing needs the loaded detail, so taps before the request succeeds do nothing beyond
        // the base-class handling.
        if(!TextUtils.isEmpty(mTalkId) && mTalkDetail !=null){
            share();
        }
        return super.onMenuItemClick(item);
    }

    public void share(){
        UserInfo user = mTalkDetail.getUser_info();
        // Without user info nothing is shared.
        if(user != null){
            String shareImage = PictureUtil.getAvatarUrl(user.getAvatar());
            // The image defaults to the author's avatar URL; a talk with pictures uses its first
            // album file instead, passed through the same PictureUtil helper.
            if(mTalkDetail.getAlbum()!=null && !mTalkDetail.getAlbum().isEmpty()){
                shareImage = PictureUtil.getAvatarUrl(mTalkDetail.getAlbum().get(0).getFilepath());
            }
            // The same share type 4 goes to each ShareUtil builder and to the model, so the text,
            // title and URL are built for one kind of item.
            ShareModel shareModel = new ShareModel.Builder()
                    .setImageUrl(shareImage)
                    .setChatImageUrl(user.getAvatar())
                    .setText(ShareUtil.buildShareContent(4,mTalkDetail.getContent()))
                    .setTitle(ShareUtil.buildShareTitle(4,mTalkDetail.getTitle()))
                    .setUrl(ShareUtil.buildShareURL(4,mTalkId))
                    .setShareExtraId(mTalkId)
                    .setShareType(4)
                    .setUid(mTalkDetail.getUid())
                    .build();
            ShareUtil.share(shareModel,this,new ShareListener());
        }
    }

    /**
     * 显示话题来源
     */
    private void showTopicFrom(){
        findViewById(R.id.layout_topic_from).setVisibility(View.VISIBLE);
        TextView tvTopicName = (TextView) findViewById(R.id.tv_topic_name);
        tvTopicName.setText(mTalkDetail.getTag_name());
        findViewById(R.id.layout_topic_from).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TalkDetailActivity.this,TalkListActivity.class);
                // TalkListActivity receives the talk's tag as its category id and name under these
                // string keys.
                intent.putExtra("key_category_id",mTalkDetail.getTag_id());
                intent.putExtra("key_category_name",mTalkDetail.getTag_name());
                startActivity(intent);
            }
        });
    }
}
