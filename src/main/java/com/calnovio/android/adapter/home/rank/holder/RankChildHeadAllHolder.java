/*
 * Binds a ranking header item: up to three leading entries taken from data.datas, plus the
 * logged-in user's own row built from the MyData fields themselves. Each of the three slots shows
 * avatar, name, age label with a gender icon, country flag, rank text, like count and verification
 * badge, and opens that user's profile when tapped. A slot whose uid matches the logged-in uid
 * shows a share button and hides its mLlRankTop layout. Tapping like changes the shared
 * UserRankInfo object and the views at once, then calls setCommentDigg, which sends the request
 * through TalkManager and runs the passed rollback only on error.
 */
package com.calnovio.android.adapter.home.rank.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.home.RankShareActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.modle.UserRankInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

/**
 * One holder serves the whole header item, so each setData call rebinds the views of every slot
 * that has a matching entry in data.datas.
 */
public class RankChildHeadAllHolder extends BaseViewHolder<RankListInfo.MyData> {

    /**
     * Views of the first slot; mTxtTopTitle opens the list's web page, and mLikeBtn with
     * mTxtTopDigg carry that entry's like state.
     */
    private TextView mTxtTopTitle;
    private NetworkImageView mImgRankTop;
    private ImageView mImgRankV;
    private TextView mTxtTopName;
    private TextView mTxtTopYear;
    private ImageView mImgRankCountry;
    private TextView mTxtTopFans;
    private TextView mTxtTopDigg;
    private LikeButton mLikeBtn;
    private LinearLayout mLlRankTop1;
    private ImageView mImgRankMyShare1;
    private LinearLayout mLlTop1;

    /**
     * Views of the second slot; despite "My" in their names they are bound to the ids ending in
     * _2, not to the user's own row.
     */
    private NetworkImageView mImgRankMy2;
    private ImageView mImgRankMyV2;
    private TextView mTxtRankMyName2;
    private TextView mTxtRankMyAge2;
    private ImageView mImgRankMyCountry2;
    private TextView mTxtRankMyFans2;
    private TextView mTxtRankMyDigg2;
    private LikeButton mLikeBtnMy2;
    private LinearLayout mLlRankTop2;
    private ImageView mImgRankMyShare2;
    private LinearLayout mLlTop2;

    /**
     * Views of the third slot, bound to the ids ending in _3 and used the same way as the second
     * slot's views.
     */
    private NetworkImageView mImgRankMy3;
    private ImageView mImgRankMyV3;
    private TextView mTxtRankMyName3;
    private TextView mTxtRankMyAge3;
    private ImageView mImgRankMyCountry3;
    private TextView mTxtRankMyFans3;
    private TextView mTxtRankMyDigg3;
    private LikeButton mLikeBtnMy3;
    private LinearLayout mLlRankTop3;
    private ImageView mImgRankMyShare3;
    private LinearLayout mLlTop3;

    /**
     * Views of the logged-in user's own row; it has a share button but no like button, and
     * mTxtRankMy shows data.ranking.
     */
    private NetworkImageView mImgRankMy;
    private ImageView mImgRankMyV;
    private TextView mTxtRankMyName;
    private ImageView mImgRankMyCountry;
    private TextView mTxtRankMyAge;
    private TextView mTxtRankMyFans;
    private TextView mTxtRankMy;
    private RelativeLayout mRlRankMy;
    private ImageView mImgRankMyShare;

    /**
     * Context passed in by the adapter; used to start activities, resolve colours and look up
     * drawables by name.
     */
    private Context mContext;



