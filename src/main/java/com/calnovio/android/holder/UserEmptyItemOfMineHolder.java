/*
 * Fills an empty-section placeholder on the user's own profile and wires its call-to-action button
 * to the matching screen. The item type, compared against BaseUserInfoAdapter's empty-section
 * constants, chooses both the texts and where a tap leads.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
import com.calnovio.android.activity.event.EventListActivity;
import com.calnovio.android.adapter.personal.BaseUserInfoAdapter;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.TextUtil;

public class UserEmptyItemOfMineHolder extends RecyclerView.ViewHolder {
    private TextView mEmptyTextView;
    private TextView mItemTypeTextView;
    private Context mContext;
    private View viewJoinImmediately;

    public UserEmptyItemOfMineHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mEmptyTextView = (TextView) itemView.findViewById(R.id.tv_user_type_message);
        mItemTypeTextView = (TextView) itemView.findViewById(R.id.tv_user_type);
        viewJoinImmediately = itemView.findViewById(R.id.tv_join_immediately);
    }

    public void initView(final int itemType) {
        TextUtil.setUserInfoTextViewMessage(mEmptyTextView, itemType);
        // Passes true where UserEmptyItemHolder passes false for the same call.
        mItemTypeTextView.setText(TextUtil.getUserByType(itemType, true));
        // The listener captures itemType and is replaced on each bind.
        viewJoinImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting a circle or a talk first runs DialogUtils.checkUserLoginAndIdentify and
                // does nothing when it returns false. Browsing events needs no check, and any
                // other item type makes the button do nothing.
                switch (itemType) {
                    case BaseUserInfoAdapter.TYPE_USER_CIRCLE_EMPTY: // circle
                        if (DialogUtils.checkUserLoginAndIdentify(mContext)) {
                            mContext.startActivity(new Intent(mContext, PostCircleActivity.class));
                        }
                        break;
                    case BaseUserInfoAdapter.TYPE_USER_EVENT_EMPTY: // event
                        mContext.startActivity(new Intent(mContext, EventListActivity.class));
                        break;
                    case BaseUserInfoAdapter.TYPE_USER_TALK_EMPTY: // talk
                        if (DialogUtils.checkUserLoginAndIdentify(mContext)) {
                            mContext.startActivity(new Intent(mContext, PostTalkTypeActivity.class));
                        }
                        break;
                }
            }
        });
    }
}
