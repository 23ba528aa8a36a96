/*
 * Shows a user's certification details: avatar, name, age, status and country badges, background
 * image, and the certificate label, description and photo. The user id comes from the launch
 * intent. When someone is logged in, a cached UserInfo from the default Realm draws the view at
 * once, and a detail request redraws it when it returns. The Realm opened in initEventAndData is
 * closed in onDestroy, and the options menu shares whichever user record is current.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

public class IdentifyDetailActivity extends BaseAppActivity implements IUserInfoCallback {


    @BindView(R.id.header_detail)
    NetworkImageView headerDetail;
    @BindView(R.id.user_head_detail)
    NetworkImageView userHeadDetail;
    @BindView(R.id.renzhen_v_detail)
    ImageView renzhenVDetail;
    @BindView(R.id.user_name_detail)
    TextView userNameDetail;
    @BindView(R.id.user_age_detail)
    ImageView userAgeDetail;

    @BindView(R.id.user_renzhen_detail)
    ImageView userRenzhenDetail;
    @BindView(R.id.user_country_detail)
    ImageView userCountryDetail;

    @BindView(R.id.im_renzhen_detail)
    TextView imRenzhenDetail;
    @BindView(R.id.im_renzhen_mes_detail)
    TextView imRenzhenMesDetail;
    @BindView(R.id.renzhen_photo_detail)
    NetworkImageView renzhenPhotoDetail;
    @BindView(R.id.renzhen_des_detail)
    TextView renzhenDesDetail;

    String userId;

    UserInfo user;
    private Realm realm;
    /**
     * Launch helper; the id travels as the "userId" extra that initEventAndData reads back.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, IdentifyDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    protected void initEventAndData() {
        setupToolbar("认证详情", true);

        userId = getIntent().getStringExtra("userId");

        realm = Realm.getDefaultInstance();
        // The cached record is looked up by uid equal to the intent id; findFirst yields null when
        // none matches.
        user = realm.where(UserInfo.class).equalTo("uid", userId).findFirst();

        // Cached data is drawn only for a logged-in viewer; otherwise the screen waits for the
        // request.
        if (AccountManager.newInstance().isLogin()) {
            if (user != null) {
                resetHeaderView(user);
            }

        }
        // The same id goes in both arguments. On success, the fetched user replaces the cached
        // one and the header is redrawn.
        UserInfoManager.newInstance().callUserInfoDetail(userId, userId, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_iden_detail;
    }


    /**
     * Called for the cached record and again for each fetched one, redrawing every header view
     * from that single record.
     */
    public void resetHeaderView(UserInfo userInfo) {
        // Images are replaced only for positive resource ids; a lookup that gives 0 or less keeps
        // the previous image.
        int ageId = ViewIdUtils.getResourceByValues(this, userInfo.getAge_value(), userInfo.getSex());
        if (ageId > 0) {
            userAgeDetail.setImageResource(ageId);
        }
        userNameDetail.setText(userInfo.getUname());
        userHeadDetail.setImageWithUrl(PictureUtil.getAvatarUrl(this, userInfo.getAvatar(), 90, 90), R.drawable.default_head_icon);

        // The status badge hides for an empty status or "0" and shows for any other value.
        if (TextUtils.isEmpty(userInfo.getStatus()) || "0".equals(userInfo.getStatus())) {
            userRenzhenDetail.setVisibility(View.GONE);
        } else {
            userRenzhenDetail.setVisibility(View.VISIBLE);
        }

        // The flag drawable name is built from the country id, so id "12" looks up "country_12".
        int countryId = ViewIdUtils.getDrawableResourceByName(this, "country_" + userInfo.getCountry_id());
        if (countryId > 0) {
            userCountryDetail.setImageResource(countryId);
        }
        headerDetail.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getBackground()), R.drawable.default_country_bg);
        // Certificate type "4" gives yellow text and the yellow V logo, "5" gives blue. Any other
        // type, or no certificate, hides the label and the V logo.
        if (userInfo.getVipcert() != null) {
            String certType = userInfo.getVipcert().getType();
            if ("4".equals(certType)) {
                imRenzhenDetail.setVisibility(View.VISIBLE);
                imRenzhenDetail.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                imRenzhenMesDetail.setVisibility(View.VISIBLE);
                imRenzhenMesDetail.setText(userInfo.getVipcert().getName());
                renzhenVDetail.setVisibility(View.VISIBLE);
                renzhenVDetail.setImageResource(R.drawable.yellow_logo_v);
            } else if ("5".equals(certType)) {
                imRenzhenDetail.setVisibility(View.VISIBLE);
                imRenzhenDetail.setTextColor(getResources().getColor(R.color.text_normal_blue));
                imRenzhenMesDetail.setVisibility(View.VISIBLE);
                imRenzhenMesDetail.setText(userInfo.getVipcert().getName());
                renzhenVDetail.setVisibility(View.VISIBLE);
                renzhenVDetail.setImageResource(R.drawable.blue_logo_v);
            } else {
                imRenzhenDetail.setVisibility(View.GONE);
                renzhenVDetail.setVisibility(View.GONE);
            }


        } else {
            imRenzhenDetail.setVisibility(View.GONE);
            renzhenVDetail.setVisibility(View.GONE);
        }
        // Description and photo are set only when a certificate exists; without one they keep what
        // they showed before.
        if (userInfo.getVipcert() != null) {
            // A null description leaves the text empty.
            renzhenDesDetail.setText(userInfo.getVipcert().getDes());
            renzhenPhotoDetail.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getVipcert().getPhoto()),R.drawable.icon_event_loading);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // The field takes the result even when it is null, and a null user makes the share item do
        // nothing. The view is redrawn only for a non-null result.
        user = userInfo;
        if (userInfo != null) {
            resetHeaderView(userInfo);
        }
    }

    @Override
    public void getUserInfoFailed(String error) {

    }


    @Override
    protected void onDestroy() {
        // Closes the Realm opened in initEventAndData; nulling it makes any second pass skip the
        // close.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sharing uses user, which is the cached record or the latest fetched one. Returning
        // false lets normal menu handling continue.
        menu.add("更多").setIcon(R.drawable.ic_more).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Nothing is shared until some user record is known.
                if (user == null) {
                    return false;
                }
                String uid = user.getUid();
                // The share link is the server base plus a user path with this uid appended.
                ShareUtil.share(user.getUname(), user.getSign(), PictureUtil.getAvatarUrl( user.getAvatar()),  BaseAppRequest.URL_BASE_SERVER + "/html/share/user&uid=" + user.getUid(), IdentifyDetailActivity.this, new ShareListener(), 22, uid);
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

}
