/*
 * Holds the views of one comment row, looked up once by id when the holder is created and exposed
 * as public fields for adapters to fill. Besides head, name, content and time, it keeps a reply
 * label, a separator line, three badge images and a reply-comment layout.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.TalkReplyCommentLinearLayout;
import com.calnovio.android.view.NetworkImageView;

/**
 * 谈天说地 ViewHolder
 */
public class TalkCommentViewHolder extends RecyclerView.ViewHolder{
    public TalkReplyCommentLinearLayout mReplyLayout;
    public NetworkImageView ivHead;
    public TextView tvName;
    public TextView tvContent;
    public TextView tvReply;
    public TextView tvTime;
    public ImageView ivVipLogo;
    public ImageView ivCountry;
    public ImageView ivIdentity;
    public View viewLine;

    public TalkCommentViewHolder(View itemView) {
        super(itemView);
        ivHead = (NetworkImageView) itemView.findViewById(R.id.iv_head);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        viewLine = itemView.findViewById(R.id.view_line);
        ivVipLogo = (ImageView) itemView.findViewById(R.id.iv_vip);
        ivCountry = (ImageView) itemView.findViewById(R.id.iv_country);
        ivIdentity = (ImageView) itemView.findViewById(R.id.iv_identity);
        // Every field is assigned here. Callers fill only the ones they need, as
        // TalkCommentAdapter does with head, content and time.
        mReplyLayout = (TalkReplyCommentLinearLayout) itemView.findViewById(R.id.layout_reply);
    }
}
