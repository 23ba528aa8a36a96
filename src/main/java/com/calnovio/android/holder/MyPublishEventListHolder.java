/*
 * Shows one event the user has published and decides what a tap does: in scan mode it opens
 * ScanActivity once camera permission is held, otherwise it opens the order detail screen.
 * ButterKnife binds the six child views when initView inflates the row, and refreshUI fills them
 * from mData on each bind. The holder also answers EasyPermissions callbacks, but results reach it
 * only when something passes them into onRequestPermissionsResult.
 */
package com.calnovio.android.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.OrderDetailActivity;
import com.calnovio.android.activity.event.ScanActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyPublishEventListHolder extends BaseHolder<Event> implements
		EasyPermissions.PermissionCallbacks {

	NetworkImageView mIvEventPic;
	ImageView mIvWithdrawState;
	TextView mTvEventAddress;
	TextView mTvEventTitle;
	TextView mTvDate;
	TextView mTvEventPrice;

	/**
	 * Set only by the two-argument constructor; false otherwise, which shows the withdraw badge
	 * and sends taps to order detail.
	 */
	private boolean isEventScan;

	@Override
	protected View initView() {
		View view = View.inflate(mActivity, R.layout.item_my_publish_event_list, null);
		ButterKnife.bind(this, view);
		return view;
	}

	public MyPublishEventListHolder(Activity activity) {
		super(activity);
	}

	public MyPublishEventListHolder(Activity activity, boolean isEventScan) {
		super(activity);
		this.isEventScan = isEventScan;
	}

	@Override
	protected void refreshUI(List<Event> data, int position, BaseAppAdapter<Event> adapter) {
		mTvEventTitle.setText(mData.getTitle());
		mTvEventAddress.setText(mData.getSpecificAddress());
		// The start time is a decimal string of seconds; multiplying by 1000 gives the
		// milliseconds TimeUtils.getTime receives, e.g. "1700" becomes 1700000. Long.parseLong
		// throws on a null or non-numeric value.
		mTvDate.setText(TimeUtils.getTime(Long.parseLong(mData.getStime()) * 1000));
		mTvEventPrice.setText("￥ " + mData.getTotal());
		mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(
				mData.getCover()));
		// Outside scan mode, the badge background is chosen by ViewIdUtils from the withdraw
		// status.
		if (!isEventScan) {
			mIvWithdrawState.setVisibility(View.VISIBLE);
			mIvWithdrawState.setBackgroundResource(
					ViewIdUtils.getWithdrawIdByStatus(mData.getWithdraw_status()));
		} else {
			mIvWithdrawState.setVisibility(View.GONE);
		}
		mRootView.setOnClickListener(view -> {
			if (isEventScan) {
				String[] permissions = {Manifest.permission.CAMERA};
				// With the camera granted, the event goes to ScanActivity as the Serializable
				// extra "event_info", a cast that fails at tap time if Event is not Serializable.
				// Without it, a request with code 1000 and a rationale text is made through the
				// activity.
				if (EasyPermissions.hasPermissions(mActivity, permissions)) {
					Intent toScanIntent = new Intent(mActivity, ScanActivity.class);
					toScanIntent.putExtra("event_info", (Serializable) mData);
					mActivity.startActivity(toScanIntent);
				} else {
					EasyPermissions.requestPermissions(mActivity, "我们需要获取录像权限，才可以开启录像功能。",
							1000, permissions);
				}
			} else {
				OrderDetailActivity.startOrderDetailAc(mActivity, mData, true);
			}
		});
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		AndroidUtils.showToast("开启权限后才可以使用录像功能.");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
