/*
 * Binds one ranking row: the first entry of a list (name, age and country badges, city tag,
 * avatar, verification badge, follow button, rank name and value), an optional panel for a
 * separate entry that has a ranking, and a tappable title link. The constructor looks up every
 * child view once, and setAdvertiseView fills them and reattaches their click listeners on each
 * bind. Following goes through UserInfoManager, and on success the new favorite flag is written
 * back into the first list entry, so the next bind shows the followed state.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class DoyenHolder extends RecyclerView.ViewHolder{
    private View layoutView;

    /**
     * Views of the optional panel for the entry passed as userInfo; rlPersonMsg is its container
     * and is hidden when that entry has no ranking.
     */
    private NetworkImageView mBillPersonHead;
    private ImageView mRenzhenVPerson;
    private TextView mBillNamePerson;
    private ImageView mBillAgePerson;
    private ImageView mBillCountryPerson;
    private TextView mBillTypePerson;
    private TextView mBillNumPerson;
    private TextView mBillRangkingId;
    private RelativeLayout rlPersonMsg;
    private TextView mBillUrlGo;

    /**
     * Views for the first element of userInfoList; llDoyenFirst is its tappable container.
     */
    private TextView doyenName;
    private ImageView doyenAge;
    private ImageView doyenCountry;
    private TextView doyenCity;
    private NetworkImageView doyenHead;
    private ImageView renzhenBlueYellow;
    private ImageView doyenFollow;
    private TextView doyenType;
    private TextView doyenValue;
    private LinearLayout llDoyenFirst;


    /**
     * Looks up each child once so that binding does not search the view tree again; the inflated
     * layout must contain all these ids, since findViewById returns null for a missing one and
     * binding would then throw.
     */
    DoyenHolder(View itemView) {
        super(itemView);

        layoutView = itemView;
        mBillPersonHead = (NetworkImageView)itemView.findViewById(R.id.adapter_bill_person_head);
        mRenzhenVPerson = (ImageView)itemView.findViewById(R.id.renzhen_blue_yellow_person);
        mBillNamePerson = (TextView)itemView.findViewById(R.id.bill_person_name);
        mBillAgePerson = (ImageView)itemView.findViewById(R.id.adapter_bill_age_person);
        mBillCountryPerson = (ImageView)itemView.findViewById(R.id.adpater_bill_country_person);
        mBillTypePerson = (TextView)itemView.findViewById(R.id.tv_bill_type_person);
        mBillNumPerson = (TextView)itemView.findViewById(R.id.tv_bill_num_person);
        mBillRangkingId = (TextView)itemView.findViewById(R.id.bill_rangking_id);
        rlPersonMsg = (RelativeLayout)itemView.findViewById(R.id.rl_person_msg);
        mBillUrlGo = (TextView)itemView.findViewById(R.id.bill_url_go);

        doyenName = (TextView)itemView.findViewById(R.id.doyen_name);
        doyenAge = (ImageView)itemView.findViewById(R.id.doyen_age);
        doyenCountry = (ImageView)itemView.findViewById(R.id.doyen_country);
        doyenCity = (TextView)itemView.findViewById(R.id.doyen_city);
        doyenHead = (NetworkImageView)itemView.findViewById(R.id.doyen_head);
        renzhenBlueYellow = (ImageView)itemView.findViewById(R.id.renzhen_blue_yellow);
        doyenFollow = (ImageView)itemView.findViewById(R.id.doyen_follow);
        doyenType = (TextView)itemView.findViewById(R.id.doyen_type);
        doyenValue = (TextView)itemView.findViewById(R.id.doyen_value);
        llDoyenFirst = (LinearLayout)itemView.findViewById(R.id.ll_doyen_first);
    }

    /**
     * userInfoList must hold at least one element because every top-entry value reads index 0;
     * userInfo may be null, which hides the panel; url is only read when the title is tapped.
     */
    void setAdvertiseView(final Context mContext, final RankListInfo userInfo, String title, final String url, final List<RankListInfo> userInfoList) {

        // An empty title leaves whatever text the view already shows, from the layout or an
        // earlier bind.
        if (!TextUtils.isEmpty(title)) {
            mBillUrlGo.setText(title);
        }

        doyenName.setText(userInfoList.get(0).getUser_info().getUname());
        // Missing age and sex fall back to "00" and "1" before the badge name is built; e.g. sex
        // "2" and age "25" give year_2_25, while both missing give year_1_00.
        String ageValue = userInfoList.get(0).getUser_info().getAge_value();
        if (TextUtils.isEmpty(ageValue) ) {
            ageValue = "00";
        }
        String sex = userInfoList.get(0).getUser_info().getSex();
        if (TextUtils.isEmpty(sex) ) {
            sex = "1";
        }
        int ageResId = ViewIdUtils.getDrawableResourceByName(mContext, "year_"+sex+"_"+ageValue);
        // Only a positive id is applied, so when no drawable matches the name the view keeps its
        // previous image.
        if(ageResId > 0){
            doyenAge.setImageResource(ageResId);
        }
        // The country badge name is country_ plus the id, e.g. id 7 gives country_7.
        int counrtyRes = ViewIdUtils.getDrawableResourceByName(mContext,"country_"+userInfoList.get(0).getUser_info().getCountry_id());
        doyenCountry.setImageResource(counrtyRes);
        doyenCity.setText(userInfoList.get(0).getUser_info().getNumber_one_tag());
        doyenHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfoList.get(0).getUser_info().getAvatar(), 112, 130), R.drawable.default_head_icon);
        // Personal verification wins over company: with both flags "1" the yellow badge shows; a
        // null verification object or neither flag set hides the badge.
        if(userInfoList.get(0).getUser_info().getVerified() != null){
            if ("1".equals(userInfoList.get(0).getUser_info().getVerified().getPersonal())) {//个人认证
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if ("1".equals(userInfoList.get(0).getUser_info().getVerified().getCompany())){//企业认证
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else{//未认证
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }else{//未认证
            renzhenBlueYellow.setVisibility(View.GONE);
        }

        // favorite 0 is the not-followed state: it shows follow_true_bg and gets the follow
        // handler below; any other value shows follow_false_bg.
        if (userInfoList.get(0).getUser_info().getFavorite() == 0) {
            doyenFollow.setVisibility(View.VISIBLE);
            doyenFollow.setImageResource(R.drawable.follow_true_bg);
        } else {
            doyenFollow.setVisibility(View.VISIBLE);
            doyenFollow.setImageResource(R.drawable.follow_false_bg);
        }

        doyenType.setText(userInfoList.get(0).getRankname());
        doyenValue.setText(userInfoList.get(0).getRankvalue());

        // The listener is set or cleared on every bind because a recycled holder would otherwise
        // keep the handler of the row it showed before.
        if (userInfoList.get(0).getUser_info().getFavorite() == 0) {
            doyenFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   String loginUserId = AccountManager.newInstance().getLoginUid();
                    // Follows the first entry's uid on behalf of the logged-in account id taken
                    // from AccountManager.
                    UserInfoManager.newInstance().follow(loginUserId, userInfoList.get(0).getUser_info().getUid(), 1, new IFollowCallBack() {
                        @Override
                        public void followSuccess() {
                           // Success updates the model flag to 1 so the next bind shows the
                           // followed icon and drops this listener, and swaps the icon right away;
                           // failure changes neither.
                           userInfoList.get(0).getUser_info().setFavorite(1);
                            doyenFollow.setImageResource(R.drawable.follow_false_bg);
                        }

                        @Override
                        public void followFailed(String msg) {

                        }
                    });
                }
            });
        } else {
            doyenFollow.setOnClickListener(null);
        }



        // The panel is shown only when userInfo exists and has a non-empty ranking; otherwise it
        // is hidden and none of its child views are touched.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRanking())) {
            rlPersonMsg.setVisibility(View.VISIBLE);
            mBillPersonHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfo.getUser_info().getAvatar(), 50, 50), R.drawable.default_head_icon);
            if (userInfo.getUser_info().getVerified() != null) {

                // Same precedence as the top entry: personal before company, and no verification
                // object hides the badge.
                if ("1".equals(userInfo.getUser_info().getVerified().getPersonal())) {//个人认证
                    mRenzhenVPerson.setVisibility(View.VISIBLE);
                    mRenzhenVPerson.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.getUser_info().getVerified().getCompany())) {//企业认证
                    mRenzhenVPerson.setVisibility(View.VISIBLE);
                    mRenzhenVPerson.setImageResource(R.drawable.blue_logo_v);
                } else {//未认证
                    mRenzhenVPerson.setVisibility(View.GONE);
                }
            } else {//未认证
                mRenzhenVPerson.setVisibility(View.GONE);
            }

            mBillNamePerson.setText(userInfo.getUser_info().getUname());

            // Same fallbacks and badge naming as the top entry, e.g. both values missing give
            // year_1_00.
            String ageValuePerson = userInfo.getUser_info().getAge_value();
            if (TextUtils.isEmpty(ageValuePerson) ) {
                ageValuePerson = "00";
            }
            String sexPerson = userInfo.getUser_info().getSex();
            if (TextUtils.isEmpty(sexPerson) ) {
                sexPerson = "1";
            }
            int ageResIdPerson = ViewIdUtils.getDrawableResourceByName(mContext, "year_"+sexPerson+"_"+ageValuePerson);
            if(ageResIdPerson > 0){
                mBillAgePerson.setImageResource(ageResIdPerson);
            }

            int counrtyResPerson = ViewIdUtils.getDrawableResourceByName(mContext,"country_"+userInfo.getUser_info().getCountry_id());
            mBillCountryPerson.setImageResource(counrtyResPerson);

            // Empty rank name, value or ranking keep the previous text instead of clearing it.
            if (!TextUtils.isEmpty(userInfo.getRankname())) {
                mBillTypePerson.setText(userInfo.getRankname());
            }
            if (!TextUtils.isEmpty(userInfo.getRankvalue())) {
                mBillNumPerson.setText(userInfo.getRankvalue());
            }

            if (!TextUtils.isEmpty(userInfo.getRanking())) {
                mBillRangkingId.setText(userInfo.getRanking());
            }
        } else { //隐藏个人土豪信息
            rlPersonMsg.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind so they capture this bind's url and entries; the
        // title opens url in WebViewActivity.
        mBillUrlGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.jumpActivity(mContext,"",url);
            }
        });

        // Opens the userInfo entry's profile; the panel takes taps only while visible, which needs
        // userInfo to be non-null.
        rlPersonMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext,userInfo.getUser_info().getUid());

            }
        });

        // Opens the profile of the first list entry.
        llDoyenFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext,userInfoList.get(0).getUser_info().getUid());

            }
        });

    }
}
