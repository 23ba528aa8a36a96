/*
 * Static helpers that build and show the app's dialogs and bottom popups: confirm dialogs, a
 * contact-info dialog, a birthday wheel picker and a return-year list. The picker popups report
 * the choice in milliseconds through OnSetBirthdayCallback, called from the confirm button after
 * the popup closes. The last three helpers return the results of the login and certification
 * dialog builders, so callers can make an action depend on them.
 */
package com.calnovio.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.view.LoopView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtils {

	/**
	 * 弹出联系方式Dialog
	 */
	public static void createUserInfoDialog(Context context, String userName, String phone, String address,
			String type) {
		// Fills the dialog_user_info layout with labeled fields; its single button only dismisses
		// the dialog.
		View view = View.inflate(context, R.layout.dialog_user_info, null);
		TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
		tvUserName.setText("姓名：" + userName);
		TextView tvUserPhone = (TextView) view.findViewById(R.id.tv_user_phone);
		tvUserPhone.setText("手机号：" + phone);
		TextView tvUserAddress = (TextView) view.findViewById(R.id.tv_user_address);
		// A null or empty address is shown as blank, since concatenating null would print "null".
		if (TextUtils.isEmpty(address)) {
			address = "";
		}
		tvUserAddress.setText("寄票地址：" + address);
		TextView tvOrderType = (TextView) view.findViewById(R.id.tv_user_order);
		tvOrderType.setText("购票种类：" + type);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("联系方式");
		builder.setCancelable(true);
		builder.setPositiveButton("确定", (dialog, which) -> {
			dialog.dismiss();
		});
		builder.setView(view);
		builder.show();
	}

	/**
	 * 显示登录异常对话框
	 */
	public static void showErrorDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("您的海归账号已在其他设备上登录,如果这不是您的操作,您的密码已经泄漏,请尽快登录APP修改密码!");
		builder.setPositiveButton("确定", (dialog, which) -> {
			dialog.dismiss();
		});
		builder.create().show();
	}

	/**
	 * 普通dialog
	 */
	public static void showDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
		// Passing null as the cancel listener makes the other overload add a cancel button that
		// only dismisses.
		showDialog(context, msg, null, listener);
	}

	public static void showDialog(Context context, String msg, DialogInterface.OnClickListener cancleListener,
			DialogInterface.OnClickListener conListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");
		// With cancelling turned off, back presses and outside touches do not close the dialog, so
		// the user must press one of the two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", conListener);
		if (cancleListener != null) {
			builder.setNegativeButton("取消", cancleListener);
		} else {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		builder.create().show();
	}

	/**
	 * 显示选择生日对话框
	 */
	public static void showBirthdayDialog(Activity activity,long defaultBirthdayMillis,final OnSetBirthdayCallback callback) {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_birthday_dialog, null);
		final DateWheelPicker mDateWheelPicker = (DateWheelPicker) view.findViewById(R.id.popup_birthday_picker);
		Date date = new Date(defaultBirthdayMillis);
		Calendar instance = Calendar.getInstance();
		instance.setTime(date);
		mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
		// The default millis are split into year, month and day for the wheel; Calendar.MONTH is
		// zero-based, hence the +1.
		mDateWheelPicker.initData(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
		// The last argument makes the popup focusable; it spans the full width and is shown at the
		// bottom of the activity's window with a transparent background.
		final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		view.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
				// The picked date is read after the popup is dismissed, and the callback receives
				// its epoch milliseconds.
				Date pickedDate = mDateWheelPicker.getPickedDate();
				callback.onSetBirthday(pickedDate.getTime());
			}
		});

		view.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
			}
		});
	}
	
	public static void showReturnTimeDialog(Activity activity,long defaultBirthday,final OnSetBirthdayCallback callback) {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_return_dialog, null);
		final LoopView loopView = (LoopView) view.findViewById(R.id.loop_view);
		final List<String> list = new ArrayList<>(); 
		// df both formats the current year here and parses the chosen year back on confirm, so
		// both steps share the "yyyy" pattern.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy");
		final int currentYear = Integer.parseInt(df.format(new Date(System.currentTimeMillis())));
		// Builds 32 entries: index 0 is a fixed text label, and index i from 1 to 31 is the year
		// currentYear - i + 1, so index 1 is the current year and index 31 is thirty years
		// earlier.
		for (int i = 0; i < 32; i++) {
			if(i == 0) {
				list.add("留学中");
			} else {
				list.add((currentYear - i + 1)+"年");
			}
		}
		loopView.setNotLoop();
		loopView.setItems(list);
		loopView.setInitPosition(0);
		loopView.setTextSize(18);
		final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		view.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
			}
		});
		
		view.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
				
				// Index 0 passes the fixed value 1000. Any other index is turned back into its
				// year, and parsing that with "yyyy" gives the millis of the first day of that
				// year at midnight in the default time zone.
				int selectedItem = loopView.getSelectedItem();
				if(selectedItem == 0) {
					callback.onSetBirthday(1000);
				} else {
					try {
						callback.onSetBirthday(df.parse((currentYear - selectedItem + 1) + "").getTime());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * Receives a picked time in epoch milliseconds from both the birthday and the return-year
	 * popups.
	 */
	public static interface OnSetBirthdayCallback {
		void onSetBirthday(long birthdayMillis);
	}

	public static void showUserBackgroundTip(Context context){
		// Shows a dialog made only of a layout, in the LoadingStyle theme; it can be cancelled,
		// and no reference to it is kept.
		Dialog loadingDialog = new Dialog(context,R.style.LoadingStyle);
		loadingDialog.setContentView(R.layout.layout_popup_user_background_tip);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	public static boolean checkUserLoginAndIdentify(Context context){
		// The certification check runs only when the login check returns true; otherwise false is
		// returned without it.
		boolean build = LoginDialog.builder(context).build();
		if(build){
			return CretDialog.builder(context).build();
		}
		return false;
	}

	public static boolean checkUserLogin(Context context){
		return LoginDialog.builder(context).build();
	}

	public static boolean checkUserIdentify(Context context){
		return CretDialog.builder(context).build();
	}
}
