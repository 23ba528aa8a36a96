/*
 * Binds the featured-groups block: the owner fills the public horizontal list, and the "more" link
 * opens GroupFeaturedActivity from the context of the row's view.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupFeaturedActivity;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.view.HorizontalListView;

public class GroupFeaturedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public HorizontalListView mHorizontalScrollview;
    private Context mContext;

    public GroupFeaturedHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mHorizontalScrollview = (HorizontalListView) itemView.findViewById(R.id.id__horizontal_scrollview);
        itemView.findViewById(R.id.txt_group_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the more link registers this listener, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.txt_group_more:
                JumpUtils.gotoActivity(mContext, GroupFeaturedActivity.class);
                break;
        }
    }
}
