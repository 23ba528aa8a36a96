/*
 * Shows the empty-album message on the user's own profile and opens the album screen for the given
 * user id when the post-image button is tapped.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserAlbumActivity;
import com.calnovio.android.util.TextUtil;

public class UserEmptyAlbumOfMineHolder extends RecyclerView.ViewHolder {
    private TextView textView;
    private View mPostImageView;

    public UserEmptyAlbumOfMineHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_user_type_message);
        mPostImageView = itemView.findViewById(R.id.tv_post_image);
    }

    public void initView(final String userId) {
        // The message text comes from TextUtil with the fixed code 39.
        TextUtil.setUserInfoTextViewMessage(textView, 39);
        mPostImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAlbumActivity.startActivity(v.getContext(), true, 0, userId);
            }
        });
    }
}
