/*
 * Caches the widgets of a group search result row: picture, title, description, number text, a
 * more link, and two containers for the whole row and its body. The adapter binds them directly
 * through the public fields. Lookups run once per holder, so recycled rows reuse them.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class SquareSearchResultGroupHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public View mViewLine;
    public NetworkImageView mImgSearchResultPic;
    public TextView mSearchResultTitle;
    public TextView mSearchResultDescription;
    public TextView mSearchResultNum;
    public TextView mTxtGroupMore;
    public RelativeLayout mRlSquareSearch;
    public RelativeLayout mRlSquareSearchBody;

    public SquareSearchResultGroupHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mImgSearchResultPic = (NetworkImageView) itemView.findViewById(R.id.img_square_result_pic);
        mSearchResultTitle = (TextView) itemView.findViewById(R.id.txt_square_title);
        mSearchResultDescription = (TextView) itemView.findViewById(R.id.txt_square_description);
        mSearchResultNum = (TextView) itemView.findViewById(R.id.txt_square_result_num);
        mTxtGroupMore = (TextView) itemView.findViewById(R.id.txt_square_result_more);
        mViewLine = itemView.findViewById(R.id.view_line);
        // The outer row and the inner body are held separately, so the adapter can set visibility
        // or clicks on either one on its own.
        mRlSquareSearch = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_group);
        mRlSquareSearchBody = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_body);
    }
}
