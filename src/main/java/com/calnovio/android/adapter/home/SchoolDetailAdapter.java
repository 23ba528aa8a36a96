/*
 * Shows a school's detail as one header row, which SchoolDetailHeadLayoutViewHolder fills from the
 * SchoolDetail model, the member list and the hosting activity. The row exists only after setModel
 * has supplied a non-null model.
 */
package com.calnovio.android.adapter.home;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友们的班级详情界面的adapter
 * <p>
 */

public class SchoolDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AppCompatActivity mActivity;
    private List<UserInfo> mSchoolFriendMemberList;
    private SchoolDetail mModel;

    public SchoolDetailAdapter(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolDetailHeadLayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_friend_detail_head_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolDetailHeadLayoutViewHolder headH = (SchoolDetailHeadLayoutViewHolder) holder;
        // The member list stays null until setSchoolFriendMemberList runs, so the holder may
        // receive null here.
        headH.initView(mModel,mSchoolFriendMemberList,mActivity);
    }

    @Override
    public int getItemCount() {
        if(mModel!=null){
            return 1;
        }
        return 0;
    }

    /**
     * Does not notify the adapter, so the row appears only after a later refresh, such as the one
     * setSchoolFriendMemberList triggers.
     */
    public void setModel(SchoolDetail mModel){
        this.mModel=mModel;
    }

    public void setSchoolFriendMemberList(List<UserInfo> mSchoolFriendMemberList) {
        // Each call copies the given list, replacing the previous copy, and triggers a
        // refresh.
        if(this.mSchoolFriendMemberList==null){
            this.mSchoolFriendMemberList = new ArrayList<>();
        }
        // The argument must be non-null, because ArrayList.addAll throws on null. The same
        // internal list object is reused across calls.
        this.mSchoolFriendMemberList.clear();
        this.mSchoolFriendMemberList.addAll(mSchoolFriendMemberList);
        notifyDataSetChanged();
    }

}
