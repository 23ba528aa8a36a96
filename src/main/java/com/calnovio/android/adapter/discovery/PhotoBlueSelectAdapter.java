/*
 * Shows PhotoModel entries in a three-column image grid, loading each local photo scaled for a
 * cell a third of the screen wide. An entry whose photo id equals R.drawable.add is drawn as the
 * add tile instead of a file. The grid reads the list it was given at construction, so the caller
 * changes that list and then notifies the adapter.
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

import com.calnovio.android.R;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.SquaredImageView;

import java.util.List;

public class PhotoBlueSelectAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PhotoModel> mPhotoModelList;
    /**
     * Fixed in the constructor: a 1080-pixel-wide display gives 360, which is passed to
     * setLocalImage as the target size.
     */
    private final int mGridWidth;

    public PhotoBlueSelectAdapter(Context context, List<PhotoModel> dataList) {
        mContext = context;
        mPhotoModelList = dataList;
        //content   屏幕分辨率
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int displayWidth;
        // Display.getSize exists from API 13 on; older devices fall back to the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point displaySize = new Point();
            windowManager.getDefaultDisplay().getSize(displaySize);
            displayWidth = displaySize.x;
        } else {
            displayWidth = windowManager.getDefaultDisplay().getWidth();
        }
        mGridWidth = displayWidth / 3;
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
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoModel photoModel = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo_select, parent, false);
            viewHolder = new ViewHolder();
            // The holder rides on the view's tag and is read back when the view is recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.photoView = (SquaredImageView) convertView.findViewById(R.id.image);
        // The image is set on every call, so a recycled view shows this position's photo. The
        // placeholder "add" entry carries the R.drawable.add id.
        if (photoModel.getPhotoId() == R.drawable.add) {
            viewHolder.photoView.setImageResource(R.drawable.add_v_phone);
        } else {
            viewHolder.photoView.setLocalImage(mContext, photoModel.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
        }
        return convertView;
    }

    static class ViewHolder {
        SquaredImageView photoView;
    }

}
