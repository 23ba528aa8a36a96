/*
 * Holds the widgets of a square search row, looked up by id once and exposed publicly so the
 * search adapter can set the two titles, the detail image, the divider and the row container.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

public class SquareSearchHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public View mViewLine;
    public TextView mSearchTitle;
    public TextView mTitle;
    public ImageView mImgSearchDetail;
    public RelativeLayout mRlSquareSearch;

    public SquareSearchHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mSearchTitle = (TextView) itemView.findViewById(R.id.txt_search_title);
        mTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mImgSearchDetail = (ImageView) itemView.findViewById(R.id.img_search_detail);
        // mViewLine is kept as a plain View, so view_line can be any view type in the layout.
        mViewLine = itemView.findViewById(R.id.view_line);
        mRlSquareSearch = (RelativeLayout) itemView.findViewById(R.id.rl_square_search);
    }
}
