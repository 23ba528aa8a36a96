/*
 * Shows one industry type as a text row, reusing the featured-row layout that the other square
 * holders share. setData hides that layout's divider, icon and featured block, then writes the
 * type name into the job text.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SquareIndustryHolder extends BaseViewHolder<SquareBean.TypeChildren> {

    private NetworkImageView mImgSquareIc;
    private LinearLayout mLineSquareTitle;
    private RelativeLayout mRlSquareFeatured;
    private TextView mTxtSquareJob;
    private View mViewLine;

    public SquareIndustryHolder(ViewGroup parent, Activity activity){
        super(parent, R.layout.item_square_featured);

        mImgSquareIc = (NetworkImageView) $(R.id.img_square_ic);
        mLineSquareTitle = (LinearLayout) $(R.id.line_square_title);
        mRlSquareFeatured = (RelativeLayout) $(R.id.rl_square_featured);
        mTxtSquareJob = (TextView) $(R.id.txt_square_job);
        mViewLine = $(R.id.view_line);
    }

    @Override
    public void setData(SquareBean.TypeChildren data) {
        // These are hidden on every bind because the layout is built for the featured style and
        // these parts carry no data for a type entry.
        mViewLine.setVisibility(View.GONE);
        mImgSquareIc.setVisibility(View.GONE);
        mRlSquareFeatured.setVisibility(View.GONE);

        mTxtSquareJob.setText(data.type_name);
    }
}
