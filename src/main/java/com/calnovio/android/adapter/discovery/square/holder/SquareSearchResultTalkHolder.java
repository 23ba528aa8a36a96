/*
 * Caches the widgets of a topic search result row for an adapter to bind through public fields: a
 * result picture, a user picture, the talk name, content, date, count and a more link. It also
 * holds the containers for the whole row and its body, all looked up once in the constructor.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * 搜索广场，搜索话题结果列表
 */
public class SquareSearchResultTalkHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public View mViewLine;
    public NetworkImageView mImgSearchResultPic;
    public TextView mSearchResultTitle;
    public TextView mSearchResultDate;
    public TextView mTxtSearchTalkNum;
    /**
     * Declared as a plain View although the constructor casts it to TextView, so without another
     * cast the adapter can use it only for View operations such as visibility and clicks.
     */
    public View mTxtTalkMore;
    public TextView mTxtTalkName;
    public NetworkImageView mImgUserTalkPic;
    public RelativeLayout mRlSquareSearch;
    public RelativeLayout mRlSquareSearchBody;

    public SquareSearchResultTalkHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mImgSearchResultPic = (NetworkImageView) itemView.findViewById(R.id.img_square_result_pic);
        mImgUserTalkPic = (NetworkImageView) itemView.findViewById(R.id.img_result_talk_pic);
        // mSearchResultTitle holds the talk content text, not a separate title view.
        mSearchResultTitle = (TextView) itemView.findViewById(R.id.txt_result_talk_content);
        mSearchResultDate = (TextView) itemView.findViewById(R.id.txt_result_talk_date);
        mTxtSearchTalkNum = (TextView) itemView.findViewById(R.id.txt_search_talk_num);
        mTxtTalkName = (TextView) itemView.findViewById(R.id.txt_search_talk_name);
        mTxtTalkMore = (TextView) itemView.findViewById(R.id.txt_square_result_more);
        mViewLine = itemView.findViewById(R.id.view_line);
        mRlSquareSearch = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_talk);
        mRlSquareSearchBody = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_body);
    }
}
