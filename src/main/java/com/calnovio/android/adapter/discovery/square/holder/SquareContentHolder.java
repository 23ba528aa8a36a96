/*
 * Binds one group entry from SquareBean into the shared featured-row layout and reports taps
 * through EventBus instead of handling them here. setData stores the entry and fills the picture,
 * name, description, member count, check state and official flag. It then makes this holder the
 * click listener for the row body and the checkbox. onClick reads the stored entry, so it reflects
 * the data from the most recent bind.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class SquareContentHolder extends BaseViewHolder<SquareBean.GroupTeam> implements View.OnClickListener{

    private NetworkImageView mImgSquareIc;
    private LinearLayout mLineSquareTitle;
    private RelativeLayout mRlSquareFeatured;
    private NetworkImageView mTxtSquarePic;
    private TextView mTxtSquareTitle;
    private TextView mTxtSquareDescription;
    private ImageView mImgSquareFlag;
    private CheckBox mCbSquare;

    private Context context;
    /**
     * Entry from the latest setData call; onClick needs it for the group id and the current check
     * state.
     */
    private SquareBean.GroupTeam mData;

    public SquareContentHolder(ViewGroup parent, Activity activity){
        super(parent, R.layout.item_square_featured);
        context = activity;

        mImgSquareIc = (NetworkImageView) $(R.id.img_square_ic);
        mLineSquareTitle = (LinearLayout) $(R.id.line_square_title);
        mRlSquareFeatured = (RelativeLayout) $(R.id.rl_square_featured);
        mTxtSquarePic = (NetworkImageView) $(R.id.img_square_pic);
        mTxtSquareTitle = (TextView) $(R.id.txt_square_title);
        mTxtSquareDescription = (TextView) $(R.id.txt_square_description);
        mImgSquareFlag = (ImageView) $(R.id.img_group_flag);
        mCbSquare = (CheckBox) $(R.id.cb_square);
    }

    @Override
    public void setData(SquareBean.GroupTeam data) {
        mData = data;

        // This row type does not use the shared layout's icon or title row, so they are hidden on
        // every bind.
        mImgSquareIc.setVisibility(View.GONE);
        mLineSquareTitle.setVisibility(View.GONE);

        mTxtSquarePic.setImageWithUrl(PictureUtil.getAvatarUrl(context, data.avatar, 45, 45));
        mTxtSquareTitle.setText(data.name);
        mTxtSquareDescription.setText(data.des);

        // Member count with a fixed suffix; for example, people_num 12 gives "12 人".
        mCbSquare.setText(data.people_num + " 人");
        mCbSquare.setChecked(data.isCheck);

        // Comparing from the constant side means a null official value hides the flag; only the
        // exact string "1" shows it.
        mImgSquareFlag.setVisibility("1".equals(data.official) ? View.VISIBLE : View.GONE);

        mRlSquareFeatured.setOnClickListener(this);
        mCbSquare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_square_featured:
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_ITEM_SQUARE_CLICK);
                event.setAppId(mData.groupteam_id);
                EventBus.getDefault().post(event);
                break;
            case R.id.cb_square:
                FinishActivityEvent event1 = new FinishActivityEvent(FinishActivityEvent.EVENT_ITEM_SQUARE_CB_CLICK);
                event1.setAppId(String.valueOf(getAdapterPosition()));
                // The requested state comes from the bound data, not the widget: isCheck false
                // sends "1" and isCheck true sends "0". The position string, such as "3", tells
                // the receiver which entry to update.
                event1.setTypeId(mData.isCheck ? "0" : "1");
                EventBus.getDefault().post(event1);
                break;
        }
    }
}
