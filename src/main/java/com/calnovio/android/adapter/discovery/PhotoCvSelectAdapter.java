/*
 * Backs a grid of PhotoModel slots in which a trailing placeholder entry stands for the add button
 * while fewer than three entries are present. setDataList copies the given list into the adapter's
 * own list and calls the overridden notifyDataSetChanged, which appends the placeholder when there
 * is room. Photo cells get a delete icon whose click is handed, with the cell position, to the
 * OnItemClickListener; the adapter removes nothing itself.
 */
package com.calnovio.android.adapter.discovery;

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
    private List<PhotoModel> mPhotoModelList = new ArrayList<>();
    private final int mGridWidth;
    /**
     * The placeholder appended most recently, kept so notifyDataSetChanged can tell whether it is
     * already in the list; null until the first notify.
     */
    private PhotoModel mPhotoModel;
    private OnItemClickListener clickListener;
    public PhotoCvSelectAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.clickListener = onItemClickListener;
        //content   屏幕分辨率
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int displayWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point displaySize = new Point();
            windowManager.getDefaultDisplay().getSize(displaySize);
            displayWidth = displaySize.x;
        } else {
            displayWidth = windowManager.getDefaultDisplay().getWidth();
        }
        // Cell width is a third of the display: 720 pixels gives 240, used as setLocalImage's
        // target size.
        mGridWidth = displayWidth / 3;
    }

    @Override
    public int getCount() {
        return mPhotoModelList.size();
    }

    @Override
    public PhotoModel getItem(int i) {
        return mPhotoModelList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoModel photoModel = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cv_photo_select, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.photoView = (SquaredImageView) convertView.findViewById(R.id.image);
        viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.delete_cv_bg);
        // Images and delete visibility change only when the position equals the parent's current
        // child count, for example position 2 while two cells are attached; other calls leave the
        // view's images as they were.
        if (parent.getChildCount() == position) {
            // the placeholder "add" entry carries this fixed id
            if (photoModel.getPhotoId() == 2131231165L) {
                viewHolder.photoView.setImageResource(R.drawable.cv_bg);
                viewHolder.deleteView.setVisibility(View.GONE);
            } else {
                viewHolder.photoView.setLocalImage(mContext, photoModel.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            }
        }
        // Set on every call so the delete click reports the position of this binding.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view,position);
            }
        });
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // keep a trailing "add" placeholder while fewer than 3 entries are present
        if (mPhotoModelList.size() < 3 && !mPhotoModelList.contains(mPhotoModel)) {
            mPhotoModel = new PhotoModel(2131231165L);
            mPhotoModelList.add(mPhotoModel);
        }
        super.notifyDataSetChanged();
    }

    public void setDataList(List<PhotoModel> list) {
        // The adapter keeps its own list, so later changes to the caller's list are not seen until
        // setDataList is called again.
        mPhotoModelList.clear();
        mPhotoModelList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        SquaredImageView photoView;
        ImageView deleteView;
    }

}