    public RankChildHeadAllHolder(ViewGroup parent, Context context) {
        // The superclass inflates item_rank_child_head_all into parent, and each $ call that
        // follows finds a view in that layout.
        super(parent, R.layout.item_rank_child_head_all);
        mContext = context;
        mTxtTopTitle = $(R.id.txt_top_title);
        mImgRankTop = $(R.id.img_rank_top);
        mImgRankV = $(R.id.img_rank_v);
        mTxtTopName = $(R.id.txt_rank_top_name);
        mTxtTopYear = $(R.id.txt_rank_year);
        mImgRankCountry = $(R.id.img_rank_top_country);
        mTxtTopFans = $(R.id.txt_rank_top_fans);
        mTxtTopDigg = $(R.id.txt_rank_top_digg);
        mLikeBtn = $(R.id.likeBtn);
        mLlRankTop1 = $(R.id.ll_rank_top_1);
        mImgRankMyShare1 = $(R.id.img_rank_my_share_1);
        mLlTop1 = $(R.id.ll_top_1);

        mImgRankMy2 = $(R.id.img_rank_top_2);
        mImgRankMyV2 = $(R.id.img_rank_v_2);
        mTxtRankMyName2 = $(R.id.txt_rank_top_name_2);
        mTxtRankMyAge2 = $(R.id.txt_rank_year_2);
        mImgRankMyCountry2 = $(R.id.img_rank_top_country_2);
        mTxtRankMyFans2 = $(R.id.txt_rank_top_fans_2);
        mTxtRankMyDigg2 = $(R.id.txt_rank_top_digg_2);
        mLikeBtnMy2 = $(R.id.likeBtn_2);
        mLlRankTop2 = $(R.id.ll_rank_top_2);
        mImgRankMyShare2 = $(R.id.img_rank_my_share_2);
        mLlTop2 = $(R.id.ll_top_2);

        mImgRankMy3 = $(R.id.img_rank_top_3);
        mImgRankMyV3 = $(R.id.img_rank_v_3);
        mTxtRankMyName3 = $(R.id.txt_rank_top_name_3);
        mTxtRankMyAge3 = $(R.id.txt_rank_year_3);
        mImgRankMyCountry3 = $(R.id.img_rank_top_country_3);
        mTxtRankMyFans3 = $(R.id.txt_rank_top_fans_3);
        mTxtRankMyDigg3 = $(R.id.txt_rank_top_digg_3);
        mLikeBtnMy3 = $(R.id.likeBtn_3);
        mLlRankTop3 = $(R.id.ll_rank_top_3);
        mImgRankMyShare3 = $(R.id.img_rank_my_share_3);
        mLlTop3 = $(R.id.ll_top_3);

        mImgRankMy = $(R.id.img_rank_my);
        mImgRankMyV = $(R.id.img_rank_my_v);
        mTxtRankMyName = $(R.id.txt_rank_my_name);
        mImgRankMyCountry = $(R.id.img_rank_my_country);
        mTxtRankMyAge = $(R.id.txt_rank_my_age);
        mTxtRankMyFans = $(R.id.txt_rank_my_fans);
        mTxtRankMy = $(R.id.txt_rank_my);
        mRlRankMy = $(R.id.rl_rank_my);
        mImgRankMyShare = $(R.id.img_rank_my_share);
    }

