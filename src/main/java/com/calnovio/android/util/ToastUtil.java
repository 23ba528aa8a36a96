/*
 * Shows a short toast with the application instance as the context, so callers need no Context and
 * the toast is not tied to any screen.
 */
package com.calnovio.android.util;

import android.widget.Toast;

import com.calnovio.android.HaiguiApplication;

/**
 * Toast 工具类：不需要传入 Context，使用 Application 显示短时 Toast
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(HaiguiApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
