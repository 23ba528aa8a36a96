/*
 * Feeds a RecyclerView grid of album photos that can start with one "select" tile showing the
 * photo count. getItemViewType decides whether position 0 is that tile, and getItemCount sizes the
 * list to match. setContentImage undoes the one-slot shift so each photo row reads the right
 * Album. Taps go out through OnItemClickListener: the tile calls onSelectImageItemClick, and
 * photos pass their imageList index, with long presses reported only while mNeedShowSelectImage is
 * on. The list is held by reference, so a caller that changes it must notify the adapter.
 */
package com.calnovio.android.adapter;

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

    /**
     * View type for the leading tile; only position 0 can have it, and only while the album holds
     * fewer than 18 images.
     */
    private final static int TYPE_PHOTO_SELECT = 1;
    private final static int TYPE_PHOTO = 2;

    private Context mContext;
    /**
     * Turns on both the select tile and the long-press callback on photos; it is set once in the
     * constructor.
     */
    private boolean mNeedShowSelectImage;
    private List<Album> imageList;

    private OnItemClickListener mItemClickListener;

    public UserPersonalAlbumAdapter(Context context, List<Album> dataList, boolean mNeedShowSelectImage, OnItemClickListener listener) {
        this.mContext = context;
        this.imageList = dataList;
        this.mNeedShowSelectImage = mNeedShowSelectImage;
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts holders by the same view type, so these two branches must stay in
        // step with that switch.
        return viewType == TYPE_PHOTO_SELECT
            ? new PhotoGroupSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_photo_select, parent, false))
            : new PhotoGroupImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PHOTO_SELECT:
                setSelectImage((PhotoGroupSelectHolder) holder);
                break;
            case TYPE_PHOTO:
                setContentImage((PhotoGroupImageHolder) holder, position);
                break;
        }
    }

    private void setSelectImage(PhotoGroupSelectHolder holder) {
        // Fills the photo_size format string with the current image count, for example "5" for
        // five images.
        holder.tvSelectSize.setText(String.format(Locale.getDefault(), mContext.getString(R.string.photo_size), String.valueOf(imageList.size())));
        // Always true when this tile is bound, because getItemViewType only yields the select type
        // with the flag set.
        if (mNeedShowSelectImage) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onSelectImageItemClick();
                }
            });
        }
    }

    private void setContentImage(PhotoGroupImageHolder holder, final int position) {
        // Maps adapter position to imageList index. Example: flag on and 5 images, so position 0
        // is the tile and position 3 reads image 2. With 20 images there is no tile, so position 3
        // reads image 3.
        int index = 0;
        // The select item occupies the first slot, so shift image indices by one
        if (getItemViewType(index) == TYPE_PHOTO_SELECT) {
            index = position - 1;
        } else {
            index = position;
        }
        // A final copy is needed so the anonymous listeners below can capture the index.
        final int finalIndex = index;
        if (mNeedShowSelectImage) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mItemClickListener.onImageItemLongClick(finalIndex);
                    // Returning true consumes the long press.
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onImageItemClick(finalIndex);
                }
            });
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onImageItemClick(finalIndex);
                }
            });
        }
        String imageUrl = imageList.get(finalIndex).getFilepath();
        // Passes the file path with 100, 100 to PictureUtil.getAvatarUrl and loads the result into
        // the photo view.
        holder.ivPhoto.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,imageUrl,100,100));
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        if (position == 0 && mNeedShowSelectImage && imageList.size() < 18) {
            itemViewType = TYPE_PHOTO_SELECT ;
        }  else {
            itemViewType = TYPE_PHOTO;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // Caps the list at 18 rows. Example: 17 images with the flag on give 18 rows, the tile
        // plus 17 photos. With 18 or more images there are 18 photos and no tile, and images past
        // index 17 are not shown.
        if (imageList.size() < 18) {
            return mNeedShowSelectImage ? imageList.size() + 1 : imageList.size();
        } else {
            return 18;
        }
    }

    /**
     * Implemented by the host; the int passed to the photo callbacks is an imageList index, not an
     * adapter position.
     */
    public interface OnItemClickListener {
        void onImageItemClick(int position);
        void onImageItemLongClick(int position);
        void onSelectImageItemClick();
    }
}
