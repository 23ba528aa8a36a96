/*
 * Shows one user's certification detail screen. A user id from the intent is first looked up in
 * the default Realm, and when someone is logged in that cached row is rendered at once. A server
 * request for the same id then follows, and its success callback re-renders and replaces the held
 * user. The share menu item reads whichever user is currently held. The Realm opened in onCreate
 * is closed in onDestroy.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import io.realm.Realm;

public class IdentifyDetailActivity extends BaseAppActivity implements IUserInfoCallback{

    @Bind(R.id.header_detail)
    NetworkImageView headerDetail;
    @Bind(R.id.user_head_detail)
    NetworkImageView userHeadDetail;
    @Bind(R.id.renzhen_v_detail)
    ImageView renzhenVDetail;
    @Bind(R.id.user_name_detail)
    TextView userNameDetail;
    @Bind(R.id.user_age_detail)
    ImageView userAgeDetail;
    @Bind(R.id.user_renzhen_detail)
    ImageView userRenzhenDetail;
    @Bind(R.id.user_country_detail)
    ImageView userCountryDetail;
    @Bind(R.id.im_renzhen_detail)
    TextView imRenzhenDetail;
    @Bind(R.id.im_renzhen_mes_detail)
    TextView imRenzhenMesDetail;
    @Bind(R.id.renzhen_photo_detail)
    NetworkImageView renzhenPhotoDetail;
    @Bind(R.id.renzhen_des_detail)
    TextView renzhenDesDetail;

    /**
     * Taken from the "userId" extra and used both for the Realm lookup and the server request.
     */
    String userId;
    /**
     * Holds the displayed user, not necessarily the logged-in one: first the cached Realm row,
     * then the server result.
     */
    UserInfo loginUser;
    private Realm realm;

    /**
     * Starts this screen for the given id under the "userId" extra that onCreate reads.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, IdentifyDetailActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iden_detail);
        ShareSDK.initSDK(this);
        ButterKnife.bind(this);
        setupToolbar("认证详情", true);
        userId = getIntent().getStringExtra("userId");
        // The Realm stays open until onDestroy because the row read from it is used again later,
        // for example by the share menu.
        realm = Realm.getDefaultInstance();
        // findFirst gives null when no row has this uid, so the cached render is skipped.
        loginUser = realm.where(UserInfo.class).equalTo("uid", userId).findFirst();
        if (AccountManager.newInstance().isLogin() && loginUser != null) {
            resetHeaderView(loginUser);
        }
        // Runs even after a cached render, so the screen is refreshed with server data when the
        // callback arrives.
        UserInfoManager.newInstance().callUserInfoDetail(userId, userId, this);
    }

    public void resetHeaderView(UserInfo userInfo) {
        int resource = ViewIdUtils.getResourceByValues(this,userInfo.getAge_value(),userInfo.getSex());
        // Only a positive resource id is applied; otherwise the previous image stays.
        if (resource > 0) {
            userAgeDetail.setImageResource(resource);
        }
        userNameDetail.setText(userInfo.getUname());
        userHeadDetail.setImageWithUrl(PictureUtil.getAvatarUrl(this, userInfo.getAvatar(), 90, 90), R.drawable.default_head_icon);
        // The badge shows for any non-empty status other than "0"; "1" shows it, while "" or "0"
        // hides it.
        if (!TextUtils.isEmpty(userInfo.getStatus()) && !"0".equals(userInfo.getStatus())) {
            userRenzhenDetail.setVisibility(View.VISIBLE);
        } else {
            userRenzhenDetail.setVisibility(View.GONE);
        }
        // The flag drawable name comes from the country id, so id 86 looks up "country_86".
        resource = ViewIdUtils.getDrawableResourceByName(this, "country_"+userInfo.getCountry_id());
        if (resource > 0) {
            userCountryDetail.setImageResource(resource);
        }
        headerDetail.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getBackground()), R.drawable.default_country_bg);
        // Type "4" paints the label yellow with the yellow V icon, "5" uses the blue pair, and any
        // other type or a missing vipcert hides the label and the V icon.
        if (userInfo.getVipcert() != null) {
            String type = userInfo.getVipcert().getType();
            if(type.equals("4"))
            {
                imRenzhenDetail.setVisibility(View.VISIBLE);
                imRenzhenDetail.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                imRenzhenMesDetail.setVisibility(View.VISIBLE);
                imRenzhenMesDetail.setText(userInfo.getVipcert().getName());
                renzhenVDetail.setVisibility(View.VISIBLE);
                renzhenVDetail.setImageResource(R.drawable.yellow_logo_v);
            }else if(type.equals("5")){
                imRenzhenDetail.setVisibility(View.VISIBLE);
                imRenzhenDetail.setTextColor(getResources().getColor(R.color.text_normal_blue));
                imRenzhenMesDetail.setVisibility(View.VISIBLE);
                imRenzhenMesDetail.setText(userInfo.getVipcert().getName());
                renzhenVDetail.setVisibility(View.VISIBLE);
                renzhenVDetail.setImageResource(R.drawable.blue_logo_v);
            }else
            {
                imRenzhenDetail.setVisibility(View.GONE);
                renzhenVDetail.setVisibility(View.GONE);
            }
        } else {
            imRenzhenDetail.setVisibility(View.GONE);
            renzhenVDetail.setVisibility(View.GONE);
        }

        // Description and photo are filled only when vipcert exists; otherwise they keep whatever
        // they showed before.
        if(userInfo.getVipcert() != null)
        {
            renzhenDesDetail.setText(userInfo.getVipcert().getDes());
            String photo = PictureUtil.getAvatarUrl(userInfo.getVipcert().getPhoto());
            renzhenPhotoDetail.setImageWithUrl(photo,R.drawable.default_circle_icon);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo userinfo) {
        // Assigned before the null check, so a null result clears the held user and the share item
        // then does nothing.
        loginUser = userinfo;
        if (userinfo != null) {
            resetHeaderView(userinfo);
        }
    }

    @Override
    public void getUserInfoFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        // The null guard and reset keep a second onDestroy path from closing the same Realm twice.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a share action shown in the toolbar when there is room; the listener always returns
        // false.
        menu.add("更多").setIcon(R.drawable.ic_more).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // user info not loaded yet, nothing to share
                if (loginUser == null) {
                    return false;
                }
                String uid = loginUser.getUid();
                String title = loginUser.getUname();
                String content = loginUser.getSign();
                String imgUrl = PictureUtil.getAvatarUrl(loginUser.getAvatar());
                // The share link is the server base plus a path carrying the displayed user's uid.
                String url = BaseAppRequest.URL_BASE_SERVER+"/html/share/user&uid="+loginUser.getUid();
                ShareUtil.share(title,content,imgUrl,url, IdentifyDetailActivity.this,new ShareListener(),22,uid);
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }
}
