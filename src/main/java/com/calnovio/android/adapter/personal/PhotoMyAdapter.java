/*
 * Shows a user's album as a photo grid, with an add tile in the first cell when the album belongs
 * to the logged-in user. Three parallel lists (photo models, viewer paths and photo ids) must stay
 * index-aligned, so one index picks the same photo in each. A long press stores that photo's id
 * and index in fields, then opens a full-screen delete popup. Confirming sends the delete through
 * AccountManager with this adapter as the callback, and postPhotoIdSuccess removes that index from
 * all three lists and redraws.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.PhotoMyFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhotoMyAdapter extends BaseAdapter implements IAlbumPhotoIdCallback {
	ArrayList<PhotoModel> mMyPhotoInfos;
	private Context mContext;
	ArrayList<String> mAddPathList;
	ArrayList<String> mPhtoId;
	private RelativeLayout allLayout;// 删除选择框布局
	private RelativeLayout deleteOk;// 确定
	private RelativeLayout deleteCancel;// 取消
	private PopupWindow deletepopupWindow;// 删除选择框
	/**
	 * The long-press listener writes these two fields, and the delete confirm and
	 * postPhotoIdSuccess read them, so only one pending delete is tracked at a time.
	 */
	int photoPosition;
	String deletePotoId;
	private View deletepopupWindowView;
	/**
	 * Caps the number of grid cells, add tile included.
	 */
	private int mMaxSize = 19;// 可以添加的相片数量
	private String oUserId;// 个人相册oUserId为当前用户id

	public int getmMaxSize() {
		return mMaxSize;
	}

	public void setmMaxSize(int mMaxSize) {
		this.mMaxSize = mMaxSize;
	}

	public PhotoMyAdapter(Context mContext,
			ArrayList<PhotoModel> mMyPhotoInfos,
                          ArrayList<String> mAddPathList, ArrayList<String> mPhtoId, String oUserId) {
		this.mContext = mContext;
		this.mMyPhotoInfos = mMyPhotoInfos;
		this.mAddPathList = mAddPathList;
		this.mPhtoId = mPhtoId;
		// 若为null，则自己初始化
		if (mMyPhotoInfos == null) {
			this.mMyPhotoInfos = new ArrayList<PhotoModel>();
		}
		if (mAddPathList == null) {
			this.mAddPathList = new ArrayList<String>();
		}
		if (mPhtoId == null) {
			this.mPhtoId = new ArrayList<String>();
		}

		this.oUserId = oUserId;
	}

	public ArrayList<PhotoModel> getmMyPhotoInfos() {
		return mMyPhotoInfos;
	}

	public void setmMyPhotoInfos(ArrayList<PhotoModel> mMyPhotoInfos) {
		this.mMyPhotoInfos = mMyPhotoInfos;
	}

	@Override
	public int getCount() {
		// One extra cell is added for the add tile. With 5 photos and a cap of 19 the grid shows 6
		// cells; with 30 photos it shows 19, which is the tile plus 18 photos.
		return Math.min(mMaxSize, mMyPhotoInfos.size() + 1); // 两个选项取小的显示
	}

	@Override
	public PhotoModel getItem(int position) {
		// Indexes the photo list directly, without the add-tile offset that getView uses.
		// Positions at or past the list size return null.
		if (position < mMyPhotoInfos.size()) {
			return mMyPhotoInfos.get(position);
		}
		// 最后一个加号
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 第一项为加号，相片下标需减一
		final int pos = position - 1;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.view_common_photo_item, null);
		}

		// A fresh popup layout is inflated on every getView call and kept in a field. The popup
		// that checkPhotoPp opens therefore uses whichever layout the latest call built, with the
		// listeners attached further down.
		deletepopupWindowView = View.inflate(mContext,
				R.layout.popup_delete_photo, null);

		allLayout = (RelativeLayout) deletepopupWindowView
				.findViewById(R.id.user_exit_allLayout);
		deleteOk = (RelativeLayout) deletepopupWindowView
				.findViewById(R.id.user_exit_ok);
		deleteCancel = (RelativeLayout) deletepopupWindowView
				.findViewById(R.id.user_exit_cancel);

		NetworkImageView photoImage = (NetworkImageView) convertView
				.findViewById(R.id.common_photo_image);
		ImageView removeButton = (ImageView) convertView
				.findViewById(R.id.common_photo_remove_button);

		LinearLayout addPhotoLayout = (LinearLayout) convertView
				.findViewById(R.id.add_photo);
		TextView photoNum = (TextView) convertView.findViewById(R.id.photo_num);
		// Clears any image left on a recycled view before the branch below decides what to show.
		photoImage.setImageDrawable(null);
		if (AccountManager.newInstance().isCurrentLoginUser(oUserId)) {
				if (position == 0) {
					removeButton.setVisibility(View.GONE);
					photoImage.setVisibility(View.GONE);
					addPhotoLayout.setVisibility(View.VISIBLE);
					photoNum.setVisibility(View.VISIBLE);
					photoNum.setText(mMyPhotoInfos.size() + "");

					// Passes the current count to the fragment each time the add tile is bound.
					PhotoMyFragment.setPhotoNum(mMyPhotoInfos.size());
				} else {

					photoImage.setVisibility(View.VISIBLE);
					addPhotoLayout.setVisibility(View.GONE);
					photoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(pos).getPhotoPath()));
					removeButton.setVisibility(View.GONE);
					
					photoImage
							.setOnLongClickListener(new View.OnLongClickListener() {

								@Override
								public boolean onLongClick(View v) {
									// The id and the index both come from pos, which relies on
									// mPhtoId being ordered like mMyPhotoInfos.
									deletePotoId = mPhtoId.get(pos);

									photoPosition = pos;
									checkPhotoPp(v);
									return true;
								}
							});

					photoImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {// 查看大图
							// The viewer opens at pos within mAddPathList, so that list must
							// follow the same order as the photos.
							ImageViewerActivity.startActivity(mContext,
									mAddPathList, pos, R.drawable.icon_event_loading);
						}
					});
				}

		} else {
				// With no photos, getCount still returns 1, and this single cell hides both the
				// image and the add layout.
				if (mMyPhotoInfos.size() == 0) {// 用户是他人用户且没有相片

					addPhotoLayout.setVisibility(View.GONE);
					photoImage.setVisibility(View.GONE);
				} else if (position != mMyPhotoInfos.size()) {
					photoImage.setVisibility(View.VISIBLE);
					addPhotoLayout.setVisibility(View.GONE);
					photoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(position).getPhotoPath()));
					removeButton.setVisibility(View.GONE);
					photoImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {// 查看大图
							ImageViewerActivity.startActivity(mContext,
									mAddPathList, position, R.drawable.icon_event_loading);
						}
					});
				}
		}

		deleteOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletes the id captured by the last long press, as the logged-in user. The
				// result comes back through postPhotoIdSuccess or postPhotoIdFail.
				AccountManager.newInstance().postDeletePhoto(
						AccountManager.newInstance().getLoginUid(),
						deletePotoId,PhotoMyAdapter.this);
				// Nulling the field makes checkPhotoPp build a new popup the next time one is
				// needed.
				deletepopupWindow.dismiss();
				deletepopupWindow = null;
			}
		});

		allLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletepopupWindow.dismiss();
				deletepopupWindow = null;
			}
		});

		deleteCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletepopupWindow.dismiss();
				deletepopupWindow = null;
			}
		});

		return convertView;
	}

	/**
	 * 检查删除相册窗口
	 */
	private void checkPhotoPp(View anchor) {
		// Dismisses a popup that is already showing, so two popups never stack.
		if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
			deletepopupWindow.dismiss();
			deletepopupWindow = null;
		}

		// The popup is full-screen and focusable, so taps outside the buttons land on allLayout,
		// which dismisses it.
		deletepopupWindow = new PopupWindow(deletepopupWindowView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		deletepopupWindow.setBackgroundDrawable(new BitmapDrawable());
		ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(
				R.color.common_pp_background_transparent));
		deletepopupWindow.setBackgroundDrawable(dw);
		deletepopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		deletepopupWindow.setFocusable(true);
		deletepopupWindow.update();
	}

	@Override
	public void postPhotoIdSuccess(String message) {
		AndroidUtils.showToast(message);
		EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.PHOTO_EDITOR_ACTIVITY));
		// Removes the same index from each list to keep them aligned. photoPosition is the index
		// set by the long press that started this delete.
		mMyPhotoInfos.remove(photoPosition);
		mAddPathList.remove(photoPosition);
		mPhtoId.remove(photoPosition);
		notifyDataSetChanged();
		// Once the last photo is gone, the lists are cleared and the grid is redrawn again.
		if(mMyPhotoInfos.size()==0){
			mMyPhotoInfos.clear();
			mAddPathList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public void postPhotoIdFail(String message) {
		AndroidUtils.showToast(message);
	}
}
