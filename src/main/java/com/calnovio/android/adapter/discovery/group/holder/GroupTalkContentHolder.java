/*
 * View holder for one post in a group discussion list. The constructor finds the author's avatar,
 * name and date, two content text views, a stored-state image, an inline image, a rich-text
 * container, like count, delete label, row and like containers, and a country icon. The adapter
 * reads these public fields to bind data and attach listeners; the holder itself handles no
 * clicks.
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

public class GroupTalkContentHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private Context mContext;

    public NetworkImageView mImgTalkHeader;
    public TextView mTxtUserName;
    public TextView mTxtGroupDate;
    public TextView mTxtEventContent;
    public TextView mTvEventContent;
    public ImageView mImgTalkStore;
    public ImageView mImgContent;
    public RichTextLinearLayout mRiceTextView;
    public TextView mTxtDiggCount;
    public TextView mTxtDelComment;
    public RelativeLayout mRlGroupItem;
    public RelativeLayout mRlDigg;
    public View mViewLine;
    public ImageView mImgGroupCountry;


    public GroupTalkContentHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mImgTalkHeader = (NetworkImageView) itemView.findViewById(R.id.iv_head);
        mTxtUserName = (TextView) itemView.findViewById(R.id.tv_name);
        mTxtGroupDate = (TextView) itemView.findViewById(R.id.tv_group_date);


        // Two separate content text views are found by ids txt_content and tv_content; the adapter
        // decides which one to fill.
        mTxtEventContent = (TextView) itemView.findViewById(R.id.txt_content);
        mTvEventContent = (TextView) itemView.findViewById(R.id.tv_content);

        mImgTalkStore = (ImageView) itemView.findViewById(R.id.img_dz);
        mImgContent = (ImageView) itemView.findViewById(R.id.img_content);

        // RichTextLinearLayout is a layout for mixed text and image content, kept apart from the
        // plain text views above.
        mRiceTextView = (RichTextLinearLayout) itemView.findViewById(R.id.et_new_content);

        mTxtDiggCount = (TextView) itemView.findViewById(R.id.txt_digg_count);

        // The delete label and the like container are exposed so the adapter can wire their
        // actions per item.
        mTxtDelComment = (TextView) itemView.findViewById(R.id.txt_del_comment);
        mRlGroupItem = (RelativeLayout) itemView.findViewById(R.id.rl_group_item);
        mRlDigg = (RelativeLayout) itemView.findViewById(R.id.rl_digg);

        mImgGroupCountry = (ImageView) itemView.findViewById(R.id.img_group_country);

    }

    /**
     * Does nothing and is not registered by the constructor; clicks are handled wherever the
     * adapter attaches listeners.
     */
    @Override
    public void onClick(View v) {

    }
}
