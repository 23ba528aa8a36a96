/*
 * Holds the views of the thread-header row that TalkDetailAdapter fills in setTalkDetail. Every
 * lookup runs once in the constructor against the inflated item view, so the adapter can set
 * badges, title, author details, store icon, time, counts and rich content without calling
 * findViewById again. The fields are public and are assigned only in the constructor.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.NetworkImageView;

public class TalkDetailViewHolder extends RecyclerView.ViewHolder{

    public View topView;
    public View bestView;
    public TextView tvTitle;
    public TextView tvUserName;
    public NetworkImageView ivHeadView;
    public ImageView ivUserAge;
    public ImageView ivCountry;
    public ImageView ivStore;
    public TextView tvTalkTime;
    public TextView tvCommentCount;
    public RichTextLinearLayout mRiceTextView;
    public View vipView;

    public TalkDetailViewHolder(View itemView) {
        super(itemView);
        // These two are the stick and elite badges; the adapter reads their visibility to choose
        // the title padding.
        topView = itemView.findViewById(R.id.tv_top);
        bestView = itemView.findViewById(R.id.tv_best);
        tvTitle = itemView.findViewById(R.id.tv_talk_title);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        ivHeadView = itemView.findViewById(R.id.talk_header_image);
        ivUserAge = itemView.findViewById(R.id.user_age);
        ivCountry = itemView.findViewById(R.id.talk_country_image);
        ivStore = itemView.findViewById(R.id.talk_store_image);
        tvTalkTime = itemView.findViewById(R.id.tv_talk_time);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        mRiceTextView = itemView.findViewById(R.id.et_new_content);
        vipView = itemView.findViewById(R.id.talk_certificate_image);
    }
}
