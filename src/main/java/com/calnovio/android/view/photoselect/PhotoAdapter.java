/*
 * Feeds a photo grid from one folder's photo list. When the camera option is on, position 0 is a
 * camera tile and every other position maps to the photo one place earlier in the list. Options
 * are read once from the PhotoSelect config when the adapter is built. In multiple-select mode,
 * each cell's checkbox adds the photo to or removes it from the selected list it shares with the
 * caller, within the size cap. It then reports the click to the listener and redraws the grid.
 */
package com.calnovio.android.view.photoselect;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.calnovio.android.R;
import com.calnovio.android.util.ToastUtil;

import java.util.List;

/*******************************************************
 * 照片列表显示
 ********************************************************/
public class PhotoAdapter extends BaseAdapter {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Stored as passed in, so toggles here change the caller's own list.
     */
    private List<PhotoModel> mSelectedPhotoList;//已经选择的照片列表
    private List<PhotoModel> mPhotoList;//用户所有的照片列表，此处为当前文件夹的所有照片列表
    private Context mContext;

    private LayoutInflater mInflater;
    private final int mGridWidth;
    private PhotoSelectActivity.OnItemClickListener listener;

    private boolean showCamera;
    private boolean multipleSelect;
    private int maxSelectedSize;

    public PhotoAdapter(Context context, List<PhotoModel> selectedPhotoModels, List<PhotoModel> photoModels, PhotoSelectActivity.OnItemClickListener listener) {
        mContext = context;
        mSelectedPhotoList = selectedPhotoModels;
        mPhotoList = photoModels;
        this.listener = listener;
        // Read once; later config changes do not reach this adapter, except showCamera through
        // setShowCamera.
        showCamera = PhotoSelect.getInstance().getmDefaultFunctionConfig().isShowCamera();
        multipleSelect = PhotoSelect.getInstance().getmDefaultFunctionConfig().isMultipleSelect();
        maxSelectedSize = PhotoSelect.getInstance().getmDefaultFunctionConfig().getMaxSelectSize();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth;
        // Display.getSize(Point) exists only from API 13; older devices use the deprecated
        // getWidth().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
        } else {
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        // Each cell gets a third of the screen width, e.g. 1080 px gives 360 px, which is passed
        // as the size to load each image at.
        mGridWidth = screenWidth / 3;
    }

    @Override
    public int getCount() {
        // One extra slot for the camera tile: 20 photos give 21 cells.
        return showCamera ? mPhotoList.size() + 1 :mPhotoList.size();
    }

    @Override
    public PhotoModel getItem(int position) {
        // Position 0 is the camera tile and has no photo, so null is returned; position 5 returns
        // list index 4.
        if(showCamera){
            if(position == 0){
                return null;
            }else {
                return mPhotoList.get(position-1);
            }
        }else{
            return mPhotoList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Camera and photo cells use separate layouts, so a recycled view is only handed back to
        // cells of its own type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The camera tile is inflated fresh every time and ignores convertView.
        if(showCamera && position == 0){
            return mInflater.inflate(R.layout.item_camera, parent, false);
        }
        // Past the early return, position is never the camera tile, so newpos equals position and
        // getItem applies the camera offset itself: with the camera on, position 3 gives list
        // index 2.
        int newpos;
        if (getItemViewType(position) == TYPE_CAMERA){
            newpos = position - 1 ;
        } else {
            newpos = position;
        }
        final PhotoModel photo = getItem(newpos);

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.photoView = (SquaredImageView) convertView.findViewById(R.id.image);
        // Loads the photo from its path at cell width, with an error drawable if loading fails.
        holder.photoView.setLocalImage(mContext, photo.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the photo's list index, not the grid position, by removing the camera
                // offset.
                listener.onItemClick(v, showCamera ? position - 1 : position);
            }
        });
        holder.photoStateCheckBox = (CheckBox) convertView.findViewById(R.id.checkmark);
        holder.maskView = convertView.findViewById(R.id.mask);
        if(multipleSelect){
            holder.photoStateCheckBox.setVisibility(View.VISIBLE);
            // Membership uses PhotoModel.equals, so any entry with the same photo path counts as
            // checked.
            holder.photoStateCheckBox.setChecked(mSelectedPhotoList.contains(photo));
            // The mask follows the model's own flag; the tap handler below updates the flag and
            // the list together to keep them in step.
            holder.maskView.setVisibility(photo.isPhotoSelected() ? View.VISIBLE : View.GONE);
            holder.photoStateCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSelectedPhotoList.contains(photo)){
                        photo.setPhotoSelected(false);
                        mSelectedPhotoList.remove(photo);
                    }else{
                        // With a cap of 9 and 9 already chosen, a tenth tap shows a toast and
                        // unticks the box that the tap had just ticked.
                        if(mSelectedPhotoList.size()>=maxSelectedSize){
                            ToastUtil.showToast("已经达到最大选择数量");
                            ((CheckBox)v).setChecked(false);
                        }else{
                            photo.setPhotoSelected(true);
                            mSelectedPhotoList.add(photo);
                        }
                    }

                    // The listener is called after the list changes, so it sees the updated
                    // selection.
                    listener.onItemClick(v, showCamera ? position - 1 : position);

                    // Redraws every cell so checkboxes and masks match the new selection.
                    notifyDataSetChanged();
                }
            });
        }else{
            holder.photoStateCheckBox.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Cached in each photo cell's tag so a recycled cell can be rebound.
     */
    static class ViewHolder{
        SquaredImageView photoView;
        CheckBox photoStateCheckBox;
        View maskView;
    }

    /**
     * Changes the count, the item mapping and the view types; the grid reflects this only after
     * notifyDataSetChanged.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

}
