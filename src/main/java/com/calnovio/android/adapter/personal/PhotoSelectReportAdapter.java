/*
 * Binds photo models for a report screen into a grid of square image cells, each a third of the
 * screen width wide. A model carrying one fixed id shows the report add icon, and every other
 * model loads its path through SquaredImageView. The fixed id compared here differs from the one
 * in the other photo adapters.
 */
package com.calnovio.android.adapter.personal;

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

public class PhotoSelectReportAdapter extends BaseAdapter {

	private Context mContext;
	private List<PhotoModel> mPhotoModelList;
	private LayoutInflater mInflater;
	private final int mGridWidth;

	public PhotoSelectReportAdapter(Context context,
			List<PhotoModel> photoModelList) {
		mContext = context;
		mPhotoModelList = photoModelList;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			windowManager.getDefaultDisplay().getSize(size);
			// The size-based call is used from HONEYCOMB_MR2 upward and the older width call below
			// it. A 1080-pixel-wide screen gives 360 per cell.
			mGridWidth = size.x / 3;
		} else {
			mGridWidth = windowManager.getDefaultDisplay().getWidth() / 3;
		}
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
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		PhotoModel photoModel = getItem(position);
		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_photo_select, viewGroup,
					false);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The view lookup runs on every call, so the holder caches nothing across calls.
		holder.photoView = (SquaredImageView) view.findViewById(R.id.image);
		// The image is set only when position equals the parent's current child count. Other calls
		// return the view unchanged.
		if (viewGroup.getChildCount() == position) {
			// Only this exact id shows the report add icon. All other ids load the model's path at
			// the cell width.
			if (photoModel.getPhotoId() == 2131230824L) {
				holder.photoView.setImageResource(R.drawable.add_report_phone);
			} else {
				holder.photoView.setLocalImage(mContext,
						photoModel.getPhotoPath(),
						R.drawable.mis_default_error, mGridWidth);
			}
		}
		return view;
	}

	static class ViewHolder {
		SquaredImageView photoView;
	}

}
