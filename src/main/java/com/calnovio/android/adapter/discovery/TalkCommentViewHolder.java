/*
 * Holds the views of one comment row, looked up once by id when the holder is built so that
 * binding does not search the view tree again. Both TalkCommentAdapter and TalkDetailAdapter bind
 * through these public fields. A field stays null if the inflated layout lacks its id.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.TalkReplyCommentLinearLayout;
import com.calnovio.android.view.NetworkImageView;

/**
 * 话题-帖子详情-评论-视图持有者
 */

public class TalkCommentViewHolder extends RecyclerView.ViewHolder {

    public NetworkImageView ivHead;
    public TextView tvContent;
    public TextView tvReply;
    public TextView tvName;
    public TextView tvTime;
    public View viewLine;
    public ImageView ivVipLogo;
    public ImageView ivCountry;
    public ImageView ivIdentity;
    public TalkReplyCommentLinearLayout mReplyLayout;
    public TextView tvReplyDigg;

    public TalkCommentViewHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvReply = itemView.findViewById(R.id.tv_reply);
        tvName = itemView.findViewById(R.id.tv_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        viewLine = itemView.findViewById(R.id.view_line);
        ivVipLogo = itemView.findViewById(R.id.iv_vip);
        ivCountry = itemView.findViewById(R.id.iv_country);
        ivIdentity = itemView.findViewById(R.id.iv_identity);
        // The reply area, which TalkDetailAdapter fills with the comment's replies or empties for
        // rows that have none.
        mReplyLayout = itemView.findViewById(R.id.layout_reply);
        tvReplyDigg = itemView.findViewById(R.id.tv_reply_digg);
    }
}
