/*
 * Binds photo models into a grid of square image cells, each sized to a third of the display
 * width. A model carrying one fixed id shows an add icon instead of its own image, and every other
 * model loads its path through SquaredImageView. The two type constants are public for use by
 * other code.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.calnovio.android.R;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.SquaredImageView;

import java.util.List;

public class PhotoSelectAdapter extends BaseAdapter {

	private Context mContext;
	private List<PhotoModel> mPhotoModelList;
	private LayoutInflater mInflater;
	private final int mGridWidth;

	public static final int TYPE_SELECT_IMAGE = 1;
	public static final int TYPE_IMAGE = 2;

	public PhotoSelectAdapter(Context context, List<PhotoModel> photoModelList) {
		mContext = context;
		mPhotoModelList = photoModelList;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Uses the display width directly. For example, 720 pixels gives 240 per cell.
		mGridWidth = windowManager.getDefaultDisplay().getWidth() / 3;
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

	/**
	 * Defers to BaseAdapter, so every position has the same view type.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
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
		// Binding happens only when position equals the parent's current child count. On any other
		// call the view is returned without its image being changed.
		if (viewGroup.getChildCount() == position) {
			if (photoModel.getPhotoId() == 2131230828L) {
				holder.photoView.setImageResource(R.drawable.add_yellow_phone);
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
