/*
 * Minimal holder that finds only the title, divider and row container, for the adapter to show
 * either a header or a team row.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

public class GroupTeamHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private Context mContext;


    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;

    public GroupTeamHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mTxtTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mViewLine = itemView.findViewById(R.id.view_line);

        mRlGroupItem = (RelativeLayout) itemView.findViewById(R.id.rl_group_item);
    }


    /**
     * No-op; the holder is never set as a listener here.
     */
    @Override
    public void onClick(View v) {

    }
}
