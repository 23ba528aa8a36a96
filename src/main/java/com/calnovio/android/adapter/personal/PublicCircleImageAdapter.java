/*
 * A RecyclerView adapter for a grid of picked photos or videos, with an optional trailing "add"
 * tile. getItemCount and getItemViewType apply the same rule: when fewer than 9 items are picked
 * and the flag allows it, one extra position at the end is the add tile. Image tiles are sized to
 * a third of the screen width, post a removal event on EventBus with their position, and forward
 * taps to the listener passed in the constructor.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.SquaredImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicCircleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SELECT_IMAGE = 1;
    private static final int TYPE_IMAGE = 2;

    private Context mContext;
    private List<PhotoModel> mDataList;
    private boolean mNeedShowSelectImage = true;
    private OnItemClickListener itemClickListener;
    /**
     * One third of the display width in pixels, e.g. 1080 gives 360; 0 when no WindowManager is
     * available.
     */
    private final int mGridWidth;

    public PublicCircleImageAdapter(Context context, List<PhotoModel> dataList, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.itemClickListener = itemClickListener;
        int width;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            Display display = wm.getDefaultDisplay();
            width = display.getWidth();
            mGridWidth = width / 3;
        } else {
            mGridWidth = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SELECT_IMAGE:
                return new PublicCircleSelectImageViewHolder(View.inflate(mContext, R.layout.item_public_circle_select_image, null));

            case TYPE_IMAGE:
                return new PublicCircleImageViewHolder(View.inflate(mContext, R.layout.item_public_circle_image, null));
            default:
                break;

        }
        // An unknown view type falls back to an image tile.
        return new PublicCircleImageViewHolder(View.inflate(mContext, R.layout.item_public_circle_image, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only image positions index into mDataList; the add tile sits at index size(), which
        // would be out of range.
        if (getItemViewType(position) == TYPE_IMAGE) {
            PublicCircleImageViewHolder imageViewHolder = (PublicCircleImageViewHolder) holder;
            PhotoModel photoModel = mDataList.get(position);
            imageViewHolder.setViewData(photoModel, position);
        } else {
            ((PublicCircleSelectImageViewHolder)holder).initView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the "add" tile is shown after the last image while fewer than 9 are selected
        if (null != mDataList && mDataList.size() < 9 && mNeedShowSelectImage) {
            // For 4 items, positions 0 to 3 are images and 4 is the add tile; with 9 items no
            // position is the add tile.
            if (position == mDataList.size()) {
                return TYPE_SELECT_IMAGE;
            }
        }
        return TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no items at all, so the add tile is not shown until something is
        // picked.
        if (null == mDataList || mDataList.isEmpty()) {
            return 0;
        }
        // Must agree with getItemViewType, or the extra position would be treated as an image and
        // read past the list.
        if (mDataList.size() < 9 && mNeedShowSelectImage) {
            return mDataList.size() + 1;
        }
        return mDataList.size();
    }


    /**
     * This setter doesn't refresh the list; the caller must notify the adapter for the change to
     * show.
     */
    public void setNeedShowSelectImage(boolean needShowSelectImage) {
        this.mNeedShowSelectImage = needShowSelectImage;
    }

    public interface OnItemClickListener {
        void onSelectImageClick();

        void onImageItemClick(int position);

        void onVideoItemClick(String videoPath);
    }

    private class PublicCircleImageViewHolder extends RecyclerView.ViewHolder {
        SquaredImageView imageView;
        ImageView playVideoImageView;
        ImageView imgDeleteImg;

        PublicCircleImageViewHolder(View itemView) {
            super(itemView);
            imageView = (SquaredImageView) itemView.findViewById(R.id.image);
            playVideoImageView = (ImageView) itemView.findViewById(R.id.iv_play_video);
            imgDeleteImg = (ImageView) itemView.findViewById(R.id.iv_delete_img);
        }

        private void setViewData(PhotoModel photoModel, int position) {
            // The removal event carries the position captured at bind time as text; a subscriber
            // is expected to remove that entry and refresh the grid.
            imgDeleteImg.setOnClickListener(v -> {
                    FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_CTICLE_REMOVE_PIC);
                    event.setAppId(position + "");
                    EventBus.getDefault().post(event);
            });
            // A video item shows its cover image and the play icon, and a tap passes the video
            // path. A photo item hides the play icon, and a tap passes its position.
            if (!TextUtils.isEmpty(photoModel.getVideoPath())) {
                playVideoImageView.setVisibility(View.VISIBLE);
                imageView.setMinimumWidth(mGridWidth);
                imageView.setMaxWidth(mGridWidth);
                imageView.setLocalImage(mContext, photoModel.getVideoPic(), R.drawable.mis_default_error, mGridWidth);
                imageView.setOnClickListener(v -> itemClickListener.onVideoItemClick(photoModel.getVideoPath()));
            } else {
                playVideoImageView.setVisibility(View.GONE);
                imageView.setLocalImage(mContext, photoModel.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
                imageView.setOnClickListener(v -> itemClickListener.onImageItemClick(position));
            }
        }
    }

    private class PublicCircleSelectImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imgDeleteImg;

        PublicCircleSelectImageViewHolder(View itemView) {
            super(itemView);

            // The add tile uses the same image id as image tiles; the whole tile view, not just
            // the image, opens the picker through onSelectImageClick.
            imageView = (SquaredImageView) itemView.findViewById(R.id.image);
            imgDeleteImg = (ImageView) itemView.findViewById(R.id.iv_delete_img);
            itemView.setOnClickListener(v -> itemClickListener.onSelectImageClick());
        }

        void initView() {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_add_circle_image));
        }
    }
}
