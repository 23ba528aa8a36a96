/*
 * Reuses the member-row layout as a section header: setData hides the divider and the member row,
 * leaving only the title text.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 审核组员
 */
public class GroupMemberTitleHolder extends BaseViewHolder<String>{


    private Context mContext;

    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;

    public GroupMemberTitleHolder(ViewGroup viewGroup, Activity activity) {
        super(viewGroup, R.layout.item_group_team_member);
        mContext = activity;

        mTxtTitle = $(R.id.txt_title);
        mViewLine = $(R.id.view_line);

        mRlGroupItem = $(R.id.rl_group_item);
    }


    /**
     * The string is the header text; the views hidden here must be shown again by whichever holder
     * binds a member row.
     */
    @Override
    public void setData(String bean) {

        mViewLine.setVisibility(View.GONE);
        mRlGroupItem.setVisibility(View.GONE);

        mTxtTitle.setText(bean);
    }

}
