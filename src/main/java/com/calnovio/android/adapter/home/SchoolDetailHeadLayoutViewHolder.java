/*
 * Binds one school's detail record into the header item of a RecyclerView. It fills in the cover,
 * logo, names, praise count, an expandable introduction, a member avatar strip, the talk and
 * circle sections, and an optional group-team card with a two-tab pager. The constructor looks up
 * every view once, and initView then binds the data and installs all click handlers, capturing the
 * SchoolDetail it was given. The current label of the tv_text_area toggle is the only record of
 * whether the introduction is expanded. Praise updates the count on screen before the request and
 * praiseSchool restores it on failure, while a successful group join swaps the join label for the
 * success view.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.home.SchoolCircleListActivity;
import com.calnovio.android.activity.home.SchoolPeopleListActivity;
import com.calnovio.android.activity.home.SchoolTalkListActivity;
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.home.SchoolDetailIntroduceFragment;
import com.calnovio.android.fragment.home.SchoolDetailTalkFragment;
import com.calnovio.android.holder.HorizontalScrollViewSocialAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.HorizontalListView;
import com.calnovio.android.view.MyViewPager;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PeriscopeLayout;
import com.calnovio.android.view.PileLayout;
import com.calnovio.android.view.SchoolUserInfoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the header's view references and fills them on each initView call; initView must be called
 * after construction because no view is populated here.
 */
public class SchoolDetailHeadLayoutViewHolder extends RecyclerView.ViewHolder {

    private NetworkImageView ivCover;
    private TextView tvPraiseCount;
    private NetworkImageView ivSchoolLogo;
    private TextView tvChineseName;
    private TextView tvEnglishName;
    private PeriscopeLayout layoutPraise;
    private RichTextLinearLayout richTextLinearLayout;
    private SchoolUserInfoLayout layoutSchoolInfo;
    private TextView tvSchoolNum;
    private TextView tvSchoolCircleNum;
    private TextView tvSchoolMemberNum;
    private LinearLayout mLlSchoolTalk;
    private LinearLayout mLlSchoolCircle;
    private LinearLayout mLlAllTalk;
    private LinearLayout mLlAllCircle;
    private TextView tvTextArea;
    private HorizontalListView mHorizontalScrollview;
    private ImageView mPostSchoolCircle;
    private ImageView mPostSchoolMember;
    private TabLayout tabLayout;
    private RecyclerView mRecyclerViewCircle;
    private RecyclerView mRecyclerView;
    private RelativeLayout layoutAvatarList;
    private LinearLayout mLlPostCirxle;
    private LinearLayout mLlPostSchoolCircle;
    private LinearLayout mLLSchoolGroup;
    private NetworkImageView mImgGroupHead;
    private TextView mTxtGroupName;
    private ImageView mImgGroupFlag;
    private PileLayout mLayoutGroupFriends;
    private TextView mTxtGroupTeamNum;
    private TextView mTxtGroupTeamContent;
    private TextView mTxtGroupAddSuccess;
    /**
     * Taken from the item view, so every activity launched from this header is started with that
     * context.
     */
    private Context mContext;
    private MyViewPager mViewPager;
    /**
     * The join label's text as inflated from the layout. It is captured before any bind can
     * overwrite it with the pending text, so a later bind with status "-1" can restore it.
     */
    private CharSequence mJoinLabel;

    public SchoolDetailHeadLayoutViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
        tvPraiseCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
        layoutPraise = (PeriscopeLayout) itemView.findViewById(R.id.layout_praise);
        richTextLinearLayout = (RichTextLinearLayout) itemView.findViewById(R.id.layout_rich_text);
        layoutSchoolInfo = (SchoolUserInfoLayout) itemView.findViewById(R.id.layout_school_info);
        tabLayout = (TabLayout) itemView.findViewById(R.id.tabs);
        tvSchoolNum = (TextView) itemView.findViewById(R.id.tv_school_num);
        tvSchoolCircleNum = (TextView) itemView.findViewById(R.id.tv_school_circle_num);
        mHorizontalScrollview = (HorizontalListView) itemView.findViewById(R.id.id__horizontal_scrollview);
        mLlPostCirxle = (LinearLayout) itemView.findViewById(R.id.ll_post_cirxle);
        mPostSchoolCircle = (ImageView) itemView.findViewById(R.id.post_school_circle);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_school_talk);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_school_talk);
        tvSchoolMemberNum = (TextView) itemView.findViewById(R.id.tv_school_member_num);
        mLlPostSchoolCircle = (LinearLayout) itemView.findViewById(R.id.ll_post_school_circle);

        mPostSchoolMember = (ImageView) itemView.findViewById(R.id.post_school_member);
        mRecyclerViewCircle = (RecyclerView) itemView.findViewById(R.id.recycler_school_circle);
        mLlSchoolTalk = (LinearLayout) itemView.findViewById(R.id.ll_school_talk);
        mLlSchoolCircle = (LinearLayout) itemView.findViewById(R.id.ll_school_circle);
        mLlAllTalk = (LinearLayout) itemView.findViewById(R.id.ll_all_talk);
        mLlAllCircle = (LinearLayout) itemView.findViewById(R.id.ll_all_circle);
        tvTextArea = (TextView) itemView.findViewById(R.id.tv_text_area);
        layoutAvatarList = (RelativeLayout) itemView.findViewById(R.id.layout_avatar_list);
        mImgGroupHead = (NetworkImageView) itemView.findViewById(R.id.img_group_head);
        mTxtGroupName = (TextView) itemView.findViewById(R.id.txt_group_name);
        mImgGroupFlag = (ImageView) itemView.findViewById(R.id.img_group_flag);
        mLayoutGroupFriends = (PileLayout) itemView.findViewById(R.id.layout_group_friends);
        mTxtGroupTeamNum = (TextView) itemView.findViewById(R.id.txt_group_team);
        mTxtGroupTeamContent = (TextView) itemView.findViewById(R.id.txt_group_content);
        // Read right after lookup, while the view still holds its layout text.
        mJoinLabel = mTxtGroupTeamContent.getText();
        mTxtGroupAddSuccess = (TextView) itemView.findViewById(R.id.txt_group_add_success);
        mViewPager = (MyViewPager) itemView.findViewById(R.id.viewpager);

        mLLSchoolGroup = (LinearLayout) itemView.findViewById(R.id.ll_school_group);
    }

    /**
     * Binds schoolDetail into the header. users and schoolDetail.getGroupteam() must be non-null
     * because their size and isEmpty are called directly. Both thread and circle counts must be
     * numeric strings, or Integer.parseInt throws. parent supplies the support fragment manager
     * for the group pager.
     */
    public void initView(final SchoolDetail schoolDetail, List<UserInfo> users, final AppCompatActivity parent) {
        ivCover.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, schoolDetail.getCover(), AndroidUtils
                .getScreenWidth(mContext), AndroidUtils.dip2px(mContext, 210)));
        tvPraiseCount.setText(schoolDetail.getDig());
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, schoolDetail.getLogo(), AndroidUtils
                .dip2px(mContext, 100), AndroidUtils.dip2px(mContext, 100)));
        tvChineseName.setText(schoolDetail.getCn_name());
        TextUtil.setTextViewDrawableLeft(tvChineseName, ViewIdUtils.getCountryResByCountryId(mContext, schoolDetail
                .getCountry_id()));
        tvEnglishName.setText(schoolDetail.getName());
        // Cleared first so that rebinding the same holder does not append a second copy of the
        // content.
        richTextLinearLayout.removeAllViews();
        // "收起" on the toggle means the section is currently expanded. Reading the label here keeps
        // the user's expanded or collapsed choice across rebinds; any other label, including the
        // layout's initial text, renders the collapsed preview.
        if ("收起".equals(tvTextArea.getText().toString())) {
            setRichTextView(richTextLinearLayout, schoolDetail.getContent(), schoolDetail.getAlbum());
        } else {
            setRichTextGoneView(richTextLinearLayout, schoolDetail.getContent(), schoolDetail.getAlbum());
        }
        layoutSchoolInfo.setViewData(schoolDetail.getBasic_info());
        // The basic-info block follows the same label, shown only in the expanded state.
        if ("收起".equals(tvTextArea.getText().toString())) {
            layoutSchoolInfo.setVisibility(View.VISIBLE);
            layoutSchoolInfo.setViewVisible();
        } else {
            layoutSchoolInfo.setVisibility(View.GONE);
        }
        // Counts are shown in parentheses as received, with no formatting; a member count of 12
        // shows as "(12)".
        tvSchoolNum.setText("(" + schoolDetail.getMember_num() + ")");
        tvSchoolCircleNum.setText("(" + schoolDetail.getCollege_thread_num() + "个话题)");
        tvSchoolMemberNum.setText("(" + schoolDetail.getCollege_circle_num() + "条)");

        // Each avatar URL is the base server URL, a slash and the avatar path. An empty users list
        // yields no URLs, which hides the strip below.
        List<String> avatarls = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            avatarls.add(BaseAppRequest.URL_BASE_SERVER + "/" + users.get(i).getAvatar() + "");
        }
        if (avatarls.size() == 0) {
            mHorizontalScrollview.setVisibility(View.GONE);
        } else {
            mHorizontalScrollview.setVisibility(View.VISIBLE);
        }
        final HorizontalScrollViewSocialAdapter adapter = new HorizontalScrollViewSocialAdapter(avatarls, mContext);
        mHorizontalScrollview.setAdapter(adapter);
        // Any avatar opens the school's member list; the tapped position is ignored.
        mHorizontalScrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(itemView.getContext(), SchoolPeopleListActivity.class);
                mIntent.putExtra("school_id", schoolDetail.getSchool_id());
                mContext.startActivity(mIntent);
            }
        });

        // The comparison is on the raw string "0". When it matches, the empty-state post row
        // replaces the talk list and the post icon becomes a plain arrow.
        if ("0".equals(schoolDetail.getCollege_thread_num())) {
            mLlPostCirxle.setVisibility(View.VISIBLE);
            mLlSchoolTalk.setVisibility(View.GONE);
            mPostSchoolCircle.setImageResource(R.drawable.arrow_right);
        } else {
            mLlPostCirxle.setVisibility(View.GONE);
            mLlSchoolTalk.setVisibility(View.VISIBLE);
            mPostSchoolCircle.setImageResource(R.drawable.post_editext_img);
        }
        // Same rule for the circle section, driven by the circle count.
        if ("0".equals(schoolDetail.getCollege_circle_num())) {
            mLlPostSchoolCircle.setVisibility(View.VISIBLE);
            mLlSchoolCircle.setVisibility(View.GONE);
            mPostSchoolMember.setImageResource(R.drawable.arrow_right);
        } else {
            mLlPostSchoolCircle.setVisibility(View.GONE);
            mLlSchoolCircle.setVisibility(View.VISIBLE);
            mPostSchoolMember.setImageResource(R.drawable.post_editext_img);
        }
        // Parsed separately from the string checks above; a non-numeric or null count throws
        // NumberFormatException here.
        int talkNum = Integer.parseInt(schoolDetail.getCollege_thread_num());
        int circleNum = Integer.parseInt(schoolDetail.getCollege_circle_num());
        // The "all" link appears only above three items: 4 shows it, 3 hides it.
        if (talkNum > 3) {
            mLlAllTalk.setVisibility(View.VISIBLE);
        } else {
            mLlAllTalk.setVisibility(View.GONE);
        }
        if (circleNum > 3) {
            mLlAllCircle.setVisibility(View.VISIBLE);
        } else {
            mLlAllCircle.setVisibility(View.GONE);
        }
        // The expand toggle only makes sense when setViewData produced basic-info children;
        // otherwise it is hidden and the collapsed preview stays.
        if (layoutSchoolInfo.getChildCount() > 0) {
            itemView.findViewById(R.id.tv_text_area).setVisibility(View.VISIBLE);
            // Each branch clears the rich text before rebuilding it, then updates the label and
            // arrow. Because the label is what the next bind reads, changing the label text here
            // would change how rebinding chooses its layout.
            itemView.findViewById(R.id.tv_text_area).setOnClickListener(v -> {
                TextView textView = (TextView) v;
                if ("收起".equals(textView.getText().toString())) {
                    richTextLinearLayout.removeAllViews();
                    layoutSchoolInfo.setVisibility(View.GONE);
                    setRichTextGoneView(richTextLinearLayout, schoolDetail.getContent(), schoolDetail.getAlbum());
                    textView.setText("全部");
                    TextUtil.setTextViewDrawableRight(textView, R.drawable.icon_arrow_down);
                } else {
                    richTextLinearLayout.removeAllViews();
                    layoutSchoolInfo.setVisibility(View.VISIBLE);
                    layoutSchoolInfo.setViewVisible();
                    setRichTextView(richTextLinearLayout, schoolDetail.getContent(), schoolDetail.getAlbum());
                    textView.setText("收起");
                    TextUtil.setTextViewDrawableRight(textView, R.drawable.icon_arrow_top);
                }
            });
        } else {
            itemView.findViewById(R.id.tv_text_area).setVisibility(View.GONE);
        }
        // Requires a logged-in, verified user. Only the first tap per SchoolDetail shows count + 1
        // and sends the request, guarded by the local flag, while every tap plays the heart
        // animation.
        layoutPraise.setOnClickListener(v -> {
            if (DialogUtils.checkUserLoginAndIdentify(mContext)) {
                if (!schoolDetail.isLocalHasPraise()) {
                    schoolDetail.setLocalHasPraise(true);
                    tvPraiseCount.setText(String.valueOf(schoolDetail.getPraiseCount() + 1));
                    praiseSchool(schoolDetail);
                }

                layoutPraise.addHeart();
            }
        });

        // The avatar area opens the same member list as tapping an avatar.
        layoutAvatarList.setOnClickListener(v -> {
            Intent mIntent = new Intent(itemView.getContext(), SchoolPeopleListActivity.class);
            mIntent.putExtra("school_id", schoolDetail.getSchool_id());
            mContext.startActivity(mIntent);
        });
        // "1" lets the user post; any other value only shows a toast. This row and the icon below
        // open the same activity without extras and differ only in the analytics event sent.
        mLlPostCirxle.setOnClickListener(v -> {
            if ("1".equals(schoolDetail.getIs_college_user())) {
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.creat_schoolteam_hg);
                Intent mIntent = new Intent(itemView.getContext(), PostTalkTypeActivity.class);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.showToast("您不是该学校校友");
            }
        });
        mPostSchoolCircle.setOnClickListener(v -> {
            if ("1".equals(schoolDetail.getIs_college_user())) {
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.push_seatalkSchool_hg);
                Intent mIntent = new Intent(itemView.getContext(), PostTalkTypeActivity.class);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.showToast("您不是该学校校友");
            }
        });

        // The circle post icon and the empty-state circle row below send the same event and open
        // the same activity.
        mPostSchoolMember.setOnClickListener(v -> {
            if ("1".equals(schoolDetail.getIs_college_user())) {
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.push_circleSchool_hg);
                Intent mIntent = new Intent(itemView.getContext(), PostCircleActivity.class);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.showToast("您不是该学校校友");
            }
        });

        mLlPostSchoolCircle.setOnClickListener(v -> {
            if ("1".equals(schoolDetail.getIs_college_user())) {
                UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.push_circleSchool_hg);
                Intent mIntent = new Intent(itemView.getContext(), PostCircleActivity.class);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.showToast("您不是该学校校友");
            }
        });

        // Both "all" links pass the school id so the list screens can load this school's items.
        mLlAllTalk.setOnClickListener(v -> {
            Intent mIntent = new Intent(itemView.getContext(), SchoolTalkListActivity.class);
            mIntent.putExtra("school_id", schoolDetail.getSchool_id());
            mContext.startActivity(mIntent);
        });
        mLlAllCircle.setOnClickListener(v -> {
            Intent mIntent = new Intent(itemView.getContext(), SchoolCircleListActivity.class);
            mIntent.putExtra("school_id", schoolDetail.getSchool_id());
            mContext.startActivity(mIntent);

        });
        // Both adapters are rebuilt from schoolDetail on each bind, so the lists always reflect
        // the record just passed in.
        SchoolCircleAdapter mCircleAdapter = new SchoolCircleAdapter(schoolDetail, mContext);
        mRecyclerViewCircle.setFocusableInTouchMode(false);
        mRecyclerViewCircle.requestFocus();
        mRecyclerViewCircle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewCircle.setAdapter(mCircleAdapter);
        SchoolTalkAdapter mTalkAdapter = new SchoolTalkAdapter(schoolDetail);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mTalkAdapter);

        // Only the first group team is displayed; an empty list hides the whole group card.
        final List<SchoolDetail.GroupTeam> team = schoolDetail.getGroupteam();
        if (!team.isEmpty()) {
            mLLSchoolGroup.setVisibility(View.VISIBLE);
            final SchoolDetail.GroupTeam groupTeam = team.get(0);
            mImgGroupHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupTeam.getLogo(), 45, 45));
            mTxtGroupName.setText(groupTeam.getName());
            mTxtGroupTeamNum.setText(groupTeam.getPeople_num() + "人 >");
            // The count, logo, name and avatar pile all open the same group detail screen.
            mTxtGroupTeamNum.setOnClickListener(v -> GroupDetailActivity.startGroupDetail(mContext, groupTeam
                    .getGroupteam_id()));
            mImgGroupHead.setOnClickListener(v -> GroupDetailActivity.startGroupDetail(mContext, groupTeam
                    .getGroupteam_id()));
            mTxtGroupName.setOnClickListener(v -> GroupDetailActivity.startGroupDetail(mContext, groupTeam
                    .getGroupteam_id()));
            mLayoutGroupFriends.setOnClickListener(v -> GroupDetailActivity.startGroupDetail(mContext, groupTeam
                    .getGroupteam_id()));

            // The official flag shows only when getOfficial() is exactly "1".
            mImgGroupFlag.setVisibility("1".equals(groupTeam.getOfficial()) ? View.VISIBLE : View.GONE);
            final String user_status = groupTeam.getUser_status();
            // Membership status drives the join controls. "-1" restores the enabled join label;
            // "0" shows the pending text, disabled; "2" and "3" hide both views; "1" shows the
            // success view. Any other value leaves the views as the previous bind left them, and
            // the "0" branch does not touch the success view.
            if ("-1".equals(user_status)) {
                mTxtGroupTeamContent.setText(mJoinLabel);
                mTxtGroupTeamContent.setEnabled(true);
                mTxtGroupTeamContent.setVisibility(View.VISIBLE);
                mTxtGroupAddSuccess.setVisibility(View.GONE);
            } else if ("0".equals(user_status)) {
                mTxtGroupTeamContent.setText("审核中");
                mTxtGroupTeamContent.setVisibility(View.VISIBLE);
                mTxtGroupTeamContent.setEnabled(false);
            } else if ("3".equals(user_status) || "2".equals(user_status)) {
                mTxtGroupAddSuccess.setVisibility(View.GONE);
                mTxtGroupTeamContent.setVisibility(View.GONE);
            } else if ("1".equals(user_status)) {
                mTxtGroupTeamContent.setVisibility(View.GONE);
                mTxtGroupAddSuccess.setVisibility(View.VISIBLE);
            }

            // A null or empty avatar list hides the pile instead of leaving stale avatars visible.
            final List<String> people_avatar = groupTeam.getPeople_avatar();
            if (people_avatar != null && !people_avatar.isEmpty()) {
                mLayoutGroupFriends.setVisibility(View.VISIBLE);
                setLayoutView(people_avatar);
            } else {
                mLayoutGroupFriends.setVisibility(View.GONE);
            }

            // A new adapter and two new fragments are created on every bind of a non-empty team,
            // using the hosting activity's fragment manager.
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(parent.getSupportFragmentManager());

            SchoolDetailIntroduceFragment group1 = SchoolDetailIntroduceFragment.newInstance(groupTeam);
            SchoolDetailTalkFragment talk2 = SchoolDetailTalkFragment.newInstance(schoolDetail);

            pagerAdapter.addFragment(group1, "简介");
            pagerAdapter.addFragment(talk2, "话题");
            // The tabs take their titles from the pager adapter's fragment titles.
            // setCurrentItem(1) opens on the second tab, the talk fragment.
            tabLayout.setupWithViewPager(mViewPager);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(1);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // The cast assumes the TabLayout's first child is the LinearLayout that holds the
            // tabs; dividers are drawn only between tabs, with 20 px padding.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_divider));
            linearLayout.setDividerPadding(20);

            // user_status is the value captured at bind time, so a tap only sends a join when the
            // status was "-1" at that bind.
            mTxtGroupTeamContent.setOnClickListener(v -> {
                if (DialogUtils.checkUserLoginAndIdentify(mContext)) {
                    if ("-1".equals(user_status)) {
                        addGroup(groupTeam.getGroupteam_id());
                    }
                }
            });
        } else {
            mLLSchoolGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the join request with an empty second argument. On success the join label is hidden
     * and the success view shown, so a second tap is not possible until the next bind. Error code
     * 12 gets a verification toast; any other error shows the server's message.
     */
    private void addGroup(String teamId) {
        GroupManager.newInstance().joinGroupteam(teamId, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                ToastUtil.showToast("加入成功！");
                mTxtGroupTeamContent.setVisibility(View.GONE);
                mTxtGroupAddSuccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestError(int errorCode, String errorInfo) {
                if (errorCode == 12) {
                    ToastUtil.showToast("您需要认证");
                } else {
                    ToastUtil.showToast(errorInfo);
                }
            }
        });
    }

    /**
     * 展示全部的时候动态添加TextView
     *
     * @param richTextLinearLayout
     * @param response
     * @param contentimages
     */
    private void setRichTextView(RichTextLinearLayout richTextLinearLayout, String response, List<Album>
            contentimages) {
        // With no albums, the whole text becomes one view, or nothing if it is empty. Otherwise
        // the text is split on image tags. Each segment containing [IM_IMG] takes the next album
        // while any remain, and tags beyond the album count fall through as text. For example,
        // segments a, [IM_IMG], b, [IM_IMG] with one album give text a, image 0, text b and a
        // literal [IM_IMG] text.
        if (contentimages == null || contentimages.size() == 0) {
            if (!TextUtils.isEmpty(response)) {
                richTextLinearLayout.addTextViewAtIndex(response);
            }
            return;
        }
        ArrayList<String> imageUrls = new ArrayList<>();
        int i = 0;
        List<String> contents = StringUtils.cutStringByImgTag(response);
        for (int j = 0; j < contents.size(); j++) {
            if (contents.get(j).contains("[IM_IMG]") && i < contentimages.size()) {
                String imageUrl = PictureUtil.getAvatarUrl(contentimages.get(i).getFilepath());
                imageUrls.add(imageUrl);
                // Each image view receives the URL list built so far together with its own index
                // i, which counts images, not segments.
                richTextLinearLayout.addImageViewAtIndex(imageUrl, true, imageUrls, i);
                i++;
            } else {
                richTextLinearLayout.addTextViewAtIndex(contents.get(j));
            }
        }
    }

    /**
     * 展示收起的时候动态添加TextView
     *
     * @param richTextLinearLayout
     * @param response
     * @param albums
     */
    private void setRichTextGoneView(RichTextLinearLayout richTextLinearLayout, String response, List<Album> albums) {
        // Builds the collapsed preview. Without albums, text longer than 100 characters is cut to
        // its first 80, so a 150-character text shows 80 while a text of exactly 100 shows in
        // full. With albums, only the first segment is shown: the first album's image if that
        // segment holds the tag, otherwise its text trimmed the same way.
        if (albums == null || albums.size() == 0) {
            if (!TextUtils.isEmpty(response)) {
                if (response.length() > 100) {
                    richTextLinearLayout.addTextViewAtIndex(response.substring(0, 80));
                } else {
                    richTextLinearLayout.addTextViewAtIndex(response);
                }
            }
            return;
        }
        ArrayList<String> imageUrls = new ArrayList<>();
        List<String> contents = StringUtils.cutStringByImgTag(response);
        if (contents != null && contents.size() > 0) {
            int i = 0;
            // i stays 0, so only the first segment and the first album are ever used.
            if (contents.get(i).contains("[IM_IMG]")) {
                String imageUrl = PictureUtil.getAvatarUrl(albums.get(i).getFilepath());
                imageUrls.add(imageUrl);
                richTextLinearLayout.addImageViewAtIndex(imageUrl, true, imageUrls, 0);
            } else {
                if (contents.get(i).length() > 100) {
                    richTextLinearLayout.addTextViewAtIndex(contents.get(i).substring(0, 80));
                } else {
                    richTextLinearLayout.addTextViewAtIndex(contents.get(i));
                }

            }
        }
    }

    /**
     * Sends the praise for the logged-in user. On failure the flag and the count the click already
     * showed are taken back.
     */
    private void praiseSchool(final SchoolDetail schoolDetail) {
        // The uid is passed in two argument positions, together with the constants given here.
        String uid = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().digg(uid, 8, schoolDetail.getSchool_id(), true, uid, new IDiggCallBack() {
            @Override
            public void praiseEventSuccess() {

            }

            @Override
            public void praiseEventError(String error) {
                // Clearing the flag lets the next tap send the praise again, and getDig() puts
                // back the count as it was received.
                schoolDetail.setLocalHasPraise(false);
                tvPraiseCount.setText(schoolDetail.getDig());
            }
        });
    }

    /**
     * Rebuilds the avatar pile from scratch each call. Only the first six URLs become views, so
     * nine URLs give six avatars. Each avatar is a round 22 dp image loaded at 60 dp, with the
     * default head icon as placeholder.
     */
    private void setLayoutView(List<String> iconUrl) {
        if (mLayoutGroupFriends.getChildCount() > 0) mLayoutGroupFriends.removeAllViews();
        // One LayoutParams instance is shared by every avatar view added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtils.dip2px(mContext, 22), AndroidUtils
                .dip2px(mContext, 22));
        for (int i = 0; i < iconUrl.size(); i++) {
            String url = iconUrl.get(i);
            if (i < 6) {
                NetworkImageView image = new NetworkImageView(mContext);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOval(true);
                image.setLayoutParams(params);
                image.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, url, AndroidUtils.dip2px(mContext, 60),
                        AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon);
                mLayoutGroupFriends.addView(image);
            }
        }
    }
}
