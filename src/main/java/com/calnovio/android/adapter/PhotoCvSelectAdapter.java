/*
 * Shows a grid of photo thumbnails with a trailing placeholder cell while fewer than three entries
 * are in the list. setDataList copies new models into the adapter's own list and calls the
 * overridden notifyDataSetChanged, which appends one placeholder model before the grid refreshes.
 * getView binds each cell either to the placeholder background or to a local image scaled to a
 * third of the screen width. The cell's delete icon passes its position to the listener given to
 * the constructor.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.SquaredImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoCvSelectAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter: setDataList copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private List<PhotoModel> mPhotoModelList = new ArrayList<PhotoModel>();
    private OnItemClickListener clickListener;
    /**
     * Placeholder model created most recently; it stays null until the first notifyDataSetChanged
     * call.
     */
    private PhotoModel mPhotoModel;
    private final int mGridWidth;

    public PhotoCvSelectAdapter(Context mContext,OnItemClickListener clickListener) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int width;
        // Display.getSize exists from API level 13; older platforms fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            width = wm.getDefaultDisplay().getWidth();
        }
        // Integer division truncates, so a 1080 or 1081 pixel wide screen both give 360, the size
        // passed to setLocalImage.
        mGridWidth = width / 3;
    }

    @Override
    public int getCount() {
        return mPhotoModelList.size();
    }

    @Override
    public PhotoModel getItem(int position) {
        return mPhotoModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoModel photoModel = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cv_photo_select, parent, false);
            holder = new ViewHolder();
            // Keeping the holder in the view's tag lets recycled cells reuse it.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.photoView = (SquaredImageView) convertView.findViewById(R.id.image);
        holder.deleteView = (ImageView) convertView.findViewById(R.id.delete_cv_bg);

        if(parent.getChildCount() == position) {
            // The placeholder entry shows the "add" background instead of a photo
            if (photoModel.getPhotoId() == 2130837886L) {
                holder.photoView.setImageResource(R.drawable.cv_bg);
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.photoView.setLocalImage(mContext, photoModel.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
                holder.deleteView.setVisibility(View.VISIBLE);
            }
        }

        // The listener is replaced on every bind, so a recycled cell reports its current position
        // rather than an old one.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // With two photos the size is 2 and no placeholder is in the list, so one is added and the
        // count becomes 3. With three photos nothing is added. A repeated call finds the existing
        // placeholder and adds no second one.
        if (mPhotoModelList.size() < 3 && !mPhotoModelList.contains(mPhotoModel)) {
            mPhotoModel = new PhotoModel(2130837886L);
            mPhotoModelList.add(mPhotoModel);
        }
        super.notifyDataSetChanged();
    }

    static class ViewHolder {
        SquaredImageView photoView;
        ImageView deleteView;
    }

    public void setDataList(List<PhotoModel> dataList) {
        mPhotoModelList.clear();
        mPhotoModelList.addAll(dataList);
        notifyDataSetChanged();
    }
}