    /**
     * Each slot block runs only when the list is long enough: with two entries the first and
     * second blocks run and the third is skipped. The own row below is bound on every call.
     */
    @Override
    public void setData(final RankListInfo.MyData data) {
        // The list holds the ranked entries in order, so index 0 is the first slot, 1 the second
        // and 2 the third.
        final List<RankListInfo.Datas> myData = data.datas;
        if (myData.size()>=1){
            // userInfo is captured by the listeners below, so likes and rollbacks change this
            // entry's object in the list.
            final UserRankInfo userInfo = myData.get(0).user_info;

            // Tapping the whole slot opens the profile of the ranked user, not of the logged-in
            // user.
            mLlTop1.setOnClickListener(v-> UserProfileActivity.startActivity(mContext, userInfo.uid));

            // The login uid is read again in each slot block; String.equals returns false for a
            // null argument, so no slot matches when it is null.
            String uid = AccountManager.newInstance().getLoginUid();
            mImgRankMyShare1.setVisibility(userInfo.uid.equals(uid)? View.VISIBLE:View.GONE);

            mLlRankTop1.setVisibility(userInfo.uid.equals(uid)? View.GONE:View.VISIBLE);
            // Sharing passes the whole list entry at index 0, together with its rank fields, to
            // RankShareActivity, after logging the share event.
            mImgRankMyShare1.setOnClickListener(v->{
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.rk_share_mainbtn);
                RankShareActivity.startRankShareAc(mContext, myData.get(0));
            });
            // Liking is one-way. After a like the button is disabled, so unLiked is never reached
            // from this state and is left empty. The count and flag change locally before the
            // request is sent, and are undone if the request fails.
            mLikeBtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    userInfo.is_digg = 1;
                    // Example: digg_num 41 becomes 42 and is_digg becomes 1, so the next two lines
                    // mark the button liked and disable it, blocking a second like.
                    userInfo.digg_num++;
                    mLikeBtn.setLiked(userInfo.is_digg==1);
                    mLikeBtn.setEnabled(userInfo.is_digg==0);
                    mTxtTopDigg.setText(userInfo.digg_num+"");
                    mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    // The rollback reverses only this one like: 42 goes back to 41, the button
                    // becomes likeable again and the count returns to the dialog_content colour.
                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtn.setLiked(false);
                        mLikeBtn.setEnabled(true);
                        mTxtTopDigg.setText(userInfo.digg_num+"");
                        mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });


            // Initial state comes from the data: is_digg 1 gives liked and disabled, 0 gives not
            // liked and enabled, and any other value gives not liked and disabled.
            mLikeBtn.setLiked(userInfo.is_digg == 1);
            mLikeBtn.setEnabled(userInfo.is_digg ==0 );
            mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg==1?R.color.colorAccent:R.color.dialog_content));

            // Only the first slot's title opens a web page, using the list-level title and url
            // from data, not those of the entry.
            mTxtTopTitle.setOnClickListener(v-> WebViewActivity.jumpActivity(mContext, data.title, data.url, false));

            // Appending an empty string turns the int count into text for setText, e.g. 42 shows
            // "42".
            mTxtTopDigg.setText(userInfo.digg_num+"");

            // The avatar field passes through PictureUtil.getAvatarUrl before loading, so the raw
            // value is not used as the URL.
            mImgRankTop.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));

            mImgRankTop.setOnClickListener(v-> UserProfileActivity.startActivity(mContext, userInfo.uid));

            // The flag is set only when a drawable named "country_" plus the id exists, e.g.
            // country_id 12 looks up "country_12". Otherwise the flag image is cleared.
            if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.country_id) > 0)
                mImgRankCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, userInfo.country_id));
            else
                mImgRankCountry.setImageDrawable(null);
            mTxtTopName.setText(userInfo.uname);

            // The suffix character is appended directly to the value, e.g. age_value 90 shows
            // "90后".
            mTxtTopYear.setText(userInfo.age_value + "后");
            // Name and value are joined with no separator, e.g. rankname "fans" and rankvalue
            // "1200" show "fans1200".
            mTxtTopFans.setText(myData.get(0).rankname + myData.get(0).rankvalue);

            // An empty or null sex is treated as "1", so it gets the event_man_icon2 drawable; any
            // other non-empty value gets event_women_icon2.
            String sex = userInfo.sex;
            if (TextUtils.isEmpty(sex)) {
                sex = "1";
            }
            // The gender icon is drawn at the left of the age text only; the zeros leave the top,
            // right and bottom empty.
            mTxtTopYear.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2, 0, 0, 0);

            // Personal takes precedence: when both personal and company are "1" the yellow badge
            // is shown. A null verified object hides the badge.
            if (userInfo.verified != null) {
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankV.setVisibility(View.VISIBLE);
                    mImgRankV.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankV.setVisibility(View.VISIBLE);
                    mImgRankV.setImageResource(R.drawable.blue_logo_v);
                } else {
                    mImgRankV.setVisibility(View.GONE);
                }
            } else
                mImgRankV.setVisibility(View.GONE);

        }
        // The second slot mirrors the first, minus the title link, using the entry at index 1 and
        // the _2 views.
        if (myData.size()>=2){
            final UserRankInfo userInfo = myData.get(1).user_info;

            mLlTop2.setOnClickListener(v-> UserProfileActivity.startActivity(mContext, userInfo.uid));
            String uid = AccountManager.newInstance().getLoginUid();
            mImgRankMyShare2.setVisibility(userInfo.uid.equals(uid)? View.VISIBLE:View.GONE);

            mLlRankTop2.setVisibility(userInfo.uid.equals(uid)? View.GONE:View.VISIBLE);
            mImgRankMyShare2.setOnClickListener(v->{
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.rk_share_mainbtn);
                RankShareActivity.startRankShareAc(mContext, myData.get(1));
            });
            // Avatar, name and age label follow the same rules as the first slot, including the
            // default of "1" for an empty sex.
            mImgRankMy2.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));
            mTxtRankMyName2.setText(userInfo.uname);
            mTxtRankMyAge2.setText(userInfo.age_value + "后");
            String sex = userInfo.sex;
            if (TextUtils.isEmpty(sex))
                sex = "1";
            mTxtRankMyAge2.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2, 0, 0, 0);

            // Same flag rule as the first slot: the image is set only when a country_ drawable
            // exists for this id, otherwise it is cleared.
            if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.country_id) > 0)
                mImgRankMyCountry2.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, userInfo.country_id));
            else
                mImgRankMyCountry2.setImageDrawable(null);

            mTxtRankMyFans2.setText(myData.get(1).rankname + myData.get(1).rankvalue);
            mTxtRankMyDigg2.setText(userInfo.digg_num+"");
            // Same optimistic like flow as the first slot, working on the index 1 entry's object
            // and the _2 count text.
            mLikeBtnMy2.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    userInfo.is_digg = 1;
                    userInfo.digg_num++;
                    mLikeBtnMy2.setLiked(userInfo.is_digg==1);
                    mLikeBtnMy2.setEnabled(userInfo.is_digg==0);
                    mTxtRankMyDigg2.setText(userInfo.digg_num+"");
                    mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtnMy2.setLiked(false);
                        mLikeBtnMy2.setEnabled(true);
                        mTxtRankMyDigg2.setText(userInfo.digg_num+"");
                        mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });

            // Colour and button state are set after the listener, from the entry's is_digg, so an
            // already liked entry shows accent colour and a disabled button.
            mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg==1?R.color.colorAccent:R.color.dialog_content));
            mLikeBtnMy2.setLiked(userInfo.is_digg == 1);
            mLikeBtnMy2.setEnabled(userInfo.is_digg ==0 );
            if (userInfo.verified != null) {
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankMyV2.setVisibility(View.VISIBLE);
                    mImgRankMyV2.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankMyV2.setVisibility(View.VISIBLE);
                    mImgRankMyV2.setImageResource(R.drawable.blue_logo_v);
                } else{
                    mImgRankMyV2.setVisibility(View.GONE);
                }
            } else
                mImgRankMyV2.setVisibility(View.GONE);
        }
        // The third slot repeats the second slot's binding for the entry at index 2 and the _3
        // views.
        if (myData.size()>=3){
            final UserRankInfo userInfo = myData.get(2).user_info;

            mLlTop3.setOnClickListener(v-> UserProfileActivity.startActivity(mContext, userInfo.uid));
            String uid = AccountManager.newInstance().getLoginUid();
            mImgRankMyShare3.setVisibility(userInfo.uid.equals(uid)? View.VISIBLE:View.GONE);

            mLlRankTop3.setVisibility(userInfo.uid.equals(uid)? View.GONE:View.VISIBLE);
            mImgRankMyShare3.setOnClickListener(v->{
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.rk_share_mainbtn);
                RankShareActivity.startRankShareAc(mContext, myData.get(2));
            });
            mImgRankMy3.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));
            mTxtRankMyName3.setText(userInfo.uname);
            mTxtRankMyAge3.setText(userInfo.age_value+"后");
            String sex = userInfo.sex;
            if (TextUtils.isEmpty(sex))
                sex = "1";
            mTxtRankMyAge3.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex)?R.drawable.event_man_icon2:R.drawable.event_women_icon2,0,0,0);

            // A missing drawable for the country id clears the flag rather than leaving an image
            // from an earlier bind.
            if (ViewIdUtils.getDrawableResourceByName(mContext,"country_"+userInfo.country_id )>0)
                mImgRankMyCountry3.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext,userInfo.country_id));
            else
                mImgRankMyCountry3.setImageDrawable(null);

            mTxtRankMyFans3.setText(myData.get(2).rankname+myData.get(2).rankvalue);
            mTxtRankMyDigg3.setText(userInfo.digg_num+"");
            // Same optimistic like flow, working on the index 2 entry's object and the _3 count
            // text.
            mLikeBtnMy3.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    userInfo.is_digg = 1;
                    userInfo.digg_num ++;
                    mLikeBtnMy3.setLiked(userInfo.is_digg==1);
                    mLikeBtnMy3.setEnabled(userInfo.is_digg==0);
                    mTxtRankMyDigg3.setText(userInfo.digg_num+"");
                    mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtnMy3.setLiked(false);
                        mLikeBtnMy3.setEnabled(true);
                        mTxtRankMyDigg3.setText(userInfo.digg_num+"");
                        mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });

            // Initial like colour and state for the third slot, set the same way as for the
            // second.
            mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg==1?R.color.colorAccent:R.color.dialog_content));
            mLikeBtnMy3.setLiked(userInfo.is_digg == 1);
            mLikeBtnMy3.setEnabled(userInfo.is_digg ==0);

            if (userInfo.verified != null) {
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankMyV3.setVisibility(View.VISIBLE);
                    mImgRankMyV3.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankMyV3.setVisibility(View.VISIBLE);
                    mImgRankMyV3.setImageResource(R.drawable.blue_logo_v);
                } else{
                    mImgRankMyV3.setVisibility(View.GONE);
                }
            } else
                mImgRankMyV3.setVisibility(View.GONE);
        }
        // The own row reads from the MyData object itself, not from the datas list, so it is bound
        // whatever the list size.
        final UserRankInfo user_info = data.user_info;
        // RankShareActivity takes a Datas, so the own row's rank fields are copied into a new one
        // for the share button.
        final RankListInfo.Datas dataRank = new RankListInfo.Datas();
        dataRank.ranking = data.ranking;
        dataRank.rankname = data.rankname;
        dataRank.rankvalue = data.rankvalue;
        dataRank.regioncode = data.regioncode;
        dataRank.title = data.title;
        dataRank.url = data.url;
        dataRank.rank_name_img = data.rank_name_img;
        dataRank.rank_region_str = data.rank_region_str;
        // user_info is assigned by reference, so the share screen gets the same UserRankInfo
        // object as the row.
        dataRank.user_info = data.user_info;

        // This share button is not tied to a uid check here; whether it can be reached depends
        // only on the row visibility set below.
        mImgRankMyShare.setOnClickListener(v->{
            UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.rk_share_mainbtn);
            RankShareActivity.startRankShareAc(mContext, dataRank);
        });
        String joinStatus = data.join_status;
        // A join_status of exactly "0" hides the own row; any other value, including null, shows
        // it.
        mRlRankMy.setVisibility(("0").equals(joinStatus)?View.GONE:View.VISIBLE);


        // The own row's avatar goes through the same PictureUtil URL step as the slots.
        mImgRankMy.setImageWithUrl(PictureUtil.getAvatarUrl(user_info.avatar));

        // Tapping the own row opens the profile for the uid in data.user_info.
        mRlRankMy.setOnClickListener(v->UserProfileActivity.startActivity(mContext, user_info.uid));

        // Same country drawable check as the slots, using the own row's country id.
        if (ViewIdUtils.getDrawableResourceByName(mContext,"country_"+user_info.country_id )>0)
            mImgRankMyCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext,user_info.country_id));
        else
            mImgRankMyCountry.setImageDrawable(null);
        mTxtRankMyName.setText(user_info.uname);
        mTxtRankMyAge.setText(user_info.age_value+"后");
        // Same joined rank text as the slots, taken from the MyData fields, e.g. "fans" and "1200"
        // give "fans1200".
        mTxtRankMyFans.setText(data.rankname+data.rankvalue);
        // Same default as the slots: an empty sex counts as "1" when picking the gender icon.
        String sex = user_info.sex;
        if (TextUtils.isEmpty(sex))
            sex = "1";
        mTxtRankMyAge.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex)?R.drawable.event_man_icon2:R.drawable.event_women_icon2,0,0,0);

        // The ranking value is shown as given by data, with no formatting added here.
        mTxtRankMy.setText(data.ranking);
        // Badge rule matches the slots: personal "1" gives yellow, else company "1" gives blue,
        // else the badge is hidden.
        if (user_info.verified != null) {
            if ("1".equals(user_info.verified.personal)) {
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.yellow_logo_v);
            } else if ("1".equals(user_info.verified.company)) {
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.blue_logo_v);
            } else {
                mImgRankMyV.setVisibility(View.GONE);
            }
        } else
            mImgRankMyV.setVisibility(View.GONE);


    }
    /**
     * Sends a like for the given user id and runs onError if the request fails.
     */
    private void setCommentDigg(final String id, final Runnable onError) {
        // Success needs no work because the caller already shows the liked state and the higher
        // count before the request is sent.
        TalkManager.newInstance().setRankDigg("", id, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {

            }
            @Override
            public void onRequestError(int code, String message) {
                // Any error runs the caller's rollback; code and message are not used, so every
                // failure is handled the same way.
                onError.run();
            }
        });
    }
}
