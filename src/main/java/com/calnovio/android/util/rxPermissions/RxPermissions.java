/*
 * Requests Android runtime permissions for an Activity and reports one all-or-nothing result
 * through a callback. subscribe answers at once with true when every permission is already held,
 * or with false below Android 6.0. Otherwise it finds or adds a headless PermissionsFragment under
 * a fixed tag and has it ask the system. The fragment keeps the consumer until
 * onRequestPermissionsResult arrives, then clears it and calls it once.
 */
package com.calnovio.android.util.rxPermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限请求：request(...) 后 subscribe，得到是否全部授权。
 * 已全部授权时立即回调 true；否则通过一个不可见的 Fragment 向系统请求，结果返回后回调。
 */
public class RxPermissions {

    /**
     * Fixed tag for finding the fragment again, so repeated requests reuse one fragment per
     * Activity.
     */
    private static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public Request request(String... permissions) {
        return new Request(permissions);
    }

    /**
     * 请求结果：granted 为 true 表示所有权限都已授予
     */
    public interface Consumer {
        void accept(boolean granted);
    }

    public class Request {
        private final String[] mPermissions;

        Request(String[] permissions) {
            this.mPermissions = permissions;
        }

        public void subscribe(Consumer consumer) {
            if (isAllGranted(mPermissions)) {
                consumer.accept(true);
                return;
            }
            // Below Android 6.0 permissions cannot be requested at runtime, so a missing one is
            // reported as denied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                consumer.accept(false);
                return;
            }
            FragmentManager fragmentManager = mActivity.getFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                // Runs the add now so the fragment is attached before requestPermissions is called
                // on it.
                fragmentManager.executePendingTransactions();
            }
            fragment.request(mPermissions, consumer);
        }
    }

    private boolean isAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 不可见的 Fragment，只用来接收权限请求的结果
     */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private Consumer mConsumer;

        public PermissionsFragment() {
            // Retained, so the fragment and the consumer it holds survive configuration changes.
            setRetainInstance(true);
        }

        void request(String[] permissions, Consumer consumer) {
            // A new request replaces any consumer still waiting, so only the latest subscriber
            // gets the result.
            mConsumer = consumer;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mConsumer == null) {
                return;
            }
            // An empty result array, which the system delivers when the request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The field is cleared before the call, so a consumer that starts another request from
            // accept keeps its new consumer, and a later result for this request is ignored.
            Consumer consumer = mConsumer;
            mConsumer = null;
            consumer.accept(granted);
        }
    }
}
