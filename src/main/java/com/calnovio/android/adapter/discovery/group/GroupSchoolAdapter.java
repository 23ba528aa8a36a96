/*
 * Lists the groups linked to a school, one row each with logo, name, description, member count and
 * official flag. Tapping a row opens that group's GroupDetailActivity. The views are found on
 * every bind and kept in adapter fields, which therefore follow the row bound last. The list comes
 * from setData and must be set before getItemCount is called.
 */
package com.calnovio.android.adapter.discovery.group;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupSchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<SchoolDetail.GroupTeam> eventList;
    private TextView mTxtSquareTitle, mTxtSquareDescription;
    private RelativeLayout mRlSquareFeatured;
    public TextView mTxtSquareNum;
    public NetworkImageView mTxtSquarePic;
    public ImageView mImgSquareFlag;

    public GroupSchoolAdapter(Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        this.context = (Activity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_school, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only for a non-empty list and a position other than the list size.
        if (!eventList.isEmpty() && (position != eventList.size())) {
            final SchoolDetail.GroupTeam groupTeam = eventList.get(position);
            View v = holder.itemView;

            mRlSquareFeatured = (RelativeLayout) v.findViewById(R.id.rl_square_featured);
            mTxtSquarePic = (NetworkImageView) v.findViewById(R.id.img_square_pic);
            mTxtSquareTitle = (TextView) v.findViewById(R.id.txt_square_title);
            mTxtSquareDescription = (TextView) v.findViewById(R.id.txt_square_description);
            mImgSquareFlag = (ImageView) v.findViewById(R.id.img_group_flag);
            mTxtSquareNum = (TextView) v.findViewById(R.id.cb_square);

            // The logo is requested at 45 by 45 through PictureUtil.
            mTxtSquarePic.setImageWithUrl(PictureUtil.getAvatarUrl(context, groupTeam.getLogo(), 45, 45));
            mTxtSquareTitle.setText(groupTeam.getName());
            mTxtSquareDescription.setText(groupTeam.getDes());
            // The member count gets the 人 suffix, and an official value of "1" shows the flag.
            mTxtSquareNum.setText(groupTeam.getPeople_num() + " 人");
            mImgSquareFlag.setVisibility("1".equals(groupTeam.getOfficial()) ? View.VISIBLE : View.GONE);

            // The click opens the detail by the group's team id, using the Activity as its
            // context.
            mRlSquareFeatured.setOnClickListener(v1 -> GroupDetailActivity.startGroupDetail(context, groupTeam.getGroupteam_id()));
        }
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public void setData(List<SchoolDetail.GroupTeam> eventList) {
        // Stores the reference only; the adapter is not notified.
        this.eventList = eventList;
    }
}
