/*
 * Holds the views of one comment row so `VoteDetailAdapter` can bind a comment, its author, its
 * like count and any quoted reply without searching the layout again. The views are looked up once
 * in the constructor. The holder registers no listeners itself, and all click handling is attached
 * by the adapter when it binds.
 */
package com.calnovio.android.adapter.discovery.vote.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class VoteContentListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public NetworkImageView mImgTalkHeader;
    public TextView mTxtUserName;
    public TextView mTxtGroupDate;
    /**
     * Text of the quoted reply, from id `txt_content`, shown inside the reply block.
     */
    public TextView mTxtEventContent;
    /**
     * The comment's own text, from id `tv_content`; do not confuse it with the quoted-reply text
     * above.
     */
    public TextView mTvEventContent;
    public ImageView mImgTalkStore;
    /**
     * Shows the like count and the like icon; it is bound to id `img_content`.
     */
    public TextView mTxtDigg;
    public TextView mTxtDelComment;
    public RelativeLayout mRlGroupItem;
    public RelativeLayout mRlDigg;
    public View mViewLine;
    public ImageView mImgCountry;
    public TextView mTxtVoteCamp;
    public TextView mTxtVoteCampComment;
    /**
     * Container of the quoted reply, hidden when the comment has no reply author.
     */
    public View mLlVote;
    public TextView mTxtContentName;
    private Context mContext;

    public VoteContentListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mImgTalkHeader = (NetworkImageView) itemView.findViewById(R.id.iv_head);
        mTxtUserName = (TextView) itemView.findViewById(R.id.tv_name);
        mTxtGroupDate = (TextView) itemView.findViewById(R.id.tv_group_date);
        mTxtEventContent = (TextView) itemView.findViewById(R.id.txt_content);
        mTvEventContent = (TextView) itemView.findViewById(R.id.tv_content);
        mImgTalkStore = (ImageView) itemView.findViewById(R.id.img_dz);
        mTxtDigg = (TextView) itemView.findViewById(R.id.img_content);
        mTxtDelComment = (TextView) itemView.findViewById(R.id.txt_del_comment);
        mRlGroupItem  = (RelativeLayout) itemView.findViewById(R.id.rl_group_item);
        mRlDigg = (RelativeLayout) itemView.findViewById(R.id.rl_digg);
        mImgCountry = (ImageView) itemView.findViewById(R.id.img_country);
        mTxtVoteCamp = (TextView) itemView.findViewById(R.id.txt_vote_camp);
        mTxtVoteCampComment = (TextView) itemView.findViewById(R.id.txt_vote_camp_comment);
        mLlVote = itemView.findViewById(R.id.ll_vote);
        mTxtContentName = (TextView) itemView.findViewById(R.id.txt_content_name);
    }

    @Override
    public void onClick(View v) {

    }
}
