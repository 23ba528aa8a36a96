/*
 * Stores app-level flags and the remembered login in SharedPreferences. The version checks and the
 * privacy flag use the file "MAP_SHARE_SYSTEM_DATA", while the login methods use
 * "MAP_SHARE_USER_DATA" through the inherited SharedPreferencesUtil helpers. Version tracking
 * compares the stored VERSION_CODE with the installed versionCode. isFirst only reads it, while
 * setFirst and isUpdate write the installed code, so isFirst must be checked before either of them
 * runs.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.solririx.common.library.util.SharedPreferencesUtil;

/**
 * sharedPreference 工具类
 */
public class PreferencesUtil extends SharedPreferencesUtil {

	public static final String SHARE_VERSION_CODE = "VERSION_CODE";
	public static final String SHARE_VERSION_NAME = "VERSION_NAME";
	public static final String SHARE_LOGIN_USERNAME = "SHARE_LOGIN_USERNAME";
	public static final String SHARE_LOGIN_PASSWORD = "SHARE_LOGIN_PASSWORD";
	public static final String SHARE_LOGIN_USERID = "SHARE_LOGIN_USERID";
	public static final String SHARE_LOGIN_COUNTRY_CODE = "SHARE_LOGIN_COUNTRY_CODE";

	// ===========================版本=================================
	public static boolean isFirst(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE);
		// A fresh install has no stored code, so the default 0 differs from the installed code and
		// this reports true until setFirst is called.
		return sharedPreferences.getInt(SHARE_VERSION_CODE, 0) != getVersionCode(context);
	}

	public static void setFirst(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE);
		if (sharedPreferences.getInt("VERSION_CODE", 0) != getVersionCode(context)) {
			sharedPreferences.edit().putInt("VERSION_CODE", getVersionCode(context)).apply();
			sharedPreferences.edit();
		}
	}

	public static boolean isPrivacy(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("MAP_SHARE_SYSTEM_PRIVACY", false);
	}

	public static void setPrivacy(Context context, Boolean isPrivacy) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean("MAP_SHARE_SYSTEM_PRIVACY", isPrivacy).apply();
	}

	public static boolean isUpdate(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE);
		// Only an upgrade counts. With stored 5 and installed 6 it writes 6 plus the version name
		// and returns true; the next call returns false, and a downgrade returns false without
		// writing.
		if (getVersionCode(context) > sharedPreferences.getInt("VERSION_CODE", 0)) {
			sharedPreferences.edit().putInt("VERSION_CODE", getVersionCode(context)).apply();
			sharedPreferences.edit().putString("VERSION_NAME", getVersionName(context)).apply();
			return true;
		}
		return false;
	}

	public static int getVersionCode(Context context) {// 获取版本号
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup fails, the code falls back to 1, which still differs from the
		// default 0 on a fresh install.
		return 1;
	}

	public static String getVersionName(Context context) {// 获取版本名
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "未知版本号";
	}

	// ============================记住手机号（密码不存，只清空旧值）==========================
	public static void savePhoneAndPwd(Context context, String name, String pwd) {
		putStringByKeyInMap(context, "MAP_SHARE_USER_DATA", SHARE_LOGIN_USERNAME, name);
		// After this call getNameAndPass returns the saved name and an empty password, since any
		// older password value is overwritten.
		putStringByKeyInMap(context, "MAP_SHARE_USER_DATA", SHARE_LOGIN_PASSWORD, "");
	}

	public static void modifyPass(Context context, String pwd) {
		putStringByKeyInMap(context, "MAP_SHARE_USER_DATA", SHARE_LOGIN_PASSWORD, "");
	}

	/**
	 * Element 0 is the user name and element 1 the password; each is empty when nothing was saved.
	 */
	public static String[] getNameAndPass(Context context) {
		String userName = getStringByKeyInMap(context, "MAP_SHARE_USER_DATA", SHARE_LOGIN_USERNAME, "");
		String passWord = getStringByKeyInMap(context, "MAP_SHARE_USER_DATA", SHARE_LOGIN_PASSWORD, "");
		return new String[]{userName, passWord};
	}

	public static final String BIND_WX_UNID="bind_wx_unid";
}
