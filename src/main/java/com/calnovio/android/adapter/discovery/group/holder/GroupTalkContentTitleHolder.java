/*
 * View holder for the opening post at the top of a discussion. Its header image and stored-state
 * image use ids that differ from the post-row holder, so it needs its own layout. The constructor
 * caches the title, author, date, content, rich-text and country views for the adapter to bind.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.NetworkImageView;

public class GroupTalkContentTitleHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private Context mContext;
    public TextView mTxtTitle;
    public NetworkImageView mImgTalkHeader;
    public TextView mTxtUserName;
    public TextView mTxtGroupDate;
    public TextView mTxtEventContent;
    public ImageView mImgTalkStore;
    public RichTextLinearLayout mRiceTextView;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;
    public ImageView mImgGroupCountry;


    public GroupTalkContentTitleHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        // The topic title is read from tv_talk_title, which the plain post-row holder has no field
        // for.
        mTxtTitle = (TextView) itemView.findViewById(R.id.tv_talk_title);
        mImgTalkHeader = (NetworkImageView) itemView.findViewById(R.id.talk_header_image);

        mTxtUserName = (TextView) itemView.findViewById(R.id.tv_name);
        mTxtGroupDate = (TextView) itemView.findViewById(R.id.tv_group_date);

        mTxtEventContent = (TextView) itemView.findViewById(R.id.txt_event_content);

        mImgTalkStore = (ImageView) itemView.findViewById(R.id.talk_store_image);

        mRiceTextView = (RichTextLinearLayout) itemView.findViewById(R.id.et_new_content);

        mImgGroupCountry = (ImageView) itemView.findViewById(R.id.img_group_country);
    }

    /**
     * Empty and not registered by this class; any click behaviour comes from the adapter.
     */
    @Override
    public void onClick(View v) {

    }
}
