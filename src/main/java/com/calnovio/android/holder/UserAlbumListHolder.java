/*
 * Shows a user's albums in a grid under a header link. initView creates the grid adapter on the
 * first call and on later calls only asks it to refresh. It then sets the header text by whether
 * the profile is the user's own and makes the header open the album screen with the list size and
 * user id.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserAlbumActivity;
import com.calnovio.android.adapter.personal.UserAlbumListAdapter;
import com.calnovio.android.modle.Album;
import com.calnovio.android.view.MyGridView;

import java.util.List;

/**
 * 用户详情页面的相册显示holder
 */

public class UserAlbumListHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private TextView mTextView;

    private MyGridView mGridView;

    private UserAlbumListAdapter mAdapter;

    public UserAlbumListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mGridView = (MyGridView) itemView.findViewById(R.id.my_photo_grid);
        mTextView = (TextView) itemView.findViewById(R.id.tv_user_album_text);
    }

    public void initView(final List<Album> data, boolean isSelf, String userId) {
        // The adapter keeps the list, flag and id from the first call, and later calls only notify
        // it. A new list passed later is not handed to it, so updates must change the list the
        // adapter already holds.
        if (mAdapter == null) {
            mAdapter = new UserAlbumListAdapter(mContext, data, isSelf, userId);
            mGridView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mTextView.setText(isSelf ? "我的相册 >>" : "TA的相册 >>");
        // The album screen gets false, the size of this call's list rather than the adapter's, and
        // the user id; an empty list passes 0.
        mTextView.setOnClickListener(v -> UserAlbumActivity.startActivity(v.getContext(),
                false,
                data.size(),
                userId));
    }

}
