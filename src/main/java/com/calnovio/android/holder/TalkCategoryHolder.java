/*
 * Binds one topic category cell, which is either a real category or the fixed "more" entry.
 * initView sets the icon and label and installs a click listener. The "more" entry opens the main
 * topic page, while a category first records an analytics event for its id and then opens the
 * topic list with the category's id and name as extras. setUMengEvent maps the id to the event
 * that is sent.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkListActivity;
import com.calnovio.android.activity.discovery.TalkMainActivity;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;

/**
 * 话题分类的类别holder
 */

public class TalkCategoryHolder extends RecyclerView.ViewHolder {

    private Context         mContext;
    private View            itemView;

    public NetworkImageView ivCategoryLogo;
    public TextView         tvCategoryName;

    public TalkCategoryHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = itemView.getContext();

        ivCategoryLogo = (NetworkImageView) itemView.findViewById(R.id.iv_category);
        tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
    }

    /**
     * When isMore is true, neither the labels nor the listener read model, so model may be null
     * for the "more" cell.
     */
    public void initView(final TalkMainModel model, final boolean isMore) {
        if (isMore) {
            ivCategoryLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.talk_category_more));
            tvCategoryName.setText("更多");
        } else {
            // The "more" icon also serves as the placeholder while a category icon loads.
            ivCategoryLogo.setImageWithUrl(PictureUtil.getAvatarUrl(model.getIcon()), R.drawable.talk_category_more);
            tvCategoryName.setText(model.getTag_name());
        }

        // The listener reads the isMore and model captured at this bind, so rebinding a recycled
        // cell replaces it with one for the new item.
        itemView.setOnClickListener(v -> {
            if (isMore) {
                JumpUtils.gotoActivity(mContext, TalkMainActivity.class);
            } else {
                // The analytics event is sent before the list activity starts.
                setUMengEvent(model.getTag_id());
                Intent intent = new Intent(mContext, TalkListActivity.class);
                intent.putExtra("key_category_id", model.getTag_id());
                intent.putExtra("key_category_name", model.getTag_name());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Ids "1" to "7" each pick their own event, and any other id keeps the default; for example
     * "3" sends seatalk_type_professional and "12" sends seatalk_type_other. A null id makes the
     * string switch throw NullPointerException.
     */
    private void setUMengEvent(String categoryId) {
        UMengEventUtil.UMengEvent event = UMengEventUtil.UMengEvent.seatalk_type_other;

        switch (categoryId) {
            case "1":
                event = UMengEventUtil.UMengEvent.seatalk_type_emotional;
                break;
            case "2":
                event = UMengEventUtil.UMengEvent.seatalk_type_policy;
                break;
            case "3":
                event = UMengEventUtil.UMengEvent.seatalk_type_professional;
                break;
            case "4":
                event = UMengEventUtil.UMengEvent.seatalk_type_entrepreneurship;
                break;
            case "5":
                event = UMengEventUtil.UMengEvent.seatalk_type_lifeWay;
                break;
            case "6":
                event = UMengEventUtil.UMengEvent.seatalk_type_immigration;
                break;
            case "7":
                event = UMengEventUtil.UMengEvent.seatalk_type_resources;
                break;
            default:
                break;
        }

        UMengEventUtil.onEvent(mContext, event);
    }
}
