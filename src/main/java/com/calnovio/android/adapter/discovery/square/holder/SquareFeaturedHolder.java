/*
 * Holds the widgets of a featured-group row, found once by id in the constructor and exposed as
 * public fields for an adapter to bind. It has no binding logic of its own; the adapter decides
 * the text, images and visibility of each row.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * 精选小组
 */
public class SquareFeaturedHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    public CheckBox mCbSquare;
    public TextView mTxtSquareTitle;
    public TextView mTxtSquareDescription;
    public ImageView mImgSquareIc;
    public ImageView mImgSquarePic;
    public LinearLayout mLineSquareTitle;
    public RelativeLayout mRlSquareFeatured;
    public View mViewLine;

    public SquareFeaturedHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        // The casts assume the layout's widget types; a mismatch fails when the holder is created,
        // not when it is bound.
        mImgSquarePic = (ImageView) itemView.findViewById(R.id.img_square_pic);
        mCbSquare = (CheckBox) itemView.findViewById(R.id.cb_square);
        mTxtSquareTitle = (TextView) itemView.findViewById(R.id.txt_square_title);
        mTxtSquareDescription = (TextView) itemView.findViewById(R.id.txt_square_description);
        mImgSquareIc = (ImageView) itemView.findViewById(R.id.img_square_ic);
        mLineSquareTitle = (LinearLayout) itemView.findViewById(R.id.line_square_title);
        mRlSquareFeatured = (RelativeLayout) itemView.findViewById(R.id.rl_square_featured);
        mViewLine = itemView.findViewById(R.id.view_line);
    }
}
