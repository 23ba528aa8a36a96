/*
 * Binds one user's profile record to a prebuilt profile layout: the constructor looks up every row
 * and widget once, and initView fills them from a UserDetail on each bind. initView first sets the
 * plain text rows, then decides three visibility groups: the VIP block, the study section (a list
 * of college records or three single rows), and the honor section (ranking row, medal row, or
 * neither). It also attaches click listeners that open other screens with ids taken from the
 * detail. Because RecyclerView reuses holders, each branch sets both the visible and the gone
 * states and clears recordList, so a previous user's data does not linger.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.activity.personal.EditorExampleActivity;
import com.calnovio.android.activity.personal.HonorPersonListActivity;
import com.calnovio.android.activity.personal.IdentifyDetailActivity;
import com.calnovio.android.adapter.home.RecordUserDateAdapter;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.HonorImageView;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.UserRowInfoLayout;

import java.util.ArrayList;
import java.util.List;

public class UserInfoHolder extends RecyclerView.ViewHolder {

    private UserRowInfoLayout layoutStudyCountry;
    private UserRowInfoLayout layoutStudySchool;
    private UserRowInfoLayout layoutStudyLevel;
    private UserRowInfoLayout layoutBackTime;
    private UserRowInfoLayout layoutWorkTrade;
    private UserRowInfoLayout layoutWorkCompany;
    private UserRowInfoLayout layoutBroadcast;
    private UserRowInfoLayout layoutSign;
    private UserRowInfoLayout layoutImId;
    private UserRowInfoLayout layoutConstellation;
    private UserRowInfoLayout layoutHobby;
    private UserRowInfoLayout layoutFeelingState;
    private UserRowInfoLayout layoutLiveCity;
    private UserRowInfoLayout layoutHometown;
    private View layoutVipInfo;
    private View layoutVipLine;
    private View layoutToEditVipInfo;
    private View layoutVipInfoDetail;
    private NetworkImageView ivVipImage;
    private TextView tvVipDescription;
    private TextView tvVipEdit;
    private MyListView mListViewRecord;
    private TextView tvRecord;
    private Context mContext;
    /**
     * Backing list for the college record adapter; it is cleared and refilled in place on every
     * bind, and the item click listener indexes it by position, so it must hold exactly what the
     * adapter shows.
     */
    private List<Colleges> recordList = new ArrayList<>();
    private HonorImageView circlePeopleHeadView;
    private TextView mTvNotGain;
    private ImageView mIvRight;
    private RelativeLayout mRlHonorList;
    private TextView mTvHonorNum;
    private RelativeLayout mRlHonorList2;
    private TextView mTvHonorNum2;

    private RecordUserDateAdapter adapter;

    /**
     * Resolves all child views once so that binding only sets content; mContext comes from the
     * item view and is used later for resource lookups and for starting activities.
     */
    public UserInfoHolder(View v) {
        super(v);
        mContext = v.getContext();
        layoutStudyCountry = v.findViewById(R.id.layout_study_country);
        layoutStudySchool = v.findViewById(R.id.layout_study_school);
        layoutStudyLevel = v.findViewById(R.id.layout_study_level);
        layoutBackTime = v.findViewById(R.id.layout_back_time);
        layoutWorkTrade = v.findViewById(R.id.layout_work_trade);
        layoutWorkCompany = v.findViewById(R.id.layout_work_company);
        layoutBroadcast = v.findViewById(R.id.layout_broadcast);
        layoutSign = v.findViewById(R.id.layout_sign);
        layoutImId = v.findViewById(R.id.layout_im_id);
        layoutConstellation = v.findViewById(R.id.layout_constellation);
        layoutHobby = v.findViewById(R.id.layout_hobby);
        layoutFeelingState = v.findViewById(R.id.layout_feeling_state);
        layoutLiveCity = v.findViewById(R.id.layout_live_city);
        layoutHometown = v.findViewById(R.id.layout_hometown);
        layoutVipInfo = v.findViewById(R.id.layout_vip_info);
        layoutVipLine = v.findViewById(R.id.layout_vip_line);
        layoutToEditVipInfo = v.findViewById(R.id.view_edit_vip_info);
        layoutVipInfoDetail = v.findViewById(R.id.layout_vip_info_detail);
        ivVipImage = v.findViewById(R.id.iv_vip_image);
        tvVipDescription = v.findViewById(R.id.tv_vip_description);
        tvVipEdit = v.findViewById(R.id.tv_vip_edit);
        mListViewRecord = v.findViewById(R.id.listview_experience);
        tvRecord = v.findViewById(R.id.tv_record);
        circlePeopleHeadView = v.findViewById(R.id.circle_head_view);
        mTvNotGain = v.findViewById(R.id.tv_not_gain);
        mIvRight = v.findViewById(R.id.iv_right);
        mRlHonorList = v.findViewById(R.id.rl_honor_list);
        mTvHonorNum = v.findViewById(R.id.tv_honor_num);
        mRlHonorList2 = v.findViewById(R.id.rl_honor_list2);
        mTvHonorNum2 = v.findViewById(R.id.tv_honor_num2);
    }

    /**
     * The context parameter is used only to build the college adapter; every other call uses
     * mContext. mUserDetail and its getUser_info() are dereferenced without null checks. The
     * listeners capture mUserDetail, so a click acts on the detail from the most recent bind.
     */
    public void initView(Context context, final UserDetail mUserDetail) {

        layoutSign.setTvUserInfo(mUserDetail.getSign());
        layoutWorkCompany.setTvUserInfo(getWorkCompanyStr(mUserDetail));
        layoutImId.setTvUserInfo(mUserDetail.getImNumber());
        layoutConstellation.setTvUserInfo(mUserDetail.getStar());
        layoutHobby.setTvUserInfo(mUserDetail.getInterest());
        layoutFeelingState.setTvUserInfo(mUserDetail.getAffective());
        layoutLiveCity.setTvUserInfo(mUserDetail.getCityName());
        layoutHometown.setTvUserInfo(mUserDetail.getHometown());
        layoutBroadcast.setTvUserInfo(mUserDetail.getBroadcastTag(), 0, mUserDetail.getBroadcastDescription());
        // The vocation tag is a drawable resource name resolved to an id at runtime; the row then
        // gets empty text, that icon, and the description.
        int resourceId = ViewIdUtils.getDrawableResourceByName(mContext, mUserDetail.getVocationTag());
        layoutWorkTrade.setTvUserInfo("", resourceId, mUserDetail.getVocationDescription());

        // The edit prompt shows only on the owner's own profile, with VIP type "5" or "4", while
        // the photo or the description is still empty. For example, own profile, type "4", photo
        // set and description empty gives VISIBLE.
        layoutToEditVipInfo.setVisibility(mUserDetail.isMine()
                && ("5".equals(mUserDetail.getVipType()) || "4".equals(mUserDetail.getVipType()))
                && (TextUtils.isEmpty(mUserDetail.getVipPhoto()) || TextUtils.isEmpty(mUserDetail.getVipDescription()))
                ? View.VISIBLE : View.GONE);
        layoutToEditVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with empty photo and description, unlike the edit link below,
                // which passes the current values.
                EditorExampleActivity.startActivity(mContext, mUserDetail.getVipType(), mUserDetail.getVipId(), "", "");
            }
        });
        // The detail block is hidden only when both photo and description are empty; one filled
        // field is enough to show it.
        layoutVipInfoDetail.setVisibility(TextUtils.isEmpty(mUserDetail.getVipPhoto())
                && TextUtils.isEmpty(mUserDetail.getVipDescription()) ? View.GONE : View.VISIBLE);

        ivVipImage.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mUserDetail.getVipPhoto(), 90, 90));
        tvVipDescription.setText(mUserDetail.getVipDescription());
        // The click handler below branches on the same isMine check: the owner goes to the editor,
        // anyone else to the identify detail screen for that user id.
        tvVipEdit.setText(mUserDetail.isMine() ? "编辑 >>" : "详情 >>");
        tvVipEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDetail.isMine()) {
                    EditorExampleActivity.startActivity(mContext, mUserDetail.getVipType(), mUserDetail.getVipId(),
                            mUserDetail.getVipPhoto(), mUserDetail.getVipDescription());
                } else {
                    IdentifyDetailActivity.startActivity(mContext, mUserDetail.getUserId());
                }
            }
        });

        // Must run after the two visibility calls above because it reads their results; the outer
        // block and its divider line are hidden when neither child is visible.
        layoutVipInfo.setVisibility(layoutToEditVipInfo.getVisibility() == View.VISIBLE || layoutVipInfoDetail.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        layoutVipLine.setVisibility(layoutVipInfo.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        boolean isIdentify = mUserDetail.getIsIdentify();

        // The return time is shown only for identified users; otherwise the row is cleared to
        // empty text.
        layoutBackTime.setTvUserInfo(isIdentify ? TextUtil.returnTimeFormat(mUserDetail.getReturnTime()) : "");

        // With at least one college record, the list replaces the three single study rows and the
        // record header appears; a null or empty list falls back to the single rows.
        if (mUserDetail.getUser_college() != null && mUserDetail.getUser_college().size() != 0) {
            layoutStudyLevel.setVisibility(View.GONE);
            layoutStudyCountry.setVisibility(View.GONE);
            layoutStudySchool.setVisibility(View.GONE);
            tvRecord.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(mUserDetail.getUser_college());
            // A new adapter is built on every bind, over the same recordList instance.
            adapter = new RecordUserDateAdapter(context, recordList);
            mListViewRecord.setAdapter(adapter);
            mListViewRecord.setOnItemClickListener((parent, view, position, id) -> {
                // A record whose has_college flag is "0" shows a toast instead of opening a page;
                // any other value logs an analytics event and opens the school by that record's
                // school_id.
                if ("0".equals(recordList.get(position).getHas_college())) {
                    ToastUtil.showToast("暂无该校友");
                } else {
                    UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.do_people_school_hg);
                    SchoolDetailActivity.startActivity(mContext, recordList.get(position).getSchool_id());
                }
            });
        } else {
            layoutStudyCountry.setVisibility(View.VISIBLE);
            layoutStudySchool.setVisibility(View.VISIBLE);
            layoutStudyLevel.setVisibility(View.VISIBLE);
            tvRecord.setVisibility(View.GONE);
            // Clearing the list and detaching the adapter keeps a previously bound user's records
            // out of the hidden list view.
            recordList.clear();
            mListViewRecord.setAdapter(null);
            layoutStudyCountry.setTvUserInfo(mUserDetail.getCountryName());
            // The country is always shown, but school and education appear only for identified
            // users.
            layoutStudySchool.setTvUserInfo(isIdentify ? mUserDetail.getSchoolName() : "");
            layoutStudyLevel.setTvUserInfo(isIdentify ? mUserDetail.getEducation() : "");
        }

        // A non-empty ranking region takes priority over medals: region and rank fill the first
        // honor row and the second row is hidden, even if medals exist.
        String ranking_region = mUserDetail.getUser_info().getRanking_region();
        if (!StringUtil.isEmpty(ranking_region)) {
            //获得了荣耀勋章
            mTvNotGain.setText(ranking_region);
            mTvHonorNum.setText(mUserDetail.getUser_info().getRanking());

            mRlHonorList.setVisibility(View.VISIBLE);
            mRlHonorList2.setVisibility(View.GONE);
        } else {
            if (mUserDetail.getUser_medal() != null && mUserDetail.getUser_medal().size() > 0) {
                //获得了勋章
                circlePeopleHeadView.setHeadViewList(mUserDetail.getUser_medal());

                // The count is the medal list size followed by a unit suffix, e.g. 3 medals gives
                // "3" plus the suffix.
                mTvHonorNum2.setText(mUserDetail.getUser_medal().size() + "枚");

                circlePeopleHeadView.setVisibility(View.VISIBLE);
                mTvHonorNum2.setVisibility(View.VISIBLE);

                mRlHonorList.setVisibility(View.GONE);
                mRlHonorList2.setVisibility(View.VISIBLE);
            } else {
                //一枚都没获得
                mRlHonorList.setVisibility(View.GONE);
                mRlHonorList2.setVisibility(View.GONE);
            }
        }

        // Set on every bind regardless of visibility; opens the honor list with the user id under
        // the key "ouid".
        mRlHonorList.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HonorPersonListActivity.class);
            intent.putExtra("ouid", mUserDetail.getUserId());
            mContext.startActivity(intent);
        });

        mRlHonorList2.setOnClickListener(v -> {
            // Re-checks the medal list at click time, so a click does nothing when it is null or
            // empty.
            if (mUserDetail.getUser_medal() != null && mUserDetail.getUser_medal().size() > 0) {
                Intent intent = new Intent(mContext, HonorPersonListActivity.class);
                intent.putExtra("ouid", mUserDetail.getUserId());
                mContext.startActivity(intent);
            }
        });

        // Same has_college rule as the record list, but read from getUser_info(); the row is only
        // visible in the no-records branch.
        layoutStudySchool.setOnClickListener(v -> {
            if ("0".equals(mUserDetail.getUser_info().getHas_college())) {
                ToastUtil.showToast("暂无该校友");
            } else {
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.do_people_school_hg);
                SchoolDetailActivity.startActivity(mContext, mUserDetail.getUser_info().getSchool_id());
            }
        });
    }

    /**
     * Appends "/" and the position when the position is non-empty, e.g. company "A" and position
     * "B" give "A/B"; otherwise the company is returned unchanged.
     */
    private String getWorkCompanyStr(UserDetail mUserDetail) {
        String company = mUserDetail.getCompany();
        if (!TextUtils.isEmpty(mUserDetail.getUser_info().getPosition()))
            company += "/" + mUserDetail.getUser_info().getPosition();
        return company;
    }

}
