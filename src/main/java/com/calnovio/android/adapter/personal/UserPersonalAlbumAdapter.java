/*
 * Shows a user's album as a grid of at most 18 cells. When enabled, the grid can start with a tile
 * that opens image selection. getItemViewType decides whether position 0 is that tile, and
 * getItemCount adds one cell for it. setContentImage then removes that shift, so every index
 * passed to OnItemClickListener points into imageList. The select tile's click and the long press
 * on photos are wired only when mNeedShowSelectImage is set, while plain photo clicks are always
 * reported.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.PhotoGroupImageHolder;
import com.calnovio.android.holder.PhotoGroupSelectHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.util.PictureUtil;

import java.util.List;
import java.util.Locale;

public class UserPersonalAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PHOTO_SELECT = 0x01;
    private static final int TYPE_PHOTO = 0x02;
    private Context mContext;
    private List<Album> imageList;
    /**
     * Turns on the select tile, its click handler and the long press on photos; the tile also
     * needs fewer than 18 images to appear.
     */
    private boolean mNeedShowSelectImage;
    private OnItemClickListener mItemClickListener;

    public UserPersonalAlbumAdapter(Context context, List<Album> imageList, boolean needShowSelect, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.imageList = imageList;
        this.mNeedShowSelectImage = needShowSelect;
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PHOTO_SELECT) {
            return new PhotoGroupSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_photo_select, parent, false));
        } else {
            return new PhotoGroupImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_photo, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position, so the holder cast below matches
        // the holder type onCreateViewHolder built for it.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_PHOTO_SELECT:
                setSelectImage((PhotoGroupSelectHolder) holder);
                break;
            case TYPE_PHOTO:
                setContentImage((PhotoGroupImageHolder) holder, position);
                break;
        }

    }

    private void setSelectImage(PhotoGroupSelectHolder holder) {
        // The tile's label fills the photo_size format with the current image count as a string.
        holder.tvSelectSize.setText(String.format(Locale.getDefault(), mContext.getString(R.string.photo_size),
                String.valueOf(imageList.size())));
        if (mNeedShowSelectImage) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onSelectImageItemClick();
                }
            });
        }
    }


    private void setContentImage(PhotoGroupImageHolder holder, int position) {
        // When the tile holds position 0, each photo sits one slot later. With 5 images and the
        // tile shown, adapter position 3 becomes imageList index 2.
        if (getItemViewType(0) == TYPE_PHOTO_SELECT) {
            position--;
        }
        // Copied into a final local so the anonymous listeners below capture this row's list
        // index.
        final int index = position;
        if (mNeedShowSelectImage) {//需要展示，可删除
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemClickListener.onImageItemLongClick(index);
                    // Returning true consumes the long press, so the click listener does not fire
                    // afterwards.
                    return true;
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onImageItemClick(index);
            }
        });
        String filepath = imageList.get(position).getFilepath();
        // Loads a 100 by 100 thumbnail URL built from the stored file path.
        holder.ivPhoto.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, filepath, 100, 100));
    }

    @Override
    public int getItemViewType(int position) {
        // The tile appears only while there is room under the 18 cap; at 18 or more images,
        // position 0 is an ordinary photo.
        if (position == 0 && (mNeedShowSelectImage && imageList.size() < 18)) {
            return TYPE_PHOTO_SELECT;
        }
        return TYPE_PHOTO;
    }


    @Override
    public int getItemCount() {
        // at most 18 items are shown
        int size;
        // With 5 images and the tile enabled the count is 6, and without the tile it is 5. At 18
        // or more images exactly 18 cells are reported, all photos, because getItemViewType then
        // gives no tile.
        if (imageList.size() < 18) {
            size = mNeedShowSelectImage ? imageList.size() + 1 : imageList.size();
        } else {
            size = 18;
        }
        return size;
    }

    /**
     * Callbacks the hosting screen implements; the positions passed are imageList indexes, not
     * adapter positions.
     */
    public interface OnItemClickListener {
        /**
         * 点击选择图片事件
         */
        void onSelectImageItemClick();

        /**
         * 点击图片事件
         *
         * @param position
         */
        void onImageItemClick(int position);

        /**
         * 长按图片事件
         *
         * @param position
         */
        void onImageItemLongClick(int position);
    }
}
