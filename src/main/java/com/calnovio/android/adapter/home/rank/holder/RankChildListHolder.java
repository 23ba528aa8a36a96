/*
 * Binds one ranking entry to a list row: avatar, name, age with a gender icon, rank label and
 * value, rank position, country flag, verification badge and a like count with its button. The
 * like listener changes the entry's UserRankInfo in place. Those values then survive rebinding.
 * The UI changes at once, before the digg request runs, and an error callback reverses them.
 * Tapping the row opens the user's profile by uid.
 */
package com.calnovio.android.adapter.home.rank.holder;

import android.app.Activity;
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
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.modle.UserRankInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class RankChildListHolder extends BaseViewHolder<RankListInfo.Datas>{
    private Context mContext;
    private NetworkImageView mImgRankMy;
    private TextView mTxtRankMyName,mTxtRankMyAge,mTxtRankMyFans,mTxtRankMyDigg, mTxtRankMy;
    private ImageView mImgRankMyV,mImgRankMyCountry;
    private RelativeLayout mRlRank;
    private LikeButton mLikeMyBtn;
    private LinearLayout mLlRankShare;

    /**
     * Inflates item_rank_child_list through the base class, then looks up every child view once so
     * setData only fills them; the Activity is kept for colors and for starting the profile
     * screen.
     */
    public RankChildListHolder(ViewGroup parent, Activity context) {
        super(parent, R.layout.item_rank_child_list);
        mContext = context;
        mImgRankMy = $(R.id.img_rank_my);
        mImgRankMyV = $(R.id.img_rank_my_v);
        mTxtRankMyName = $(R.id.txt_rank_my_name);
        mImgRankMyCountry = $(R.id.img_rank_my_country);
        mTxtRankMyAge = $(R.id.txt_rank_my_age);
        mTxtRankMyFans = $(R.id.txt_rank_my_fans);
        mTxtRankMyDigg = $(R.id.txt_rank_my_digg);
        mTxtRankMy = $(R.id.txt_rank_my);
        mLikeMyBtn = $(R.id.likeBtn_my);
        mLlRankShare = $(R.id.ll_rank_share);
        mRlRank = $(R.id.rl_rank);
    }

    @Override
    public void setData(final RankListInfo.Datas datas) {
        final UserRankInfo myUserInfo = datas.user_info;
        // The listener is set again on every bind so it holds this row's myUserInfo; a recycled
        // holder would otherwise update the previous row's entry.
        mLikeMyBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                myUserInfo.is_digg=1;
                myUserInfo.digg_num++;
                // is_digg was just set to 1, so the button shows liked and becomes disabled;
                // unLiked is empty, so only a failed request lowers the count again.
                mLikeMyBtn.setLiked(myUserInfo.is_digg==1);
                mLikeMyBtn.setEnabled(myUserInfo.is_digg==0);
                // Concatenating with "" passes a String; setText with a bare int would be read as
                // a string resource id.
                mTxtRankMyDigg.setText("" + myUserInfo.digg_num);
                mTxtRankMyDigg.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
                // The count was already raised on screen; a failed request undoes the like.
                setCommentDigg(myUserInfo.uid, () -> {
                    myUserInfo.is_digg=0;
                    myUserInfo.digg_num--;
                    mLikeMyBtn.setLiked(false);
                    mLikeMyBtn.setEnabled(true);
                    mTxtRankMyDigg.setText("" + myUserInfo.digg_num);
                    mTxtRankMyDigg.setTextColor(ContextCompat.getColor(mContext,R.color.dialog_content));
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
            }
        });
        // Recycled holders keep the last row's state, so it is reset from the data: is_digg 1
        // gives a liked, disabled button and accent color, and 0 gives an enabled button and
        // dialog_content color.
        mLikeMyBtn.setLiked(myUserInfo.is_digg==1);
        mLikeMyBtn.setEnabled(myUserInfo.is_digg==0);
        mTxtRankMyDigg.setTextColor(ContextCompat.getColor(mContext,myUserInfo.is_digg==1?R.color.colorAccent:R.color.dialog_content));
        mTxtRankMyDigg.setText("" + myUserInfo.digg_num);
        mImgRankMy.setImageWithUrl(PictureUtil.getAvatarUrl(myUserInfo.avatar));
        mRlRank.setOnClickListener(view -> UserProfileActivity.startActivity(mContext,myUserInfo.uid));
        // The check looks up a drawable named "country_" plus the id, so country_id 86 looks for
        // country_86; without a match the image is cleared so a recycled row shows no stale flag.
        if(ViewIdUtils.getDrawableResourceByName(mContext,"country_"+myUserInfo.country_id)>0){
            mImgRankMyCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, myUserInfo.country_id));
        }else{
            mImgRankMyCountry.setImageDrawable(null);
        }
        mTxtRankMyName.setText(myUserInfo.uname);
        // Appends 后 to the age value, so 90 is shown as 90后.
        mTxtRankMyAge.setText(String.valueOf(myUserInfo.age_value)+"后");
        mTxtRankMyFans.setText(datas.rankname+datas.rankvalue);
        String gender = myUserInfo.sex;
        // An empty or null sex is treated as "1" and gets the man icon; every value other than "1"
        // gets the women icon.
        if (TextUtils.isEmpty(gender)) {
            gender = "1";
        }
        mTxtRankMyAge.setCompoundDrawablesWithIntrinsicBounds("1".equals(gender) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2, 0, 0, 0);
        mTxtRankMy.setText(datas.ranking);
        // Personal verification wins over company: both set to "1" shows the yellow badge. A null
        // verified or neither flag hides the badge, which also clears a recycled row.
        if(myUserInfo.verified!=null) {
            if ("1".equals(myUserInfo.verified.personal)) {
                //显示加V
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.yellow_logo_v);
            }else if("1".equals(myUserInfo.verified.company)){
                mImgRankMyV.setVisibility(View.VISIBLE);
                mImgRankMyV.setImageResource(R.drawable.blue_logo_v);
            }else{
                mImgRankMyV.setVisibility(View.GONE);
            }
        }else {
            mImgRankMyV.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a digg for the ranked user's uid. The other two arguments are empty strings. A
     * failure runs onError.
     */
    private void setCommentDigg(String uid, Runnable onError) {
        // Success needs no action because the count and button were already updated before the
        // request.
        TalkManager.newInstance().setRankDigg("", uid,"",new IBaseRequestCallback<String>() {
            @Override
            public void onRequestError(int resultCode, String msg) {
                onError.run();
            }

            @Override
            public void onRequestSuccess(String s) {

            }


        });
    }
}
