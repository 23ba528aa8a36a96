/*
 * Fills an empty-section placeholder for another user's profile. TextUtil supplies both the
 * message and the section label from the item type, with false passed where the own-profile holder
 * passes true.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.TextUtil;

public class UserEmptyItemHolder extends RecyclerView.ViewHolder {
    private TextView mEmptyTextView;
    private TextView mItemTypeTextView;

    public UserEmptyItemHolder(View itemView) {
        super(itemView);
        mEmptyTextView = (TextView) itemView.findViewById(R.id.tv_user_type_message);
        mItemTypeTextView = (TextView) itemView.findViewById(R.id.tv_user_type);
    }

    public void initView(final int itemType) {
        TextUtil.setUserInfoTextViewMessage(mEmptyTextView, itemType);
        mItemTypeTextView.setText(TextUtil.getUserByType(itemType, false));
    }
}
