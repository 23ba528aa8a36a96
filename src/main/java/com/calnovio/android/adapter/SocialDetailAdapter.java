/*
 * Shows one Social record as a header row followed by one row per photo album, using
 * SocialHeadLayoutViewHolder and SocialAlbumLayoutViewHolder. Row count, view type and album index
 * all follow one rule: position 0 is the header and position p holds album p - 1. setSocialData
 * replaces the record and redraws every row.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Social;

import java.util.List;

public class SocialDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Social mSocialModel;
    private Context mContext;
    /**
     * These are arbitrary distinct ids; any view type other than the head value builds an album
     * holder.
     */
    private final static int TYPE_HEAD_LAYOUT = 18;
    private final static int TYPE_ALBUM_LAYOUT = 19;

    public SocialDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEAD_LAYOUT ? new SocialHeadLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_detail_head_layout, parent, false))
                : new SocialAlbumLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_detail_album_layout, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD_LAYOUT:
                ((SocialHeadLayoutViewHolder) holder).initView(mSocialModel);
                break;
            case TYPE_ALBUM_LAYOUT:
                List<Social.SocialAlbum> socialAlbumList = mSocialModel.getPhoto_album();
                // Album rows are offset by the header, so with three albums, positions 1 to 3 read
                // indexes 0 to 2; a null album list or a position past the list size binds an
                // empty album.
                if (null == socialAlbumList || position > socialAlbumList.size()) {
                    ((SocialAlbumLayoutViewHolder) holder).initView(null);
                } else {
                    ((SocialAlbumLayoutViewHolder) holder).initView(socialAlbumList.get(position - 1));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // No record gives zero rows; a record without albums still gets its header, and n albums
        // add n rows.
        if (null == mSocialModel) {
            count = 0;
        } else {
            List<Social.SocialAlbum> socialAlbumList = mSocialModel.getPhoto_album();
            if (null == socialAlbumList || socialAlbumList.isEmpty()) {
                count = 1;
            } else {
                count = 1 + socialAlbumList.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        int itemViewType = 0;
        // A count of one means only the header exists, so every position is treated as the header
        // in that case.
        if (count > 1 && position != 0) {
            itemViewType = TYPE_ALBUM_LAYOUT;
        } else {
            itemViewType = TYPE_HEAD_LAYOUT;
        }
        return itemViewType;
    }

    public void setSocialData(Social socialData) {
        mSocialModel = socialData;
        notifyDataSetChanged();
    }
}
