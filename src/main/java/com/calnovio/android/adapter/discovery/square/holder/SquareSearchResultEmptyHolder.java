/*
 * Wraps the row shown when a square search has no results; the constructor looks up the
 * empty-result text view so the adapter can set its message.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

public class SquareSearchResultEmptyHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public View mViewLine;
    /**
     * Assigned in the constructor from txt_result_empty; the adapter writes the empty-result
     * message into it.
     */
    public TextView mSearchResultEmpty;
    public ImageView mImgSearchResultPic;
    public RelativeLayout mRlSquareSearchBody;
    public RelativeLayout mRlSquareSearch;

    public SquareSearchResultEmptyHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mSearchResultEmpty = (TextView) itemView.findViewById(R.id.txt_result_empty);
    }
}
