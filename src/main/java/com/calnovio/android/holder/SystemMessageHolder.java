/*
 * Holds the text and time views of one system message row, each found once by id; the code binding
 * the row sets their text.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * 系统消息中心的message holder
 */

public class SystemMessageHolder extends RecyclerView.ViewHolder {

    public TextView tvSystemMessage;

    public TextView tvMessageTime;

    public SystemMessageHolder(View itemView) {
        super(itemView);

        tvMessageTime = (TextView)itemView.findViewById(R.id.tv_message_time);
        tvSystemMessage = (TextView)itemView.findViewById(R.id.tv_system_message);
    }
}
