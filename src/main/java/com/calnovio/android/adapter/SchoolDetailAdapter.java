/*
 * Drives the RecyclerView of the school detail screen. Position 0 is the header, and later rows
 * are either the model's alumni organisations or a list of member users, chosen by
 * mIsShowSchoolFriend. The header's tab listener sets that flag and calls notifyDataSetChanged, so
 * getItemCount, getItemViewType and onBindViewHolder all re-read it together. While the model is
 * null the count is 0 and nothing is shown.
 */
package com.calnovio.android.adapter;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 学校详情页适配器
 */

public class SchoolDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserInfo> mSchoolFriendMemberList;
    private SchoolDetail mModel;
    /**
     * Starts false, so organisation rows show until a tab or a member list turns the flag on.
     */
    private boolean mIsShowSchoolFriend = false;

    public static final int TYPE_SCHOOLFRIEND_HEAD_LAYOUT = 20;
    public static final int TYPE_SCHOOL_FRIEND_LIST = 21;
    public static final int TYPE_SCHOOL_FRIEND_MEMBER = 22;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header and organisation-list types falls through to a
        // member row.
        if (viewType == TYPE_SCHOOLFRIEND_HEAD_LAYOUT) {
            return new SchoolDetailHeadLayoutViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_school_friend_detail_head_layout, parent, false));
        } else if (viewType == TYPE_SCHOOL_FRIEND_LIST) {
            return new SchoolFriendListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_school_friend_list, parent, false));
        } else {
            return new SchoolFriendMemberViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_school_friend_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SCHOOLFRIEND_HEAD_LAYOUT:
                ((SchoolDetailHeadLayoutViewHolder) holder).initView(mModel, new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Only a tab whose text equals the member tab's label shows members; every
                        // other tab shows organisations.
                        setIsShowSchoolFriend("校友".equals(tab.getText()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                break;
            case TYPE_SCHOOL_FRIEND_LIST:
                // Index is position minus 1 because the header takes position 0; for example,
                // position 3 reads alumni entry 2.
                SchoolDetail.SchoolOrganization model = mModel.getAlumni().get(position - 1);
                ((SchoolFriendListViewHolder) holder).initView(model);
                break;
            case TYPE_SCHOOL_FRIEND_MEMBER:
                UserInfo userInfo = mSchoolFriendMemberList.get(position - 1);
                ((SchoolFriendMemberViewHolder) holder).initView(userInfo);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // With a model holding 3 alumni and the flag off, the count is 4. With the flag on and a
        // null or empty member list, it is 1, the header alone.
        int count = 0;
        if (mModel != null) {
            count += 1;
            if (mIsShowSchoolFriend) {
                if (mSchoolFriendMemberList != null && !mSchoolFriendMemberList.isEmpty()) {
                    count = mSchoolFriendMemberList.size() + 1;
                }
            } else {
                if (mModel.getAlumni() != null && !mModel.getAlumni().isEmpty()) {
                    count = mModel.getAlumni().size() + 1;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SCHOOLFRIEND_HEAD_LAYOUT;
        } else {
            // Rows after the header all share one type, chosen by the flag rather than by the
            // data.
            if (mIsShowSchoolFriend) {
                return TYPE_SCHOOL_FRIEND_MEMBER;
            } else {
                return TYPE_SCHOOL_FRIEND_LIST;
            }
        }
    }

    /**
     * Does not notify, so the change shows on the next notify.
     */
    public void setModel(SchoolDetail model) {
        mModel = model;
    }


    /**
     * Switches to member rows and copies the given list only when none is held yet. Later calls
     * keep the first copy and just refresh the rows.
     */
    public void setSchoolFriendMemberList(List<UserInfo> schoolFriendMemberList) {
        mIsShowSchoolFriend = true;
        if (mSchoolFriendMemberList == null) {
            mSchoolFriendMemberList = new ArrayList<>();
            mSchoolFriendMemberList.addAll(schoolFriendMemberList);
        }
        notifyDataSetChanged();
    }

    public void setIsShowSchoolFriend(boolean isShowSchoolFriend) {
        mIsShowSchoolFriend = isShowSchoolFriend;
        // The count and the row types both depend on the flag, so the whole data set is refreshed.
        notifyDataSetChanged();
    }
}
