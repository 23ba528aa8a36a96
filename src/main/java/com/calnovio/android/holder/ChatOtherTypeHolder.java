package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.view.NetworkImageView;

/**
 * Binds only time and avatar. Any other content must be set through itemView.
 */
public class ChatOtherTypeHolder extends RecyclerView.ViewHolder {
    public TextView tvOtherTime;
    public NetworkImageView ivAvatar;
    public ChatOtherTypeHolder(View itemView) {
        super(itemView);
        tvOtherTime = (TextView) itemView.findViewById(2131298292);
        ivAvatar = (NetworkImageView) itemView.findViewById(2131297148);
    }
}
