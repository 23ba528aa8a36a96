/*
 * Caches the five child views of an item_talk_main row. They are looked up once by id at
 * construction, so TalkMainAdapter can bind them directly each time the holder is reused.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class TalkMainViewHolder extends RecyclerView.ViewHolder {
    public NetworkImageView ivAvatar;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvUpdateCount;
    public View layoutView;

    public TalkMainViewHolder(View view) {
        super(view);
        ivAvatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // The update-count text lives in the view whose id is tv_total_number, not one named after
        // the field.
        tvUpdateCount = (TextView) view.findViewById(R.id.tv_total_number);
        layoutView = view.findViewById(R.id.layout_view);
    }
}
