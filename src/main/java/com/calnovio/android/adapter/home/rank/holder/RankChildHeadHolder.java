/*
 * Binds the header item of a ranking list: up to three top entries from data.datas, the signed-in
 * user's own rank row, and a join or joined panel chosen by join_status. A like is applied to the
 * UserRankInfo model and the view at once, then sent through setCommentDigg, whose failure
 * callback undoes it. Joining a region goes through a confirmation dialog, and for four listed
 * region codes a sub-region picker built from the hot-city asset list, before joinRegion posts an
 * EventBus event on success. When join_status is "1", a guide overlay is shown once over the add
 * button after layout. The passed context must be an Activity, because the dialog and guide code
 * cast it.
 */
package com.calnovio.android.adapter.home.rank.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.home.RankShareActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.RankHotCity;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.modle.UserRankInfo;
import com.calnovio.android.util.AssetResourceUtil;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.RankCityDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankChildHeadHolder extends BaseViewHolder<RankListInfo.MyData> {

    /**
     * Views of the first-place slot; they are filled only when data.datas has at least one entry.
     */
    private TextView mTxtTopTitle;
    private TextView mTxtTopDigg;
    private NetworkImageView mImgRankTop;
    private ImageView mImgRankCountry;
    private ImageView mImgRankV;
    private TextView mTxtTopName;
    private TextView mTxtTopYear;
    private TextView mTxtTopFans;
    private NetworkImageView mImgRankBg;

    /**
     * Like button, share icon and the frame holding the like controls of the first slot; the icon
     * and the frame are shown in opposite states depending on whether the entry is the signed-in
     * user.
     */
    private LikeButton mLikeBtn;
    private ImageView mImgRankMyShare1;
    private FrameLayout mFlRankTop1;

    /**
     * Views of the user's own rank row, filled from data.user_info and data.ranking on every bind,
     * even while the row itself is hidden.
     */
    private NetworkImageView mImgRankMy;
    private ImageView mImgRankMyV;
    private TextView mTxtRankMyName;
    private ImageView mImgRankMyCountry;
    private TextView mTxtRankMyAge;
    private TextView mTxtRankMyFans;
    private TextView mTxtRankMy;
    private RelativeLayout mRlRankMy;
    private LinearLayout mLlRankJoined;

    /**
     * Text and click target of the join prompt panel that is shown when join_status is "1".
     */
    private TextView mTxtRankRegion;
    private LinearLayout mLlRankJoin;
    private TextView mTxtRankAdd;

    /**
     * Share icon whose click sends a Datas object built from the MyData fields, so the share
     * screen receives the same type that the list entries use.
     */
    private ImageView mImgRankMyShare;
    private RelativeLayout mRlRankMy2;
    private NetworkImageView mImgRankMy2;
    private ImageView mImgRankMyV2;
    private TextView mTxtRankMyName2;
    private TextView mTxtRankMyAge2;
    private ImageView mImgRankMyCountry2;
    private TextView mTxtRankMyFans2;
    private LikeButton mLikeBtnMy2;
    private TextView mTxtRankMyDigg2;
    private ImageView mImgRankMyShare2;
    private FrameLayout mFlRankTop2;

    /**
     * Views of the third-place slot; they mirror the second-slot group one to one.
     */
    private RelativeLayout mRlRankMy3;
    private NetworkImageView mImgRankMy3;
    private ImageView mImgRankMyV3;
    private TextView mTxtRankMyName3;
    private TextView mTxtRankMyAge3;
    private ImageView mImgRankMyCountry3;
    private TextView mTxtRankMyFans3;
    private LikeButton mLikeBtnMy3;
    private TextView mTxtRankMyDigg3;
    private ImageView mImgRankMyShare3;
    private FrameLayout mFlRankTop3;

    /**
     * Context used to start activities, read colours and preferences, and show dialogs; several
     * paths cast it to Activity.
     */
    private Context mContext;
    /**
     * Holds the sub-region picker so that its own selection callback can dismiss it; the field is
     * assigned when showJoinHandleDialog returns, which is before any user choice can fire that
     * callback.
     */
    private Dialog dialog;

    /**
     * Inflates item_rank_child_head through BaseViewHolder and looks up every view once with $, so
     * setData only changes view content and never searches for views again.
     */
    public RankChildHeadHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_rank_child_head);

        mContext = context;
        mTxtTopTitle = $(R.id.txt_top_title);
        mTxtTopDigg = $(R.id.txt_rank_top_digg);
        mImgRankTop = $(R.id.img_rank_top);
        mImgRankCountry = $(R.id.img_rank_top_country);
        mImgRankV = $(R.id.img_rank_v);
        mTxtTopName = $(R.id.txt_rank_top_name);
        mTxtTopYear = $(R.id.txt_rank_year);
        mTxtTopFans = $(R.id.txt_rank_top_fans);

        mImgRankBg = $(R.id.img_rank_bg);

        mLikeBtn = $(R.id.likeBtn);
        mImgRankMyShare1 = $(R.id.img_rank_my_share_1);
        mFlRankTop1 = $(R.id.fl_rank_top_1);

        mImgRankMy = $(R.id.img_rank_my);
        mImgRankMyV = $(R.id.img_rank_my_v);
        mTxtRankMyName = $(R.id.txt_rank_my_name);
        mImgRankMyCountry = $(R.id.img_rank_my_country);
        mTxtRankMyAge = $(R.id.txt_rank_my_age);
        mTxtRankMyFans = $(R.id.txt_rank_my_fans);
        mTxtRankMy = $(R.id.txt_rank_my);
        mRlRankMy = $(R.id.rl_rank_my);
        mLlRankJoined = $(R.id.ll_rank_joined);

        mTxtRankRegion = $(R.id.txt_rank_region);
        mLlRankJoin = $(R.id.ll_rank_join);
        mTxtRankAdd = $(R.id.txt_rank_add);

        mImgRankMyShare = $(R.id.img_rank_my_share);

        mRlRankMy2 = $(R.id.rl_rank_my_2);
        mImgRankMy2 = $(R.id.img_rank_my_2);
        mImgRankMyV2 = $(R.id.img_rank_my_v_2);
        mTxtRankMyName2 = $(R.id.txt_rank_my_name_2);
        mTxtRankMyAge2 = $(R.id.txt_rank_my_age_2);
        mImgRankMyCountry2 = $(R.id.img_rank_my_country_2);
        mTxtRankMyFans2 = $(R.id.txt_rank_my_fans_2);
        mLikeBtnMy2 = $(R.id.likeBtn_my_2);
        mTxtRankMyDigg2 = $(R.id.txt_rank_my_digg_2);
        mImgRankMyShare2 = $(R.id.img_rank_my_share_2);
        mFlRankTop2 = $(R.id.fl_rank_top_2);

        mRlRankMy3 = $(R.id.rl_rank_my_3);
        mImgRankMy3 = $(R.id.img_rank_my_3);
        mImgRankMyV3 = $(R.id.img_rank_my_v_3);
        mTxtRankMyName3 = $(R.id.txt_rank_my_name_3);
        mTxtRankMyAge3 = $(R.id.txt_rank_my_age_3);
        mImgRankMyCountry3 = $(R.id.img_rank_my_country_3);
        mTxtRankMyFans3 = $(R.id.txt_rank_my_fans_3);
        mLikeBtnMy3 = $(R.id.likeBtn_my_3);
        mTxtRankMyDigg3 = $(R.id.txt_rank_my_digg_3);
        mImgRankMyShare3 = $(R.id.img_rank_my_share_3);
        mFlRankTop3 = $(R.id.fl_rank_top_3);
    }

    /**
     * Views can be recycled, so every branch below sets visibility both ways or resets it first,
     * because otherwise a previous bind would leak through; the only exception is the first slot
     * when datas is empty.
     */
    @Override
    public void setData(RankListInfo.MyData data) {
        {
            // The status value selects exactly one of four layouts: "0" hides the own row and both
            // panels, "1" shows the join prompt, "2" shows the joined panel, and any other value,
            // null included, shows the own rank row.
            String join_status = data.join_status;
            if ("0".equals(join_status)) {
                mRlRankMy.setVisibility(View.GONE);
                mLlRankJoined.setVisibility(View.GONE);
                mLlRankJoin.setVisibility(View.GONE);
            } else if ("1".equals(join_status)) {
                mRlRankMy.setVisibility(View.GONE);
                mLlRankJoined.setVisibility(View.GONE);
                mLlRankJoin.setVisibility(View.VISIBLE);

                // Runs on every bind with status "1", and a saved preference limits the guide to a
                // single showing.
                setTaskGuide();
            } else if ("2".equals(join_status)) {
                mRlRankMy.setVisibility(View.GONE);
                mLlRankJoined.setVisibility(View.VISIBLE);
                mLlRankJoin.setVisibility(View.GONE);
            } else {
                mRlRankMy.setVisibility(View.VISIBLE);
                mLlRankJoined.setVisibility(View.GONE);
                mLlRankJoin.setVisibility(View.GONE);
            }
        }

        // data.datas must not be null. With no entries, the first slot keeps whatever it last
        // showed.
        List<RankListInfo.Datas> datas = data.datas;
        if (datas.size() >= 1) {
            // Entry 0 and its user_info must be non-null, and uid must be non-null too, because
            // equals is called on it directly.
            final UserRankInfo userInfo = datas.get(0).user_info;
            String loginUid = AccountManager.newInstance().getLoginUid();
            // For example, with a login uid of "42" and an entry uid of "42", the share icon is
            // shown and the like frame is hidden, so users can share their own entry but cannot
            // like it.
            mImgRankMyShare1.setVisibility(userInfo.uid.equals(loginUid) ? View.VISIBLE : View.GONE);
            mFlRankTop1.setVisibility(userInfo.uid.equals(loginUid) ? View.GONE : View.VISIBLE);
            // The listeners capture the datas list and userInfo of this bind; each later bind
            // replaces them with new listeners.
            mImgRankMyShare1.setOnClickListener(v -> {
                RankShareActivity.startRankShareAc(mContext, datas.get(0));
            });
            // The model is changed first, so the values reused in later binds already include the
            // like before the server answers.
            mLikeBtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // is_digg only goes from 0 to 1 here, and the button is disabled afterwards,
                    // so one tap adds one to digg_num; for example 5 becomes 6, and a failure
                    // brings it back to 5.
                    userInfo.is_digg = 1;
                    userInfo.digg_num++;

                    mLikeBtn.setLiked(userInfo.is_digg == 1);
                    mLikeBtn.setEnabled(userInfo.is_digg == 0);

                    mTxtTopDigg.setText(userInfo.digg_num + "");
                    mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                    // Runs only after the count shown has already gone up; a failed request undoes
                    // the like on screen and in the model.
                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtn.setLiked(false);
                        mLikeBtn.setEnabled(true);
                        mTxtTopDigg.setText(userInfo.digg_num + "");
                        mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                // Left empty because a liked button is disabled and the count is never lowered by
                // the user.
                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });
            // Sets the initial state from the model: liked entries show as liked and disabled,
            // unliked ones as enabled.
            mLikeBtn.setLiked(userInfo.is_digg == 1);
            mLikeBtn.setEnabled(userInfo.is_digg == 0);

            // Accent colour marks a count the user has already liked, and the dialog content
            // colour marks one not yet liked.
            mTxtTopDigg.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg == 1 ? R.color.colorAccent : R.color.dialog_content));

            // Opens the list's own title and URL from the header data, not data from the entry.
            mTxtTopTitle.setOnClickListener(v -> {
                WebViewActivity.jumpActivity(mContext, data.title, data.url, false);
            });

            mTxtTopDigg.setText(userInfo.digg_num + "");

            // Avatar and background paths are turned into URLs by PictureUtil; the avatar click
            // opens the profile of this entry's uid.
            mImgRankTop.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));
            mImgRankTop.setOnClickListener(v -> UserProfileActivity.startActivity(mContext, userInfo.uid));
            // 国旗
            if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.country_id) > 0) {
                // The flag is set only when a drawable named country_ plus the id exists, for
                // example country_7; otherwise the image is cleared so a recycled flag does not
                // remain.
                mImgRankCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, userInfo.country_id));
            } else {
                mImgRankCountry.setImageDrawable(null);
            }
            mTxtTopName.setText(userInfo.uname);
            // Age text is age_value followed by the suffix 后; the icon beside it depends on sex.
            mTxtTopYear.setText(userInfo.age_value + "后");
            mTxtTopFans.setText(datas.get(0).rankname + datas.get(0).rankvalue);
            // A null or empty sex counts as "1" and shows the man icon, and any other value, for
            // example "2", shows the women icon.
            String sex = userInfo.sex;
            sex = TextUtils.isEmpty(sex) ? "1" : sex;
            int age_man = "1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2;
            mTxtTopYear.setCompoundDrawablesWithIntrinsicBounds(age_man, 0, 0, 0);

            // 名人认证
            if (userInfo.verified != null) {
                // Personal verification is checked first, so an entry with both flags set to "1"
                // shows the yellow mark; with neither, or with no verified object, the mark is
                // hidden.
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankV.setVisibility(View.VISIBLE);
                    mImgRankV.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankV.setVisibility(View.VISIBLE);
                    mImgRankV.setImageResource(R.drawable.blue_logo_v);
                } else {
                    mImgRankV.setVisibility(View.GONE);
                }
            } else {
                mImgRankV.setVisibility(View.GONE);
            }

            // 背景图
            mImgRankBg.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.background), R.drawable.default_country_bg);
        }

        // Both lower slots are hidden first, so a shorter list after a longer one does not leave
        // stale rows visible.
        mRlRankMy2.setVisibility(View.GONE);
        mRlRankMy3.setVisibility(View.GONE);
        // The second slot repeats the first-slot logic for datas.get(1), and the whole row also
        // opens the profile.
        if (datas.size() >= 2) {
            mRlRankMy2.setVisibility(View.VISIBLE);

            // user_info and uid of entry 1 must be non-null for the same reasons as entry 0.
            final UserRankInfo userInfo = datas.get(1).user_info;

            mRlRankMy2.setOnClickListener(v -> {
                UserProfileActivity.startActivity(mContext, userInfo.uid);
            });

            // The login uid is read again for each slot; the shown code does not keep it between
            // slots.
            String loginUid = AccountManager.newInstance().getLoginUid();
            mImgRankMyShare2.setVisibility(userInfo.uid.equals(loginUid) ? View.VISIBLE : View.GONE);
            mFlRankTop2.setVisibility(userInfo.uid.equals(loginUid) ? View.GONE : View.VISIBLE);
            mImgRankMyShare2.setOnClickListener(v -> {
                RankShareActivity.startRankShareAc(mContext, datas.get(1));
            });

            mImgRankMy2.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));
            mTxtRankMyName2.setText(userInfo.uname);
            mTxtRankMyAge2.setText(userInfo.age_value + "后");
            String sex = userInfo.sex;
            sex = TextUtils.isEmpty(sex) ? "1" : sex;
            int age_man = "1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2;
            mTxtRankMyAge2.setCompoundDrawablesWithIntrinsicBounds(age_man, 0, 0, 0);

            // 国旗
            if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.country_id) > 0) {
                mImgRankMyCountry2.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, userInfo.country_id));
            } else {
                mImgRankMyCountry2.setImageDrawable(null);
            }
            mTxtRankMyFans2.setText(datas.get(1).rankname + datas.get(1).rankvalue);
            mTxtRankMyDigg2.setText(userInfo.digg_num + "");
            // Same flow as the first slot: update the model and view at once, and let the request
            // failure callback undo the like.
            mLikeBtnMy2.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    userInfo.is_digg = 1;
                    userInfo.digg_num++;

                    mLikeBtnMy2.setLiked(userInfo.is_digg == 1);
                    mLikeBtnMy2.setEnabled(userInfo.is_digg == 0);

                    mTxtRankMyDigg2.setText(userInfo.digg_num + "");
                    mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtnMy2.setLiked(false);
                        mLikeBtnMy2.setEnabled(true);
                        mTxtRankMyDigg2.setText(userInfo.digg_num + "");
                        mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });
            // Initial like state is applied after the listener is set; whether setLiked fires the
            // listener is decided by the LikeButton library.
            mLikeBtnMy2.setLiked(userInfo.is_digg == 1);
            mLikeBtnMy2.setEnabled(userInfo.is_digg == 0);

            mTxtRankMyDigg2.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg == 1 ? R.color.colorAccent : R.color.dialog_content));

            // 名人认证
            if (userInfo.verified != null) {
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankMyV2.setVisibility(View.VISIBLE);
                    mImgRankMyV2.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankMyV2.setVisibility(View.VISIBLE);
                    mImgRankMyV2.setImageResource(R.drawable.blue_logo_v);
                } else {
                    mImgRankMyV2.setVisibility(View.GONE);
                }
            } else {
                mImgRankMyV2.setVisibility(View.GONE);
            }
        }

        // The third slot handles datas.get(2) the same way; only three slots exist, so any entries
        // beyond index 2 are ignored here.
        if (datas.size() >= 3) {
            mRlRankMy3.setVisibility(View.VISIBLE);

            // user_info and uid of entry 2 must be non-null.
            final UserRankInfo userInfo = datas.get(2).user_info;

            mRlRankMy3.setOnClickListener(v -> {
                UserProfileActivity.startActivity(mContext, userInfo.uid);

            });

            String loginUid = AccountManager.newInstance().getLoginUid();
            mImgRankMyShare3.setVisibility(userInfo.uid.equals(loginUid) ? View.VISIBLE : View.GONE);
            mFlRankTop3.setVisibility(userInfo.uid.equals(loginUid) ? View.GONE : View.VISIBLE);
            mImgRankMyShare3.setOnClickListener(v -> {
                RankShareActivity.startRankShareAc(mContext, datas.get(2));
            });

            mImgRankMy3.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.avatar));
            mTxtRankMyName3.setText(userInfo.uname);
            mTxtRankMyAge3.setText(userInfo.age_value + "后");
            String sex = userInfo.sex;
            sex = TextUtils.isEmpty(sex) ? "1" : sex;
            int age_man = "1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2;
            mTxtRankMyAge3.setCompoundDrawablesWithIntrinsicBounds(age_man, 0, 0, 0);

            // 国旗
            if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.country_id) > 0) {
                mImgRankMyCountry3.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, userInfo.country_id));
            } else {
                mImgRankMyCountry3.setImageDrawable(null);
            }
            mTxtRankMyFans3.setText(datas.get(2).rankname + datas.get(2).rankvalue);
            mTxtRankMyDigg3.setText(userInfo.digg_num + "");
            mLikeBtnMy3.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    userInfo.is_digg = 1;
                    userInfo.digg_num++;

                    mLikeBtnMy3.setLiked(userInfo.is_digg == 1);
                    mLikeBtnMy3.setEnabled(userInfo.is_digg == 0);

                    mTxtRankMyDigg3.setText(userInfo.digg_num + "");
                    mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                    setCommentDigg(userInfo.uid, () -> {
                        userInfo.is_digg = 0;
                        userInfo.digg_num--;
                        mLikeBtnMy3.setLiked(false);
                        mLikeBtnMy3.setEnabled(true);
                        mTxtRankMyDigg3.setText(userInfo.digg_num + "");
                        mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    });
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            });
            mLikeBtnMy3.setLiked(userInfo.is_digg == 1);
            mLikeBtnMy3.setEnabled(userInfo.is_digg == 0);

            mTxtRankMyDigg3.setTextColor(ContextCompat.getColor(mContext, userInfo.is_digg == 1 ? R.color.colorAccent : R.color.dialog_content));

            // 名人认证
            if (userInfo.verified != null) {
                if ("1".equals(userInfo.verified.personal)) {
                    mImgRankMyV3.setVisibility(View.VISIBLE);
                    mImgRankMyV3.setImageResource(R.drawable.yellow_logo_v);
                } else if ("1".equals(userInfo.verified.company)) {
                    mImgRankMyV3.setVisibility(View.VISIBLE);
                    mImgRankMyV3.setImageResource(R.drawable.blue_logo_v);
                } else {
                    mImgRankMyV3.setVisibility(View.GONE);
                }
            } else {
                mImgRankMyV3.setVisibility(View.GONE);
            }
        }

        // data.user_info must be non-null, because its fields are read below with no check,
        // whatever the join status is.
        UserRankInfo user_info = data.user_info;

        // Copies the header's rank fields into a list-entry type for the share screen; user_info
        // is the same object reference, not a copy.
        final RankListInfo.Datas datas1 = new RankListInfo.Datas();
        datas1.ranking = data.ranking;
        datas1.rankname = data.rankname;
        datas1.rankvalue = data.rankvalue;
        datas1.regioncode = data.regioncode;
        datas1.title = data.title;
        datas1.url = data.url;
        datas1.rank_name_img = data.rank_name_img;
        datas1.rank_region_str = data.rank_region_str;
        datas1.user_info = data.user_info;

        // Each bind rebuilds datas1 and the listener, so a click always shares the latest bound
        // values.
        mImgRankMyShare.setOnClickListener(v -> {
            RankShareActivity.startRankShareAc(mContext, datas1);
        });

        // The message reads that the user has joined the region named by region_after_str.
        mTxtRankRegion.setText("您已成功加入" + data.region_after_str + "地区排行榜");
        // The add button either opens the sub-region picker or asks directly for confirmation,
        // depending on data.region.
        mTxtRankAdd.setOnClickListener(v -> {
            // Only these four region codes use the sub-region picker; any other value, null
            // included, goes to the plain confirmation branch.
            if ("010".equals(data.region) || "021".equals(data.region) || "020".equals(data.region) || "0755".equals(data.region)) {
                // Never returns null, so the loop below needs no null check.
                List<City> cities = getProvinceHotCity(mContext);
                List<RankHotCity> hotCities = new ArrayList<>();
                // Stays empty, and hotCities stays empty, when no hot city has a matching code;
                // the picker is still opened.
                String city_name = "";
                // Each matching city adds its sub-regions and overwrites city_name, so with
                // duplicate codes the last name wins and the lists are joined.
                for (City city : cities) {
                    // getCity_code must be non-null for every listed city, because equals is
                    // called on it.
                    if (city.getCity_code().equals(data.region)) {
                        city_name = city.getCity_name();
                        List<RankHotCity> subHotCities = city.getCity_provincial();
                        for (RankHotCity subHotCity : subHotCities) {
                            // Entries named 全部 (all) are left out, so only specific sub-regions
                            // can be chosen.
                            if (!"全部".equals(subHotCity.getRegion_name())) {
                                hotCities.add(subHotCity);
                            }
                        }
                    }
                }
                // The callback receives the chosen region codes and names, closes the picker, and
                // then asks for confirmation before joining.
                dialog = RankCityDialog.showJoinHandleDialog((Activity) mContext, hotCities, city_name, (regions, regions_names) -> {
                    dialog.dismiss();
                    // The inner lambda's dialog parameter shadows the field; only the
                    // confirmation's positive action triggers the join.
                    DialogUtils.showDialog(mContext, "确定加入" + regions_names + "地区排行？", (dialog, which) -> {
                        joinRegion(regions, regions_names);
                    });
                });
            } else {
                // Joins the header's own region code, using regionName only for display and as the
                // event's type id.
                DialogUtils.showDialog(mContext, "确定加入" + data.regionName + "地区排行？", (dialog, which) -> {
                    joinRegion(data.region, data.regionName);
                });
            }

        });

        // The own row is bound from user_info; its click opens that user's profile.
        mImgRankMy.setImageWithUrl(PictureUtil.getAvatarUrl(user_info.avatar));
        mRlRankMy.setOnClickListener(v -> {
            UserProfileActivity.startActivity(mContext, user_info.uid);
        });
        // 国旗
        if (ViewIdUtils.getDrawableResourceByName(mContext, "country_" + user_info.country_id) > 0) {
            mImgRankMyCountry.setImageResource(ViewIdUtils.getCountryResByCountryId(mContext, user_info.country_id));
        } else {
            mImgRankMyCountry.setImageDrawable(null);
        }
        mTxtRankMyName.setText(user_info.uname);
        mTxtRankMyAge.setText(user_info.age_value + "后");
        // Rank text is rankname followed directly by rankvalue with no separator, the same format
        // used in the top slots.
        mTxtRankMyFans.setText(data.rankname + data.rankvalue);
        String sex = user_info.sex;
        sex = TextUtils.isEmpty(sex) ? "1" : sex;
        int age_man = "1".equals(sex) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2;
        mTxtRankMyAge.setCompoundDrawablesWithIntrinsicBounds(age_man, 0, 0, 0);

        // data.ranking is passed as text, so it is shown exactly as received.
        mTxtRankMy.setText(data.ranking);

        // 名人认证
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
        } else {
            mImgRankMyV.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the hot-city list from bundled assets through AssetResourceUtil; getHotCityList is
     * assumed to return a non-null holder.
     */
    private List<City> getProvinceHotCity(Context context) {
        List<City> hot_city = AssetResourceUtil.getHotCityList(context).getHot_city();
        // A null list is replaced by an empty one, so callers can loop without a check.
        if (hot_city == null) {
            hot_city = new ArrayList<>();
        }
        return hot_city;
    }

    /**
     * On success, posts a FinishActivityEvent with code 139, carrying the region code in appId and
     * the display names in typeId. On error a short message is shown and no event is posted.
     */
    private void joinRegion(String region, String regions_names) {
        // The result string is ignored; only success or failure matters.
        TalkManager.newInstance().joinRegion(region, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {
                // Screens that subscribe to this event on the default EventBus read the region and
                // names from the event to react to the join.
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_JOIN);
                event.setAppId(region);
                event.setTypeId(regions_names);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                // An empty or null server message is replaced by the fallback 加入失败 (join failed).
                Toast.makeText(mContext, TextUtils.isEmpty(errorMsg) ? "加入失败" : errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the like with empty first and third arguments. A failure runs onError.
     */
    private void setCommentDigg(String uid, Runnable onError) {
        // Success does nothing, because the view and model were already updated before the
        // request.
        TalkManager.newInstance().setRankDigg("", uid, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {

            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                onError.run();
            }
        });
    }

    /**
     * Shows the add-button guide at most once while the preference KEY_GUIDE_RANK2 stays false.
     */
    private void setTaskGuide() {
        boolean showKey = SharedPreferencesUtil.getBoolByKey(mContext, "KEY_GUIDE_RANK2", false);
        if (!showKey) {
            // Posting to the button delays the work until after layout, so getLocationOnScreen and
            // the measured sizes are valid in addCoverView.
            mTxtRankAdd.post(() -> {
                ShowCaseView showCaseView = new ShowCaseView((Activity) mContext);
                ArrayList<View> views = new ArrayList<>();
                View coverView = addCoverView(showCaseView);
                views.add(coverView);
                showCaseView.addViews(views);
                showCaseView.show();

                // The flag is saved after show, so a later bind with status "1" skips the guide.
                SharedPreferencesUtil.putBoolByKey(mContext, "KEY_GUIDE_RANK2", true);
            });
        }
    }

    /**
     * Builds the guide overlay with one rounded-rectangle focus area over mTxtRankAdd and returns
     * the inflated cover view for ShowCaseView.
     */
    private View addCoverView(final ShowCaseView showCaseView) {
        ArrayList<CalculatorBean> circleCalculatorBeens = new ArrayList<>();
        int[] location = new int[2];
        // Screen coordinates are used because the overlay covers the whole Activity, not just this
        // item.
        mTxtRankAdd.getLocationOnScreen(location);
        CalculatorBean calculatorBean2 = new CalculatorBean();
        // Centre is the top-left corner plus half the size; for example x 100 and width 240 give
        // 220, and y 800 and height 60 give 830.
        calculatorBean2.setmCircleCenterX(location[0] + mTxtRankAdd.getMeasuredWidth() / 2);
        calculatorBean2.setmCircleCenterY(location[1] + mTxtRankAdd.getMeasuredHeight() / 2);
        // Fixed corner radius of 10; the focus size equals the button's measured width and height.
        calculatorBean2.setmCircleRadius(10);
        calculatorBean2.setmFocusHeight(mTxtRankAdd.getMeasuredHeight());
        calculatorBean2.setmFocusWidth(mTxtRankAdd.getMeasuredWidth());
        calculatorBean2.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
        circleCalculatorBeens.add(calculatorBean2);

        // Inflated with a null parent, so layout params come from ShowCaseView when it adds the
        // view.
        View coverView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_add_guide, null, false);
        final ShowCaseImageView showCaseImage = (ShowCaseImageView) coverView.findViewById(R.id.image_showcase);
        // Animation is turned off, and a tap anywhere on the image closes the guide.
        showCaseImage.setAnimationEnabled(false);
        showCaseImage.setCalculatorBeen(circleCalculatorBeens);
        showCaseImage.setOnClickListener(v -> {
            showCaseView.dismiss();
        });

        // Returned to setTaskGuide, which adds it as the only overlay view before calling show.
        return coverView;
    }
}
