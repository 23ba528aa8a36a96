/*
 * Binds the plaza header: a category image that opens the classify screen, and a text with the
 * total number of groups. The Activity passed to the constructor is kept as the context for
 * starting that screen.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SquareClassifyActivity;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SquareHeadHolder extends BaseViewHolder<SquareBean.PlazaHeader> implements View.OnClickListener{

    private NetworkImageView mImgSquareIc;
    private TextView mTxtSquareTotal;

    private Context mContext;

    public SquareHeadHolder(ViewGroup parent, Activity activity){
        super(parent, R.layout.item_square_head);

        mContext = activity;

        mImgSquareIc = (NetworkImageView) $(R.id.img_square_classify);
        mTxtSquareTotal = (TextView) $(R.id.txt_square_total);
    }

    @Override
    public void setData(SquareBean.PlazaHeader data) {
        mImgSquareIc.setImageWithUrl(PictureUtil.getAvatarUrl(data.image));
        mImgSquareIc.setOnClickListener(this);
        // Count with a fixed suffix; for example, groupteam_total 8 shows "8个小组".
        mTxtSquareTotal.setText(data.groupteam_total + "个小组");
    }

    @Override
    public void onClick(View v) {
        // Only the image is given this listener, so no view id check is needed before navigating.
        JumpUtils.gotoActivity(mContext, SquareClassifyActivity.class);
    }
}
