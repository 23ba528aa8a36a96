/*
 * Holds the views of the talk header row. Each view is looked up once by id in the constructor, so
 * the adapter can fill them through public fields on every bind without searching again. A missing
 * id leaves its field null, and the casts assume each id names a view of the declared type.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solririx.common.library.view.MultiImageView;
import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class OldTalkDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvUserName;
    public NetworkImageView ivHeadView;
    public ImageView ivVip;
    public ImageView ivCountry;
    public ImageView ivStore;
    public TextView tvTalkTime;
    public TextView tvCommentCount;
    public TextView tvBrowse;
    public MultiImageView mMultiImageView;

    public OldTalkDetailViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.talk_title_text);
        tvContent = (TextView) itemView.findViewById(R.id.talk_content_text);
        tvUserName = (TextView) itemView.findViewById(R.id.talk_nick_text);
        // The avatar is a NetworkImageView, which the adapter fills from a URL.
        ivHeadView = (NetworkImageView) itemView.findViewById(R.id.talk_header_image);
        ivVip = (ImageView) itemView.findViewById(R.id.talk_certificate_image);
        ivCountry = (ImageView) itemView.findViewById(R.id.talk_country_image);
        ivStore = (ImageView) itemView.findViewById(R.id.talk_store_image);
        tvTalkTime = (TextView) itemView.findViewById(R.id.talk_time_text);
        tvCommentCount = (TextView) itemView.findViewById(R.id.talk_comment_num_text);
        tvBrowse = (TextView) itemView.findViewById(R.id.talk_browse_num_text);
        mMultiImageView = (MultiImageView) itemView.findViewById(R.id.talk_content_multi_image);
    }
}
